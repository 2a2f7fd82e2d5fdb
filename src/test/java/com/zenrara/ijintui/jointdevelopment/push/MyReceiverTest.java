/*
 * Hands MyReceiver a hand-built JPush "notification opened" broadcast and reads which activity it
 * started on the application. open nests the type and id as a JSON string under one key of the
 * EXTRA JSON, so the receiver has to parse two levels. A "notice" must open PushMessageActivity
 * with its id. A "msg" must open LoginActivity while logged out and SystemMsgActivity after logIn.
 */
package com.zenrara.ijintui.jointdevelopment.push;

import android.app.Application;
import android.content.Intent;

import com.zenrara.ijintui.ServerTest;
import com.zenrara.ijintui.jointdevelopment.home.view.PushMessageActivity;
import com.zenrara.ijintui.jointdevelopment.login.LoginActivity;
import com.zenrara.ijintui.jointdevelopment.mine.view.SystemMsgActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Opened notifications, as JPush hands them to MyReceiver. */
public class MyReceiverTest extends ServerTest {

    private Intent open(String type, String id) throws Exception {
        JSONObject extras = new JSONObject().put("androidNotification extras key",
                new JSONObject().put("type", type).put("id", id).toString());
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED")
                .putExtra("cn.jpush.android.EXTRA", extras.toString());
        Application app = RuntimeEnvironment.getApplication();
        new MyReceiver().onReceive(app, opened);
        // getNextStartedActivity removes the intent it returns, so each open call reads only the
        // start its own broadcast caused.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aNoticeOpensTheNoticeAndAMessageTheMessagesOrLogin() throws Exception {
        Intent notice = open("notice", "2");
        assertEquals(PushMessageActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("2", notice.getStringExtra("id"));

        assertEquals(LoginActivity.class.getName(), open("msg", "5").getComponent().getClassName());
        logIn();
        assertEquals(SystemMsgActivity.class.getName(), open("msg", "5").getComponent().getClassName());
    }
}
