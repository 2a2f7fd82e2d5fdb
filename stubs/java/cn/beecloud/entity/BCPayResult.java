// Stand-in for BeeCloud (cn.beecloud.entity.BCPayResult): a payment's answer, with only the reader
// this app calls.
package cn.beecloud.entity;

import cn.beecloud.async.BCResult;

public class BCPayResult implements BCResult {
    private final String result;
    private final String errMsg;

    public BCPayResult(String result, String errMsg) {
        this.result = result;
        this.errMsg = errMsg;
    }

    /** "SUCCESS", "CANCEL" or "FAIL". */
    public String getResult() {
        return result;
    }
}
