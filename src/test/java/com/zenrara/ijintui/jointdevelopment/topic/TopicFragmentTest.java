/*
 * Opens HomeActivity, switches to the topic tab and checks TopicFragment's one outer list. Its row
 * 0 holds the ads, row 1 today's topics in a nested list, and row 2 past topics in another nested
 * list. Expected texts are computed from server.db.topics after one more join by another user is
 * added to topics "2" and "3", so they hold for any joins the stub data starts with. Scrolling the
 * outer list to its end grows the past list from 20 to 23. Tapping a topic of today starts
 * TopicDetailActivity.
 */
package com.zenrara.ijintui.jointdevelopment.topic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.PostsTest;
import com.zenrara.ijintui.jointdevelopment.topic.view.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class TopicFragmentTest extends PostsTest {

    @Test
    public void todaysAndPastTopicsShowAndPastOnesPage() {
        Db.User joiner = otherUser("参与者");
        int todayJoins = 0, before = 0, third = 0, secondsAvatars = 0;
        synchronized (server.db) {
            // The joiner is added before the sums are taken, so every count includes it. A topic
            // with dayOffset 0 counts toward today's total, and any other toward the past total.
            for (Db.Topic t : server.db.topics) {
                if (t.topicId.equals("2") || t.topicId.equals("3")) t.joins.put(joiner.uid, System.currentTimeMillis());
                if (t.dayOffset == 0) todayJoins += t.joins.size(); else before += t.joins.size();
                // If topic "2" started with 1 join it now has 2, and its row must show 2 avatar
                // views.
                if (t.topicId.equals("2")) secondsAvatars = t.joins.size();
                if (t.topicId.equals("3")) third = t.joins.size();
            }
        }
        // The three formats differ: a space before 人正在参与 but none before 人已参与, and a full-width
        // colon in the past-row label.
        String nowJoined = todayJoins + " 人正在参与", pastJoined = before + "人已参与", thirdJoined = "累计参与：" + third + " 人";
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homeBottomRadio3));
        Fragment topics = null;
        // The tab's fragment is found by type among all fragments the activity's support manager
        // holds.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof TopicFragment) topics = f;
        }
        RecyclerView list = topics.getView().findViewById(R.id.recycler);

        waitFor("the ads", () -> text(shown(list, 0), R.id.content).equals("今日话题 全文"));
        waitFor("today's topics", () -> text(shown(list, 1), R.id.joinin).equals(nowJoined));
        RecyclerView today = shown(list, 1).findViewById(R.id.recycler);
        assertEquals(2, today.getAdapter().getItemCount());
        assertEquals("地铁里最暖心的一幕", text(row(today, 1), R.id.title));
        assertEquals(secondsAvatars, ((android.view.ViewGroup) row(today, 1).findViewById(R.id.linear_image)).getChildCount());

        waitFor("past topics", () -> text(shown(list, 2), R.id.back_join).equals(pastJoined));
        RecyclerView past = shown(list, 2).findViewById(R.id.recycler1);
        // The first page of past topics holds 20 entries, and the first is topic "3".
        assertEquals(20, past.getAdapter().getItemCount());
        assertEquals("你的通勤要多久", text(row(past, 0), R.id.title));
        assertEquals(thirdJoined, text(row(past, 0), R.id.join));
        // Scrolling to the end loads the next page of past topics.
        layout(list.getRootView());
        // One scroll far beyond the end reaches the last row in a single call, which triggers the
        // next page.
        list.scrollBy(0, 100000);
        // Row 2 is read directly, without shown, since the scroll has already moved the list; 23
        // means a second page of three past topics arrived.
        waitFor("the second page", () -> ((RecyclerView) row(list, 2).findViewById(R.id.recycler1)).getAdapter().getItemCount() == 23);

        click(row(today, 0));
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("topicId"));
        // Row 0 of today's list sends topicId "1" with pos 1.
        assertEquals(1, detail.getIntExtra("pos", 0));
    }

    /**
     * The row at position of the topic list, scrolled into view first: Robolectric's window is not
     * in touch mode, so a clickable past topic can take focus, and the list then scrolls it into
     * view and the rows above it off the screen.
     */
    private static View shown(RecyclerView list, int position) {
        list.scrollToPosition(position);
        return row(list, position);
    }
}
