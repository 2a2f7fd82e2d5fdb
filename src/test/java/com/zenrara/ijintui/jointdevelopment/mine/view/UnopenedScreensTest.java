/*
 * Robolectric tests that build each screen directly, passing through the Intent the extras that
 * screen reads. Each test then checks the toolbar title and what the screen shows: the HTML handed
 * to the web view, the received letter nested inside the private-letter list, and the fixed row
 * counts of two static screens.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.HomeViews;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.mine.PrivateLetterActivity;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Screens nothing in the app opens, started by the host with the extras they read. */
public class UnopenedScreensTest extends MineTest {

    @Test
    public void webViewDataShowsTheTitleImageAndHtml() {
        WebViewDataActivity page = Robolectric.buildActivity(WebViewDataActivity.class, new Intent()
                .putExtra("title", "活动说明").putExtra("image", "https://example.com/a.jpg")
                .putExtra("data", "<p>铁友专享</p>")).setup().get();
        assertEquals("活动说明", text(page, R.id.tv_toolbar_title_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.image).getVisibility());
        // The X5WebView's inner view is cast to an Android WebView so Robolectric's shadow can
        // report the HTML last passed to loadDataWithBaseURL.
        WebView web = (WebView) ((X5WebView) page.findViewById(R.id.weview)).getView();
        assertEquals("<p>铁友专享</p>", shadowOf(web).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void privateLettersListTheLettersToMeAndOpenOne() {
        Db.User sender = someone();
        Db.User me = logIn();
        HomeViews.letter(server.db, sender, me, "明早一起坐地铁吗");
        PrivateLetterActivity letters = Robolectric.buildActivity(PrivateLetterActivity.class).setup().get();
        assertEquals("个人私信", text(letters, R.id.tv_toolbar_title_text));
        RecyclerView list = letters.findViewById(R.id.recycler);
        // The letters sit in a RecyclerView inside row 1 of the outer list, so the wait needs row
        // 1 to be bound before it can count the one letter in its inner list.
        waitFor("my letter", () -> row(list, 1) != null && count(row(list, 1).findViewById(R.id.recycler)) == 1);
        View letter = row(row(list, 1).findViewById(R.id.recycler), 0);
        assertEquals(sender.nickName, text(letter, R.id.tv_item_personal_letter_nickname));
        assertEquals("明早一起坐地铁吗", text(letter, R.id.tv_item_personal_letter_message));
        click(letter);
        Intent open = started(letters, LeaveMessageActivity.class);
        assertEquals(sender.uid, open.getStringExtra("uid"));
        assertEquals(sender.nickName, open.getStringExtra("name"));
    }

    @Test
    public void lifeAndTidingsShowTheirFixedRows() {
        LifeActivity life = Robolectric.buildActivity(LifeActivity.class).setup().get();
        assertEquals("生活应用", text(life, R.id.tv_toolbar_title_text));
        // No data is seeded for these screens; 8 and 15 are the row counts their lists are
        // expected to hold without any server call.
        assertEquals(8, count(life.findViewById(R.id.recycler)));
        MyTidingsActivity tidings = Robolectric.buildActivity(MyTidingsActivity.class).setup().get();
        RecyclerView grid = tidings.findViewById(R.id.recycler);
        assertEquals(15, count(grid));
        // More than one child shows that the grid actually laid out several cells, not just that
        // its adapter reports 15.
        assertTrue(grid.getChildCount() > 1);
    }
}
