/*
 * Watches vertical drags as they pass through this layout on the way to its children, without
 * taking the gesture over itself. On press it records the start Y and shows a toast with it. On
 * each move it measures the downward distance and shows a second toast once, when that distance
 * first passes 100 pixels. The event then goes to LinearLayout's own intercept decision.
 */
package cn.com.lanveto.android.app.ui.widget.togglebutton.rebound.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.com.lanveto.android.app.base.BaseApplication;

public class PullRefreshLinearlayout extends LinearLayout {
	private float dltY = 0;
	private String TAG = "PullRefreshLinearlayout";
	private float startY;

	public PullRefreshLinearlayout(Context context) {
		super(context);
	}

	public PullRefreshLinearlayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullRefreshLinearlayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("NewApi")
	public PullRefreshLinearlayout(Context context, AttributeSet attrs,
			int defStyle, int defStyleRes) {
		super(context, attrs, defStyle, defStyleRes);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			startY = ev.getY();
			dltY = 0;
			Toast.makeText(BaseApplication.context(), startY+"", Toast.LENGTH_SHORT).show();
			break;
		case MotionEvent.ACTION_MOVE:
			// Keeping the previous distance makes the toast fire only on the crossing move: start
			// 50, then moves to 160 and 170 give 110 (toast) and 120 (none).
			float lastDltY = dltY;
			dltY = ev.getY() - startY;
			if (dltY > 100 && lastDltY <= 100) {
				Toast.makeText(BaseApplication.context(), dltY+"", Toast.LENGTH_LONG).show();
			}
			break;
		case MotionEvent.ACTION_UP:

			break;

		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

}
