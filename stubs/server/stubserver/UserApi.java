// Part of the API stand-in server (see ApiServer): sign-in, registration, passwords, WeChat
// binding, invite codes, config and upload tokens (user/*, sys/sendCodebByMobile,
// sys/getUploadToken, invite/checkCode, config/getConfig).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class UserApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(ApiServer s) {
        s.route("user/getUserInfo", c -> s.db.userJson(c.me()));
        // An upload token in Qiniu's form (access key : sign : base64url(policy)); the upload at
        // POST / takes only tokens issued here.
        s.route("sys/getUploadToken", c -> {
            c.me();
            long deadline = System.currentTimeMillis() / 1000 + 3600;
            String policy = "{\"scope\":\"ijintui\",\"deadline\":" + deadline + "}";
            Base64.Encoder b64 = Base64.getUrlEncoder();
            // Unlike a real Qiniu upload token, whose middle part is the URL-safe Base64 of an
            // HMAC-SHA1 over the encoded policy keyed by the secret key, here it is only a random
            // UUID, so the token proves nothing by itself and is accepted only because it sits in
            // uploadTokens.
            String token = "standin:" + b64.encodeToString(UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8))
                    + ":" + b64.encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            s.db.uploadTokens.add(token);
            return token;
        });

        // The SMS is not sent anywhere: the code is kept as the last one sent to that mobile.
        s.route("sys/sendCodebByMobile", c -> {
            String mobile = c.need("mobile");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail("手机号码格式不正确");
            s.db.smsCodes.put(mobile, String.format("%06d", RANDOM.nextInt(1000000)));
            return null;
        });
        s.route("user/register", c -> {
            String mobile = c.need("mobile");
            String code = c.need("code");
            String password = c.need("password");
            if (s.db.userByMobile(mobile) != null) throw new ApiServer.Fail("该手机号已注册");
            s.db.useSmsCode(mobile, code);
            return new ApiServer.Ok("注册成功", signIn(s, s.db.newUser(mobile, password)));
        });
        s.route("user/login", c -> {
            Db.User user = s.db.userByMobile(c.need("mobile"));
            if (user == null) throw new ApiServer.Fail("该手机号未注册");
            if (!user.password.equals(c.need("password"))) throw new ApiServer.Fail("密码错误");
            return signIn(s, user);
        });
        s.route("user/forgetPwd", c -> {
            String mobile = c.need("mobile");
            String code = c.need("code");
            String password = c.need("newPassword");
            Db.User user = s.db.userByMobile(mobile);
            if (user == null) throw new ApiServer.Fail("该手机号未注册");
            s.db.useSmsCode(mobile, code);
            user.password = password;
            return null;
        });
        s.route("user/setPwd", c -> {
            Db.User me = c.me();
            if (!me.password.equals(c.need("password"))) throw new ApiServer.Fail("原密码错误");
            me.password = c.need("newPassword");
            return null;
        });

        s.route("user/thirdloginWeixin", c -> {
            Db.User user = userByOpenId(s.db, c.need("openId"));
            if (user == null) throw new ApiServer.Fail("用户未绑定");
            return signIn(s, user);
        });
        // Binds a WeChat identity to a mobile: to its account when the password matches, else to a
        // new account made from the WeChat profile.
        s.route("user/bindWxUser", c -> {
            String mobile = c.need("mobile");
            String password = c.need("password");
            String code = c.need("code");
            String openId = c.need("openId");
            Db.User user = s.db.userByMobile(mobile);
            Db.User bound = userByOpenId(s.db, openId);
            if (bound != null && bound != user) throw new ApiServer.Fail("该微信已绑定其他账号");
            if (user != null && !user.password.equals(password)) throw new ApiServer.Fail("密码错误");
            if (user != null && user.wxOpenid != null && !user.wxOpenid.equals(openId)) {
                throw new ApiServer.Fail("该手机号已绑定其他微信");
            }
            s.db.useSmsCode(mobile, code);
            if (user == null) {
                user = s.db.newUser(mobile, password);
                if (c.q("nickname") != null && !c.q("nickname").isEmpty()) user.nickName = c.q("nickname");
                if ("1".equals(c.q("sex")) || "2".equals(c.q("sex"))) user.sex = c.q("sex");
                if (c.q("headimgurl") != null) user.userHeadimg = c.q("headimgurl");
            }
            user.wxOpenid = openId;
            return signIn(s, user);
        });
        s.route("user/unbindWxUser", c -> {
            Db.User me = c.me();
            if (me.wxOpenid == null) throw new ApiServer.Fail("未绑定微信");
            me.wxOpenid = null;
            return null;
        });

        // An invite code: another user's own (Db.inviteCode) or an operator code from the seed.
        s.route("invite/checkCode", c -> {
            Db.User me = c.me();
            String code = c.need("code").trim().toUpperCase();
            if (me.inviteChecked) throw new ApiServer.Fail("您已填写过邀请码");
            if (code.equals(Db.inviteCode(me))) throw new ApiServer.Fail("不能填写自己的邀请码");
            Db.User inviter = null;
            for (Db.User u : s.db.users.values()) {
                if (code.equals(Db.inviteCode(u))) inviter = u;
            }
            if (inviter == null && !seedCodes(s).contains(code)) throw new ApiServer.Fail("邀请码不存在");
            me.inviteChecked = true;
            me.invitedBy = inviter == null ? null : inviter.uid;
            return null;
        });

        // Operator texts (AgreementBean): type "sys" the agreements, "cash" the withdrawal rules.
        s.route("config/getConfig", c -> {
            JsonElement config = s.seed.getAsJsonObject("userConfig").get(c.need("type"));
            if (config == null) throw new ApiServer.Fail("没有该配置");
            return config;
        });
    }

    /** LoginRegister's JSON: a new AppToken and the user. */
    private static Map<String, Object> signIn(ApiServer s, Db.User user) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", s.db.newToken(user));
        m.put("user", s.db.userJson(user));
        return m;
    }

    private static Db.User userByOpenId(Db db, String openId) {
        for (Db.User u : db.users.values()) {
            if (openId.equals(u.wxOpenid)) return u;
        }
        return null;
    }

    private static Set<String> seedCodes(ApiServer s) {
        Set<String> codes = new HashSet<>();
        JsonArray seed = s.seed.getAsJsonArray("userInviteCodes");
        if (seed != null) {
            for (JsonElement e : seed) codes.add(e.getAsString().toUpperCase());
        }
        return codes;
    }
}
