// Part of the API stand-in server (see ApiServer): the Me tab: profile, follows, letters, messages, invites, levels, activities (userFollow/*, userMsg/*, msg/*, invite/*, userLevel/*, activity/*).
package stubserver;

class MineApi {

    static void register(ApiServer s) {
    }
}
