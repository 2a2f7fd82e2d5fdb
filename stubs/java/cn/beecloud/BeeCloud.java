// Stand-in for BeeCloud (cn.beecloud.BeeCloud): only the members this app calls. Billing is not
// rebuilt (see BCPay).
package cn.beecloud;

public class BeeCloud {
    /**
     * Keeps nothing here; the SDK stores the id and secret for its later requests.
     */
    public static void setAppIdAndSecret(String id, String secret) {
    }
}
