package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.comment;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.letter;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.post;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.someone;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Another user's page, opened with the user's id in "uid". */
public class OtherUserPageActivityTest extends ServerTest {

    /**
     * Builds the activity through setup, so it is created, started and resumed before this
     * returns; its data still arrives later from other threads.
     */
    private Activity open(String uid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OtherUserPageActivity.class).putExtra("uid", uid);
        return Robolectric.buildActivity(OtherUserPageActivity.class, intent).setup().get();
    }

    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheUsersCardAndFollowsThem() {
        Db.User me = logIn();
        Db.User other = someone(server.db);
        // Card fields are set under the Db lock. A second fresh user follows the other one, which
        // gives the fan count of 1 checked below.
        synchronized (server.db) {
            other.nickName = "换乘达人" + other.uid;
            other.tag = "早起通勤";
            other.level = 3;
            someone(server.db).follows.add(other.uid);
        }
        // Posts in two different stations both count, so the post count reads 2.
        post(server.db, other, "1", "第一条");
        post(server.db, other, "2", "第二条");
        Activity page = open(other.uid);
        // The nickname holds the uid, so no name left by another test can match it.
        waitFor("the card", () -> other.nickName.equals(shown(page, R.id.tv_other_user_name)));
        assertEquals("3级铁友", shown(page, R.id.tv_other_user_level));
        assertEquals("2", shown(page, R.id.tv_other_user_dynamic_count));
        assertEquals("1", shown(page, R.id.tv_other_user_fans_count));
        assertEquals("早起通勤", shown(page, R.id.tv_other_user_tag));
        assertEquals("+ 我要关注", shown(page, R.id.tv_other_user_focus));

        click(page.findViewById(R.id.tv_other_user_focus));
        waitFor("the follow", () -> "已关注".equals(shown(page, R.id.tv_other_user_focus)));
        synchronized (server.db) {
            // The follow is also checked on the server, in my user's follows set.
            assertTrue(me.follows.contains(other.uid));
        }
    }

    @Test
    public void listsTheUsersPostsCommentedPostsAndMessages() {
        logIn();
        Db.User other = someone(server.db);
        Db.User third = someone(server.db);
        // System.nanoTime() makes each title unique, so text() finds only this test's row.
        Db.Article own = post(server.db, other, "1", "我发的动态" + System.nanoTime());
        Db.Article commented = post(server.db, third, "2", "被评论的动态" + System.nanoTime());
        // The other user's comment on the third user's post puts that post on the commented tab
        // and not on the posts tab.
        comment(server.db, other, commented.articleId, 1, null, "说得对");
        String letter = letter(server.db, third, other, "你好，认识一下" + System.nanoTime()).content;
        Activity page = open(other.uid);
        View screen = page.getWindow().getDecorView();
        waitFor("the user's posts", () -> text(screen, own.title) != null);
        // text() matches only shown views, so the commented post must not appear while the first
        // tab is showing.
        assertNull(text(screen, commented.title));

        click(page.findViewById(R.id.rb_other_user_comment));
        // Waits for both conditions, the commented post shown and the user's own post hidden,
        // which proves the tab switched.
        waitFor("the commented posts", () -> text(screen, commented.title) != null && text(screen, own.title) == null);
        click(page.findViewById(R.id.rb_other_user_msg));
        waitFor("the messages", () -> text(screen, letter) != null);
        // The letter's row shows the name of the user who sent it.
        assertTrue(text(screen, third.nickName).isShown());
    }

    @Test
    public void eachListPagesOnOncePerPullAndAsksAgainForAPageThatFailed() {
        logIn();
        Db.User other = someone(server.db);
        Db.User third = someone(server.db);
        // Twelve items in each list: one page of 10, plus 2 more.
        for (int i = 0; i < 12; i++) {
            post(server.db, other, "1", "动态" + i);
            Db.Article commented = post(server.db, third, "2", "被评论的动态" + i);
            comment(server.db, other, commented.articleId, 1, null, "说得对");
            letter(server.db, third, other, "留言" + i);
        }
        // The cast gives access to the support fragment manager that pagesOn searches.
        AppCompatActivity page = (AppCompatActivity) open(other.uid);
        pagesOn(page, "user/getArticlesByUserId");
        click(page.findViewById(R.id.rb_other_user_comment));
        pagesOn(page, "user/getArticlesByCommentUserId");
        click(page.findViewById(R.id.rb_other_user_msg));
        pagesOn(page, "user/getMsgsByUserId");
    }

    /** The shown tab's list: its next page fails once, then comes once. */
    private void pagesOn(AppCompatActivity page, String call) {
        RecyclerView list = null;
        // Each tab is a fragment with its own rv_other_user_fragment, and the list of the last
        // visible fragment is the one taken.
        for (Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) list = f.getView().findViewById(R.id.rv_other_user_fragment);
        }
        // Copied into an effectively final local so that the lambdas below can use it.
        RecyclerView shown = list;
        waitFor("the first page", () -> shown.getAdapter().getItemCount() == 10);
        pageFailsThenComesOnce(shown, call, () -> shown.getAdapter().getItemCount() == 12);
    }
}
