// Stand-in for ChannelView (com.cheng.channel): only the members this app calls.
package com.cheng.channel;

/** One channel: the name shown and the caller's object it stands for. */
public class Channel {

    private final String channelName;
    private final Object obj;

    public Channel(String channelName, Object obj) {
        this.channelName = channelName;
        this.obj = obj;
    }

    public String getChannelName() {
        return channelName;
    }

    public Object getObj() {
        return obj;
    }
}
