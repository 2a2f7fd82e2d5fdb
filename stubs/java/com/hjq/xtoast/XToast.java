// Stand-in for XToast (com.hjq.xtoast): only the members this app calls.
package com.hjq.xtoast;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

/** A toast-like view added to the activity's window (centred, not touchable) for a duration. */
public class XToast<X extends XToast<?>> {

    private final Activity activity;
    private final WindowManager windowManager;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private View view;
    private int duration;
    private boolean showing;

    private final Runnable cancelTask = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    public XToast(Activity activity) {
        this.activity = activity;
        this.windowManager = activity.getWindowManager();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.gravity = Gravity.CENTER;
        // Always untouchable here, unlike XToast, whose window takes touches so that its views can
        // be clicked.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    /** ms the toast stays; 0 keeps it until the activity goes. */
    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setView(int layoutId) {
        view = LayoutInflater.from(activity).inflate(layoutId, null);
        return self();
    }

    /** Window animation style of the toast window. */
    public X setAnimStyle(int animStyle) {
        params.windowAnimations = animStyle;
        return self();
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) view.findViewById(viewId)).setImageDrawable(ContextCompat.getDrawable(activity, drawableId));
        return self();
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) view.findViewById(viewId)).setText(text);
        return self();
    }

    public X show() {
        if (!showing && !activity.isFinishing()) {
            windowManager.addView(view, params);
            showing = true;
        }
        view.removeCallbacks(cancelTask);
        if (duration > 0) {
            view.postDelayed(cancelTask, duration);
        }
        return self();
    }

    public X cancel() {
        if (showing) {
            showing = false;
            view.removeCallbacks(cancelTask);
            if (view.isAttachedToWindow()) {
                windowManager.removeViewImmediate(view);
            }
        }
        return self();
    }
}
