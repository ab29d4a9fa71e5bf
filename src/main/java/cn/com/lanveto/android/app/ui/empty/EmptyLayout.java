/*
 * Covers a page with a full-size view whose look comes from one int state. setErrorType stores
 * that state and hides the whole view for HIDE_LAYOUT. It shows the spinner only for
 * NETWORK_LOADING and sets the message for the other known states. The view starts hidden and is
 * clickable, so while visible it takes taps meant for the page beneath; setOnLayoutClickListener
 * lets a page retry on a tap.
 */
package cn.com.lanveto.android.app.ui.empty;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.lanveto.R;

/**
 * Covers a page while it loads, when loading failed (a click retries) or when there is no data.
 */
public class EmptyLayout extends LinearLayout {
    public static final int NETWORK_ERROR = 1;
    public static final int NETWORK_LOADING = 2;
    public static final int NODATA = 3;
    public static final int HIDE_LAYOUT = 4;

    private final ProgressBar mProgress;
    private final TextView mText;
    private int mErrorState;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(getResources().getColor(R.color.empty_layout_bg));
        // Makes the cover take touches even with no listener set, so views under it get no clicks
        // while it shows.
        setClickable(true);
        inflate(context, R.layout.view_error_layout, this);
        mProgress = (ProgressBar) findViewById(R.id.animProgress);
        mText = (TextView) findViewById(R.id.tv_error_layout);
        // A new layout stays hidden until a page sets another state.
        setErrorType(HIDE_LAYOUT);
    }

    public void setErrorType(int type) {
        mErrorState = type;
        setVisibility(type == HIDE_LAYOUT ? View.GONE : View.VISIBLE);
        mProgress.setVisibility(type == NETWORK_LOADING ? View.VISIBLE : View.GONE);
        switch (type) {
            case NETWORK_ERROR:
                mText.setText(R.string.error_view_network_error_click_to_refresh);
                break;
            case NETWORK_LOADING:
                mText.setText(R.string.loading);
                break;
            case NODATA:
                mText.setText(R.string.loading_no_data);
                break;
            // HIDE_LAYOUT and unknown values keep the previous text; an unknown value still shows
            // the view, without the spinner.
            default:
                break;
        }
    }

    public int getErrorState() {
        return mErrorState;
    }

    public void setOnLayoutClickListener(OnClickListener listener) {
        setOnClickListener(listener);
    }
}
