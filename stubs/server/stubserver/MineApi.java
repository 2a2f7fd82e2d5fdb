// Part of the API stand-in server (see ApiServer): the Me tab: profile, follows, letters,
// messages, invites, levels, activities (userFollow/*, userMsg/*, msg/*, invite/*, userLevel/*,
// activity/*).
package stubserver;

class MineApi {

    static void register(ApiServer s) {
        // Follows or, when already followed, unfollows a user.
        s.route("userFollow/follow", c -> {
            Db.User me = c.me();
            String uid = c.need("uid");
            if (!s.db.users.containsKey(uid) || uid.equals(me.uid)) throw new ApiServer.Fail("不能关注该用户");
            if (!me.follows.remove(uid)) me.follows.add(uid);
            return null;
        });
    }
}
