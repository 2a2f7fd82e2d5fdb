// Stand-in for ShareSDK (cn.sharesdk.framework.Platform): only the members this app calls.
// Sign-in and share services are not rebuilt: showUser signs in with a local identity (kept per
// platform, so the same user comes back) and share completes at once; listeners hear on the main thread.
package cn.sharesdk.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;
import java.util.UUID;

public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    private String localId;

    protected Platform(String name) {
        this.name = name;
    }

    /**
     * Ignored here; the SDK uses it to choose between the client app's single sign-on and web
     * authorization.
     */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** No platform client app is used. */
    public boolean isClientValid() {
        return false;
    }

    public boolean isAuthValid() {
        return db.getUserId() != null;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void removeAccount(boolean removeCookie) {
        db.clear();
    }

    public void showUser(String account) {
        if (!isAuthValid()) {
            String id = localUserId();
            db.put("userID", id);
            db.put("nickname", "用户" + id.substring(0, 6));
            db.put("gender", "m");
            db.put("icon", "");
            db.put("province", "");
            db.put("city", "");
            db.put("country", "");
        }
        HashMap<String, Object> res = new HashMap<>();
        res.put("openid", db.getUserId());
        res.put("nickname", db.getUserName());
        res.put("headimgurl", db.getUserIcon());
        res.put("sex", "m".equals(db.getUserGender()) ? 1 : 2);
        res.put("province", db.get("province"));
        res.put("city", db.get("city"));
        res.put("country", db.get("country"));
        complete(res);
    }

    public void share(ShareParams params) {
        complete(new HashMap<String, Object>());
    }

    private void complete(final HashMap<String, Object> res) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The action is always 0 here, for sign-in and share alike; ShareSDK passes a code
                // that tells the actions apart.
                l.onComplete(Platform.this, 0, res);
            }
        });
    }

    /** Made once per platform and kept in preferences (when MobSDK has a context), so it lasts. */
    private String localUserId() {
        if (localId == null) {
            Context context = MobSDK.getContext();
            SharedPreferences sp = context == null ? null
                    : context.getSharedPreferences("sharesdk_standin", Context.MODE_PRIVATE);
            localId = sp == null ? null : sp.getString(name, null);
            if (localId == null) {
                localId = UUID.randomUUID().toString().replace("-", "");
                if (sp != null) {
                    sp.edit().putString(name, localId).apply();
                }
            }
        }
        return localId;
    }

    public static class ShareParams {
        /**
         * These setters keep nothing; in ShareSDK they fill the parameters the share is sent with.
         */
        public void setTitle(String title) {
        }

        public void setText(String text) {
        }

        public void setUrl(String url) {
        }

        public void setShareType(int shareType) {
        }
    }
}
