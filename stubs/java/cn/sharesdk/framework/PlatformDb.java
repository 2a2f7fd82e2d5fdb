// Stand-in for ShareSDK (cn.sharesdk.framework.PlatformDb): the signed-in identity of one platform,
// with only the readers this app calls.
package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;

public class PlatformDb {
    private final HashMap<String, String> data = new HashMap<>();

    void put(String key, String value) {
        data.put(key, value);
    }

    void clear() {
        data.clear();
    }

    public String exportData() {
        return new JSONObject(data).toString();
    }

    public String get(String key) {
        return data.get(key);
    }

    public String getUserId() {
        return data.get("userID");
    }

    public String getUserName() {
        return data.get("nickname");
    }

    /** "m" or "f", as the real SDK gives it. */
    public String getUserGender() {
        return data.get("gender");
    }

    public String getUserIcon() {
        return data.get("icon");
    }
}
