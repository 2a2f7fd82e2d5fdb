/*
 * Drives the image-and-text publish screen. One test picks an image, previews it, writes text and
 * chooses a station and category through a two-step dialog. It checks the cost figures, including
 * a day count too large for an int, then publishes and confirms the charge, the uploaded bytes,
 * the station screen that opens next and the detail view. The other test walks the refusals in the
 * order the screen applies them: no content, then no station, then too few tickets.
 */
package com.zenrara.ijintui.jointdevelopment.dynamic;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.jointdevelopment.PostsTest;
import com.zenrara.ijintui.jointdevelopment.home.view.StationDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import stubserver.Db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DynamicPublishImgTextActivityTest extends PostsTest {

    /**
     * postType 1 is passed the same way for every test in this class.
     */
    private DynamicPublishImgTextActivity open() {
        return Robolectric.buildActivity(DynamicPublishImgTextActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicPublishImgTextActivity.class).putExtra("postType", 1)).setup().get();
    }

    /**
     * The station list must finish loading before the picker opens. Its category rows appear only
     * after a station is tapped, so the second tap waits for them.
     */
    private void chooseStation(DynamicPublishImgTextActivity activity) {
        waitFor("the stations", () -> activity.stations.size() > 0);
        click(activity.findViewById(R.id.ll_publish_img_text_choose_category));
        Dialog d = dialog();
        clickRow(d, "人民广场站");
        waitFor("the categories", () -> find(d.getWindow().getDecorView(), "站内新鲜事") != null);
        clickRow(d, "站内新鲜事");
    }

    @Test
    public void aPickedImageAndTextArePublishedInAStation() throws Exception {
        Db.User me = logIn();
        synchronized (server.db) {
            // Tickets are set to 100 so the charge can be checked: 100 - (10 publish + 40 top) =
            // 50 at the end.
            me.ticket = 100;
        }
        DynamicPublishImgTextActivity activity = open();
        File image = file("breakfast.png", null);
        // Row 0 starts as the add-image cell. Once an image is picked the adapter holds 2 items:
        // the picture and the add cell.
        click(row(activity.findViewById(R.id.rv_publish_img_text), 0).findViewById(R.id.iv_item_publish_img));
        pick(activity, image);
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_publish_img_text)).getAdapter().getItemCount());
        // Tapping the picked picture previews it.
        click(row(activity.findViewById(R.id.rv_publish_img_text), 0));
        Dialog preview = dialog();
        // The preview dialog is laid out before its state is asserted.
        layout(preview.getWindow().getDecorView());
        assertTrue(preview.isShowing());
        preview.dismiss();
        ((EditText) activity.findViewById(R.id.et_publish_img_text_content)).setText("人民广场站的早餐摊");
        chooseStation(activity);
        assertEquals("站内新鲜事", text(activity.getWindow().getDecorView(), R.id.tv_publish_img_text_cate_text));
        // The publish cost appears once a category is chosen.
        assertEquals("10", text(activity.getWindow().getDecorView(), R.id.tv_publish_img_text_cost));
        // A day count past int's range still gives its cost.
        ((EditText) activity.findViewById(R.id.et_publish_img_text_top)).setText("10000000000");
        // 10,000,000,000 days × 20 = 200,000,000,000, which only fits in a long, so the text must
        // not wrap around.
        assertEquals("200000000000", text(activity.getWindow().getDecorView(), R.id.tv_publish_top_cost));
        ((EditText) activity.findViewById(R.id.et_publish_img_text_top)).setText("2");
        // 2 days × 20 = 40, which together with the publish cost of 10 gives the 50 tickets
        // charged.
        assertEquals("40", text(activity.getWindow().getDecorView(), R.id.tv_publish_top_cost));

        click(activity.findViewById(R.id.tv_publish_img_text_publish));
        waitFor("the post", activity::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The station screen opens with id "1", the station chosen through the picker.
        Intent station = shadowOf(activity).getNextStartedActivity();
        assertEquals(StationDetailsActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("1", station.getStringExtra("id"));
        Db.Article post = article("人民广场站的早餐摊");
        synchronized (server.db) {
            // "11" is the id the stub gives the chosen category.
            assertEquals("11", post.cateId);
            assertEquals(2, post.topDay);
            assertEquals(50, me.ticket);
            assertTrue(post.photos.startsWith("http://image.cdn.example/"));
            // The CDN prefix and the last character of photos are dropped, leaving the key under
            // which the upload was stored.
            String key = post.photos.substring("http://image.cdn.example/".length(), post.photos.length() - 1);
            assertArrayEquals(Files.readAllBytes(image.toPath()), server.db.uploads.get(key));
        }

        Activity detail = Robolectric.buildActivity(DynamicDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DynamicDetailActivity.class).putExtra("dynamicId", post.articleId)).setup().get();
        waitFor("the post shown", () -> text(detail.getWindow().getDecorView(), R.id.tv_dynamic_detail_content).equals("人民广场站的早餐摊"));
        // The single picked photo becomes exactly one row on the detail screen.
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.rv_dynamic_detail_photo)).getAdapter().getItemCount());
    }

    @Test
    public void emptyPostsAndPostsWithoutStationOrTicketsAreRefused() {
        // Tickets are left at the new user's balance, which the test relies on being below the
        // cost.
        logIn();
        DynamicPublishImgTextActivity activity = open();
        click(activity.findViewById(R.id.tv_publish_img_text_publish));
        // Both the empty-content check and the missing-station check are asserted without waiting,
        // so both happen on the click.
        assertEquals("发布图文动态请填写相应的发布内容或上传相应的图片", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_publish_img_text_content)).setText("没票也想发");
        click(activity.findViewById(R.id.tv_publish_img_text_publish));
        assertEquals("请选择相应的车站", ShadowToast.getTextOfLatestToast());

        chooseStation(activity);
        click(activity.findViewById(R.id.tv_publish_img_text_publish));
        // The ticket refusal comes back from the server, so the test waits for it.
        waitFor("the refusal", () -> "车票不足，请先充值".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // No article with that title exists, so nothing was stored.
        assertEquals(null, article("没票也想发"));
    }
}
