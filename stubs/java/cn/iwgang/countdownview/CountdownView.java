// Stand-in for CountdownView (cn.iwgang.countdownview): only the members this app calls.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.TextView;

/** Shows the time left ("N天 HH:mm:ss", days only when there are some), ticking each second to zero. */
public class CountdownView extends TextView {

    private long endAt;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long left = endAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                running = false;
                allShowZero();
                return;
            }
            show(left);
            // Next tick on the next whole second of the time left.
            long wait = left % 1000;
            postDelayed(this, wait == 0 ? 1000 : wait);
        }
    };

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        allShowZero();
    }

    /** Counts down from millis (ms left). */
    public void start(long millis) {
        removeCallbacks(tick);
        if (millis <= 0) {
            running = false;
            allShowZero();
            return;
        }
        endAt = SystemClock.elapsedRealtime() + millis;
        running = true;
        tick.run();
    }

    public void stop() {
        running = false;
        removeCallbacks(tick);
    }

    public void allShowZero() {
        show(0);
    }

    /**
     * Text comes from one fixed pattern; the library draws the time itself, with the shown parts
     * and suffixes set by its attributes.
     */
    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String time = String.format("%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
    }
}
