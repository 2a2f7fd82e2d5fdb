/*
 * Drives the launcher's home tab against the stub server. The home list is scrolled row by row to
 * find the ads, user, stations and posts, and taps are checked through the intents they start.
 * Other tests cover the follow tab with a like, pull to refresh, the red-packet and update dialogs
 * switched on through the server seed, and a logged-out user being sent to log in. Test posts get
 * a nanoTime suffix so they never match rows left by other tests.
 */
package com.zenrara.ijintui.jointdevelopment.home;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.MoreStationActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.RedPacketActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.clickable;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.post;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.row;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.someone;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.text;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (HomeFragment in HomeActivity, the launcher). */
public class HomeFragmentTest extends ServerTest {

    /**
     * Set by start() and read by see() and tap(), so start() must run before either of them.
     */
    private Activity home;

    /** The row text the user finds by scrolling the home list, or null. */
    private TextView see(String text) {
        // Scrolls through every adapter position until the text is shown.
        return scrollTo((RecyclerView) home.findViewById(R.id.recycler), text);
    }

    private Activity start() {
        // HomeActivity is built with no intent, as the launcher starts it.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return home;
    }

    private Intent tap(View view) {
        click(clickable(view));
        // Returns the next activity the home screen started, or null if none was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsAdsUserStationsAndPostsAndOpensThem() {
        Db.User me = logIn();
        // Station "2" is also the id the station cell below opens.
        Db.Article a = post(server.db, someone(server.db), "2", "早高峰的徐家汇" + System.nanoTime());
        start();
        waitFor("the post", () -> see(a.title) != null);
        // The ad text comes from the server's seeded data.
        assertNotNull(see("地铁新线开通"));
        assertNotNull(see(me.nickName));

        Intent station = tap(see("徐家汇站"));
        assertEquals(StationDetailsActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("2", station.getStringExtra("id"));
        // The "更多" cell opens the full station list.
        assertEquals(MoreStationActivity.class.getName(), tap(see("更多")).getComponent().getClassName());
        Intent detail = tap(see(a.title));
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(a.articleId, detail.getStringExtra("dynamicId"));
    }

    @Test
    public void followTabShowsFollowedPostsAndALikeIsKept() {
        Db.User me = logIn();
        Db.User friend = someone(server.db);
        synchronized (server.db) {
            // The follow is written straight into the stub under its lock, before the screen
            // loads.
            me.follows.add(friend.uid);
        }
        Db.Article mine = post(server.db, friend, "3", "朋友的动态" + System.nanoTime());
        Db.Article other = post(server.db, someone(server.db), "4", "别人的动态" + System.nanoTime());
        start();
        waitFor("recommended posts", () -> see(other.title) != null);

        click(see("关注"));
        // The follow tab replaces the list, so the followed post must appear and the other post
        // must be gone.
        waitFor("followed posts", () -> see(mine.title) != null && see(other.title) == null);
        TextView likes = row(see(mine.title)).findViewById(R.id.likes);
        click(likes);
        // The row is looked up again on every poll. The count of 1 holds because nobody else has
        // liked this new post.
        waitFor("the like", () -> "1".contentEquals(((TextView) row(see(mine.title)).findViewById(R.id.likes)).getText()));
        synchronized (server.db) {
            assertTrue(mine.likedBy.contains(me.uid));
        }
    }

    @Test
    public void pullToRefreshShowsNewPosts() {
        logIn();
        Db.Article first = post(server.db, someone(server.db), "1", "第一条" + System.nanoTime());
        start();
        waitFor("the post", () -> see(first.title) != null);
        // This post is added after the first load, so only a refresh can show it.
        Db.Article next = post(server.db, someone(server.db), "1", "新的一条" + System.nanoTime());

        ((RecyclerView) home.findViewById(R.id.recycler)).scrollToPosition(0);
        pullDown(home.findViewById(R.id.refreshLayout));
        waitFor("the new post", () -> see(next.title) != null);
    }

    @Test
    public void offersTheRedPacketAndANewVersionWhenTheOperatorTurnsThemOn() {
        logIn();
        // The original seed entries are kept so the finally block can restore them for the other
        // tests.
        JsonObject packet = server.seed.getAsJsonObject("home_redPacketConfig");
        JsonObject version = server.seed.getAsJsonObject("home_appVersion");
        try {
            // Working on deep copies leaves the originals untouched for the restore.
            JsonObject on = packet.deepCopy();
            on.addProperty("isOpen", 1);
            JsonObject newer = version.deepCopy();
            newer.addProperty("apkVersion", "1.0.1");
            newer.addProperty("apkDes", "修复了已知问题");
            server.seed.add("home_redPacketConfig", on);
            server.seed.add("home_appVersion", newer);
            start();
            // The order of the two dialogs is not fixed, so each is identified by its text.
            waitFor("two dialogs", () -> ShadowDialog.getShownDialogs().size() >= 2);
            AlertDialog red = null;
            boolean update = false;
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (text(d.getWindow().getDecorView(), "签到红包天天领") != null) red = (AlertDialog) d;
                if (text(d.getWindow().getDecorView(), "修复了已知问题") != null) update = true;
            }
            assertTrue(update);
            // The red-packet dialog's positive button opens RedPacketActivity.
            click(red.getButton(AlertDialog.BUTTON_POSITIVE));
            assertEquals(RedPacketActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        } finally {
            server.seed.add("home_redPacketConfig", packet);
            server.seed.add("home_appVersion", version);
        }
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        // No logIn here, so the app runs logged out.
        Db.Article a = post(server.db, someone(server.db), "5", "静安寺" + System.nanoTime());
        start();
        waitFor("the post", () -> see(a.title) != null);
        assertNotNull(see("登录/注册"));
        // A logged-out start shows no dialog, or none still showing.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // Both a station cell and a like start LoginActivity instead of acting.
        assertEquals(LoginActivity.class.getName(), tap(see("陆家嘴站")).getComponent().getClassName());
        assertEquals(LoginActivity.class.getName(), tap(row(see(a.title)).findViewById(R.id.likes)).getComponent().getClassName());
    }
}
