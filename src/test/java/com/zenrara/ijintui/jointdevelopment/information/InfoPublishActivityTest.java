/*
 * Publishes an information item through the publish screen against the stub server. The test fills
 * the title and text and picks a photo into the first image slot. It first tries to publish
 * without a category to see the refusal, then picks a category from the server-filled chooser and
 * publishes. The stored record is checked for owner, category id and text, and for an uploaded
 * photo whose bytes begin as a JPEG.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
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

public class InfoPublishActivityTest extends PostsTest {

    @Test
    public void titleTextPhotoAndCategoryArePublished() throws Exception {
        Db.User me = logIn();
        Activity activity = Robolectric.buildActivity(InfoPublishActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InfoPublishActivity.class).putExtra("postType", 1)).setup().get();
        ((EditText) activity.findViewById(R.id.et_publish_info_title)).setText("二号线夜间施工");
        ((EditText) activity.findViewById(R.id.et_publish_info_content)).setText("本周末延长运营");
        File photo = file("notice.png", null);
        // Tapping the first row's image opens the picker, which `pick` then answers with the photo
        // file.
        click(row(activity.findViewById(R.id.rv_publish_info), 0).findViewById(R.id.iv_item_publish_img));
        pick(activity, photo);
        click(activity.findViewById(R.id.tv_publish_info_publish));
        // Publishing without a category is refused with this toast, and the screen stays open.
        assertEquals("请选择分类", ShadowToast.getTextOfLatestToast());

        // The categories come from the server; the user opens the chooser again until they show.
        waitFor("the categories", () -> {
            // Each poll reopens the chooser and dismisses it again while the server's categories
            // are missing. Only the dialog that shows them stays open when the wait ends.
            click(activity.findViewById(R.id.ll_publish_info_choose_category));
            Dialog d = dialog();
            boolean shown = find(d.getWindow().getDecorView(), "便民服务") != null;
            if (!shown) d.dismiss();
            return shown;
        });
        // The "便民服务" choice is expected to be stored as category id "2" on the server record.
        clickRow(dialog(), "便民服务");
        assertEquals("便民服务", text(activity.getWindow().getDecorView(), R.id.tv_publish_info_cate_text));
        click(activity.findViewById(R.id.tv_publish_info_publish));
        waitFor("the information", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        synchronized (server.db) {
            Db.Information info = server.db.informations.get(server.db.informations.size() - 1);
            assertEquals(me.uid, info.uid);
            assertEquals("2", info.cateId);
            assertEquals("二号线夜间施工", info.title);
            assertEquals("本周末延长运营", info.content);
            // The key is what lies between the image host prefix and the last character of
            // `photos`, which is dropped.
            String key = info.photos.substring("http://image.host.example/".length(), info.photos.length() - 1);
            // The picker compressed the photo (compress(true)): its JPEG copy went up.
            byte[] uploaded = server.db.uploads.get(key);
            // Only the first two bytes are compared: the JPEG start marker.
            assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{uploaded[0], uploaded[1]});
        }
    }
}
