/*
 * Drives the full station list opened from the home grid's last cell with a null id. It checks
 * that the stations load and that the ad header row opens nothing. Taking a seat on one station is
 * recorded in the stub and raises its shown seat count by one, and tapping the station row opens
 * its details with the station's id.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.row;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.scrollTo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 热门车站, opened from the home grid's last cell. */
public class MoreStationActivityTest extends ServerTest {

    @Test
    public void listsEveryStationAndTakesASeat() {
        Db.User me = logIn();
        // HomeAdapter's "more" cell puts the id of its placeholder item: none.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MoreStationActivity.class).putExtra("id", (String) null);
        Activity more = Robolectric.buildActivity(MoreStationActivity.class, intent).setup().get();
        RecyclerView list = more.findViewById(R.id.recycler);
        // The stations load asynchronously, so the test waits until one is found.
        waitFor("the stations", () -> scrollTo(list, "静安寺站") != null);
        assertNotNull(scrollTo(list, "人民广场站"));
        assertNotNull(scrollTo(list, "虹桥火车站"));
        // The ad header row above the stations opens nothing.
        list.scrollToPosition(0);
        idle();
        // Position 0 is the header row, so a click there must start nothing.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        assertNull(shadowOf(more).getNextStartedActivity());

        View lujiazui = row(scrollTo(list, "陆家嘴站"));
        // Every non-digit is stripped from the count text, so "已有 5 人在这里占位" becomes 5.
        int seats = Integer.parseInt(((TextView) lujiazui.findViewById(R.id.seatCount)).getText().toString().replaceAll("\\D", ""));
        click(lujiazui.findViewById(R.id.duihuan));
        // The row is looked up again on each poll, after the seat request returns.
        waitFor("the seat", () -> "已占位".contentEquals(((TextView) row(scrollTo(list, "陆家嘴站")).findViewById(R.id.duihuan)).getText()));
        synchronized (server.db) {
            // "3" is the id of 陆家嘴站, as the details intent below confirms.
            assertTrue(server.db.stationFollows.get(me.uid).contains("3"));
        }
        // The count must be exactly one more than it was before the seat was taken.
        assertEquals("已有 " + (seats + 1) + " 人在这里占位",
                ((TextView) row(scrollTo(list, "陆家嘴站")).findViewById(R.id.seatCount)).getText().toString());

        click(row(scrollTo(list, "陆家嘴站")));
        Intent details = shadowOf(more).getNextStartedActivity();
        assertEquals(StationDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("3", details.getStringExtra("id"));
    }
}
