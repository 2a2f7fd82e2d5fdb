// Part of the API stand-in server (see ApiServer): posts, comments, likes, reports, topics, videos
// and information (acticle/*, sys/addComent, sys/replyComent, sys/getCommentReply, userTask/share,
// topic/*, information/*).
package stubserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class DynamicApi {

    /** The station ids the app posts to for a topic (cateId = topicId) and for the sign-in page. */
    static final String TOPIC_STATION = "12";
    static final String SIGN_IN_STATION = "13";

    static void register(ApiServer s) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        for (Db.Topic t : s.seed("topics", Db.Topic[].class)) {
            t.startTime = today + t.dayOffset * 86400000L;
            t.endTime = t.startTime + 86400000L - 1;
            s.db.topics.add(t);
        }
        List<Map<String, Object>> infoCates = Arrays.asList(s.gson.fromJson(s.seed.get("informationCates"), Map[].class));

        // Likes or, when already liked, unlikes a post.
        s.route("acticle/addLike", c -> {
            Db.Article a = s.db.article(c.need("articleId"));
            String uid = c.me().uid;
            if (!a.likedBy.remove(uid)) a.likedBy.add(uid);
            return null;
        });
        s.route("sys/addComent", c -> {
            Db.Comment comment = new Db.Comment();
            comment.fromUid = c.me().uid;
            comment.topicId = c.need("topicId");
            comment.topicType = c.intQ("topicType", 1);
            comment.content = c.need("content");
            if (comment.topicType == 1) s.db.article(comment.topicId);
            comment.commentId = s.db.nextId();
            s.db.comments.add(comment);
            return null;
        });
        s.route("sys/replyComent", c -> {
            Db.Comment parent = comment(s.db, c.need("commentId"));
            Db.Comment reply = new Db.Comment();
            reply.fromUid = c.me().uid;
            reply.content = c.need("content");
            reply.topicId = parent.topicId;
            reply.topicType = parent.topicType;
            reply.parentId = parent.commentId;
            reply.commentId = s.db.nextId();
            s.db.comments.add(reply);
            return null;
        });
        // Replies of a comment, oldest first.
        s.route("sys/getCommentReply", c -> {
            Db.Comment parent = comment(s.db, c.need("commentId"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.Comment r : s.db.comments) {
                if (parent.commentId.equals(r.parentId)) all.add(s.db.commentJson(r, c.user));
            }
            return commentPage(all, c);
        });
        // The detail (DynamicBean) counts as a read: the post row's fields, with the author's name as
        // nickName, the time as createTime and the viewer's flags.
        s.route("acticle/getArticleDetail", c -> {
            Db.Article a = s.db.article(c.need("id"));
            a.views++;
            Map<String, Object> m = s.db.articleBO(a, s.db.stationName(a.stationId));
            m.put("nickName", m.get("nickname"));
            m.put("createTime", m.get("publishTime"));
            m.put("isFollow", c.user != null && c.user.follows.contains(a.uid) ? "1" : "0");
            m.put("isZan", c.user != null && a.likedBy.contains(c.user.uid) ? "1" : "0");
            return m;
        });
        // Comments of a post, newest first.
        s.route("acticle/getArticleComment", c -> {
            Db.Article a = s.db.article(c.need("id"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.Comment comment : s.db.commentsOn(a.articleId, 1)) all.add(s.db.commentJson(comment, c.user));
            return commentPage(all, c);
        });
        s.route("acticle/addReport", c -> {
            Db.User me = c.me();
            Db.Article a = s.db.article(c.need("articleId"));
            String reason = text(c, "reason");
            String content = text(c, "content");
            if (reason.isEmpty() && content.isEmpty()) throw new ApiServer.Fail("请选择原因或填写内容");
            for (Db.Report r : s.db.reports) {
                if (r.articleId.equals(a.articleId) && r.uid.equals(me.uid)) throw new ApiServer.Fail("您已举报过该动态");
            }
            Db.Report report = new Db.Report();
            report.articleId = a.articleId;
            report.uid = me.uid;
            report.reason = reason;
            report.content = content;
            s.db.reports.add(report);
            return null;
        });
        // A post in a station (costs the station's ticket price, plus topTicket per day on top),
        // in a running topic (stationId "12", cateId = topicId) or on the sign-in page ("13").
        s.route("acticle/addActicle", c -> {
            Db.User me = c.me();
            Db.Article a = new Db.Article();
            a.uid = me.uid;
            a.stationId = c.need("stationId");
            a.cateId = text(c, "cateId");
            a.articleType = c.intQ("articleType", 1);
            a.title = text(c, "title");
            a.photos = text(c, "photos");
            a.videoUrl = text(c, "videoUrl");
            a.videoImg = text(c, "videoImg");
            a.audioUrl = text(c, "audioUrl");
            a.audioDuration = text(c, "audioDuration");
            a.linkUrl = text(c, "linkUrl");
            a.topDay = c.intQ("topDay", 0);
            if (a.topDay < 0) throw new ApiServer.Fail("置顶天数有误");
            if (a.articleType == 1 && a.title.isEmpty() && a.photos.isEmpty()
                    || a.articleType == 2 && a.videoUrl.isEmpty()
                    || a.articleType == 3 && a.audioUrl.isEmpty()
                    || a.articleType < 1 || a.articleType > 3) {
                throw new ApiServer.Fail("请填写发布内容");
            }
            int cost = 0;
            if (TOPIC_STATION.equals(a.stationId)) {
                Db.Topic t = topic(s.db, a.cateId);
                if (t.endTime < System.currentTimeMillis()) throw new ApiServer.Fail("话题已结束");
                a.topicId = t.topicId;
                a.topDay = 0;
            } else if (SIGN_IN_STATION.equals(a.stationId)) {
                a.topDay = 0;
            } else {
                Db.Station station = s.db.station(a.stationId);
                if (!a.cateId.isEmpty()) {
                    boolean found = false;
                    for (Db.Cate cate : station.cates) found |= cate.cateId.equals(a.cateId);
                    if (!found) throw new ApiServer.Fail("分类不存在");
                }
                cost = tickets(station.ticket) + tickets(station.topTicket) * a.topDay;
            }
            if (me.ticket < cost) throw new ApiServer.Fail("车票不足，请先充值");
            me.ticket -= cost;
            a.isTop = a.topDay > 0 ? 1 : 0;
            a.articleId = s.db.nextId();
            s.db.articles.add(a);
            return null;
        });
        s.route("acticle/delActicle", c -> {
            Db.Article a = s.db.article(c.need("articleId"));
            if (!a.uid.equals(c.me().uid)) throw new ApiServer.Fail("只能删除自己的动态");
            a.deleted = true;
            return null;
        });
        // Video posts, newest first, with their likers and comments.
        s.route("acticle/getArticleByVideo", c -> {
            List<Db.Article> videos = new ArrayList<>();
            for (Db.Article a : s.db.posts()) {
                if (a.articleType == 2) videos.add(0, a);
            }
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 10);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Article a : Db.page(videos, page, rows)) {
                list.add(s.db.postItem(a, c.user));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", videos.size());
            m.put("list", list);
            return m;
        });
        s.route("userTask/share", c -> {
            c.me().lastShareTime = System.currentTimeMillis();
            return null;
        });

        // Today's topics; total = how many joined them.
        s.route("topic/getNowDayTopic", c -> {
            long now = System.currentTimeMillis();
            List<Map<String, Object>> list = new ArrayList<>();
            int joined = 0;
            for (Db.Topic t : s.db.topics) {
                if (t.startTime <= now && now <= t.endTime) {
                    list.add(topicRow(s.db, t, c.user));
                    joined += t.joins.size();
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.valueOf(joined));
            m.put("list", list);
            return m;
        });
        // Past topics, newest first, paged; total = how many joined them all.
        s.route("topic/getHistoryTopic", c -> {
            long now = System.currentTimeMillis();
            List<Db.Topic> past = new ArrayList<>();
            int joined = 0;
            for (Db.Topic t : s.db.topics) {
                if (t.endTime < now) {
                    past.add(t);
                    joined += t.joins.size();
                }
            }
            past.sort((x, y) -> Long.compare(y.startTime, x.startTime));
            int page = c.intQ("page", 1);
            int rows = c.intQ("rows", 20);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Db.Topic t : Db.page(past, page, rows)) list.add(topicRow(s.db, t, c.user));
            Map<String, Object> pageJson = new LinkedHashMap<>();
            pageJson.put("total", past.size());
            pageJson.put("list", list);
            pageJson.put("isLastPage", Db.isLastPage(past.size(), page, rows));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("total", String.valueOf(joined));
            m.put("page", pageJson);
            return m;
        });
        s.route("topic/getTopicDetail", c -> topicEntity(s.db, topic(s.db, c.need("id")), c.user));
        s.route("topic/join", c -> {
            Db.User me = c.me();
            Db.Topic t = topic(s.db, c.need("topicId"));
            if (t.endTime < System.currentTimeMillis()) throw new ApiServer.Fail("话题已结束");
            if (t.joins.containsKey(me.uid)) throw new ApiServer.Fail("您已参与该话题");
            t.joins.put(me.uid, System.currentTimeMillis());
            return null;
        });

        s.route("information/getInformationCate", c -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> cate : infoCates) {
                Map<String, Object> m = new LinkedHashMap<>(cate);
                m.put("isAdd", c.user != null && c.user.infoCates.contains(cate.get("cateId")) ? 1 : 0);
                list.add(m);
            }
            return list;
        });
        // cateId is an information category, or the app's fixed "12" (topic) / "13" (sign-in).
        s.route("information/addInformation", c -> {
            Db.Information info = new Db.Information();
            info.uid = c.me().uid;
            info.cateId = c.need("cateId");
            info.title = text(c, "title");
            info.photos = text(c, "photos");
            info.content = text(c, "content");
            info.linkUrl = text(c, "linkUrl");
            if (info.title.isEmpty()) throw new ApiServer.Fail("请输入资讯标题");
            if (info.content.isEmpty() && info.photos.isEmpty()) throw new ApiServer.Fail("请输入资讯内容或者选择图片上传");
            boolean known = TOPIC_STATION.equals(info.cateId) || SIGN_IN_STATION.equals(info.cateId);
            for (Map<String, Object> cate : infoCates) known |= info.cateId.equals(cate.get("cateId"));
            if (!known) throw new ApiServer.Fail("分类不存在");
            info.informationId = s.db.nextId();
            s.db.informations.add(info);
            return null;
        });
        // InfoBean of the item before (skipType 1) or after (-1) the given one, or of the first (0),
        // newest first among the items of cateIds (none: the user's chosen categories, else all); null
        // when there is none.
        s.route("information/getInformation", c -> {
            Set<String> cates = ids(text(c, "cateIds"));
            if (cates.isEmpty() && c.user != null) cates.addAll(c.user.infoCates);
            if (cates.isEmpty()) for (Map<String, Object> cate : infoCates) cates.add((String) cate.get("cateId"));
            List<Db.Information> items = new ArrayList<>();
            for (Db.Information info : s.db.informations) {
                if (cates.contains(info.cateId)) items.add(0, info);
            }
            int skipType = c.intQ("skipType", 0);
            int at = 0;
            for (int i = 0; i < items.size(); i++) {
                if (skipType != 0 && items.get(i).informationId.equals(c.q("id"))) at = i - skipType;
            }
            if (at < 0 || at >= items.size()) return null;
            Db.Information info = items.get(at);
            info.views++;
            Db.User author = s.db.users.get(info.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("informationId", info.informationId);
            m.put("uid", info.uid);
            m.put("title", info.title);
            m.put("content", info.content);
            m.put("linkUrl", info.linkUrl);
            m.put("photos", info.photos);
            m.put("views", String.valueOf(info.views));
            m.put("pings", String.valueOf(s.db.commentsOn(info.informationId, 2).size()));
            m.put("likes", String.valueOf(info.likedBy.size()));
            m.put("nickname", author.nickName);
            m.put("userHeadimg", author.userHeadimg);
            m.put("createTime", String.valueOf(info.createTime));
            m.put("isZan", c.user != null && info.likedBy.contains(c.user.uid) ? 1 : 0);
            m.put("isFollow", c.user != null && c.user.follows.contains(info.uid) ? 1 : 0);
            return m;
        });
        // Likes or, when already liked, unlikes an item.
        s.route("information/addLike", c -> {
            String uid = c.me().uid;
            Db.Information info = information(s.db, c.need("informationId"));
            if (!info.likedBy.remove(uid)) info.likedBy.add(uid);
            return null;
        });
        // Comments of an item (sys/addComent with topicType 2), newest first.
        s.route("information/getInformationComment", c -> {
            Db.Information info = information(s.db, c.need("id"));
            List<Map<String, Object>> all = new ArrayList<>();
            for (Db.Comment comment : s.db.commentsOn(info.informationId, 2)) all.add(s.db.commentJson(comment, c.user));
            return commentPage(all, c);
        });
        s.route("information/updateInformationCateLike", c -> {
            Db.User me = c.me();
            me.infoCates.clear();
            me.infoCates.addAll(ids(text(c, "cateIds")));
            return null;
        });
    }

    private static String text(ApiServer.Call c, String name) {
        return c.q(name) == null ? "" : c.q(name);
    }

    /** A ticket price ("10", "10.0", "" = free) in whole tickets. */
    private static int tickets(String price) {
        return price == null || price.isEmpty() ? 0 : (int) Math.ceil(Double.parseDouble(price));
    }

    /** The ids of a comma list ("3,7," gives 3 and 7). */
    private static Set<String> ids(String list) {
        Set<String> ids = new HashSet<>();
        for (String id : list.split(",")) {
            if (!id.isEmpty()) ids.add(id);
        }
        return ids;
    }

    private static Db.Information information(Db db, String id) {
        for (Db.Information info : db.informations) {
            if (info.informationId.equals(id)) return info;
        }
        throw new ApiServer.Fail("资讯不存在");
    }

    private static Db.Comment comment(Db db, String id) {
        for (Db.Comment c : db.comments) {
            if (c.commentId.equals(id)) return c;
        }
        throw new ApiServer.Fail("评论不存在");
    }

    private static Map<String, Object> commentPage(List<Map<String, Object>> all, ApiServer.Call c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", all.size());
        m.put("list", Db.page(all, c.intQ("page", 1), c.intQ("rows", 10)));
        return m;
    }

    private static Db.Topic topic(Db db, String id) {
        for (Db.Topic t : db.topics) {
            if (t.topicId.equals(id)) return t;
        }
        throw new ApiServer.Fail("话题不存在");
    }

    /** TopicResponseListTopicEntity's JSON as the user "me" sees it. */
    private static Map<String, Object> topicEntity(Db db, Db.Topic t, Db.User me) {
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int nowJoin = 0;
        for (long time : t.joins.values()) {
            if (time >= today) nowJoin++;
        }
        Set<String> participants = new HashSet<>(t.joins.keySet());
        for (Db.Article a : db.posts()) {
            if (t.topicId.equals(a.topicId)) participants.add(a.uid);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topicId", t.topicId);
        m.put("title", t.title);
        m.put("content", t.content);
        m.put("imgUrl", t.imgUrl);
        m.put("startTime", t.startTime);
        m.put("endTime", t.endTime);
        m.put("joins", String.valueOf(t.joins.size()));
        m.put("nowJoin", String.valueOf(nowJoin));
        m.put("totalJoin", String.valueOf(participants.size()));
        m.put("isJoin", me != null && t.joins.containsKey(me.uid) ? 1 : 0);
        return m;
    }

    /** TopicResponseList's JSON: the topic and who joined it. */
    private static Map<String, Object> topicRow(Db db, Db.Topic t, Db.User me) {
        List<Map<String, Object>> joinList = new ArrayList<>();
        for (String uid : t.joins.keySet()) {
            Db.User u = db.users.get(uid);
            Map<String, Object> j = new LinkedHashMap<>();
            j.put("joinId", t.topicId + "_" + uid);
            j.put("topicId", t.topicId);
            j.put("userHeadimg", u.userHeadimg);
            j.put("userName", u.mobile);
            j.put("nickName", u.nickName);
            joinList.add(j);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("topicEntity", topicEntity(db, t, me));
        m.put("joinList", joinList);
        return m;
    }
}
