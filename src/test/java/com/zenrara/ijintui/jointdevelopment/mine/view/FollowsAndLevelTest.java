package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.home.view.SignInActivity;
import com.zenrara.ijintui.jointdevelopment.home.view.OtherUserPageActivity;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class FollowsAndLevelTest extends MineTest {

    @Test
    public void memberLevelShowsTheUsersLevelAndOpensSignIn() {
        Db.User me = logIn();
        synchronized (server.db) {
            // The level is set before the activity is built so its first load already sees 2; the
            // expected texts follow from it: lvStart "2", lvEnd the next level "3", and the
            // level-2 description and upgrade rule.
            me.level = 2;
        }
        MemberLevelActivity level = Robolectric.buildActivity(MemberLevelActivity.class,
                new Intent().putExtra("uid", me.uid)).setup().get();
        waitFor("the level", () -> text(level, R.id.userNickName).equals(me.nickName));
        assertEquals("2", text(level, R.id.userLv));
        assertEquals("2", text(level, R.id.lvStart));
        assertEquals("3", text(level, R.id.lvEnd));
        assertEquals("2级铁友：每日签到多得1张车票", text(level, R.id.tv_level_des_text));
        assertEquals("累计签到30天，且获得50个赞", text(level, R.id.tv_level_up_text));
        click(level.findViewById(R.id.tv_member_level_up_sign_in));
        started(level, SignInActivity.class);
    }

    @Test
    public void myFollowsPageOnAndUnfollowRemovesTheRow() {
        List<Db.User> followed = new ArrayList<>();
        // Twelve users against a first page of 10 leave 2 for the second page, which is why the
        // list waits for 10 and then for 12.
        for (int i = 0; i < 12; i++) followed.add(someone());
        Db.User me = logIn();
        synchronized (server.db) {
            for (Db.User u : followed) me.follows.add(u.uid);
            followed.get(0).follows.add(me.uid);
        }
        MyFocusActivity focus = Robolectric.buildActivity(MyFocusActivity.class).setup().get();
        RecyclerView list = focus.findViewById(R.id.rv_my_focus);
        waitFor("the first page", () -> count(list) == 10);
        View first = row(list, 0);
        assertEquals(followed.get(0).nickName, text(first, R.id.tv_item_my_focus_user_name));
        assertEquals("1", text(first, R.id.tv_item_my_focus_fans));

        // The route path names the call whose page is made to fail; scrolling back to 0 and idling
        // lets row(list, 0) return the first user's bound row again before its photo is tapped.
        pageFailsThenComesOnce(list, "userFollow/getUserFollowList", () -> count(list) == 12);
        list.scrollToPosition(0);
        idle();

        click(row(list, 0).findViewById(R.id.civ_item_my_focus_photo));
        assertEquals(followed.get(0).uid, started(focus, OtherUserPageActivity.class).getStringExtra("uid"));
        // Two unfollows tapped before either is answered each remove their own row.
        row(list, 0).findViewById(R.id.tv_item_my_focus_cancel_focus).performClick();
        row(list, 1).findViewById(R.id.tv_item_my_focus_cancel_focus).performClick();
        // Twelve rows less the two unfollowed ones gives the 10 waited for, and the third followed
        // user then moves up to row 0.
        waitFor("the unfollows", () -> count(list) == 10);
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertFalse(me.follows.contains(followed.get(0).uid));
        assertFalse(me.follows.contains(followed.get(1).uid));
        assertEquals(followed.get(2).nickName, text(row(list, 0), R.id.tv_item_my_focus_user_name));
    }

    @Test
    public void focusMeListsMyFollowers() {
        List<Db.User> fans = new ArrayList<>();
        for (int i = 0; i < 12; i++) fans.add(someone());
        Db.User fan = fans.get(0);
        Db.User me = logIn();
        synchronized (server.db) {
            // Each fan follows me, so twelve fans fill a first page of 10 and reach 12 after the
            // retried page; fans.get(0) is expected on row 0.
            for (Db.User u : fans) u.follows.add(me.uid);
        }
        FocusMeActivity focusMe = Robolectric.buildActivity(FocusMeActivity.class).setup().get();
        assertEquals("谁在关注我", text(focusMe, R.id.tv_toolbar_title_text));
        RecyclerView list = focusMe.findViewById(R.id.rv_my_focus);
        waitFor("the followers", () -> count(list) == 10);
        pageFailsThenComesOnce(list, "userFollow/getFollowMeList", () -> count(list) == 12);
        list.scrollToPosition(0);
        idle();
        assertEquals(fan.nickName, text(row(list, 0), R.id.tv_item_focus_me_user_name));
        click(row(list, 0).findViewById(R.id.civ_item_focus_me_photo));
        assertEquals(fan.uid, started(focusMe, OtherUserPageActivity.class).getStringExtra("uid"));
    }
}
