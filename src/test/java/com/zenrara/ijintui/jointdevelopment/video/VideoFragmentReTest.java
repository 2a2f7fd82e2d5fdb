/*
 * Robolectric test of the video tab of HomeActivity. It seeds twelve video posts, switches to the
 * tab, finds the VideoFragmentRe among the attached fragments, then checks the first page, a like
 * while logged out and while logged in, opening a post's detail, and paging with a retried failed
 * page.
 */
package com.zenrara.ijintui.jointdevelopment.video;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.PostsTest;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicDetailActivity;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VideoFragmentReTest extends PostsTest {

    @Test
    public void videoPostsPageAndAreLikedAndOpened() {
        Db.User author = otherUser("拍客");
        // Posts are numbered 1 to 12 and 视频12 is expected at row 0, so the list runs from the
        // last-added post; row 10 then holds 12 - 10 = 视频2.
        for (int i = 1; i <= 12; i++) post(author, 2, "视频" + i).videoUrl = "http://image.media.example/v" + i + ".mp4";
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homeBottomRadio2));
        // The fragment is found by type; if the tab click did not attach it, videos stays null and
        // getView on the next line throws.
        Fragment videos = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoFragmentRe) videos = f;
        }
        RecyclerView list = videos.getView().findViewById(R.id.rv_video_re);
        waitFor("the videos", () -> list.getAdapter().getItemCount() == 10);
        assertEquals("视频12", text(row(list, 0), R.id.tv_video_title));

        // Logged out, a like asks for a login and leaves no progress dialog up.
        click(row(list, 0).findViewById(R.id.tv_video_likes_count));
        // Logged out, the tap must start LoginActivity instead of sending the like.
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Dialog latest = ShadowDialog.getLatestDialog();
        // A null latest dialog also passes, for the case where no dialog was ever created.
        assertTrue(latest == null || !latest.isShowing());

        Db.User me = logIn();
        // After logIn the same tap sends the like, and the count in row 0 is expected to go from 0
        // to 1.
        click(row(list, 0).findViewById(R.id.tv_video_likes_count));
        waitFor("the like", () -> text(row(list, 0), R.id.tv_video_likes_count).equals("1"));
        Db.Article liked = article("视频12");
        synchronized (server.db) {
            assertTrue(liked.likedBy.contains(me.uid));
        }

        click(row(list, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(liked.articleId, detail.getStringExtra("dynamicId"));

        layout(list.getRootView());
        pageFailsThenComesOnce(list, "acticle/getArticleByVideo", () -> list.getAdapter().getItemCount() >= 12);
        list.scrollToPosition(10);
        idle();
        assertEquals("视频2", text(row(list, 10), R.id.tv_video_title));
    }
}
