package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.PostsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.comment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicDetailActivityTest extends PostsTest {

    /**
     * One reader's path through a post: comment, like, follow, reply in the dialog, share and
     * report, each checked on screen and then in the Db.
     */
    @Test
    public void readerCommentsRepliesLikesFollowsSharesAndReports() {
        Db.User author = otherUser("老王");
        Db.User replier = otherUser("小李");
        Db.Article post = post(author, 1, "站台上的早餐摊");
        synchronized (server.db) {
            // The photos string holds one URL followed by a comma, and the photo list below is
            // expected to hold exactly one item.
            post.photos = "http://image.cdn.example/a.jpg,";
        }
        // first is the author's top-level comment and the replier's comment hangs under it, so the
        // comment list starts with one row and the reply dialog with one reply.
        Db.Comment first = comment(server.db, author, post.articleId, 1, null, "欢迎来吃");
        comment(server.db, replier, post.articleId, 1, first.commentId, "七点");
        // logIn stores the new user's token and info in AppPreference before the activity is
        // built.
        Db.User me = logIn();
        Activity activity = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicId", post.articleId)).setup().get();
        // The post arrives from another thread, so its fields can be checked only once the
        // author's name shows.
        waitFor("the post", () -> text(activity.getWindow().getDecorView(), R.id.tv_dynamic_detail_name).equals("老王"));
        assertEquals("图文动态", text(activity.getWindow().getDecorView(), R.id.tv_toolbar_title_text));
        assertEquals("站台上的早餐摊", text(activity.getWindow().getDecorView(), R.id.tv_dynamic_detail_content));
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_dynamic_detail_photo)).getAdapter().getItemCount());
        // The ad slots: the station's ads in the banner; the ad SDK has none, so its placeholder shows.
        waitFor("the ads", () -> find(activity.findViewById(R.id.banner_dynamic_detail_ad), "车站周边") != null);
        assertEquals(2, ((ViewGroup) activity.findViewById(R.id.ad_container)).getChildCount());

        RecyclerView comments = activity.findViewById(R.id.rv_dynamic_detail_comment);
        waitFor("the comment", () -> comments.getAdapter().getItemCount() == 1);
        ((EditText) activity.findViewById(R.id.et_post_dynamic_comment)).setText("明天去");
        click(activity.findViewById(R.id.tv_dynamic_detail_comment));
        // Sending my comment raises the list from 1 to 2 rows; the Db check further down finds it
        // first among the comments on the post.
        waitFor("two comments", () -> comments.getAdapter().getItemCount() == 2);

        click(activity.findViewById(R.id.tv_dynamic_detail_zan_count));
        // The like count on the clicked view goes from 0 to 1.
        waitFor("the like", () -> text(activity.getWindow().getDecorView(), R.id.tv_dynamic_detail_zan_count).equals("1"));
        click(activity.findViewById(R.id.tv_dynamic_detail_focus));
        waitFor("the follow", () -> text(activity.getWindow().getDecorView(), R.id.tv_dynamic_detail_focus).equals("已关注"));

        // The reply dialog of the author's comment (the older one, second in the list).
        click(row(comments, 1).findViewById(R.id.tv_item_dynamic_comment_list_reply));
        Dialog replies = dialog();
        // The count reads "1 条回复" once the replier's reply has loaded, and "2 条回复" after my reply
        // is sent.
        waitFor("the reply", () -> text(replies.getWindow().getDecorView(), R.id.tv_dialog_dynamic_comment_reply_count).equals("1 条回复"));
        // 关注 on a reply follows whoever wrote it.
        RecyclerView replyList = replies.findViewById(R.id.rv_dialog_dynamic_comment_reply);
        click(row(replyList, 0).findViewById(R.id.tv_item_comment_list_focus));
        waitFor("the replier followed", () -> text(row(replyList, 0), R.id.tv_item_comment_list_focus).equals("已关注"));
        ((EditText) replies.findViewById(R.id.et_dialog_dynamic_comment_reply)).setText("几点开门？");
        click(replies.findViewById(R.id.tv_dialog_dynamic_send_comment_reply_post));
        waitFor("my reply", () -> text(replies.getWindow().getDecorView(), R.id.tv_dialog_dynamic_comment_reply_count).equals("2 条回复"));
        replies.dismiss();

        click(activity.findViewById(R.id.tv_dynamic_detail_share_wx));
        waitFor("the share", () -> {
            synchronized (server.db) {
                return me.lastShareTime > 0;
            }
        });
        synchronized (server.db) {
            assertTrue(post.likedBy.contains(me.uid));
            assertTrue(me.follows.contains(author.uid));
            assertTrue(me.follows.contains(replier.uid));
            assertEquals("明天去", server.db.commentsOn(post.articleId, 1).get(0).content);
            // The comment stored last is my reply, and its parent is the author's comment.
            assertEquals(first.commentId, server.db.comments.get(server.db.comments.size() - 1).parentId);
        }

        click(activity.findViewById(R.id.tv_dynamic_detail_report));
        // The report screen is not launched; its intent is read from the shadow and checked for
        // the same dynamicId.
        Intent report = shadowOf(activity).getNextStartedActivity();
        assertEquals(DynamicReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(post.articleId, report.getStringExtra("dynamicId"));
    }

    /**
     * Twelve comments and twelve replies: one page of 10 each, plus 2 more.
     */
    @Test
    public void commentsAndRepliesPageOnOncePerPullAndAskAgainForAPageThatFailed() {
        Db.User author = otherUser("老张");
        Db.Article post = post(author, 1, "换乘通道又改了");
        Db.Comment newest = null;
        // newest ends as the last comment made, 评论11, and all twelve replies hang under it.
        for (int i = 0; i < 12; i++) newest = comment(server.db, author, post.articleId, 1, null, "评论" + i);
        for (int i = 0; i < 12; i++) comment(server.db, author, post.articleId, 1, newest.commentId, "回复" + i);
        logIn();
        Activity activity = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicId", post.articleId)).setup().get();
        RecyclerView comments = activity.findViewById(R.id.rv_dynamic_detail_comment);
        waitFor("the first page", () -> comments.getAdapter().getItemCount() == 10);
        // Child 2 of srl_dynamic_detail is the view that is scrolled to bring the comment list to
        // its end.
        View scrolling = ((ViewGroup) activity.findViewById(R.id.srl_dynamic_detail)).getChildAt(2);
        pageFailsThenComesOnce(scrolling, "acticle/getArticleComment", () -> comments.getAdapter().getItemCount() == 12);

        // Scrolls back to the top so that row 0, the newest comment and the one that holds the
        // replies, is bound.
        comments.scrollToPosition(0);
        idle();
        click(row(comments, 0).findViewById(R.id.tv_item_dynamic_comment_list_reply));
        Dialog dialog = dialog();
        RecyclerView replies = dialog.findViewById(R.id.rv_dialog_dynamic_comment_reply);
        waitFor("the replies", () -> replies.getAdapter().getItemCount() == 10);
        // The reply list scrolls inside the dialog only when the dialog is laid out at its
        // window's height, not at the full 1920 that dialog() used.
        layoutAtItsHeight(dialog);
        pageFailsThenComesOnce(replies, "sys/getCommentReply", () -> replies.getAdapter().getItemCount() == 12);
    }
}
