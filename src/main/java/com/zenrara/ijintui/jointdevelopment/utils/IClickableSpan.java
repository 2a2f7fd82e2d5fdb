/*
 * A single no-argument callback, onclick(), for reacting to a click.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

public interface IClickableSpan {
    void onclick();
}
