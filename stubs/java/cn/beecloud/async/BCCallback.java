// Stand-in for BeeCloud (cn.beecloud.async.BCCallback): the payment callback.
package cn.beecloud.async;

public interface BCCallback {
    void done(BCResult result);
}
