/*
 * Checks the followed-stations list opened with isMe set, and the web pages of the two subway
 * entries. The station test seeds two follows for the logged-in user and expects an ad header
 * above them. It then opens a station's details and gives up one station, after which the list
 * shrinks and the other station moves up. The web test calls the page's Chrome client by hand to
 * check that the toolbar follows the page title.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;
import com.zenrara.ijintui.jointdevelopment.widght.X5WebView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.HashSet;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的车站 (the home area's station calls) and the two subway pages of the Me tab. */
public class StationActivityTest extends MineTest {

    @Test
    public void myStationsOpenAndGiveUpASeat() {
        Db.User me = logIn();
        synchronized (server.db) {
            // Follows are kept per user as a set of station ids; this user's set is replaced under
            // the database lock.
            server.db.stationFollows.put(me.uid, new HashSet<>(Arrays.asList("1", "2")));
        }
        StationActivity stations = Robolectric.buildActivity(StationActivity.class, new Intent().putExtra("isMe", true)).setup().get();
        assertEquals("我的车站", text(stations, R.id.tv_toolbar_title_text));
        RecyclerView list = stations.findViewById(R.id.recycler);
        // Three rows: the ad header in row 0 and one row per followed station.
        waitFor("my two stations", () -> count(list) == 3);
        View first = row(list, 1);
        assertEquals(server.db.stationName("1"), text(first, R.id.name));

        // The ad header row above the stations opens nothing.
        click(row(list, 0));
        assertNull(shadowOf(stations).getNextStartedActivity());
        click(first);
        assertEquals("1", started(stations, StationDetailsActivity.class).getStringExtra("id"));
        // The button in a station row drops the follow on the server, and the row then leaves the
        // list.
        click(first.findViewById(R.id.duihuan));
        waitFor("the seat given up", () -> count(list) == 2);
        assertFalse(server.db.stationFollows.get(me.uid).contains("1"));
        assertEquals(server.db.stationName("2"), text(row(list, 1), R.id.name));
    }

    @Test
    public void subwayPagesLoadInWebViews() {
        logIn();
        SubwayReadActivity read = Robolectric.buildActivity(SubwayReadActivity.class).setup().get();
        // getView() on the X5WebView gives the Android WebView that Robolectric can shadow.
        WebView page = (WebView) ((X5WebView) read.findViewById(R.id.weview)).getView();
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("http"));
        // Robolectric loads no page, so the title callback is called by hand to reach the toolbar.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "地铁早读");
        assertEquals("地铁早读", text(read, R.id.tv_toolbar_title_text));
        click(read.findViewById(R.id.iv_toolbar_go_back));
        assertTrue(read.isFinishing());

        // The query page uses a plain WebView with a fixed address.
        SubwayStationActivity query = Robolectric.buildActivity(SubwayStationActivity.class).setup().get();
        assertEquals("地铁查询", text(query, R.id.tv_toolbar_title_text));
        assertEquals("https://m.amap.com/subway/#city=500000", shadowOf((WebView) query.findViewById(R.id.pi_web)).getLastLoadedUrl());
    }
}
