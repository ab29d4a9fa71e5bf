/*
 * Shows a number of seconds as days, hours, minutes and seconds through the time_remaining string,
 * and counts it down. setTimes fills in the seconds, and run posts mTick for one second later.
 * Each tick takes off a second, shows the new value and calls run again, so the chain stops once
 * zero is shown. Detaching from the window removes a pending tick.
 */
package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.com.lanveto.R;

/**
 * Shows a remaining time {days, hours, minutes, seconds} and, once run, counts it down by the
 * second until it is over.
 */
public class TimeTextView extends TextView implements Runnable {

    private long mSeconds;
    private boolean run;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mSeconds--;
            show();
            TimeTextView.this.run();
        }
    };

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimes(long[] times) {
        // Needs at least four entries, {days, hours, minutes, seconds}. For example, {1, 2, 3, 4}
        // gives 86400 + 7200 + 180 + 4 = 93784 seconds.
        mSeconds = times[0] * 86400 + times[1] * 3600 + times[2] * 60 + times[3];
        show();
    }

    public boolean isRun() {
        return run;
    }

    @Override
    public void run() {
        run = mSeconds > 0;
        if (run) {
            postDelayed(mTick, 1000);
        }
    }

    private void show() {
        setText(getContext().getString(R.string.time_remaining,
                mSeconds / 86400, mSeconds % 86400 / 3600, mSeconds % 3600 / 60, mSeconds % 60));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mTick);
        run = false;
    }
}
