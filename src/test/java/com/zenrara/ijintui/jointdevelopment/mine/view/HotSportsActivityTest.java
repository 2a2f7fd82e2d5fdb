/*
 * Tests the activities screen: its list of three activities under the logged-in user's card, and
 * the footer text showing there is no more data. It also opens one activity's detail page, whose
 * HTML is checked through the WebView shadow, and checks the level and message entries on the
 * card. Started screens are built from the captured Intents so that they receive the extras the
 * list set.
 */
package com.zenrara.ijintui.jointdevelopment.mine.view;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.mine.MineTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HotSportsActivityTest extends MineTest {

    @Test
    public void listsActivitiesUnderMyCardAndOpensOne() {
        Db.User me = logIn();
        synchronized (server.db) {
            // Level 4 must appear as 4级铁友 on the card and as 4 on the level screen.
            me.level = 4;
        }
        HotSportsActivity hot = Robolectric.buildActivity(HotSportsActivity.class).setup().get();
        RecyclerView list = hot.findViewById(R.id.recycler);
        // The list and the card load separately, so the test waits for both.
        waitFor("the activities and my card", () -> count(list) == 3 && text(hot, R.id.userNickName).equals(me.nickName));
        assertEquals("4级铁友", text(hot, R.id.userLv));
        assertEquals("最美地铁站评选", text(row(list, 0), R.id.title));
        assertEquals("活动进行时", text(row(list, 0), R.id.stats));
        // The first activity is still running and the third has ended.
        assertEquals("已结束", text(row(list, 2), R.id.stats));
        SmartRefreshLayout refresh = hot.findViewById(R.id.refreshLayout);
        // The footer has no id, so it is found by its text.
        assertNotNull(withText(refresh, "没有更多数据了"));

        click(row(list, 0));
        ActivityDetailActivity detail = Robolectric.buildActivity(ActivityDetailActivity.class,
                started(hot, ActivityDetailActivity.class)).setup().get();
        assertEquals("最美地铁站评选", text(detail, R.id.tv_toolbar_title_text));
        WebView page = detail.findViewById(R.id.wv_activity_detail);
        // The detail page is loaded with loadDataWithBaseURL, and the shadow keeps the last data
        // passed.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("点赞前十名获得车票奖励"));

        // The hot screen is still usable after the detail was built, so its card entries are
        // tapped next.
        click(hot.findViewById(R.id.userLv));
        MemberLevelActivity level = Robolectric.buildActivity(MemberLevelActivity.class,
                started(hot, MemberLevelActivity.class)).setup().get();
        waitFor("my level", () -> text(level, R.id.userLv).equals("4"));
        click(hot.findViewById(R.id.mineMsg));
        started(hot, PersonalLetterActivity.class);
    }
}
