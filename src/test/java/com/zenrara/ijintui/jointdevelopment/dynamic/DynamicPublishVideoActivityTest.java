/*
 * Drives the video publish screen. A video picked and then deleted leaves nothing to publish, and
 * publishing is refused. Picking it again and choosing station and category publishes it. The test
 * checks the article type, the category, the 10-ticket charge, the uploaded bytes and the video
 * container on the detail screen.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.PostsTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

public class DynamicPublishVideoActivityTest extends PostsTest {

    @Test
    public void onePickedVideoIsUploadedAndPublished() throws Exception {
        Db.User me = logIn();
        synchronized (server.db) {
            // With 100 tickets to start, the 90 left at the end show a charge of 10.
            me.ticket = 100;
        }
        DynamicPublishVideoActivity activity = Robolectric.buildActivity(DynamicPublishVideoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicPublishVideoActivity.class).putExtra("postType", 1)).setup().get();
        // Known bytes let the upload be compared exactly. The file's contents need not be a real
        // video.
        byte[] bytes = "not really an mp4, but a video the user picked".getBytes("UTF-8");
        File video = file("ride.mp4", bytes);
        RecyclerView list = activity.findViewById(R.id.rv_publish_video);
        // Row 0's image cell opens the picker, and pick hands it the file.
        click(row(list, 0).findViewById(R.id.iv_item_publish_video_img));
        pick(activity, video);
        // A video picked and then deleted is not published.
        click(row(list, 0).findViewById(R.id.iv_item_publish_video_delete));
        click(activity.findViewById(R.id.tv_publish_video_publish));
        // The refusal is asserted without waiting, so it happens on the click.
        assertEquals("请上传视频", ShadowToast.getTextOfLatestToast());

        click(row(list, 0).findViewById(R.id.iv_item_publish_video_img));
        pick(activity, video);
        ((EditText) activity.findViewById(R.id.et_publish_video_content)).setText("徐家汇换乘实拍");
        // The station list must be loaded before the picker opens. Categories appear only after a
        // station is chosen.
        waitFor("the stations", () -> activity.stations.size() > 0);
        click(activity.findViewById(R.id.ll_publish_video_choose_category));
        Dialog d = dialog();
        clickRow(d, "徐家汇站");
        waitFor("the categories", () -> find(d.getWindow().getDecorView(), "通勤吐槽") != null);
        clickRow(d, "通勤吐槽");
        click(activity.findViewById(R.id.tv_publish_video_publish));
        waitFor("the post", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Db.Article post = article("徐家汇换乘实拍");
        synchronized (server.db) {
            assertEquals(2, post.articleType);
            assertEquals("22", post.cateId);
            assertEquals(90, me.ticket);
            // Stripping the media prefix from videoUrl gives the key of the stored upload.
            assertArrayEquals(bytes, server.db.uploads.get(post.videoUrl.substring("http://image.media.example/".length())));
        }
        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicId", post.articleId)).setup().get();
        waitFor("the video shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_toolbar_title_text).equals("视频动态"));
        // The player container being visible shows the detail screen chose its video layout.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.video_player_dynamic_detail_container).getVisibility());
    }
}
