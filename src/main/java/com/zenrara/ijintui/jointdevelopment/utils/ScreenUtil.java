/*
 * Takes a screenshot by drawing the window's decor view into a full-size bitmap and cutting off
 * the rows above the visible display frame.
 */
package com.zenrara.ijintui.jointdevelopment.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 屏幕工具类
 */
public class ScreenUtil {

    /**
     * 获取当前屏幕截图，不包含状态栏. null when the window has not been laid out yet.
     */
    public static Bitmap snapShotWithoutStatusBar(Activity activity) {
        View view = activity.getWindow().getDecorView();
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        Bitmap whole = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(whole));
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // frame.top, the status bar height, is where the visible frame starts; clamping it keeps
        // at least one row, so the crop height stays positive.
        int statusBarHeight = Math.max(0, Math.min(frame.top, height - 1));
        Bitmap bitmap = Bitmap.createBitmap(whole, 0, statusBarHeight, width, height - statusBarHeight);
        // createBitmap may return its own source, and that bitmap must then not be recycled.
        if (bitmap != whole) {
            whole.recycle();
        }
        return bitmap;
    }
}
