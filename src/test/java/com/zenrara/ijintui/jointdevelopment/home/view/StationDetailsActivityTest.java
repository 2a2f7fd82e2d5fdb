/*
 * Drives the station page against the stub server. Posts are seeded under a station id, and each
 * one gets a category by setting `cateId` after `post()` under the db lock. The activity is then
 * opened with that station id. The tests watch the adapter's data as pages load, the header card
 * fill in, a tab switch the category, and the seat button toggle the follow record on the server.
 * A tall-screen test checks that every ad slot bound before the no-ad answer still shows its own
 * no-ad view.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.jointdevelopment.home.model.entity.ArticleTopListItemResponse;
import com.zenrara.ijintui.jointdevelopment.home.adapter.StationDetailsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashSet;
import java.util.Set;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.post;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.someone;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

/** A station's page, opened with the station id in "id". */
public class StationDetailsActivityTest extends ServerTest {

    /**
     * The station id goes in the "id" extra. `setup` runs the activity to resumed, so its first
     * requests are already out when this returns.
     */
    private Activity open(String stationId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationDetailsActivity.class).putExtra("id", stationId);
        return Robolectric.buildActivity(StationDetailsActivity.class, intent).setup().get();
    }

    /** A screen tall enough to bind two ad slots before either hears there is no ad. */
    @Test
    @Config(qualifiers = "w360dp-h4000dp")
    public void twoAdSlotsBoundAtOnceEachShowTheirNoAdView() {
        // Thirteen posts in category "41" of station "4" make enough rows that, on the 4000dp-high
        // screen, more than one ad slot binds in the first layout. The tag keeps this run's titles
        // apart.
        Db.User author = someone(server.db);
        String tag = "#" + System.nanoTime();
        for (int i = 1; i <= 13; i++) {
            Db.Article a = post(server.db, author, "4", "出行第" + i + "篇" + tag);
            synchronized (server.db) {
                a.cateId = "41";
            }
        }
        Activity station = open("4");
        RecyclerView list = station.findViewById(R.id.recycler);
        StationDetailsAdapter adapter = (StationDetailsAdapter) list.getAdapter();
        // Uses >= because other tests may add posts to the same station.
        waitFor("the posts", () -> adapter.getData().size() >= 13);
        // The first tab's listener and the page itself both ask for the first category.
        settle();
        ViewGroup root = (ViewGroup) station.getWindow().getDecorView();
        // The no-ad text is counted across the whole window. If only one slot showed it, the count
        // would be 1 and the assertion would fail.
        assertTrue(countText(root, "暂无广告") >= 2);
    }

    /**
     * Walks the view tree depth first. A TextView counts 1 when its text matches exactly,
     * otherwise 0. A ViewGroup sums its children, and any other view counts 0.
     */
    private static int countText(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText()) ? 1 : 0;
        int n = 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += countText(((ViewGroup) view).getChildAt(i), text);
        }
        return n;
    }

    @Test
    public void showsTheCardAndTheCategoriesPostsPageByPage() {
        logIn();
        Db.User author = someone(server.db);
        String tag = "#" + System.nanoTime();
        // One post in category "52" is the only item the second tab should list.
        Db.Article lost = post(server.db, author, "5", "丢了一把伞" + tag);
        synchronized (server.db) {
            lost.cateId = "52";
        }
        // 25 posts in category "51" fill one 20-item page, with 5 more left for the second page.
        for (int i = 1; i <= 25; i++) {
            Db.Article a = post(server.db, author, "5", "逛街第" + i + "篇" + tag);
            synchronized (server.db) {
                a.cateId = "51";
            }
        }
        Activity station = open("5");
        View screen = station.getWindow().getDecorView();
        RecyclerView list = station.findViewById(R.id.recycler);
        StationDetailsAdapter adapter = (StationDetailsAdapter) list.getAdapter();
        // Exactly 20 after the first load relies on a page size of 20.
        waitFor("the first page", () -> adapter.getData().size() == 20);
        settle();
        // Newest first: the last seeded post, number 25, leads the list.
        assertEquals("逛街第25篇" + tag, adapter.getData().get(0).getArticleBO().getTitle());
        assertEquals("静安寺站", ((TextView) station.findViewById(R.id.tv_toolbar_title_text)).getText().toString());
        assertNotNull(text(screen, "2号线、7号线、14号线换乘站"));
        assertNotNull(text(screen, "车站专区"));
        assertEquals(20, adapter.getData().size());

        // Scrolling to the last row triggers the next page. The id set then proves the second page
        // added the remaining 5 posts without repeating any of the first 20.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor("the second page", () -> adapter.getData().size() >= 25);
        idle();
        Set<String> ids = new HashSet<>();
        for (ArticleTopListItemResponse item : adapter.getData()) ids.add(item.getArticleBO().getArticleId());
        assertEquals(25, ids.size());
        assertEquals(25, adapter.getData().size());

        list.scrollToPosition(0);
        idle();
        TabLayout tabs = station.findViewById(R.id.tl_tab);
        assertEquals("失物招领", tabs.getTabAt(1).getText().toString());
        // The tab strip is the TabLayout's first child, and its second child is the "失物招领" tab.
        // Clicking it must reload the list with only the one category-"52" post.
        click(((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
        waitFor("the other category", () -> adapter.getData().size() == 1);
        assertEquals(lost.articleId, adapter.getData().get(0).getArticleBO().getArticleId());
    }

    @Test
    public void theSeatButtonTakesAndGivesUpASeat() {
        Db.User me = logIn();
        Activity station = open("4");
        TextView seat = station.findViewById(R.id.duihuan);
        // Waits for the card's name, which shows the station details have arrived, before reading
        // the seat label.
        waitFor("the station card", () -> "虹桥火车站".contentEquals(((TextView) station.findViewById(R.id.name)).getText()));
        assertEquals("占位", seat.getText().toString());

        // Each click flips the seat. The first adds station "4" to the user's followed stations on
        // the server, the second removes it, and the label follows each change.
        click(seat);
        waitFor("the seat", () -> "已占位".contentEquals(seat.getText()));
        synchronized (server.db) {
            assertTrue(server.db.stationFollows.get(me.uid).contains("4"));
        }
        click(seat);
        waitFor("the seat given up", () -> "占位".contentEquals(seat.getText()));
        synchronized (server.db) {
            assertFalse(server.db.stationFollows.get(me.uid).contains("4"));
        }
    }
}
