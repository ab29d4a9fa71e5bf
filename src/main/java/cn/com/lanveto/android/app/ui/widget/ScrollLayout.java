package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Screens side by side, each as wide as this layout; one is in view at a time and the code moves
 * between them with scrollToScreen. The user can't swipe between them.
 */
public class ScrollLayout extends ViewGroup {

    private int mCurScreen;

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Whether the screens could be swiped; every caller turns it off, and they never can be.
     */
    public void setIsScroll(boolean isScroll) {
    }

    public int getmCurScreen() {
        return mCurScreen;
    }

    public void scrollToScreen(int whichScreen) {
        mCurScreen = Math.max(0, Math.min(whichScreen, getChildCount() - 1));
        scrollTo(mCurScreen * getWidth(), 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(i * width, 0, (i + 1) * width, b - t);
        }
        scrollTo(mCurScreen * width, 0);
    }
}
