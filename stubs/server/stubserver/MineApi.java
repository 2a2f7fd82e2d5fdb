// Part of the API stand-in server (see ApiServer): the Me tab: profile, follows, letters,
// messages, invites, levels, activities (userFollow/*, userMsg/*, msg/*, invite/*, userLevel/*,
// activity/*, the profile setters user/set*, user/feedback, user/getArticleByUserId). Operator data
// (levels, invite config, system messages, activities) comes from seed/mine.json.
package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MineApi {

    /** A member level (seed "mineLevels"): what it gives and how to reach the next one. */
    static class Level {
        int level;
        String info;
        String upgrade;
    }

    /** An activity (热门活动, seed "mineActivities"): status "1" running, "0" ended; content is HTML. */
    static class Activity {
        String activityId;
        String title;
        String content;
        String img;
        String status;
    }

    /** A message from the system to every user (seed "mineSystemMsgs"). */
    static class SystemMsg {
        String content;
        long createTime;
    }

    static void register(ApiServer s) {
        Db db = s.db;

        // Follows or, when already followed, unfollows a user.
        s.route("userFollow/follow", c -> {
            Db.User me = c.me();
            String uid = c.need("uid");
            if (!s.db.users.containsKey(uid) || uid.equals(me.uid)) throw new ApiServer.Fail("不能关注该用户");
            if (!me.follows.remove(uid)) me.follows.add(uid);
            return null;
        });
        // FocusListBean of the users I follow (followUid: the one followed).
        s.route("userFollow/getUserFollowList", c -> {
            Db.User me = c.me();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.User u : db.users.values()) {
                if (me.follows.contains(u.uid)) all.add(focusJson(db, me.uid, u.uid, u));
            }
            return pagedFocus(c, all);
        });
        // FocusListBean of the users who follow me (uid: the follower).
        s.route("userFollow/getFollowMeList", c -> {
            Db.User me = c.me();
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.User u : db.users.values()) {
                if (u.follows.contains(me.uid)) all.add(focusJson(db, u.uid, me.uid, u));
            }
            return pagedFocus(c, all);
        });

        // Profile setters: each changes what user/getUserInfo then answers.
        s.route("user/setNickname", c -> {
            c.me().nickName = c.need("nickname").trim();
            return null;
        });
        s.route("user/setTag", c -> {
            Db.User me = c.me();
            me.tag = c.q("tag") == null ? "" : c.q("tag").trim();
            return null;
        });
        s.route("user/setSex", c -> {
            Db.User me = c.me();
            String sex = c.need("sex");
            if (!Arrays.asList("0", "1", "2").contains(sex)) throw new ApiServer.Fail("性别不正确");
            me.sex = sex;
            return null;
        });
        // The birthday comes as yyyy-MM-dd and is kept (and answered) as epoch milliseconds.
        s.route("user/setBirthday", c -> {
            Db.User me = c.me();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            format.setLenient(false);
            long millis;
            try {
                millis = format.parse(c.need("birthday")).getTime();
            } catch (ParseException e) {
                throw new ApiServer.Fail("生日格式不正确");
            }
            if (millis > System.currentTimeMillis()) throw new ApiServer.Fail("生日不能晚于今天");
            me.birthday = String.valueOf(millis);
            return null;
        });
        s.route("user/setHeadImg", c -> {
            c.me().userHeadimg = c.need("headImg");
            return null;
        });
        // A new mobile, with the SMS code sys/sendCodebByMobile sent to it.
        s.route("user/setMobile", c -> {
            Db.User me = c.me();
            String mobile = c.need("mobile");
            String code = c.need("code");
            if (!mobile.matches("1\\d{10}")) throw new ApiServer.Fail("手机号格式不正确");
            if (mobile.equals(me.mobile)) throw new ApiServer.Fail("手机号未改变");
            if (db.userByMobile(mobile) != null) throw new ApiServer.Fail("该手机号已被注册");
            db.useSmsCode(mobile, code);
            me.mobile = mobile;
            return null;
        });
        s.route("user/feedback", c -> {
            Db.User me = c.me();
            String opinion = c.need("opinion").trim();
            if (opinion.isEmpty()) throw new ApiServer.Fail("请输入反馈内容");
            if (opinion.length() > 200) throw new ApiServer.Fail("反馈内容不能超过200字");
            me.feedbacks.add(opinion);
            return null;
        });
        // DynamicCommonListBean of my own posts, newest first.
        s.route("user/getArticleByUserId", c -> {
            Db.User me = c.me();
            List<Db.Article> mine = new ArrayList<>();
            for (Db.Article a : db.posts()) {
                if (a.uid.equals(me.uid)) mine.add(0, a);
            }
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Article a : Db.page(mine, page, rows)) list.add(db.postItem(a, me));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", mine.size());
            m.put("pages", (mine.size() + rows - 1) / rows);
            m.put("list", list);
            return m;
        });

        // MessageListEntity: one row per user I exchanged letters with, newest conversation first;
        // sendUid is that user, msg the last letter, isRead 0 while one of theirs is unread.
        s.route("userMsg/getMsgList", c -> {
            Db.User me = c.me();
            Map<String, Map<String, Object>> rows = new LinkedHashMap<>();
            for (int i = db.letters.size() - 1; i >= 0; i--) {
                Db.Letter l = db.letters.get(i);
                if (!me.uid.equals(l.sendUid) && !me.uid.equals(l.receiveUid)) continue;
                String other = me.uid.equals(l.sendUid) ? l.receiveUid : l.sendUid;
                Map<String, Object> row = rows.get(other);
                if (row == null) {
                    Db.User o = db.users.get(other);
                    Db.User from = db.users.get(l.sendUid);
                    row = new LinkedHashMap<>();
                    row.put("sendUid", other);
                    row.put("nickName", o.nickName);
                    row.put("userName", o.mobile);
                    row.put("userHeadimg", o.userHeadimg);
                    row.put("sendNickName", from.nickName);
                    row.put("sendUserHeadimg", from.userHeadimg);
                    row.put("content", l.content);
                    row.put("createTime", l.createTime);
                    row.put("isRead", 1);
                    row.put("msg", letterJson(db, l));
                    rows.put(other, row);
                }
                if (me.uid.equals(l.receiveUid) && !l.read) row.put("isRead", 0);
            }
            List<Map<String, Object>> all = new ArrayList<>(rows.values());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("list", Db.page(all, c.intQ("page", 1), c.intQ("rows", 10)));
            return m;
        });
        // With uid: MessageListBean of my conversation with that user, newest first; reading it
        // marks their letters to me read. Without uid: UserMsgListItem of the letters I received.
        s.route("userMsg/getUserMsgList", c -> {
            Db.User me = c.me();
            String uid = c.q("uid");
            List<Map<String, Object>> all = new ArrayList<>();
            for (int i = db.letters.size() - 1; i >= 0; i--) {
                Db.Letter l = db.letters.get(i);
                boolean toMe = me.uid.equals(l.receiveUid);
                if (uid == null || uid.isEmpty()) {
                    if (!toMe) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (Map.Entry<String, Object> e : letterJson(db, l).entrySet()) {
                        m.put(e.getKey(), e.getValue() == null ? null : String.valueOf(e.getValue()));
                    }
                    m.put("replys", new ArrayList<>());
                    all.add(m);
                } else if ((toMe && uid.equals(l.sendUid)) || (me.uid.equals(l.sendUid) && uid.equals(l.receiveUid))) {
                    all.add(letterJson(db, l));
                    if (toMe) l.read = true;
                }
            }
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 10);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            if (uid == null || uid.isEmpty()) m.put("isLastPage", Db.isLastPage(all.size(), page, rows));
            m.put("list", Db.page(all, page, rows));
            return m;
        });
        s.route("userMsg/addMsg", c -> {
            Db.User me = c.me();
            String uid = c.need("uid");
            String content = c.need("content").trim();
            if (!db.users.containsKey(uid) || uid.equals(me.uid)) throw new ApiServer.Fail("不能给该用户发私信");
            if (content.isEmpty()) throw new ApiServer.Fail("请输入发送内容");
            Db.Letter l = new Db.Letter();
            l.msgId = db.nextId();
            l.sendUid = me.uid;
            l.receiveUid = uid;
            l.content = content;
            db.letters.add(l);
            return null;
        });
        // BaseListBean of the system's messages, newest first.
        s.route("msg/getMsgList", c -> {
            List<SystemMsg> all = new ArrayList<>(Arrays.asList(s.seed("mineSystemMsgs", SystemMsg[].class)));
            all.sort(Comparator.comparingLong((SystemMsg m) -> m.createTime).reversed());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("list", Db.page(all, c.intQ("page", 1), c.intQ("rows", 10)));
            return m;
        });

        // MemberLevelBean of the user (me when no uid is given).
        s.route("userLevel/getUserLevel", c -> {
            String uid = c.q("uid");
            Db.User u = uid == null || uid.isEmpty() ? c.me() : db.users.get(uid);
            if (u == null) throw new ApiServer.Fail("用户不存在");
            Level[] levels = s.seed("mineLevels", Level[].class);
            Level at = levels[0];
            Level next = null;
            for (Level l : levels) {
                if (l.level <= u.level && l.level >= at.level) at = l;
                if (l.level == u.level + 1) next = l;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("level", u.level);
            m.put("nickName", u.nickName);
            m.put("userHeadimg", u.userHeadimg);
            m.put("userLevelInfo", at.info);
            m.put("userLevelUpgradeInfo", next == null ? "您已是最高等级" : next.upgrade);
            return m;
        });

        // Invites: my code (invite/checkCode takes it), my balance and invitees, the operator's
        // config and my invite text.
        s.route("invite/getCode", c -> Db.inviteCode(c.me()));
        s.route("invite/getInvite", c -> {
            Db.User me = c.me();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("balance", me.balance);
            m.put("inviteCount", invitees(db, me).size());
            return m;
        });
        s.route("invite/getInviteConfig", c -> s.seed.get("mineInviteConfig"));
        s.route("invite/getInvites", c -> {
            List<Db.User> all = invitees(db, c.me());
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.User u : Db.page(all, page, rows)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("nickName", u.nickName);
                m.put("userHeadimg", u.userHeadimg);
                m.put("level", String.valueOf(u.level));
                m.put("wxOpenid", u.wxOpenid);
                m.put("regTime", u.regTime);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("isLastPage", Db.isLastPage(all.size(), page, rows));
            m.put("list", list);
            return m;
        });
        s.route("invite/setTuiInfo", c -> {
            c.me().tuiInfo = c.need("tuiInfo").trim();
            return null;
        });

        // ActivityListResponse, paged, and one activity.
        s.route("activity/getActivityList", c -> {
            List<Activity> all = Arrays.asList(s.seed("mineActivities", Activity[].class));
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 20);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("isLastPage", Db.isLastPage(all.size(), page, rows));
            m.put("list", Db.page(all, page, rows));
            return m;
        });
        s.route("activity/getActivityDetail", c -> {
            String id = c.need("id");
            for (Activity a : s.seed("mineActivities", Activity[].class)) {
                if (id.equals(a.activityId)) return a;
            }
            throw new ApiServer.Fail("活动不存在");
        });
    }

    /** FocusBean's JSON: the follow of uid to followUid, showing the user "shown". */
    private static Map<String, Object> focusJson(Db db, String uid, String followUid, Db.User shown) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", uid);
        m.put("followUid", followUid);
        m.put("nickName", shown.nickName);
        m.put("userHeadimg", shown.userHeadimg);
        m.put("articles", String.valueOf(db.articleCount(shown.uid)));
        m.put("fans", String.valueOf(db.fans(shown)));
        return m;
    }

    private static Map<String, Object> pagedFocus(ApiServer.Call c, List<Map<String, Object>> all) {
        int rows = c.intQ("rows", 10);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("list", Db.page(all, c.intQ("page", 1), rows));
        return m;
    }

    /** MessageItemEntity's JSON. */
    private static Map<String, Object> letterJson(Db db, Db.Letter l) {
        Db.User from = db.users.get(l.sendUid);
        Db.User to = db.users.get(l.receiveUid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("msgId", l.msgId);
        m.put("sendUid", l.sendUid);
        m.put("receiveUid", l.receiveUid);
        m.put("content", l.content);
        m.put("isRead", l.read ? 1 : 0);
        m.put("createTime", l.createTime);
        m.put("sendNickName", from.nickName);
        m.put("sendUserName", from.mobile);
        m.put("sendUserHeadimg", from.userHeadimg);
        m.put("receiveNickName", to.nickName);
        m.put("receiveUserName", to.mobile);
        m.put("receiveUserHeadimg", to.userHeadimg);
        return m;
    }

    /** The users who accepted my invite code, newest first. */
    private static List<Db.User> invitees(Db db, Db.User me) {
        List<Db.User> list = new ArrayList<>();
        for (Db.User u : db.users.values()) {
            if (me.uid.equals(u.invitedBy)) list.add(0, u);
        }
        return list;
    }
}
