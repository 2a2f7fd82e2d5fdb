// Part of the API stand-in server (see ApiServer): posts, comments, likes, reports, topics, videos
// and information (acticle/*, sys/addComent, topic/*, information/*).
package stubserver;

class DynamicApi {

    static void register(ApiServer s) {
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
    }
}
