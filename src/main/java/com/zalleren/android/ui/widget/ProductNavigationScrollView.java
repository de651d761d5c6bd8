package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalleren.android.R;

/**
 * Sort tab strip of the product lists (sort_h_item children: view id = position, tag = sort code).
 * Tapping the selected tab again turns the price direction ({@link #isPriceUp}) and tells the
 * listener again, so the list re-sorts; the listener reads isPriceUp for the price sort.
 */
public class ProductNavigationScrollView extends HomeTopNavigationScrollView {

    public boolean isPriceUp = true;

    public ProductNavigationScrollView(Context context) {
        super(context);
    }

    public ProductNavigationScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductNavigationScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts on the first tab with the price ascending.
     */
    public void init() {
        isPriceUp = true;
        selectedItemId = 0;
        refreshNameStyles();
    }

    public void addItemView(View view) {
        if (view instanceof ViewGroup) {
            addItemView((ViewGroup) view);
        }
    }

    @Override
    public void addItemView(ViewGroup view) {
        super.addItemView(view);
        refreshNameStyles();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == selectedItemId) {
            isPriceUp = !isPriceUp;
            if (itemClickListener != null) {
                itemClickListener.onItemClickListener(this, v);
            }
            return;
        }
        super.onClick(v);
        refreshNameStyles();
    }

    private void refreshNameStyles() {
        int count = itemContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            TextView name = (TextView) itemContainer.getChildAt(i).findViewById(R.id.name);
            if (name != null) {
                name.setTextColor(getResources().getColor(i == selectedItemId ? R.color.littlered : R.color.primary_text_on_light));
            }
        }
    }
}
