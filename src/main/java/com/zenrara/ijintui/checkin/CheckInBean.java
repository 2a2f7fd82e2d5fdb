/*
 * Empty check-in data type; CheckInActivity only checks whether one is null.
 */
package com.zenrara.ijintui.checkin;

public class CheckInBean {
}
