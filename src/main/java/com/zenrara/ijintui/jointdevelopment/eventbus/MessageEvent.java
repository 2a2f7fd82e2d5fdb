/*
 * An immutable carrier for one string. Receivers compare it with equals, so spelling and case must
 * match exactly.
 */
package com.zenrara.ijintui.jointdevelopment.eventbus;

/**
 * 消息事件: a plain text message between screens, e.g. "goMy" (show the 我的 tab) or "photo"
 * (the avatar has changed).
 */
public class MessageEvent {
    private String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
