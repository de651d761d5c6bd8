/*
 * Builds a tab that holds one centred TextView and colours it from a TabTitle. setTitle stores the
 * title, sets its text and recolours it at once for the current checked state. After that, each
 * onCheckedChanged call from TabView picks colorSelected or colorNormal. TabTitle values come from
 * its Builder, which starts with empty text, black for selected and gray for normal.
 */
package com.zalleren.android.ui.widget.verticletablayout;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A text tab of the vertical category tabs: the title shows in its selected colour while the tab
 * is checked and in its normal colour otherwise.
 */
public class LitbTabView extends TabView {

    private final TextView mTitleView;
    private TabTitle mTitle;

    public LitbTabView(Context context) {
        super(context);
        mTitleView = new TextView(context);
        mTitleView.setGravity(Gravity.CENTER);
        addView(mTitleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public LitbTabView setTitle(TabTitle title) {
        mTitle = title;
        if (title != null) {
            mTitleView.setText(title.content);
        }
        // Applies the colours straight away, since the tab may already be checked before a title
        // exists.
        onCheckedChanged(isChecked());
        return this;
    }

    public TabTitle getTitle() {
        return mTitle;
    }

    @Override
    protected void onCheckedChanged(boolean checked) {
        // With no title yet, a check change leaves the text colour as it is.
        if (mTitle != null) {
            mTitleView.setTextColor(checked ? mTitle.colorSelected : mTitle.colorNormal);
        }
    }

    /** An icon of a tab; the category tabs have none. */
    public static class TabIcon {
    }

    public static class TabTitle {
        public final String content;
        public final int colorSelected;
        public final int colorNormal;

        /**
         * Copies the builder's fields, so later builder changes do not alter a title already
         * built.
         */
        private TabTitle(Builder builder) {
            content = builder.content;
            colorSelected = builder.colorSelected;
            colorNormal = builder.colorNormal;
        }

        public static class Builder {
            private String content = "";
            private int colorSelected = Color.BLACK;
            private int colorNormal = Color.GRAY;

            public Builder(Context context) {
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int colorSelected, int colorNormal) {
                this.colorSelected = colorSelected;
                this.colorNormal = colorNormal;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
