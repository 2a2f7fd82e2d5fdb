/*
 * Empty data type that the flow screen's setAdapter receives; it has no fields.
 */
package com.zenrara.ijintui.myflow;

public class FlowBean {

}
