/*
 * Places children in rows like wrapped text. Each child goes to the right of the one before, after
 * mHorizontalSpacing, until the next one would pass the inner width; then a new row starts
 * mVerticalSpacing below the tallest child of the row. onMeasure and onLayout use the same break
 * rule, so layout puts children where measuring counted them. GONE children take no space.
 */
package cn.com.lanveto.android.app.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Lays its children out left to right, starting a new line when the next one does not fit.
 */
public class AutoNextLineLinearlayout extends LinearLayout {

    /**
     * These are the gaps between children in a row and between rows. They are 0 unless a subclass
     * sets them, as CustomListView does.
     */
    protected int mHorizontalSpacing;
    protected int mVerticalSpacing;

    public AutoNextLineLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An UNSPECIFIED width means there is no limit, so all children stay on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A row breaks only when it already holds a child, so a child wider than maxWidth sits
            // alone on its own row instead of leaving an empty one. Example: with maxWidth 100,
            // spacing 10 and children 40 wide, the first child fits (lineWidth becomes 50),
            // 50+40=90 fits (lineWidth becomes 100), and 100+40=140 breaks, so each row holds two
            // children.
            if (lineWidth > 0 && lineWidth + childWidth > maxWidth) {
                height += lineHeight + mVerticalSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // lineWidth carries a trailing spacing after each child, and the fit check above
            // counts it as the gap before the next child. usedWidth takes it off again.
            lineWidth += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
            usedWidth = Math.max(usedWidth, lineWidth - mHorizontalSpacing);
        }
        // The last row is added here with no vertical gap after it; completed rows were added
        // inside the loop.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // EXACTLY takes the given width. Otherwise the width is the widest row plus padding, which
        // resolveSize then caps by an AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This is the same break test as in onMeasure. x starts at the left padding, so x >
            // paddingLeft means the row is not empty, and comparing with the right inner edge is
            // the same as comparing the row width with the inner width.
            if (x > getPaddingLeft() && x + childWidth > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalSpacing;
                lineHeight = 0;
            }
            // Margins shift the child inside its slot, and the slot width used to advance x
            // includes them.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += childWidth + mHorizontalSpacing;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
