/*
 * Lays out one selectable row with a title, a frame holding caller-supplied content, and a
 * checkbox that mirrors the selection. Selection is shown by the checkbox and a background colour,
 * and ShareFormRadioGroup drives it through setSelected, setTitle and the setContentView
 * overloads.
 */
package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.zalleren.android.R;

public class ShareFormRadioItem extends LinearLayout {
    public LayoutInflater inflater;
    private FrameLayout mFlContent;
    private TextView mTvTitle;
    private AppCompatCheckBox mCbSelector;

    public ShareFormRadioItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.layout_share_form_radio_item, this);
        mTvTitle = (TextView) view.findViewById(R.id.tv_share_form_radio_item_title);
        mFlContent = (FrameLayout) view.findViewById(R.id.fl_share_form_radio_item_content);
        mCbSelector = (AppCompatCheckBox) view.findViewById(R.id.cb_share_form_ratio_item_selector);
        // The checkbox ignores touches, so taps reach the row's own click listener and its state
        // changes only through setSelected.
        mCbSelector.setClickable(false);
        setBackgroundResource(R.color.white);
    }

    /**
     * Inflation errors are printed and leave the previous content in place.
     */
    public void setContentView(@LayoutRes int layoutId) {
        try {
            View contentView = inflater.inflate(layoutId, null);
            setContentView(contentView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setSelected(boolean selected) {
        mCbSelector.setChecked(selected);
        if (selected)
            setBackgroundResource(R.color.quareimgbg);
        else
            setBackgroundResource(R.color.white);
    }

    public void setTitle(@StringRes int strId) {
        if (mTvTitle != null) mTvTitle.setText(strId);
    }

    public ShareFormRadioItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Clearing the frame first makes each call replace the content, keeping at most one child.
     */
    public void setContentView(View view) {
        try {
            mFlContent.removeAllViews();
            mFlContent.addView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ShareFormRadioItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Same replacement as the one-argument form, with the caller's frame layout params for size
     * and gravity.
     */
    public void setContentView(View view, FrameLayout.LayoutParams params) {
        try {
            mFlContent.removeAllViews();
            mFlContent.addView(view, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
