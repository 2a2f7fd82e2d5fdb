/*
 * Robolectric tests for the screen that lists the logged-in user's own posts. The @Before step
 * adds one post by another user and two of mine straight into server.db, opens MyDynamicActivity
 * and waits until it shows exactly two rows. The tests then check order, opening a post, liking,
 * paging with a retried failed page, and deletion after confirming a dialog.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.DialogInterface;
import android.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyDynamicActivityTest extends MineTest {

    private Db.User me;
    private Db.Article older;
    private Db.Article newer;
    private MyDynamicActivity activity;
    private RecyclerView list;

    /**
     * Adds an article row to server.db under its lock with the next id from nextId and station
     * "1", which the list test expects to show as 人民广场站.
     */
    private Db.Article post(Db.User author, String title) {
        synchronized (server.db) {
            Db.Article a = new Db.Article();
            a.articleId = server.db.nextId();
            a.uid = author.uid;
            a.stationId = "1";
            a.title = title;
            server.db.articles.add(a);
            return a;
        }
    }

    @Before
    public void openMyPosts() {
        // Another user's post is added first, so a count of exactly 2 shows the list leaves it
        // out.
        post(someone(), "别人的动态");
        me = logIn();
        // older is added before newer, and newer is expected at row 0, so the list shows the
        // latest post first.
        older = post(me, "第一条动态");
        newer = post(me, "今天地铁好挤");
        activity = Robolectric.buildActivity(MyDynamicActivity.class).setup().get();
        list = activity.findViewById(R.id.rv_my_dynamic);
        waitFor("my posts", () -> count(list) == 2);
    }

    @Test
    public void listsMyPostsOpensOneAndLikesIt() {
        assertEquals("今天地铁好挤", text(row(list, 0), R.id.tv_item_dynamic_list_title));
        assertEquals("人民广场站", text(row(list, 0), R.id.tv_item_dynamic_list_station_name));
        assertEquals("第一条动态", text(row(list, 1), R.id.tv_item_dynamic_list_title));
        click(row(list, 1));
        assertEquals(older.articleId, started(activity, DynamicDetailActivity.class).getStringExtra("dynamicId"));

        click(row(list, 0).findViewById(R.id.tv_item_dynamic_list_likes_count));
        waitFor("the like", () -> text(row(list, 0), R.id.tv_item_dynamic_list_likes_count).equals("1"));
        assertTrue(newer.likedBy.contains(me.uid));
    }

    @Test
    public void pagesOnOncePerPullAndAsksAgainForAPageThatFailed() {
        // Ten more posts make 12 of mine; the pull-down reloads the list, so the first page shows
        // 10 and the retried page brings the last 2.
        for (int i = 0; i < 10; i++) post(me, "动态" + i);
        pullDown(activity.findViewById(R.id.srl_my_dynamic));
        waitFor("the first page", () -> count(list) == 10);
        pageFailsThenComesOnce(list, "user/getArticleByUserId", () -> count(list) == 12);
    }

    @Test
    public void deletesAPostAfterConfirming() {
        click(row(list, 0).findViewById(R.id.iv_item_dynamic_list_report_icon));
        // On my own post the report icon opens a confirmation AlertDialog, and its positive button
        // confirms the delete.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor("the delete", () -> count(list) == 1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("第一条动态", text(row(list, 0), R.id.tv_item_dynamic_list_title));
        // Row 0 held newer, so after the delete the older post moves up to row 0 and newer is
        // flagged deleted in server.db.
        assertTrue(newer.deleted);
    }
}
