// Part of the API stand-in server (see ApiServer): sign-in, registration, passwords, WeChat
// binding, invite codes, config and upload tokens (user/*, sys/sendCodebByMobile,
// sys/getUploadToken, invite/checkCode, config/getConfig).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.UUID;

class UserApi {

    static void register(ApiServer s) {
        s.route("user/getUserInfo", c -> s.db.userJson(c.me()));
        // An upload token in Qiniu's form (access key : sign : base64url(policy)); the upload at
        // POST / takes only tokens issued here.
        s.route("sys/getUploadToken", c -> {
            c.me();
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = "{\"scope\":\"ijintui\",\"deadline\":" + deadline + "}";
            Base64.Encoder b64 = Base64.getUrlEncoder();
            String token = "standin:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                    + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            s.db.uploadTokens.add(token);
            return token;
        });
    }
}
