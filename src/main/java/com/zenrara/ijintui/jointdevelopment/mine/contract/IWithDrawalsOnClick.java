/*
 * A single-method callback that hands a String message to its listener.
 */
package com.zenrara.ijintui.jointdevelopment.mine.contract;

public interface IWithDrawalsOnClick {
    void onClick(String msg);
}
