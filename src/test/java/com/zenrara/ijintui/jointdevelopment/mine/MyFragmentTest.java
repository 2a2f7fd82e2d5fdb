/*
 * Drives the 我的 tab inside HomeActivity against the stub server. When logged in, the test checks
 * the user card's counts, a pull-to-refresh after server-side edits, and the Activity that each
 * entry starts. When logged out, it checks the placeholder card, the redirects to login, and how
 * the card reacts to LoginEvents posted on the default EventBus. openTab must run first, because
 * it sets the home field that text(int) and clickRow read.
 */
package com.zenrara.ijintui.jointdevelopment.mine;

import android.support.v4.app.Fragment;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.eventbus.LoginEvent;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.InviteActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MemberLevelActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.MyFocusActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.PersonalSettingActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.SystemMsgActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyFragmentTest extends MineTest {

    /**
     * Set by openTab; the helpers below read views through it.
     */
    private HomeActivity home;

    /** HomeActivity with the 我的 tab chosen, as the user opens it. */
    private MyFragment openTab() {
        // setup() takes the activity through its launch lifecycle, and the fifth bottom radio
        // button switches to the tab.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(home.findViewById(R.id.homeBottomRadio5));
        // The fragment is found by scanning the fragment manager, because the tab switch is what
        // adds it.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) return (MyFragment) f;
        }
        throw new AssertionError("no MyFragment");
    }

    private String text(int id) {
        return text(home, id);
    }

    private void clickRow(int listId, int position) {
        click(row(home.findViewById(listId), position));
    }

    @Test
    public void showsTheUserCardRefreshesAndOpensEachEntry() {
        Db.User friend = someone();
        Db.User fan = someone();
        Db.User me = logIn();
        // Set under the lock before the tab opens, so the first load already sees one followed
        // user, one follower and 7 tickets.
        synchronized (server.db) {
            me.follows.add(friend.uid);
            fan.follows.add(me.uid);
            me.ticket = 7;
            me.level = 3;
            me.tag = "早高峰战士";
        }
        openTab();
        // The nickname appearing is the sign that the server response has been shown.
        waitFor("the card", () -> text(R.id.userNickName).equals(me.nickName));
        assertEquals("7", text(R.id.mineCpCount));
        assertEquals("0", text(R.id.mineDtCount));
        assertEquals("1", text(R.id.mineGzCount));
        assertEquals("1", text(R.id.mineFstCount));
        // Level 3 is shown as 3级铁友, and the ID line is the mobile number with an ID: prefix.
        assertEquals("3级铁友", text(R.id.userLv));
        assertEquals("ID:" + me.mobile, text(R.id.userId));
        assertEquals("早高峰战士", text(R.id.tv_my_label));

        // The first load must be done before the server data changes, so that only the pull-down
        // refresh can pick up the new name.
        settle();
        synchronized (server.db) {
            me.nickName = "换了个名字";
            me.follows.remove(friend.uid);
        }
        pullDown(home.findViewById(R.id.srl_my_refresh));
        waitFor("the refreshed card", () -> text(R.id.userNickName).equals("换了个名字"));
        // Removing the only follow drops the followed count from 1 to 0.
        assertEquals("0", text(R.id.mineGzCount));

        click(home.findViewById(R.id.mineGzLayout));
        started(home, MyFocusActivity.class);
        click(home.findViewById(R.id.userLv));
        // The level entry passes the user's uid as the uid extra.
        assertEquals(me.uid, started(home, MemberLevelActivity.class).getStringExtra("uid"));
        // Rows are addressed by adapter position: row 6 of the first function list and rows 2 and
        // 3 of the second.
        clickRow(R.id.mineFun1List, 6);
        started(home, InviteActivity.class);
        clickRow(R.id.mineFun2List, 2);
        started(home, SystemMsgActivity.class);
        clickRow(R.id.mineFun2List, 3);
        // Settings is started for a result, so it sits in the for-result queue and not the one
        // that started() reads.
        ShadowActivity.IntentForResult setting = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PersonalSettingActivity.class.getName(), setting.intent.getComponent().getClassName());
    }

    @Test
    public void loggedOutShowsNoCardAndSendsEntriesToLoginUntilLoginEvent() {
        // There is no logIn here, so the tab opens logged out.
        openTab();
        assertEquals("未登录", text(R.id.userNickName));
        assertEquals("点击头像登录", text(R.id.userId));
        click(home.findViewById(R.id.userHeadImg));
        started(home, LoginActivity.class);
        // While logged out, this list row sends the user to login just as the avatar does.
        clickRow(R.id.mineFun2List, 1);
        started(home, LoginActivity.class);

        // The open tab learns about the login through the posted LoginEvent.
        Db.User me = logIn();
        LoginEvent in = new LoginEvent();
        in.setLogin(true);
        EventBus.getDefault().post(in);
        waitFor("the card after login", () -> text(R.id.userNickName).equals(me.nickName));

        LoginEvent out = new LoginEvent();
        out.setLogin(false);
        EventBus.getDefault().post(out);
        // No waitFor is used here: the reset is expected once the looper is idle, with the counts
        // cleared to 0.
        idle();
        assertEquals("未登录", text(R.id.userNickName));
        assertEquals("0", text(R.id.mineGzCount));
    }
}
