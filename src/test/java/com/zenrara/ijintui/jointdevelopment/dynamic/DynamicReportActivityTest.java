/*
 * Drives the report screen for an article opened by its id. One test picks two reasons, adds text
 * and checks the report the stub stored. The other checks that submitting with nothing chosen is
 * refused, and that a second report by the same user on the same article is refused by the server,
 * leaves the screen open and stores nothing new.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.PostsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class DynamicReportActivityTest extends PostsTest {

    private Activity open(Db.Article post) {
        return Robolectric.buildActivity(DynamicReportActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicReportActivity.class).putExtra("dynamicId", post.articleId)).setup().get();
    }

    @Test
    public void reasonsAndTextAreSent() {
        // The post belongs to another user, and the reporter logs in afterwards.
        Db.Article post = post(otherUser("发帖人"), 1, "卖票");
        Db.User me = logIn();
        Activity activity = open(post);
        // Each tapped reason adds its label followed by a comma to the stored reason, giving
        // "广告,标题党," here.
        click(activity.findViewById(R.id.ll_item_dynamic_ad));
        click(activity.findViewById(R.id.ll_item_dynamic_title));
        ((EditText) activity.findViewById(R.id.et_dynamic_report_content)).setText("高价倒卖车票");
        click(activity.findViewById(R.id.tv_dynamic_report_submit));
        waitFor("the screen to close", activity::isFinishing);
        assertEquals("举报提交成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.db) {
            // The last report in the list is the one just submitted.
            Db.Report report = server.db.reports.get(server.db.reports.size() - 1);
            assertEquals(me.uid, report.uid);
            assertEquals(post.articleId, report.articleId);
            assertEquals("广告,标题党,", report.reason);
            assertEquals("高价倒卖车票", report.content);
        }
    }

    @Test
    public void emptyAndRepeatedReportsAreRefused() {
        Db.Article post = post(otherUser("发帖人"), 1, "卖票");
        logIn();
        Activity activity = open(post);
        click(activity.findViewById(R.id.tv_dynamic_report_submit));
        // With no reason and no text the refusal is shown on the click, with no wait.
        assertEquals("请选择原因或填写内容", ShadowToast.getTextOfLatestToast());

        click(activity.findViewById(R.id.ll_item_dynamic_old));
        click(activity.findViewById(R.id.tv_dynamic_report_submit));
        waitFor("the first report", activity::isFinishing);
        // A second screen for the same article and the same user makes the repeat attempt.
        Activity again = open(post);
        click(again.findViewById(R.id.ll_item_dynamic_old));
        click(again.findViewById(R.id.tv_dynamic_report_submit));
        // The duplicate is refused by the server, so the test waits for the toast.
        waitFor("the refusal", () -> "您已举报过该动态".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());
        synchronized (server.db) {
            int mine = 0;
            // Counting only this article's reports shows the repeat added nothing.
            for (Db.Report r : server.db.reports) if (r.articleId.equals(post.articleId)) mine++;
            assertEquals(1, mine);
        }
    }
}
