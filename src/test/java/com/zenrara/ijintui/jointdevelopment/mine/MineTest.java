/*
 * Shared helpers for the Me-tab tests, run against the stub server that ServerTest provides.
 * someone() adds extra users to server.db while holding its lock, and the tests take the same lock
 * when they change user records. The other helpers read a TextView's text by id, pop and check the
 * next Intent an Activity started, fetch a laid-out RecyclerView row, find a view by its exact
 * text, and count adapter items.
 */
package com.zenrara.ijintui.jointdevelopment.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrara.ijintui.ServerTest;


import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** What the Me tab's tests share: users who are not the one logged in, and reading screens. */
public abstract class MineTest extends ServerTest {

    /** Another user on the server (the app stays logged in as it was). */
    protected static Db.User someone() {
        synchronized (server.db) {
            // The suffix is 10000000 plus a value from 0 to 89999998, so it always has 8 digits
            // and the mobile number has 11, for example 13810000000 at the low end.
            return server.db.newUser("138" + (10000000 + (int) (Math.random() * 89999999)), "pass1234");
        }
    }

    /**
     * Casts to TextView, so an id that is missing or is not a TextView throws instead of returning
     * text.
     */
    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The next activity the screen started, checked to be of the given class. */
    protected static Intent started(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Comparing class names turns a missing Intent into an assertion failure with null as the
        // actual value, rather than a NullPointerException. getNextStartedActivity removes the
        // Intent it returns, so each call checks one launch.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /** The row view at a position of a list on screen. */
    protected static View row(RecyclerView list, int position) {
        // Returns null for a position that is not laid out, such as an off-screen row, so callers
        // scroll and idle first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The view under root showing exactly this text (e.g. a dialog button without an id). */
    protected static View withText(View root, String text) {
        // Searches depth-first in child order and returns the first match; Buttons are TextViews,
        // so buttons match too.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static int count(RecyclerView list) {
        // A list with no adapter yet counts as 0, so a waitFor condition can be checked before the
        // first load sets the adapter.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
