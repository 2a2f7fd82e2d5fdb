// Stand-in for BeeCloud (cn.beecloud.BeeCloud): only the members this app calls. Billing is not
// rebuilt (see BCPay).
package cn.beecloud;

public class BeeCloud {
    private static String appId;
    private static String appSecret;

    public static void setAppIdAndSecret(String id, String secret) {
        appId = id;
        appSecret = secret;
    }
}
