/*
 * Checks the daily task screen against the stub server and its hand-off back to home. The first
 * test seeds a follow and a sign dated today for the logged-in user. It then reads each task row's
 * done or not-done label and checks that the invite row starts the invite screen. The second test
 * opens the task screen the way the Me tab does, for a result, and taps a task. It then feeds the
 * finished activity's result code and intent back to home, which must switch its bottom tab.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.InviteActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.someone;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 每日任务, opened from the Me tab for a result. */
public class TaskActivityTest extends ServerTest {

    /**
     * Reads a view's text by id; the cast requires the id to name a TextView.
     */
    private static String shown(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheTasksWithTheUsersProgress() {
        Db.User me = logIn();
        // A follow and a type 1 sign dated today, in the yyyy-MM-dd form the server compares,
        // should mark the follow and sign-in tasks done. Publishing and avatar stay not done.
        synchronized (server.db) {
            me.follows.add(someone(server.db).uid);
            Db.Sign sign = new Db.Sign();
            sign.uid = me.uid;
            sign.type = 1;
            sign.day = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
            server.db.signs.add(sign);
        }
        Activity task = Robolectric.buildActivity(TaskActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TaskActivity.class)).setup().get();
        // The null check is needed because the rows exist only after the server has answered and
        // the list has bound them.
        waitFor("the tasks", () -> task.findViewById(R.id.sing_in_context) != null && "每天签到一次".equals(shown(task, R.id.sing_in_context)));
        assertEquals("已完成", shown(task, R.id.sing_in_is));
        assertEquals("未完成", shown(task, R.id.publishing_dynamics_is));
        assertEquals("奖励：5 车票", shown(task, R.id.sing_in_ticket));
        ((RecyclerView) task.findViewById(R.id.recycler)).scrollToPosition(2);
        // Scrolling to position 2 and idling lets the RecyclerView bind the rows below the first
        // screen. Until then the follow and avatar views are absent.
        idle();
        assertEquals("已完成", shown(task, R.id.follow_is));
        assertEquals("未完成", shown(task, R.id.upload_the_avatar_is));
        click(task.findViewById(R.id.task_item_invitation));
        // The invite row starts `InviteActivity` directly instead of finishing with a result.
        assertEquals(InviteActivity.class.getName(), shadowOf(task).getNextStartedActivity().getComponent().getClassName());
    }

    /** Opens the task list from the Me tab, taps the task row in the list's item and hands the result back to home. */
    private void finishTaskWith(Activity home, int item, int taskRow) {
        // `homeBottomRadio5` selects the Me tab. Item 1 of its function list is the entry that
        // starts the task screen for a result.
        click(home.findViewById(R.id.homeBottomRadio5));
        RecyclerView fun = home.findViewById(R.id.mineFun1List);
        click(fun.findViewHolderForAdapterPosition(1).itemView);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        // The task screen is built from the very intent home started, so it gets the same extras.
        Activity task = Robolectric.buildActivity(TaskActivity.class, started.intent).setup().get();
        // Scrolls again on every poll, because the view for `taskRow` exists only once its list
        // item has been bound.
        waitFor("the tasks", () -> {
            ((RecyclerView) task.findViewById(R.id.recycler)).scrollToPosition(item);
            return task.findViewById(taskRow) != null;
        });
        click(task.findViewById(taskRow));
        // Tapping a task must finish the screen. Its result code and intent are then passed to
        // home through `receiveResult`, and idling lets home act on them.
        assertTrue(task.isFinishing());
        shadowOf(home).receiveResult(started.intent, shadowOf(task).getResultCode(), shadowOf(task).getResultIntent());
        idle();
    }

    @Test
    public void theTopicFollowAndShareTasksSwitchHomeToTheirTabs() {
        logIn();
        Activity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Topic switches home to tab 3 and follow to tab 1. Topic again followed by share shows
        // that share lands on tab 1 even when home was just on tab 3.
        finishTaskWith(home, 1, R.id.task_item_topic);
        assertTrue(((RadioButton) home.findViewById(R.id.homeBottomRadio3)).isChecked());
        finishTaskWith(home, 2, R.id.task_item_focus);
        assertTrue(((RadioButton) home.findViewById(R.id.homeBottomRadio1)).isChecked());
        finishTaskWith(home, 1, R.id.task_item_topic);
        finishTaskWith(home, 1, R.id.task_item_share);
        assertTrue(((RadioButton) home.findViewById(R.id.homeBottomRadio1)).isChecked());
    }
}
