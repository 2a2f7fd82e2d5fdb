// Part of the API stand-in server (see ApiServer): the state it keeps in memory, shared by the
// areas' calls, and the JSON shapes of users and posts as the app's beans read them.
package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class Db {

    public static class User {
        public String uid;
        public String mobile;
        public String password;
        public String nickName;
        public String userHeadimg = "";
        public String tag = "";
        public String sex = "1";
        public String birthday;
        public String wxOpenid;
        public int level = 1;
        public int ticket;
        /** Balance in yuan. */
        public double balance;
        /** The invite function: 1 open, -1 suspended while checked, -2 suspended. */
        public Integer isInvite = 1;
        /** Whether the user has entered an invite code (only once). */
        public boolean inviteChecked;
        /** uid of the user whose invite code this user accepted (null: none, or an operator code). */
        public String invitedBy;
        /** Time of the user's last share (userTask/share); read by the task list. */
        public long lastShareTime;
        public final Set<String> follows = new HashSet<>();
        /** When the account was made (InviteListItemBean.regTime). */
        public long regTime = System.currentTimeMillis();
        /** The invite text (推广语) set with invite/setTuiInfo. */
        public String tuiInfo;
        /** The feedback (意见反馈) the user sent with user/feedback, oldest first. */
        public final List<String> feedbacks = new ArrayList<>();
        /** The information categories chosen with information/updateInformationCateLike. */
        public final Set<String> infoCates = new HashSet<>();
    }

    /** A post (文章/动态): articleType 1 text and images, 2 video, 3 audio. */
    public static class Article {
        public String articleId;
        public String uid;
        public String stationId;
        public String cateId;
        public String topicId;
        public int articleType = 1;
        public String title = "";
        public String photos = "";
        public String videoUrl = "";
        public String videoImg = "";
        public String audioUrl = "";
        public String audioDuration = "";
        public String linkUrl = "";
        public int isTop;
        public int topDay;
        public long publishTime = System.currentTimeMillis();
        public int views;
        public final Set<String> likedBy = new HashSet<>();
        public boolean deleted;
    }

    /** A comment on a post (topicType 1) or an information item (topicType 2), or a reply to one (parentId). */
    public static class Comment {
        public String commentId;
        public String topicId;
        public int topicType;
        public String parentId;
        public String fromUid;
        public String content;
        public long createTime = System.currentTimeMillis();
    }

    /** A private letter (私信/留言) from one user to another (userMsg/*; user/getMsgsByUserId reads it too). */
    public static class Letter {
        public String msgId;
        public String sendUid;
        public String receiveUid;
        public String content;
        public long createTime = System.currentTimeMillis();
        public boolean read;
    }

    /** A station (车站) with its categories: operator data from the seed's "stations". */
    public static class Station {
        public String stationId;
        public String name;
        public String description = "";
        public String img = "";
        public String seatCount = "0";
        public String levelId = "1";
        public String ticket = "0";
        public String topTicket = "0";
        public int isTop;
        public int isTui;
        public List<Cate> cates = new ArrayList<>();
    }

    /** A check-in (签到, userSign/sign): type 1..5 of the five check-ins, on a day (yyyy-MM-dd). */
    public static class Sign {
        public String uid;
        public int type;
        public String day;
    }

    public static class Cate {
        public String cateId;
        public String cateName;
    }

    /**
     * A topic (话题): operator data from the seed's "topics" (dayOffset 0 = today's topic, -1 =
     * yesterday's ...). Posts in a topic have stationId "12" and cateId = topicId; joins: uid -> time.
     */
    public static class Topic {
        public String topicId;
        public String title;
        public String content = "";
        public String imgUrl = "";
        public int dayOffset;
        public long startTime;
        public long endTime;
        public Map<String, Long> joins = new LinkedHashMap<>();
    }

    /** A report on a post (acticle/addReport). */
    public static class Report {
        public String articleId;
        public String uid;
        public String reason;
        public String content;
        public long createTime = System.currentTimeMillis();
    }

    /** An information item (资讯) a user published (information/addInformation). */
    public static class Information {
        public String informationId;
        public String uid;
        public String cateId;
        public String title;
        public String photos = "";
        public String content = "";
        public String linkUrl = "";
        public long createTime = System.currentTimeMillis();
        public int views;
        public final Set<String> likedBy = new HashSet<>();
    }

    private final AtomicInteger ids = new AtomicInteger(1000);
    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    /** The SMS code last sent to each mobile. */
    public final Map<String, String> smsCodes = new HashMap<>();
    public final Set<String> uploadTokens = new HashSet<>();
    public final Map<String, byte[]> uploads = new HashMap<>();
    public final List<Article> articles = new ArrayList<>();
    public final List<Comment> comments = new ArrayList<>();
    public final List<Station> stations = new ArrayList<>();
    public final List<Sign> signs = new ArrayList<>();
    /** uid -> ids of the stations the user follows. */
    public final Map<String, Set<String>> stationFollows = new HashMap<>();
    /** Topics (seed "topics"). */
    public final List<Topic> topics = new ArrayList<>();
    public final List<Report> reports = new ArrayList<>();
    public final List<Information> informations = new ArrayList<>();
    /** Private letters, oldest first. */
    public final List<Letter> letters = new ArrayList<>();
    /** Red packets, goods, orders and withdrawals (PayApi). */
    public final PayApi.Store pay = new PayApi.Store();

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public User userByToken(String token) {
        return token == null ? null : users.get(tokens.get(token));
    }

    public User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile != null && u.mobile.equals(mobile)) return u;
        }
        return null;
    }

    public User newUser(String mobile, String password) {
        User u = new User();
        u.uid = nextId();
        u.mobile = mobile;
        u.password = password;
        u.nickName = "铁友" + u.uid;
        users.put(u.uid, u);
        return u;
    }

    /** Checks the SMS code last sent to the mobile (sys/sendCodebByMobile); a code serves once. */
    public void useSmsCode(String mobile, String code) {
        String sent = smsCodes.get(mobile);
        if (sent == null || !sent.equals(code)) throw new ApiServer.Fail("验证码错误");
        smsCodes.remove(mobile);
    }

    /** A user's own invite code (invite/checkCode takes it): the uid in base 36, offset. */
    public static String inviteCode(User u) {
        return Long.toString(Long.parseLong(u.uid) + 100000L, 36).toUpperCase();
    }

    public String newToken(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.uid);
        return token;
    }

    public Article article(String id) {
        for (Article a : articles) {
            if (a.articleId.equals(id) && !a.deleted) return a;
        }
        throw new ApiServer.Fail("文章不存在");
    }

    public Station station(String id) {
        for (Station s : stations) {
            if (s.stationId.equals(id)) return s;
        }
        throw new ApiServer.Fail("车站不存在");
    }

    public String stationName(String id) {
        for (Station s : stations) {
            if (s.stationId.equals(id)) return s.name;
        }
        return "";
    }

    public List<Article> posts() {
        List<Article> list = new ArrayList<>();
        for (Article a : articles) {
            if (!a.deleted) list.add(a);
        }
        return list;
    }

    public int fans(User u) {
        int n = 0;
        for (User other : users.values()) {
            if (other.follows.contains(u.uid)) n++;
        }
        return n;
    }

    public int articleCount(String uid) {
        int n = 0;
        for (Article a : posts()) {
            if (a.uid.equals(uid)) n++;
        }
        return n;
    }

    public List<Comment> commentsOn(String topicId, int topicType) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.parentId == null && c.topicType == topicType && c.topicId.equals(topicId)) list.add(0, c);
        }
        return list;
    }

    /** UserBean's JSON. */
    public Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("userTel", u.mobile);
        m.put("userName", u.mobile);
        m.put("nickName", u.nickName);
        m.put("userHeadimg", u.userHeadimg);
        m.put("tag", u.tag);
        m.put("ticket", String.valueOf(u.ticket));
        m.put("fans", String.valueOf(fans(u)));
        m.put("follows", String.valueOf(u.follows.size()));
        m.put("articles", String.valueOf(articleCount(u.uid)));
        m.put("level", u.level);
        m.put("isInvite", u.isInvite);
        m.put("sex", u.sex);
        m.put("birthday", u.birthday);
        m.put("wxOpenid", u.wxOpenid);
        return m;
    }

    /** ArticleTopListItem's JSON (articleBO): the post with its author, station and counts. */
    public Map<String, Object> articleBO(Article a, String stationName) {
        User author = users.get(a.uid);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("articleId", a.articleId);
        m.put("uid", a.uid);
        m.put("stationId", a.stationId);
        m.put("stationName", stationName);
        m.put("nickname", author.nickName);
        m.put("userName", author.nickName);
        m.put("userHeadimg", author.userHeadimg);
        m.put("level", String.valueOf(author.level));
        m.put("publishTime", String.valueOf(a.publishTime));
        m.put("articleType", String.valueOf(a.articleType));
        m.put("title", a.title);
        m.put("linkUrl", a.linkUrl);
        m.put("photos", a.photos);
        m.put("videoUrl", a.videoUrl);
        m.put("videoImg", a.videoImg);
        m.put("audioUrl", a.audioUrl);
        m.put("audioDuration", a.audioDuration);
        m.put("views", String.valueOf(a.views));
        m.put("comments", String.valueOf(commentsOn(a.articleId, 1).size()));
        m.put("likes", String.valueOf(a.likedBy.size()));
        return m;
    }

    /** A post row (DynamicCommonItemEntity, VideoBean): {isZan, articleBO, likeList, commonList} as "me" sees it. */
    public Map<String, Object> postItem(Article a, User me) {
        List<Map<String, Object>> likes = new ArrayList<>();
        for (String uid : a.likedBy) {
            Map<String, Object> like = new LinkedHashMap<>();
            like.put("userHeadimg", users.get(uid).userHeadimg);
            likes.add(like);
        }
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Comment cm : commentsOn(a.articleId, 1)) comments.add(commentJson(cm, me));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isZan", me != null && a.likedBy.contains(me.uid) ? 1 : 0);
        m.put("articleBO", articleBO(a, stationName(a.stationId)));
        m.put("likeList", likes);
        m.put("commonList", comments);
        return m;
    }

    /** CommentBean's JSON, as the user "me" sees it (focus: me follows the commenter). */
    public Map<String, Object> commentJson(Comment c, User me) {
        User from = users.get(c.fromUid);
        int replies = 0;
        for (Comment r : comments) {
            if (c.commentId.equals(r.parentId)) replies++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("commentId", c.commentId);
        m.put("fromUid", c.fromUid);
        m.put("fromNickname", from.nickName);
        m.put("fromThumbImg", from.userHeadimg);
        m.put("fromTag", from.tag);
        m.put("content", c.content);
        m.put("createTime", String.valueOf(c.createTime));
        m.put("replyCount", replies);
        m.put("focus", me != null && me.follows.contains(c.fromUid));
        return m;
    }

    /** One page (1-based) of a list. */
    public static <T> List<T> page(List<T> all, int page, int rows) {
        int from = Math.max(0, (page - 1) * rows);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + rows, all.size())));
    }

    public static boolean isLastPage(int total, int page, int rows) {
        return page * rows >= total;
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }
}
