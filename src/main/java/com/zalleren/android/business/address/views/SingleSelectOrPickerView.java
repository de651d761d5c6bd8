/*
 * A form field for one address entry that works either as a tappable display line with an arrow,
 * which hands the choice to onSelectClickListener, or as a free-text box with autocomplete
 * suggestions that carry a city and postcode. setSelectMode and setLenghtLimit configure the field
 * and are read when initFromData or updateForm lays it out, so they belong before those calls. The
 * shared textWatcher copies each edit into formData (displayValue in select mode, value in input
 * mode) and, for required fields, asks onSubmitCheckListener to re-check the form. showError and
 * getSubmitAble validate the field against the model's notEmpty rules, the minimum length and the
 * city check from onPostCitySelectListener.
 */
package com.zalleren.android.business.address.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class SingleSelectOrPickerView extends BaseFormView {
    private LayoutInflater mInflater = null;
    private Context mContext = null;
    private TextView mNecessaryTv = null;
    private TextView mWarningTv = null;
    private ImageView mArrow = null;

    private AutoCompleteTextView mInputEt = null;
    private TextView mDisplayTv = null;
    private TextView mErrorTv = null;

    /**
     * Chooses between the display line (true) and the editable box (false); initFromData,
     * updateForm, the watcher and showError all branch on it.
     */
    private boolean isSelect = false;


    /**
     * Integer.MAX_VALUE means no upper limit, so no LengthFilter is installed and popup cities are
     * not cut; a minLength of 0 likewise turns the minimum-length check off.
     */
    private int maxLenght = Integer.MAX_VALUE;
    private int minLength = 0;

    public SingleSelectOrPickerView(Context context) {
        super(context);
        initView(context, null);
    }

    public SingleSelectOrPickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SingleSelectOrPickerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Clearing children first means a repeated call inflates a fresh layout instead of
        // stacking a second copy.
        removeAllViews();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.single_line_select_or_input, this);
        mNecessaryTv =  findViewById(R.id.necessary_tv);
        mWarningTv =  findViewById(R.id.warning_tv);
        mDisplayTv =  findViewById(R.id.select_display_tv);
        mErrorTv =  findViewById(R.id.error_tv);
        mInputEt =  findViewById(R.id.input_et);
        mArrow = findViewById(R.id.right_arrow);
    }

    /**
     * Each call builds a new adapter over the city_postcode_item row and replaces the click
     * handler; a clicked item without a comma is ignored.
     */
    public void initPopupArray(ArrayList<String> list) {

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(),
                R.layout.city_postcode_item, R.id.display_tv, list);
        if (mInputEt != null) {
            mInputEt.setAdapter(arrayAdapter);
            mInputEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // items have the form "city,postcode"
                    String txt = (String) parent.getItemAtPosition(position);
                    if (!TextUtils.isEmpty(txt) && txt.contains(",")) {
                        // Splits on the first comma only, so "Springfield,12345" gives city
                        // "Springfield" and postcode "12345", while "a,b,c" gives city "a" and
                        // postcode "b,c".
                        String city = txt.substring(0, txt.indexOf(","));
                        String postCode = txt.substring(txt.indexOf(",") + 1);
                        // The city is cut to maxLenght, e.g. "Springfield" becomes "Spri" with a
                        // limit of 4, so it matches the limit the input filter enforces on typing.
                        if (city.length() > maxLenght) {
                            city = city.substring(0, maxLenght);
                        }
                        // Setting the text runs textWatcher if it is attached, which stores the
                        // city in formData.value; the cursor is then moved to the end.
                        mInputEt.setText(city);
                        mInputEt.setSelection(city.length());
                        if (onPostCitySelectListener != null) {
                            CityPostcode cityPostcode = new CityPostcode();
                            cityPostcode.cityName = city;
                            cityPostcode.postcode = postCode;
                            onPostCitySelectListener.onSelect(cityPostcode);
                        }
                    }
                }
            });
        }
    }

    /**
     * Detaches the suggestions so typing no longer shows a dropdown, and hides any city warning
     * left by showError.
     */
    public void removePopupArray() {
        if (mInputEt != null) {
            mInputEt.setAdapter(null);
        }
        if (mWarningTv != null) {
            mWarningTv.setVisibility(View.GONE);
        }
    }

    /**
     * Returns true when the field may be submitted. A null model blocks submission and an optional
     * field always passes and clears its error. For a required field showError decides, except
     * that a stored value shorter than minLength fails first and shows the length message even
     * when show is false.
     */
    @Override
    public boolean getSubmitAble(boolean show) {
        if (formData != null) {
            if (formData.must) {
                if (TextUtils.isEmpty(formData.value)) {
                    return !showError(show);
                }
                if (formData.value.length() < minLength) {
                    mErrorTv.setText(String.format(mContext.getString(R.string.input_limit_warning), minLength));
                    mErrorTv.setVisibility(VISIBLE);
                    mWarningTv.setVisibility(GONE);
                    return false;
                }
                return !showError(show);
            } else {
                hideError();
                return true;
            }

        } else {
            return false;
        }

    }

    @Override
    public void hideAutoCompleteTextView() {
        // Installs an empty adapter, so the box keeps working but has no suggestions to offer.
        initPopupArray(new ArrayList<String>());
    }

    /**
     * Binds the model and lays out the chosen mode. In both modes the initial text is set before
     * textWatcher is attached, so filling the field does not write back into formData or trigger
     * submitCheck.
     */
    @Override
    public void initFromData(AddressInputModel formData) {

        this.formData = formData;
        if (formData.must) {
            mNecessaryTv.setVisibility(VISIBLE);
        } else {
            mNecessaryTv.setVisibility(GONE);
        }
        if (isSelect) {
            mInputEt.setVisibility(INVISIBLE);
            mDisplayTv.setVisibility(VISIBLE);
            mArrow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(formData.displayValue)) {
                mDisplayTv.setText(formData.displayValue);
            }
            mDisplayTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectClickListener != null) {
                        onSelectClickListener.onSelectItemClick();
                    }
                }
            });
            mDisplayTv.addTextChangedListener(textWatcher);

        } else {
            mArrow.setVisibility(View.GONE);
            // In input mode the model's value is the single source, so a displayValue left over is
            // moved into value and cleared.
            if (!TextUtils.isEmpty(formData.displayValue)) {
                formData.value = formData.displayValue;
                formData.displayValue = null;
            }
            // The filter only limits typing; the stored value is also cut, e.g. "Hauptstrasse 12"
            // with a limit of 10 becomes "Hauptstras", so model and box agree.
            if (this.maxLenght != Integer.MAX_VALUE) {
                mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenght)});
                if (!TextUtils.isEmpty(formData.value)) {
                    if (formData.value.length() > this.maxLenght) {
                        formData.value = formData.value.substring(0, maxLenght);
                    }
                }
            }


            if (!TextUtils.isEmpty(formData.value)) {
                mInputEt.setText(formData.value);
            }

            String text = "";
            if (!TextUtils.isEmpty(formData.placeholderRes)) {
                // A placeholder resource name is resolved first; the literal placeholder is only
                // the fallback when the name resolves to nothing or to an empty string.
                int resId = AppUtil.getStringResId(formData.placeholderRes);
                if (resId > 0) {
                    text = mContext.getString(resId);
                }
            }

            if (!TextUtils.isEmpty(text)) {
                mInputEt.setHint(text);
            } else if (!TextUtils.isEmpty(formData.placeholder)) {
                mInputEt.setHint(formData.placeholder);
            }
            if (formData.must) {
                // For required fields, leaving the box re-checks the form and then displays any
                // error with show set to true.
                mInputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (!hasFocus) {
                            if (onSubmitCheckListener != null) {
                                onSubmitCheckListener.submitCheck();
                            }
                            showError(true);
                        }

                    }
                });
            }
            mInputEt.addTextChangedListener(textWatcher);
            mInputEt.setVisibility(VISIBLE);
            mDisplayTv.setVisibility(GONE);

        }
    }

    private void hideError() {
        if (mErrorTv.getVisibility() != GONE) {
            mErrorTv.setVisibility(GONE);
        }
    }


    /**
     * Shared by both views; it reads from whichever view isSelect picks rather than from the
     * CharSequence it receives, and does nothing until formData is set.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String content;
            if (isSelect) {
                content = mDisplayTv.getText().toString();
            } else {
                content = mInputEt.getText().toString();
            }
            if (formData != null) {
                if (isSelect) {
                    formData.displayValue = content;
                } else {
                    formData.value = content;
                }

                if (formData.must) {
                    if (onSubmitCheckListener != null) {
                        onSubmitCheckListener.submitCheck();
                    }
                }
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Refreshes the views from the current formData, which must already be set. Unlike
     * initFromData it clears the text when the model is empty, and it attaches textWatcher again.
     * If the watcher is already attached from an earlier call, the setText calls here run it,
     * writing the same text back into formData.
     */
    @Override
    public void updateForm() {
        if (formData.must) {
            mNecessaryTv.setVisibility(VISIBLE);
        } else {
            mNecessaryTv.setVisibility(GONE);
        }
        if (isSelect) {
            mInputEt.setVisibility(INVISIBLE);
            mDisplayTv.setVisibility(VISIBLE);
            mArrow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(formData.displayValue)) {
                mDisplayTv.setText(formData.displayValue);
            } else {
                mDisplayTv.setText("");
                // In select mode a hint is set only when placeholderRes is present; a literal
                // placeholder on its own is not used here.
                if (!TextUtils.isEmpty(formData.placeholderRes)) {
                    int resId = AppUtil.getStringResId(formData.placeholderRes);
                    String text = "";
                    if (resId > 0) {
                        text = mContext.getString(resId);
                    }
                    if (!TextUtils.isEmpty(text)) {
                        mDisplayTv.setHint(text);
                    } else if (!TextUtils.isEmpty(formData.placeholder)) {
                        mDisplayTv.setHint(formData.placeholder);
                    }
                }
            }
            mDisplayTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectClickListener != null) {
                        onSelectClickListener.onSelectItemClick();
                    }
                }
            });
            mDisplayTv.addTextChangedListener(textWatcher);
        } else {
            mArrow.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(formData.displayValue)) {
                formData.value = formData.displayValue;
                formData.displayValue = null;
            }
            // A non-empty value clears any shown error right away.
            if (!TextUtils.isEmpty(formData.value)) {
                mInputEt.setText(formData.value);
                mErrorTv.setVisibility(View.GONE);
            } else {
                mInputEt.setText("");
            }
            String text = "";
            if (!TextUtils.isEmpty(formData.placeholderRes)) {
                int resId = AppUtil.getStringResId(formData.placeholderRes);

                if (resId > 0) {
                    text = mContext.getString(resId);
                }
            }
            if (!TextUtils.isEmpty(text)) {
                mInputEt.setHint(text);
            } else if (!TextUtils.isEmpty(formData.placeholder)) {
                mInputEt.setHint(formData.placeholder);
            }
            mInputEt.addTextChangedListener(textWatcher);
            mInputEt.setVisibility(VISIBLE);
            mDisplayTv.setVisibility(GONE);
        }
    }

    /**
     * Both limits are read later: maxLenght installs the input filter only in initFromData and
     * also cuts popup cities, while minLength is checked by getSubmitAble and showError.
     */
    public void setLenghtLimit(int min, int max) {
        this.minLength = min;
        this.maxLenght = max;
    }

    public void setSelectMode(boolean isSelect) {
        this.isSelect = isSelect;
    }


    /**
     * Returns true when the field has an error. The show flag only controls whether errors and the
     * city warning are displayed; hiding the error view happens either way.
     */
    @Override
    public boolean showError(boolean show) {
        boolean hasError = true;
        String content;
        if (isSelect) {
            content = mDisplayTv.getText().toString();
        } else {
            content = mInputEt.getText().toString();
        }


        // The city check runs only for non-empty text with show set; onCheck returning false shows
        // the warning but does not count as an error here.
        if (!TextUtils.isEmpty(content)) {
            if (onPostCitySelectListener != null && show) {
                if (onPostCitySelectListener.onCheck(content)) {
                    mWarningTv.setVisibility(GONE);
                } else {
                    mWarningTv.setText(R.string.address_city_check_warning);
                    mWarningTv.setVisibility(VISIBLE);
                }
            }
        }

        if (formData.validateRules != null) {
            // The labelled block lets a failing rule skip the hasError = false line after the
            // loop. Only rules of type notEmpty, in any letter case, are checked, so a list
            // without one, or an empty list, passes even when the text is empty.
            OUT:
            {
                for (int i = 0; i < formData.validateRules.size(); i++) {
                    AddressInputModel.ValidateRules rules = formData.validateRules.get(i);
                    if ("notEmpty".equalsIgnoreCase(rules.type)) {
                        if (TextUtils.isEmpty(content)) {
                            if (show) {
                                mErrorTv.setVisibility(VISIBLE);
                                mWarningTv.setVisibility(GONE);
                                String text = "";
                                int errorResId;
                                // The message resource name wins; the raw errorMessage is used
                                // when the name is missing or resolves to nothing.
                                if (!TextUtils.isEmpty(rules.errorMessageRes)
                                        && (errorResId = AppUtil.getStringResId(rules.errorMessageRes)) > 0) {
                                    text = mContext.getString(errorResId);
                                }
                                if (!TextUtils.isEmpty(text)) {
                                    mErrorTv.setText(text);
                                } else {
                                    mErrorTv.setText(rules.errorMessage);
                                }
                            }
                            hasError = true;
                            break OUT;
                        }
                    }
                }
                hasError = false;
            }
        } else {
            // Without a rule list, emptiness alone is the error, shown with a fixed message.
            if (TextUtils.isEmpty(content)) {
                hasError = true;
                if (show) {
                    mErrorTv.setVisibility(VISIBLE);
                    mErrorTv.setText("can't Empty");
                }
            } else {
                hasError = false;
                mErrorTv.setVisibility(GONE);
            }
        }

        // minimum length is checked after the rules
        if (!hasError && minLength > 0) {
            // Applies only to non-empty text on a required field, e.g. minLength 3 and "ab" gives
            // the formatted length message and an error.
            if (formData.must && !TextUtils.isEmpty(content)) {
                if (content.length() < minLength) {
                    if (show) {
                        mErrorTv.setText(String.format(mContext.getString(R.string.input_limit_warning), minLength));
                        mErrorTv.setVisibility(VISIBLE);
                        mWarningTv.setVisibility(GONE);
                    }
                    hasError = true;
                }
            }
        }
        if (!hasError) {
            mErrorTv.setVisibility(GONE);
        }
        return hasError;
    }
}
