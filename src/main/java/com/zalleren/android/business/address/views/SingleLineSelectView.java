/*
 * A form row that shows the model's displayValue in a text view and passes taps on it to the
 * select-click listener, which makes the actual choice. It reports no validation errors and has no
 * autocomplete list, so its autocomplete hook does nothing.
 */
package com.zalleren.android.business.address.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.AddressInputModel;

public class SingleLineSelectView extends BaseFormView {
    private TextView mNecessaryTv;
    private TextView mDisplayTv;
    private TextView mEditText;
    private TextView mErrorTv;
    private Context mContext;
    private LayoutInflater mInflater = null;

    public SingleLineSelectView(Context context) {
        super(context);
        initView(context, null);
    }

    public SingleLineSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SingleLineSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Clearing the children first means a repeated call replaces the inflated layout instead
        // of adding a duplicate.
        removeAllViews();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.single_line_select_form, this);
        mNecessaryTv = (TextView) findViewById(R.id.necessary_tv);
        mDisplayTv = (TextView) findViewById(R.id.select_display_tv);
        mErrorTv = (TextView) findViewById(R.id.error_tv);
    }


    @Override
    public void hideAutoCompleteTextView() {

    }

    @Override
    public void updateForm() {
        // Only a non-empty displayValue overwrites the label, so clearing it in the model leaves
        // the previous text showing.
        if (!TextUtils.isEmpty(formData.displayValue)) {
            mDisplayTv.setText(formData.displayValue);
        }
    }

    @Override
    public void initFromData(AddressInputModel data) {
        formData = data;
        if (!TextUtils.isEmpty(data.displayValue)) {
            mDisplayTv.setText(data.displayValue);
        }
        // The listener field is read at click time, so it can be assigned after initFromData.
        mDisplayTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelectItemClick();
                }
            }
        });
    }

    @Override
    public boolean showError(boolean add) {
        boolean error = false;
        return error;
    }


}
