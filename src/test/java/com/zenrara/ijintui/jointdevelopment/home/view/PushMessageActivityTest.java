/*
 * Checks that the push notice screen, started with a notice id, loads that notice from the test
 * server and shows it. The title goes into the title view and the HTML body into the web view.
 * `open` runs the activity through `setup`, and the test then polls until the asynchronous load
 * has arrived before it reads either view.
 */
package com.zenrara.ijintui.jointdevelopment.home.view;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pushed notice, opened by push.MyReceiver with the notice id in "id". */
public class PushMessageActivityTest extends ServerTest {

    /**
     * `setup` drives create, start and resume, so the activity has already asked for the notice
     * when this returns. The id is passed in the "id" extra, the same way the receiver sends it.
     */
    private Activity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PushMessageActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(PushMessageActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheNoticesTitleAndBody() {
        Activity notice = open("1");
        TextView title = notice.findViewById(R.id.tv_push_title);
        waitFor("the notice", () -> "春节期间运营时间调整".contentEquals(title.getText()));
        WebView body = notice.findViewById(R.id.weview);
        // The body is read from the shadow's last `loadDataWithBaseURL` call, so the bold markup
        // must reach the web view as HTML for this match to hold.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("<b>末班车延后</b>"));
    }
}
