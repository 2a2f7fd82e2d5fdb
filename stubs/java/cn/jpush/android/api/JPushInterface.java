// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): only the members this app calls.
// The push server is not rebuilt: the device registers locally with a stable id kept in preferences.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class JPushInterface {
    private static final String PREFS = "jpush_standin";

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        getRegistrationID(context);
    }

    /** The id is made on first use and kept, so it stays the same across starts. */
    public static String getRegistrationID(Context context) {
        SharedPreferences sp = prefs(context);
        String id = sp.getString("registration_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
            sp.edit().putString("registration_id", id).apply();
        }
        return id;
    }

    /**
     * Does nothing here; the SDK sends the alias to the push server and reports the result to the
     * app's JPushMessageReceiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
