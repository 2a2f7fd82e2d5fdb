/*
 * Drives the voice-post publish screen against the stub server from first tap to the detail
 * screen. Publishing before any recording is refused. A press released after sliding far above the
 * button leaves nothing to listen to. A held press whose file the test fills with known bytes then
 * becomes a post. The stored article, the uploaded bytes and the shown duration are checked, and
 * then they are checked again on the detail screen opened with the new article's id.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.PostsTest;
import com.zenrara.ijintui.jointdevelopment.utils.record.RecordManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class DynamicPublishAudioActivityTest extends PostsTest {

    @Test
    public void aHeldRecordingIsUploadedAsItIsAndPublished() throws Exception {
        // The returned user supplies the uid that the stored post must carry.
        Db.User me = logIn();
        // Opened as the sign-in page's publish dialog opens it.
        Activity activity = Robolectric.buildActivity(DynamicPublishAudioActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicPublishAudioActivity.class).putExtra("postType", 3)).setup().get();
        // The toast is asserted right after the click with no wait, so this refusal happens on the
        // click itself.
        click(activity.findViewById(R.id.tv_publish_audio_publish));
        assertEquals("请先录制一段语音", ShadowToast.getTextOfLatestToast());

        // A recording held long enough but let go after sliding off the button is dropped.
        View button = activity.findViewById(R.id.btn_publish_audio_record);
        // One downTime is shared by the down, move and up events so they form a single gesture.
        // The move and the up at y = -1000 lie far outside the button.
        long slid = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(slid, slid, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The long click is fired directly rather than waiting for the press timeout.
        button.performLongClick();
        hold();
        button.dispatchTouchEvent(MotionEvent.obtain(slid, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 10, -1000, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(slid, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, -1000, 0));
        // Idling lets the release be handled before checking that the listen control stayed
        // hidden.
        idle();
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.tv_publish_audio_listen).getVisibility());

        // Hold the button; MediaRecorder writes nothing here, so the test writes what it would have.
        long down = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        button.performLongClick();
        // Known bytes let the server's copy be compared byte for byte at the end.
        byte[] sound = "#!AMR\n recorded voice".getBytes("UTF-8");
        // The path is read after the long click and written before hold() and the release, so the
        // file already holds these bytes when the release ends the recording.
        try (FileOutputStream out = new FileOutputStream(new File(RecordManager.getInstance().getCurrentFilePath()))) {
            out.write(sound);
        }
        // The 1.6 s hold clears the 1.2 s minimum, so this release keeps the recording.
        hold();
        button.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_publish_audio_listen).getVisibility());
        // The shown duration is kept so it can be matched against the server's audioDuration
        // followed by an apostrophe, and against the detail screen.
        String seconds = text(activity.getWindow().getDecorView(), R.id.tv_publish_audio_time);

        ((EditText) activity.findViewById(R.id.et_publish_img_text_content)).setText("签到语音");
        click(activity.findViewById(R.id.tv_publish_audio_publish));
        // The screen finishing marks the end of the asynchronous publish.
        waitFor("the post", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        Db.Article post = article("签到语音");
        // The stub's data is read under its lock, the same lock the test helpers take when they
        // write.
        synchronized (server.db) {
            assertEquals(3, post.articleType);
            // The post lands in station "13" even though the intent carried only postType 3.
            assertEquals("13", post.stationId);
            assertEquals(me.uid, post.uid);
            assertEquals(seconds, post.audioDuration + "'");
            // Stripping the media host prefix from audioUrl leaves the key under which the stub
            // stored the uploaded bytes.
            assertArrayEquals(sound, server.db.uploads.get(post.audioUrl.substring("http://media.example/".length())));
        }
        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicId", post.articleId)).setup().get();
        // The detail screen loads asynchronously, so the test waits for the voice-post title
        // before comparing the duration.
        waitFor("the voice shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_toolbar_title_text).equals("语音动态"));
        assertEquals(seconds, text(detail.getWindow().getDecorView(), R.id.tv_audio_time_dynamic_detail));
    }

    /** Keeps the button held past the 1.2 s a recording needs. */
    private static void hold() throws InterruptedException {
        // Wall-clock time is used, and the main looper is idled every 20 ms so posted callbacks
        // keep running while the 1600 ms pass.
        long held = System.currentTimeMillis() + 1600;
        while (System.currentTimeMillis() < held) {
            idle();
            Thread.sleep(20);
        }
    }
}
