/*
 * Hosts one child view and pins its bottom edge to this layout's bottom edge, so the child may be
 * taller than the layout and hang above its top. onMeasure measures the first child with an
 * unbounded height, and onLayout hands off to layoutChildren, which positions that child from its
 * padding, margins and measured size. The LayoutParams factories give children the margin params
 * that layoutChildren casts to. Only child 0 is measured or laid out.
 */
package com.zalleren.android.ui.widget.IRecyclerView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class RefreshHeaderLayout extends ViewGroup {

    private void layoutChildren() {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // top is read from the left padding and left from the top padding, and the code below uses
        // them in those roles: childLeft starts from top and childTop from left.
        int top = getPaddingLeft();
        int left = getPaddingTop();

        int right = getPaddingRight();
        int bottom = getPaddingBottom();


        if (getChildCount() > 0) {
            View view = getChildAt(0);

            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // The cast depends on the generateLayoutParams overrides below, which turn a child's
            // params into margin params when it is added.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            int childLeft = top + layoutParams.leftMargin;
            // 子View底部与本布局底部对齐
            int childTop = left + layoutParams.topMargin - (childHeight - height);
            // With a layout height of 100, a child 300 tall and no padding or margins, childTop is
            // 0 + 0 - (300 - 100) = -200, so the child spans -200 to 100; a child 60 tall gets
            // childTop 40 and still ends at 100.
            view.layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
        }
    }

    @Override
    public ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills both dimensions with zero margins.
        return new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new RefreshHeaderLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    public ViewGroup.LayoutParams
    generateLayoutParams(ViewGroup.LayoutParams p) {
        return new RefreshHeaderLayout.LayoutParams(p);
    }

    public RefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutChildren();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getChildCount() > 0) {
            View view = getChildAt(0);

            // An UNSPECIFIED height spec lets the child take its full natural height whatever this
            // layout's height is, which is what lets it outgrow the layout and be bottom-aligned
            // in layoutChildren.
            int childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

            measureChildWithMargins(view, widthMeasureSpec, 0, childHeightSpec, 0);
        }
        // super.onMeasure sizes this layout from its own specs and not from the child's measured
        // size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
