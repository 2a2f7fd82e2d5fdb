// Stand-in for BeeCloud (cn.beecloud.BCPay): only the members this app calls. Billing is not rebuilt:
// every payment answers FAIL (unpaid) unless a test's own call to setNextResultForTest sets the next
// answer; that is the only way to a paid (SUCCESS) answer.
package cn.beecloud;

import android.content.Context;

import cn.beecloud.async.BCCallback;
import cn.beecloud.entity.BCPayResult;
import cn.beecloud.entity.BCReqParams;

public class BCPay {
    private static String nextResult;

    public static void initWechatPay(Context context, String wechatAppId) {
    }

    public static BCPay getInstance(Context context) {
        return new BCPay();
    }

    /** For tests only: the answer of the next reqPaymentAsync ("SUCCESS", "CANCEL" or "FAIL"). */
    public static synchronized void setNextResultForTest(String result) {
        nextResult = result;
    }

    private static synchronized String takeNextResult() {
        String result = nextResult;
        nextResult = null;
        return result;
    }

    /** Answers on a worker thread, as the real SDK does. */
    public void reqPaymentAsync(PayParams params, final BCCallback callback) {
        // The params, fee and channel included, are never read; the SDK sends them as the bill to
        // the chosen channel.
        String result = takeNextResult();
        // No payment service: unpaid unless a test set the answer.
        final BCPayResult payResult = new BCPayResult(result == null ? "FAIL" : result);
        new Thread(new Runnable() {
            @Override
            public void run() {
                callback.done(payResult);
            }
        }).start();
    }

    public static class PayParams {
        public BCReqParams.BCChannelTypes channelType;
        public String billTitle;
        public Integer billTotalFee;
        public String billNum;
    }
}
