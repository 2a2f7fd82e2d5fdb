package com.zenrara.ijintui.jointdevelopment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenrara.ijintui.ServerTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the posts, topics and videos tests: server data they start from, files a user picks, rows. */
public abstract class PostsTest extends ServerTest {

    /** A user on the server who is not the one logged in on the app. */
    protected Db.User otherUser(String nickName) {
        synchronized (server.db) {
            Db.User u = server.db.newUser("138" + (10000000 + (int) (Math.random() * 89999999)), "pass1234");
            u.nickName = nickName;
            return u;
        }
    }

    /** A post of author's in station 1. */
    protected Db.Article post(Db.User author, int articleType, String title) {
        synchronized (server.db) {
            Db.Article a = new Db.Article();
            a.articleId = server.db.nextId();
            a.uid = author.uid;
            a.stationId = "1";
            a.articleType = articleType;
            a.title = title;
            server.db.articles.add(a);
            return a;
        }
    }

    protected Db.Article article(String title) {
        synchronized (server.db) {
            for (Db.Article a : server.db.posts()) {
                if (a.title.equals(title)) return a;
            }
            return null;
        }
    }

    /** A file the user picks or records: bytes (or a small PNG when null) in the app's cache. */
    protected static File file(String name, byte[] bytes) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            if (bytes != null) {
                out.write(bytes);
            } else {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return f;
    }

    /** Answers the picker the app started for result with the file the user chose. */
    protected static void pick(Activity activity, File chosen) {
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(chosen)));
        idle();
    }

    protected static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row at position of a list, laid out as on screen. */
    protected static View row(RecyclerView list, int position) {
        layout(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    protected static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        layout(d.getWindow().getDecorView());
        return d;
    }

    /** Lays a dialog out at the height its window is given (a bottom sheet's share of the screen). */
    protected static void layoutAtItsHeight(Dialog d) {
        int height = d.getWindow().getAttributes().height;
        d.getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        d.getWindow().getDecorView().layout(0, 0, 1080, height);
    }

    /** Clicks the list row showing text in the latest dialog. */
    protected static void clickRow(Dialog d, String text) {
        layout(d.getWindow().getDecorView());
        View found = find(d.getWindow().getDecorView(), text);
        assertNotNull(text, found);
        while (!(found.getParent() instanceof RecyclerView)) found = (View) found.getParent();
        click(found);
    }

    protected static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
