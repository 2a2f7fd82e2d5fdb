package com.zenrara.ijintui;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.Gson;
import com.zenrara.ijintui.jointdevelopment.http.service.entity.UserBean;
import com.zenrara.ijintui.jointdevelopment.utils.AppPreference;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import stubserver.ApiServer;
import stubserver.Db;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the tests that reach the API stand-in: it is started once on a free port of 127.0.0.1
 * and the app is pointed at it with the setting ijintui.server.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {

    protected static ApiServer server;

    @Before
    public void startServer() throws IOException {
        if (server == null) {
            server = ApiServer.start();
            System.setProperty("ijintui.server", server.url());
        }
        // AppPreference is a process-wide singleton: clear what an earlier test stored.
        AppPreference.getInstance().clearAll();
    }

    /**
     * Lets the answers to requests still in flight arrive within this test: one that arrives after
     * it would run on the next test's main looper, against this test's screens. Done when the
     * server has served nothing for about 100 ms.
     */
    @After
    public void letRequestsFinish() {
        int[] quiet = {0}, answered = {-1};
        waitFor("the API stand-in to go quiet", () -> {
            int now = server.answered();
            quiet[0] = server.serving() || now != answered[0] ? 0 : quiet[0] + 1;
            answered[0] = now;
            return quiet[0] == 20;
        });
    }

    /** A new user on the server, logged in on the app as LoginActivity leaves it. */
    protected Db.User logIn() {
        Db.User user;
        String token;
        synchronized (server.db) {
            user = server.db.newUser("139" + (10000000 + (int) (Math.random() * 89999999)), "pass1234");
            token = server.db.newToken(user);
        }
        AppPreference.getInstance().setToken(token);
        AppPreference.getInstance().setUserInfo(userBean(user));
        return user;
    }

    protected UserBean userBean(Db.User user) {
        synchronized (server.db) {
            Gson gson = new Gson();
            return gson.fromJson(gson.toJson(server.db.userJson(user)), UserBean.class);
        }
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        idle();
        view.performClick();
        idle();
    }

    /** Pulls the content of a refresh layout down by half the screen's height, as a finger does. */
    protected static void pullDown(View layout) {
        idle();
        float x = layout.getWidth() / 2f;
        float from = 10;
        float to = from + layout.getResources().getDisplayMetrics().heightPixels / 2f;
        long down = SystemClock.uptimeMillis();
        touch(layout, down, MotionEvent.ACTION_DOWN, x, from);
        for (int step = 1; step <= 10; step++) {
            touch(layout, down, MotionEvent.ACTION_MOVE, x, from + (to - from) * step / 10);
        }
        touch(layout, down, MotionEvent.ACTION_UP, x, to);
        idle();
    }

    private static void touch(View view, long down, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * Scrolls a paged list to its end while the API stand-in refuses the page's call (path as in
     * ApiServer.route), then twice more, the second time before the page can answer: the page
     * must come, asked for once. scrolling is the view that scrolls the list.
     */
    protected void pageFailsThenComesOnce(View scrolling, String call, BooleanSupplier pageShown) {
        ApiServer.Handler handler = server.route(call, request -> {
            throw new ApiServer.Fail(500, "服务器繁忙");
        });
        int toasts = ShadowToast.shownToastCount();
        try {
            scrolling.scrollBy(0, 100000);
            waitFor("the failed page", () -> ShadowToast.shownToastCount() > toasts);
        } finally {
            server.route(call, handler);
        }
        letRequestsFinish();
        int answered = server.answered();
        for (int i = 0; i < 2; i++) {
            scrolling.scrollBy(0, -100);
            scrolling.scrollBy(0, 100000);
        }
        waitFor("the page", pageShown);
        letRequestsFinish();
        assertEquals("requests for the page", 1, server.answered() - answered);
    }

    /** Runs the main looper for a while, so that answers to requests still in flight arrive. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the main looper until the condition holds: results of requests come from other threads.
     * A condition that throws (a row not bound yet) counts as not holding.
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        Throwable last = null;
        while (true) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (AssertionError | RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what, last);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
