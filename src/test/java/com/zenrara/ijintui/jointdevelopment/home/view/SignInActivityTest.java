/*
 * Exercises the check-in screen against the stub server. The first test logs in and reads the
 * server's sign records to learn today's count. It then checks that one check-in raises the shown
 * count by one and that a second check-in the same day is refused with a toast. The second test
 * seeds posts in two stations and expects only the sign-in station's post in the list. Server
 * state is always read inside `synchronized (server.db)`.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.post;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.scrollTo;
import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.someone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** 签到: the five check-ins and the sign-in station's posts. */
public class SignInActivityTest extends ServerTest {

    private Activity open() {
        return Robolectric.buildActivity(SignInActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)).setup().get();
    }

    /**
     * Counts today's records by comparing each record's day with today in the yyyy-MM-dd form, so
     * that format must match what the server stores. The list is walked under the db lock.
     */
    private static int signedToday() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        int n = 0;
        synchronized (server.db) {
            for (Db.Sign sign : server.db.signs) {
                if (today.equals(sign.day)) n++;
            }
        }
        return n;
    }

    /** The header row may be rebound with a new view when its data arrives: look it up each time. */
    private static CharSequence nowCount(Activity sign) {
        // Returns an empty string until the header view exists, so a `waitFor` poll retries
        // instead of failing on null.
        TextView now = sign.findViewById(R.id.nowCount);
        return now == null ? "" : now.getText();
    }

    @Test
    public void aCheckInIsCountedOnceADay() {
        Db.User me = logIn();
        int before = signedToday();
        Activity sign = open();
        // The expected text is built from the server's own count taken before opening. For
        // example, 3 signs today gives "今日参与：3 人", so the test holds even when earlier tests
        // already checked in today.
        waitFor("today's count", () -> ("今日参与：" + before + " 人").contentEquals(nowCount(sign)));

        // The `itemCheckIn2` tap must add a sign of type 2 for the logged-in user, which the last
        // server record is checked for below.
        click(sign.findViewById(R.id.itemCheckIn2));
        waitFor("the new count", () -> ("今日参与：" + (before + 1) + " 人").contentEquals(nowCount(sign)));
        synchronized (server.db) {
            Db.Sign last = server.db.signs.get(server.db.signs.size() - 1);
            assertEquals(me.uid, last.uid);
            assertEquals(2, last.type);
        }
        // A second check-in, of another type, on the same day must be refused with the toast and
        // leave the server count at before + 1.
        click(sign.findViewById(R.id.itemCheckIn4));
        waitFor("the refusal", () -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before + 1, signedToday());
    }

    @Test
    public void showsTheSignInStationsPosts() {
        logIn();
        Db.User author = someone(server.db);
        // Station "13" holds the sign-in station's posts and station "2" another station's. The
        // nanoTime suffix keeps titles unique between tests sharing the server.
        Db.Article signPost = post(server.db, author, "13", "今天挤成了照片" + System.nanoTime());
        Db.Article other = post(server.db, author, "2", "徐家汇的动态" + System.nanoTime());
        Activity sign = open();
        RecyclerView list = sign.findViewById(R.id.recycler);
        waitFor("the sign-in post", () -> scrollTo(list, signPost.title) != null);
        // A null from `scrollTo` is read as the title not being listed, so the other station's
        // post must not appear on this screen.
        assertNull(scrollTo(list, other.title));
    }
}
