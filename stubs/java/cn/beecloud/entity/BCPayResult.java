// Stand-in for BeeCloud (cn.beecloud.entity.BCPayResult): a payment's answer, with only the reader
// this app calls.
package cn.beecloud.entity;

import cn.beecloud.async.BCResult;

public class BCPayResult implements BCResult {
    private final String result;

    public BCPayResult(String result) {
        this.result = result;
    }

    /** "SUCCESS", "CANCEL" or "FAIL". */
    public String getResult() {
        return result;
    }
}
