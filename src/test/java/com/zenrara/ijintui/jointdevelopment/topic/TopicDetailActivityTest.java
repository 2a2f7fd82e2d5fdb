/*
 * Checks TopicDetailActivity against the stub server's topics. Topic "1" opened with pos 1 is
 * today's topic, whose header offers 参与; topic "5" with pos 2 is a past one, whose header hides
 * it. joinAndChoose taps the header's join button, waits for the publish dialog to hold the chosen
 * entry, taps it and returns the intent the activity started. The first join adds the user's uid
 * to the first topic's joins and raises the header's count by one. The image-and-text publisher is
 * then run to a saved article tied to the topic, which the reopened topic lists below its header.
 */
package com.zenrara.ijintui.jointdevelopment.topic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.PostsTest;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishAudioActivity;
import com.zenrara.ijintui.jointdevelopment.dynamic.DynamicPublishImgTextActivity;
import com.zenrara.ijintui.jointdevelopment.information.InfoPublishActivity;
import com.zenrara.ijintui.jointdevelopment.topic.view.TopicDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TopicDetailActivityTest extends PostsTest {

    private Activity open(String topicId, int pos) {
        return Robolectric.buildActivity(TopicDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), TopicDetailActivity.class)
                .putExtra("topicId", topicId).putExtra("pos", pos)).setup().get();
    }

    /** Taps 参与 on the header and then an entry of the publish dialog; returns the screen it starts. */
    private Intent joinAndChoose(Activity activity, RecyclerView list, int entry) {
        click(row(list, 0).findViewById(R.id.joinin));
        // All three conditions are needed because getLatestDialog can still return an earlier
        // dialog, or one already dismissed.
        waitFor("the publish dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(entry) != null);
        Dialog publish = dialog();
        click(publish.findViewById(entry));
        // Taken from the activity's own started-intent queue, which this call empties one intent
        // at a time.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void joiningTodaysTopicThenPublishingToIt() {
        Db.User me = logIn();
        int joined;
        synchronized (server.db) {
            // Read under the lock before the screen opens, so the checks compare with joined and
            // joined + 1 instead of a fixed count.
            joined = server.db.topics.get(0).joins.size();
        }
        Activity activity = open("1", 1);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor("the topic", () -> text(row(list, 0), R.id.title).equals("早高峰你挤上车了吗"));
        assertEquals("今日话题", text(row(list, 0), R.id.tv_topic_text));
        waitFor("the ads", () -> text(row(list, 0), R.id.text).equals("今日话题 全文"));
        assertEquals("今日参与：" + joined + " 人", text(row(list, 0), R.id.nowCount));

        Intent info = joinAndChoose(activity, list, R.id.tv_publish_dialog_info);
        assertEquals(InfoPublishActivity.class.getName(), info.getComponent().getClassName());
        // The default of 0 passed to getIntExtra means a missing extra fails this check.
        assertEquals(2, info.getIntExtra("postType", 0));
        synchronized (server.db) {
            // The join is recorded in the server as the user's uid by the time the publish entry
            // has been chosen.
            assertTrue(server.db.topics.get(0).joins.containsKey(me.uid));
        }
        // For example, with joined = 3 the header must change to "今日参与：4 人".
        waitFor("the join shown", () -> text(row(list, 0), R.id.nowCount).equals("今日参与：" + (joined + 1) + " 人"));
        settle();

        // A second tap on 参与 by the same user; the audio publisher receives the topic's id from
        // the header.
        Intent audio = joinAndChoose(activity, list, R.id.tv_publish_dialog_audio);
        assertEquals(DynamicPublishAudioActivity.class.getName(), audio.getComponent().getClassName());
        assertEquals("1", audio.getStringExtra("topicId"));

        Intent imgText = joinAndChoose(activity, list, R.id.tv_publish_dialog_img_text);
        // The intent from the dialog is handed to the publisher unchanged, so the topic id it
        // carries reaches the saved post.
        Activity publish = Robolectric.buildActivity(DynamicPublishImgTextActivity.class, imgText).setup().get();
        ((EditText) publish.findViewById(R.id.et_publish_img_text_content)).setText("今天挤上了第二班");
        click(publish.findViewById(R.id.tv_publish_img_text_publish));
        // The publisher finishing itself is the sign the post went through.
        waitFor("the post", publish::isFinishing);
        Db.Article post = article("今天挤上了第二班");
        synchronized (server.db) {
            assertEquals("12", post.stationId);
            // The article keeps the topic id and the poster's uid; the station id is the one the
            // stub data gives.
            assertEquals("1", post.topicId);
            assertEquals(me.uid, post.uid);
        }
        // A fresh screen for the same topic shows the header at row 0 and the new post at row 1.
        Activity again = open("1", 1);
        RecyclerView posts = again.findViewById(R.id.recycler);
        waitFor("the post in the topic", () -> posts.getAdapter().getItemCount() > 1
                && text(row(posts, 1), R.id.title).equals("今天挤上了第二班"));
    }

    @Test
    public void pastTopicsOfferNoJoining() {
        logIn();
        Activity activity = open("5", 2);
        RecyclerView list = activity.findViewById(R.id.recycler);
        waitFor("the topic", () -> text(row(list, 0), R.id.tv_topic_text).equals("往期话题"));
        // For a past topic the join button is GONE rather than disabled, so it takes no space in
        // the header.
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.joinin).getVisibility());
    }
}
