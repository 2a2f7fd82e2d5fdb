package com.zenrara.ijintui.jointdevelopment.home;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import stubserver.Db;

import static org.robolectric.Shadows.shadowOf;

/** Finding what the user sees on the home screens, and posts as the publish screens leave them. */
public final class HomeViews {

    private HomeViews() {
    }

    /** The first shown TextView under root whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.isShown() && text.contentEquals(view.getText())) return view;
        }
        return null;
    }

    /** Scrolls the list row by row until one shows the text; that TextView, or null. */
    public static TextView scrollTo(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            TextView view = text(list, text);
            if (view != null) return view;
        }
        return null;
    }

    /** Every TextView under root, in layout order. */
    public static List<TextView> texts(View root) {
        List<TextView> list = new ArrayList<>();
        collect(root, list);
        return list;
    }

    private static void collect(View view, List<TextView> list) {
        if (view instanceof TextView) list.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), list);
        }
    }

    /** The nearest ancestor (or view itself) that handles clicks. */
    public static View clickable(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        return view;
    }

    /** The list row (a direct child of a RecyclerView) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        return view;
    }

    /** A user who is not logged in on the app. */
    public static Db.User someone(Db db) {
        synchronized (db) {
            return db.newUser("137" + (10000000 + (int) (Math.random() * 89999999)), "pass1234");
        }
    }

    /** A comment of the user's on a topic (type 1 a post, 2 an article), a reply under parentId if that is set. */
    public static Db.Comment comment(Db db, Db.User from, String topicId, int topicType, String parentId, String content) {
        synchronized (db) {
            Db.Comment c = new Db.Comment();
            c.commentId = db.nextId();
            c.topicId = topicId;
            c.topicType = topicType;
            c.parentId = parentId;
            c.fromUid = from.uid;
            c.content = content;
            db.comments.add(c);
            return c;
        }
    }

    /** A private letter from one user to another, newest of all. */
    public static Db.Letter letter(Db db, Db.User from, Db.User to, String content) {
        synchronized (db) {
            Db.Letter l = new Db.Letter();
            l.msgId = db.nextId();
            l.sendUid = from.uid;
            l.receiveUid = to.uid;
            l.content = content;
            db.letters.add(l);
            return l;
        }
    }

    /** A text post by the user in the station, newest of all. */
    public static Db.Article post(Db db, Db.User author, String stationId, String title) {
        synchronized (db) {
            Db.Article a = new Db.Article();
            a.articleId = db.nextId();
            a.uid = author.uid;
            a.stationId = stationId;
            a.cateId = "0";
            a.title = title;
            db.articles.add(a);
            return a;
        }
    }
}
