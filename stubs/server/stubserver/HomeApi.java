// Part of the API stand-in server (see ApiServer): the home tab and the screens it opens
// (index/*, station/*, ad/*, notice/*, userSign/*, userTask/getTask, user/getUserByUserId and the
// user's lists, acticle/getArticleByStationId, redPacket/getConfig, version/getAppVersion).
// Operator data (ads, notices, tasks, red packet switch, app version) is read from the seed's
// "home_*" keys on every call, so a change to server.seed is what the next call answers.
package stubserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class HomeApi {

    /** The five check-ins, signType "1".."5" in this order. */
    static final String[] SIGN_NAMES = {"我有座位", "站着前进", "没挤上车", "挤成照片", "挤出地球"};
    static final long DAY = 24L * 3600 * 1000;

    /** An ad of the seed's "home_ads": shown at its position (and station, when it names one). */
    static class Ad {
        String positionId;
        String stationId;
        String imageUrl;
        String title;
        String linkUrl;
        Long startTime;
    }

    /** A task of the seed's "home_tasks"; isSuccess is worked out per user. */
    static class Task {
        String taskName;
        String desc;
        String ticket;
    }

    static void register(ApiServer s) {
        Db db = s.db;
        db.stations.addAll(Arrays.asList(s.seed("stations", Db.Station[].class)));
        List<Db.Sign> signs = db.signs;

        // ---- stations ----
        s.route("index/getStationList", c -> stationList(db, db.stations, c.user));
        // The home grid: asked for without a token, so no seat state; nine cells and "more".
        s.route("index/getIndexStationList", c -> stationList(db, db.stations.subList(0, Math.min(9, db.stations.size())), null));
        s.route("index/getStationTuiList", c -> {
            List<Db.Station> tui = new ArrayList<>();
            for (Db.Station st : db.stations) {
                if (st.isTui == 1) tui.add(st);
            }
            return stationList(db, tui, c.user);
        });
        s.route("index/getStationCateList", c -> db.station(c.need("stationId")).cates);
        s.route("station/getStationDetail", c -> stationJson(db, db.station(c.need("stationId")), c.user));
        s.route("station/getMyStation", c -> {
            Set<String> mine = seats(db, c.me());
            List<Db.Station> list = new ArrayList<>();
            for (Db.Station st : db.stations) {
                if (mine.contains(st.stationId)) list.add(st);
            }
            return stationList(db, list, c.user);
        });
        // Takes a seat (占位) at the station or, when already seated, gives it up.
        s.route("station/addLike", c -> {
            Db.Station st = db.station(c.need("stationId"));
            Set<String> mine = seats(db, c.me());
            if (!mine.remove(st.stationId)) mine.add(st.stationId);
            return null;
        });

        // ---- ads, notices, switches ----
        s.route("ad/getAdList", c -> {
            String position = c.need("positionId");
            String station = c.q("stationId");
            long now = System.currentTimeMillis();
            List<Ad> list = new ArrayList<>();
            for (Ad ad : s.seed("home_ads", Ad[].class)) {
                if (!position.equals(ad.positionId)) continue;
                if (ad.stationId != null && !ad.stationId.equals(station)) continue;
                if (ad.startTime != null && ad.startTime > now) continue;
                list.add(ad);
            }
            return list;
        });
        s.route("notice/getNoticeById", c -> {
            String id = c.need("noticeId");
            for (Map<?, ?> notice : s.seed("home_notices", Map[].class)) {
                if (id.equals(notice.get("noticeId"))) return notice;
            }
            throw new ApiServer.Fail("公告不存在");
        });
        s.route("redPacket/getConfig", c -> s.seed.get("home_redPacketConfig"));
        s.route("version/getAppVersion", c -> s.seed.get("home_appVersion"));

        // ---- posts ----
        s.route("index/getArticleTopList", c -> postPage(db, ordered(db.posts()), c));
        // Posts of the users the caller follows and of the stations where the caller has a seat.
        s.route("index/getArticleLikeList", c -> {
            List<Db.Article> list = new ArrayList<>();
            if (c.user != null) {
                Set<String> mine = seats(db, c.user);
                for (Db.Article a : db.posts()) {
                    if (c.user.follows.contains(a.uid) || mine.contains(a.stationId)) list.add(a);
                }
            }
            return postPage(db, ordered(list), c);
        });
        // A station's posts, of one category when cateId is given (a topic's, for the topic station).
        s.route("acticle/getArticleByStationId", c -> {
            String station = c.need("stationId");
            String cate = c.q("cateId");
            List<Db.Article> list = new ArrayList<>();
            for (Db.Article a : db.posts()) {
                if (!station.equals(a.stationId)) continue;
                if (cate != null && !cate.isEmpty() && !cate.equals(a.cateId) && !cate.equals(a.topicId)) continue;
                list.add(a);
            }
            return postPage(db, ordered(list), c);
        });

        // ---- another user's page ----
        s.route("user/getUserByUserId", c -> {
            Db.User u = user(db, c.need("userId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("isFollow", c.user != null && c.user.follows.contains(u.uid) ? 1 : 0);
            m.put("user", db.userJson(u));
            return m;
        });
        s.route("user/getArticlesByUserId", c -> {
            String uid = user(db, c.need("userId")).uid;
            List<Db.Article> list = new ArrayList<>();
            for (Db.Article a : db.posts()) {
                if (a.uid.equals(uid)) list.add(a);
            }
            return postPage(db, ordered(list), c);
        });
        // Posts the user has commented on, the latest comment first.
        s.route("user/getArticlesByCommentUserId", c -> {
            String uid = user(db, c.need("userId")).uid;
            Set<String> ids = new LinkedHashSet<>();
            for (int i = db.comments.size() - 1; i >= 0; i--) {
                Db.Comment cm = db.comments.get(i);
                if (cm.topicType == 1 && cm.parentId == null && uid.equals(cm.fromUid)) ids.add(cm.topicId);
            }
            List<Db.Article> list = new ArrayList<>();
            for (String id : ids) {
                for (Db.Article a : db.posts()) {
                    if (a.articleId.equals(id)) list.add(a);
                }
            }
            return postPage(db, list, c);
        });
        // Messages left for the user (留言), the latest first.
        s.route("user/getMsgsByUserId", c -> {
            String uid = user(db, c.need("userId")).uid;
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.Letter l : db.letters) {
                if (!uid.equals(l.receiveUid)) continue;
                Db.User from = db.users.get(l.sendUid);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sendUid", l.sendUid);
                m.put("sendNickName", from.nickName);
                m.put("sendUserHeadimg", from.userHeadimg);
                m.put("content", l.content);
                m.put("createTime", l.createTime);
                m.put("isRead", l.read ? 1 : 0);
                all.add(0, m);
            }
            int rows = c.intQ("rows", 10);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", all.size());
            m.put("list", Db.page(all, c.intQ("page", 1), rows));
            return m;
        });

        // ---- check-ins and tasks ----
        // Participation today and in all: each check-in's share of today's check-ins.
        s.route("userSign/getSign", c -> {
            String today = day(System.currentTimeMillis());
            int[] counts = new int[SIGN_NAMES.length];
            int now = 0;
            for (Db.Sign sign : signs) {
                if (!today.equals(sign.day)) continue;
                counts[sign.type - 1]++;
                now++;
            }
            List<Map<String, Object>> items = new ArrayList<>();
            for (int i = 0; i < SIGN_NAMES.length; i++) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", SIGN_NAMES[i]);
                item.put("rate", now == 0 ? "0" : String.format("%.1f", counts[i] * 100.0 / now));
                items.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("nowCount", String.valueOf(now));
            m.put("totalCount", String.valueOf(signs.size()));
            m.put("signItems", items);
            return m;
        });
        // One check-in a day; it earns the 每日签到 task's tickets.
        s.route("userSign/sign", c -> {
            Db.User me = c.me();
            int type = c.intQ("signType", 0);
            if (type < 1 || type > SIGN_NAMES.length) throw new ApiServer.Fail("签到类型错误");
            String today = day(System.currentTimeMillis());
            for (Db.Sign sign : signs) {
                if (sign.uid.equals(me.uid) && today.equals(sign.day)) throw new ApiServer.Fail("今天已经签到过了");
            }
            Db.Sign sign = new Db.Sign();
            sign.uid = me.uid;
            sign.type = type;
            sign.day = today;
            signs.add(sign);
            for (Task task : s.seed("home_tasks", Task[].class)) {
                if ("每日签到".equals(task.taskName)) me.ticket += Integer.parseInt(task.ticket);
            }
            return null;
        });
        s.route("userTask/getTask", c -> {
            Db.User me = c.me();
            String today = day(System.currentTimeMillis());
            Set<String> done = new HashSet<>();
            for (Db.Sign sign : signs) {
                if (sign.uid.equals(me.uid) && today.equals(sign.day)) done.add("每日签到");
            }
            if (me.lastShareTime > 0 && today.equals(day(me.lastShareTime))) done.add("分享动态");
            for (Db.Article a : db.posts()) {
                if (!a.uid.equals(me.uid) || !today.equals(day(a.publishTime))) continue;
                done.add("12".equals(a.stationId) ? "热门话题" : "发布动态");
            }
            if (!me.userHeadimg.isEmpty()) done.add("上传头像");
            if (!me.follows.isEmpty()) done.add("关注铁友");
            for (Db.User u : db.users.values()) {
                if (me.uid.equals(u.invitedBy)) done.add("邀请铁友");
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Task task : s.seed("home_tasks", Task[].class)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("taskName", task.taskName);
                m.put("desc", task.desc);
                m.put("ticket", task.ticket);
                m.put("isSuccess", done.contains(task.taskName) ? "1" : "0");
                list.add(m);
            }
            return list;
        });
    }

    static Db.User user(Db db, String uid) {
        Db.User u = db.users.get(uid);
        if (u == null) throw new ApiServer.Fail("用户不存在");
        return u;
    }

    /** The stations where the user has a seat (the set itself: changes are kept). */
    static Set<String> seats(Db db, Db.User u) {
        return db.stationFollows.computeIfAbsent(u.uid, k -> new HashSet<>());
    }

    /** StationListItem / MyStationItem / StationBean: seatCount counts the seats taken here too. */
    static Map<String, Object> stationJson(Db db, Db.Station st, Db.User me) {
        int seated = 0;
        for (Set<String> seats : db.stationFollows.values()) {
            if (seats.contains(st.stationId)) seated++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("stationId", st.stationId);
        m.put("name", st.name);
        m.put("description", st.description);
        m.put("img", st.img);
        m.put("seatCount", String.valueOf(Integer.parseInt(st.seatCount) + seated));
        m.put("levelId", st.levelId);
        m.put("ticket", st.ticket);
        m.put("topTicket", st.topTicket);
        m.put("isTop", st.isTop);
        m.put("seat", me != null && seats(db, me).contains(st.stationId));
        return m;
    }

    static List<Map<String, Object>> stationList(Db db, List<Db.Station> stations, Db.User me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Db.Station st : stations) list.add(stationJson(db, st, me));
        return list;
    }

    /** Posts on top (isTop, for topDay days from publishing) first, then the newest first. */
    static List<Db.Article> ordered(List<Db.Article> posts) {
        List<Db.Article> list = new ArrayList<>(posts);
        Collections.reverse(list);
        long now = System.currentTimeMillis();
        list.sort((a, b) -> {
            boolean ta = a.isTop == 1 && a.publishTime + a.topDay * DAY > now;
            boolean tb = b.isTop == 1 && b.publishTime + b.topDay * DAY > now;
            if (ta != tb) return ta ? -1 : 1;
            return Long.compare(b.publishTime, a.publishTime);
        });
        return list;
    }

    /** One page of posts as the lists read them ({total, pages, isLastPage, list}). */
    static Map<String, Object> postPage(Db db, List<Db.Article> all, ApiServer.Call c) {
        int page = c.intQ("page", 1);
        int rows = c.intQ("rows", 10);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Db.Article a : Db.page(all, page, rows)) list.add(db.postItem(a, c.user));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("pages", (all.size() + rows - 1) / rows);
        m.put("isLastPage", Db.isLastPage(all.size(), page, rows));
        m.put("list", list);
        return m;
    }

    static String day(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }
}
