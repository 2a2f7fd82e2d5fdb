// Part of the API stand-in server (see ApiServer): sign-in, registration, passwords, WeChat binding, invite codes, config and upload tokens (user/*, sys/sendCodebByMobile, sys/getUploadToken, invite/checkCode, config/getConfig).
package stubserver;

class UserApi {

    static void register(ApiServer s) {
    }
}
