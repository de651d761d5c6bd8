package com.zalleren.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

/**
 * The Q&A block of a product page: one row per question (item_qa_each_content), then "View all"
 * (id qa_view_all, shown only when there are questions) and "Ask a question" (id
 * qa_add_new_layout). The page's click listener tells the two apart by these ids.
 */
public class ProductDetailQAView extends LinearLayout {

    private LinearLayout mContentLayout;
    private TextView mViewAll;
    private TextView mAddNew;

    public ProductDetailQAView(Context context) {
        super(context);
        init(context);
    }

    public ProductDetailQAView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        mContentLayout = new LinearLayout(context);
        mContentLayout.setOrientation(VERTICAL);
        addView(mContentLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mViewAll = new TextView(context);
        mViewAll.setId(R.id.qa_view_all);
        mViewAll.setText(R.string.view_all);
        mViewAll.setVisibility(GONE);
        addView(mViewAll);
        mAddNew = new TextView(context);
        mAddNew.setId(R.id.qa_add_new_layout);
        mAddNew.setText(R.string.qa_ask_a_question);
        addView(mAddNew);
    }

    public void setAddNewOnClickListener(NoDoubleClickListener listener) {
        mAddNew.setOnClickListener(listener);
    }

    public void setViewAllOnClickListener(NoDoubleClickListener listener) {
        mViewAll.setOnClickListener(listener);
    }

    /**
     * Shows the questions of items in place of the ones before; null or empty shows none.
     */
    public void refreshQaData(ArrayList<QAItem> items) {
        mContentLayout.removeAllViews();
        if (items == null || items.isEmpty()) {
            mViewAll.setVisibility(GONE);
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (QAItem item : items) {
            View row = inflater.inflate(R.layout.item_qa_each_content, mContentLayout, false);
            ((TextView) row.findViewById(R.id.qa_question_content)).setText(item.question_text);
            mContentLayout.addView(row);
        }
        mViewAll.setVisibility(VISIBLE);
    }
}
