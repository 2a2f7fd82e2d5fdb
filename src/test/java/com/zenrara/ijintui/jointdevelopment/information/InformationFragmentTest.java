/*
 * Robolectric tests for the information page held by HomeActivity. Each test seeds users and
 * information rows into server.db under its lock, attaches the page through openInformationPage,
 * then waits for the page's asynchronous loads before asserting on its views and on the rows the
 * app's calls changed. The first test covers which item shows first, the photo banner, moving to
 * the next item and liking it; the second covers paging in the comment dialog.
 */
package com.zenrara.ijintui.jointdevelopment.information;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenrara.ijintui.R;
import com.zenrara.ijintui.home.HomeActivity;
import com.zenrara.ijintui.jointdevelopment.PostsTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import stubserver.Db;

import static com.zenrara.ijintui.jointdevelopment.home.HomeViews.comment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class InformationFragmentTest extends PostsTest {

    @Test
    public void theNewestItemShowsAndTheNextOneCanBeLiked() throws Exception {
        Db.User me = logIn();
        Db.User author = otherUser("运营小站");
        // Seeded before the other item, so it takes the earlier id from nextId; the test expects
        // the later item to show first and this one only after the tap on iv_info_bottomRight.
        Db.Information older = information(author, "早高峰限流通知", "");
        information(author, "新线开通", "http://image.host.example/a.jpg,http://image.host.example/b.jpg");
        View root = openInformationPage();

        waitFor("the newest item", () -> "新线开通".equals(text(root, R.id.tv_info_title)));
        // Two comma-separated URLs in the photos string give the expected count "2" and a visible
        // banner, while the older item's empty photos string later gives GONE.
        assertEquals("2", text(root, R.id.tv_info_photo_count));
        assertEquals(View.VISIBLE, root.findViewById(R.id.banner_info_photo).getVisibility());
        assertEquals("运营小站", text(root, R.id.tv_info_user_name));

        click(root.findViewById(R.id.iv_info_bottomRight));
        waitFor("the next item", () -> "早高峰限流通知".equals(text(root, R.id.tv_info_title)));
        assertEquals(View.GONE, root.findViewById(R.id.banner_info_photo).getVisibility());
        click(root.findViewById(R.id.tv_info_zan_count));
        waitFor("the like", () -> "1".equals(text(root, R.id.tv_info_zan_count)));
        // The like is read from server.db under the same lock ApiServer.serve takes on its db
        // around each handler, so the check never sees a row while a handler thread is still
        // changing it.
        synchronized (server.db) {
            assertTrue(older.likedBy.contains(me.uid));
        }
    }

    @Test
    public void commentsPageOnOncePerPullAndAskAgainForAPageThatFailed() throws Exception {
        logIn();
        Db.User author = otherUser("运营小站");
        Db.Information info = information(author, "站内换乘指引", "");
        // Twelve comments against a first page of 10 leave 2 for the next page, so the dialog
        // should end at 12 once the failed page has been asked for again.
        for (int i = 0; i < 12; i++) comment(server.db, author, info.informationId, 2, null, "评论" + i);
        View root = openInformationPage();
        waitFor("the item", () -> "站内换乘指引".equals(text(root, R.id.tv_info_title)));

        click(root.findViewById(R.id.tv_info_comment_count));
        Dialog dialog = dialog();
        RecyclerView comments = dialog.findViewById(R.id.rv_dialog_dynamic_comment_reply);
        waitFor("the first page", () -> comments.getAdapter().getItemCount() == 10);
        layoutAtItsHeight(dialog);
        pageFailsThenComesOnce(comments, "information/getInformationComment", () -> comments.getAdapter().getItemCount() == 12);
    }

    /** HomeActivity holds its information page; the host attaches it. Answers the page's view. */
    private View openInformationPage() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // ziXunFragment is private, so it is reached by reflection; renaming that field in
        // HomeActivity makes getDeclaredField throw NoSuchFieldException here.
        Field field = HomeActivity.class.getDeclaredField("ziXunFragment");
        field.setAccessible(true);
        Fragment page = (Fragment) field.get(home);
        // commitNow runs the transaction synchronously, so the fragment's view has been created
        // and getView is not null when it is returned.
        home.getSupportFragmentManager().beginTransaction().add(R.id.frame, page).commitNow();
        return page.getView();
    }

    /**
     * Builds an information row and adds it to server.db under its lock, with the next id from
     * nextId and cateId fixed at "3"; photos is a comma-separated URL string, empty for none.
     */
    private Db.Information information(Db.User author, String title, String photos) {
        synchronized (server.db) {
            Db.Information info = new Db.Information();
            info.informationId = server.db.nextId();
            info.uid = author.uid;
            info.cateId = "3";
            info.title = title;
            info.photos = photos;
            server.db.informations.add(info);
            return info;
        }
    }
}
