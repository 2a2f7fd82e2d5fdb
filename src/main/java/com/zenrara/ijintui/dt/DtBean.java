/*
 * Empty class with no fields, used only as the argument type of the view's setAdapter.
 */
package com.zenrara.ijintui.dt;

public class DtBean {

}
