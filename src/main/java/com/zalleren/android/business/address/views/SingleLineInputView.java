/*
 * A form row that inflates a layout holding one AutoCompleteTextView, fills it from an
 * AddressInputModel in initFromData, and validates its text against that model's rules. Each edit
 * passes through textWatcher, which copies the text into formData.value, asks the submit-check
 * listener to re-evaluate, and may reformat the text, including hyphen handling for postcodes. A
 * suggestion list set by initPopupArray turns a picked "postcode,city" entry into the field text
 * and a CityPostcode for the post/city listener. getSubmitAble and showError decide validity and
 * write messages into the error and warning labels; setLenghtLimit must run before initFromData
 * for the maximum to become an input filter.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.util.AppUtil;

import java.util.ArrayList;

public class SingleLineInputView extends BaseFormView {
    private TextView mWarningTv;
    private TextView mNecessaryTv;
    private AutoCompleteTextView mInputEt;
    private TextView mErrorTv;
    private Context mContext;
    private LayoutInflater mInflater = null;
    /**
     * Integer.MAX_VALUE means no maximum, and initFromData installs a LengthFilter only when the
     * value differs from it.
     */
    private int maxLenght = Integer.MAX_VALUE;
    /**
     * At zero, showError skips its minimum-length check entirely.
     */
    private int minLength = 0;

    public SingleLineInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public SingleLineInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SingleLineInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Clearing the children first means a repeated call replaces the inflated layout instead
        // of adding a second copy beside it.
        removeAllViews();
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mInflater.inflate(R.layout.single_line_input_form, this);
        mWarningTv = (TextView) findViewById(R.id.warning_tv);
        mNecessaryTv = (TextView) findViewById(R.id.necessary_tv);
        mInputEt = (AutoCompleteTextView) findViewById(R.id.input_et);
        mErrorTv = (TextView) findViewById(R.id.error_tv);
    }

    @Override
    public EditText getEtv() {
        return mInputEt;
    }

    @Override
    public void hideAutoCompleteTextView() {
        // An empty adapter leaves the dropdown with no entries, so no item click can ever reach
        // the post/city listener.
        initPopupArray(new ArrayList<>(), true);
    }

    @Override
    public void updateForm() {
        // Only a non-empty value overwrites the field, so an empty model value keeps whatever text
        // is already shown; a placeholderRes that resolves to a string resource takes precedence
        // over the literal placeholder.
        if (!TextUtils.isEmpty(formData.value))
            mInputEt.setText(formData.value);
        if (!TextUtils.isEmpty(formData.placeholderRes) && AppUtil.getStringResId(formData.placeholderRes) > 0)
            mInputEt.setHint(mContext.getString(AppUtil.getStringResId(formData.placeholderRes)));
        else if (!TextUtils.isEmpty(formData.placeholder))
            mInputEt.setHint(formData.placeholder);
    }

    @Override
    public void initFromData(AddressInputModel data) {
        // formData must be set by this call before any validation method runs, because those
        // methods read it without a null check.
        formData = data;
        if (data.must) {
            mNecessaryTv.setVisibility(View.VISIBLE);
            if (maxLenght != Integer.MAX_VALUE) {
                mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLenght)});
                if (!TextUtils.isEmpty(data.value)) {
                    // The model value is clipped too, so the stored value agrees with what the
                    // filter allows: with maxLenght 5, "123456" becomes "12345" before it is
                    // shown.
                    if (data.value.length() > maxLenght)
                        data.value = data.value.substring(0, maxLenght);
                }
            }
            if (!TextUtils.isEmpty(data.value)) {
                mInputEt.setText(data.value);
                // This moves the cursor after the last character of the prefilled text.
                mInputEt.setSelection(data.value.length());
            }
            String placeholderString = "";
            if (!TextUtils.isEmpty(data.placeholderRes) && AppUtil.getStringResId(data.placeholderRes) > 0)
                placeholderString = mContext.getString(AppUtil.getStringResId(data.placeholderRes));
            if (!TextUtils.isEmpty(placeholderString)) {
                mInputEt.setHint(placeholderString);
            } else if (!TextUtils.isEmpty(data.placeholder)) {
                mInputEt.setHint(data.placeholder);
            }
            // When a required field loses focus, the listener re-evaluates the form and errors are
            // shown as on submit, so messages appear as soon as the user leaves the field.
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
        } else {
            // Optional fields only hide the required marker and get the text watcher; their
            // prefilled value and hint are not applied here.
            mNecessaryTv.setVisibility(View.GONE);
        }
        mInputEt.addTextChangedListener(textWatcher);
    }

    /**
     * Entries are split at the first comma: picking "12345,Riverton" puts "12345" in the field
     * and, when notify is true, sends postcode "12345" and cityName "Riverton" to the listener.
     * Clicking an entry that has no comma does nothing.
     */
    public void initPopupArray(ArrayList<String> array, boolean notify) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.city_postcode_item, R.id.display_tv, array);
        if (mInputEt != null) {
            mInputEt.setAdapter(adapter);
            mInputEt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String item = (String) parent.getItemAtPosition(position);
                    if (!TextUtils.isEmpty(item) && item.contains(",")) {
                        String post = item.substring(0, item.indexOf(","));
                        String city = item.substring(item.indexOf(",") + 1);
                        mInputEt.setText(post);
                        mInputEt.setSelection(post.length());
                        if (notify && onPostCitySelectListener != null) {
                            CityPostcode cityPostcode = new CityPostcode();
                            cityPostcode.postcode = post;
                            cityPostcode.cityName = city;
                            onPostCitySelectListener.onSelect(cityPostcode);
                        }
                    }
                }
            });
        }
    }

    /**
     * Detaching the adapter removes the suggestions, and the city-check warning is hidden along
     * with them.
     */
    public void removePopupArray() {
        if (mInputEt != null)
            mInputEt.setAdapter(null);
        if (mWarningTv != null) {
            mWarningTv.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the limits; the maximum becomes an input filter on the next initFromData call
     * for a required field.
     */
    public void setLenghtLimit(int min, int max) {
        minLength = min;
        maxLenght = max;
    }

    /**
     * setText during postcode formatting re-enters the watcher, and this flag makes the nested
     * afterTextChanged call skip formatting.
     */
    public boolean isFormatting = false;

    /**
     * previousText holds the text from before each change, so onTextChanged can tell when the text
     * grew and when it crossed minLength.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public String previousText = "";

        @Override
        public void afterTextChanged(Editable s) {
            if (getInputEt(SingleLineInputView.this) != null) {
                // Formatting applies only when the field key is "postcode" in any letter case and
                // a current country is known.
                if (formData != null && formData.key.equalsIgnoreCase("postcode")) {
                    if (getCurrentCountry() != null && !isFormatting) {
                        isFormatting = true;
                        final String s2 = s.toString();
                        // Six-character postcodes for country 223: drop an existing hyphen, otherwise insert one after the fifth character
                        if (getCurrentCountry().country_id.equals("223")) {
                            if (s2.length() == 6) {
                                String formattedString = "";
                                if (s2.contains("-")) {
                                    formattedString = s2.replace("-", "");
                                    getInputEt(SingleLineInputView.this).setText(formattedString);
                                } else {
                                    // "123456" becomes "12345-6", which is seven characters long,
                                    // so the nested call made by setText does not match the
                                    // six-character case again.
                                    formattedString = s2.substring(0, 5) + "-" + s2.charAt(5);
                                    getInputEt(SingleLineInputView.this).setText(formattedString);
                                }
                                getInputEt(SingleLineInputView.this).setSelection(formattedString.length());
                            }
                        }
                    }
                }
            }
            // This reset runs on every call, including the nested one made by setText during
            // formatting.
            isFormatting = false;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The text is read from the view and copied into formData.value on every change, so
            // the model always holds the current input.
            String text = getInputEt(SingleLineInputView.this).getText().toString();
            if (formData != null) {
                formData.value = text;
                // Submit-check fires only when length is 0 or 1, i.e. when the field crosses
                // between empty and non-empty, or when it crosses the minimum length, not on
                // every keystroke.
                if (formData.must && (text.length() == 0 || text.length() == 1
                        || (previousText.length() < minLength) != (text.length() < minLength))) {
                    if (onSubmitCheckListener != null) {
                        onSubmitCheckListener.submitCheck();
                    }
                }
                // Template formatting runs only when the text grew, never on deletion. The watcher
                // is detached around setText so the rewrite does not re-enter onTextChanged, and
                // the cursor is placed at the end.
                if (formData.bean != null && text.length() > previousText
                        .length()) {
                    getInputEt(SingleLineInputView.this).removeTextChangedListener(textWatcher);
                    String formatString = formData.bean.formatTemplate(text);
                    getInputEt(SingleLineInputView.this).setText(formatString);
                    getInputEt(SingleLineInputView.this).setSelection(formatString.length());
                    getInputEt(SingleLineInputView.this).addTextChangedListener(textWatcher);
                }
            }
        }
    };

    /**
     * Static accessor used by the anonymous watcher to reach this view's input field.
     */
    public static AutoCompleteTextView getInputEt(SingleLineInputView inputView) {
        return inputView.mInputEt;
    }

    @Override
    public void setmWatcher(TextWatcher watcher) {
        if (mInputEt != null) {
            mInputEt.removeTextChangedListener(textWatcher);
            textWatcher = watcher;
            mInputEt.addTextChangedListener(watcher);
        }
    }

    /**
     * Returns true when the value fails, which happens only when the bean has a non-empty regex
     * and checkRegex reports no match. In that case the template hint is also shown; without a
     * bean or regex the result is false.
     */
    private boolean checkRegex(final String value) {
        if (formData.bean != null && !TextUtils.isEmpty(formData.bean.getRegex())) {
            boolean match = formData.bean.checkRegex(value);
            if (!match) {
                showPostcodeError();
            }
            return !match;
        }
        return false;
    }

    /**
     * The error label reads the localized "format must be like" text followed by the bean's
     * template, and the warning label is hidden so only one message shows.
     */
    private void showPostcodeError() {
        mErrorTv.setVisibility(VISIBLE);
        mWarningTv.setVisibility(GONE);
        String warning = getResources().getString(R.string.the_format_must_be_like);
        mErrorTv.setText(new StringBuilder(warning).append(" ").append(formData.bean.getTemplate()).toString());
    }


    @Override
    public boolean getSubmitAble(boolean isSubmit) {
        if (formData != null) {
            if (formData.must) {
                if (!TextUtils.isEmpty(formData.value)) {
                    if (formData.value.length() < minLength) {
                        mErrorTv.setText(String.format(mContext.getString(R.string.input_limit_warning), String.valueOf(minLength)));
                        mErrorTv.setVisibility(VISIBLE);
                        return false;
                    }
                    return !showError(isSubmit);
                } else {
                    return !showError(isSubmit);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean showError(boolean onSubmit) {
        boolean error = false;
        String value = mInputEt.getText().toString();
        if (!TextUtils.isEmpty(value)) {
            if (onPostCitySelectListener != null && onSubmit) {
                // The listener's onCheck decides whether the city warning shows; this happens only
                // on submit and only for non-empty input.
                if (onPostCitySelectListener.onCheck(value)) {
                    mWarningTv.setVisibility(View.GONE);
                } else {
                    mWarningTv.setText(R.string.address_city_check_warning);
                    mWarningTv.setVisibility(View.VISIBLE);
                }
            }
        }
        if (formData.validateRules != null) {
            for (int i = 0; i < formData.validateRules.size(); i++) {
                AddressInputModel.ValidateRules rule = formData.validateRules.get(i);
                boolean nowError = false;
                if ("notEmpty".equalsIgnoreCase(rule.type)) {
                    if (TextUtils.isEmpty(value)) {
                        nowError = true;
                    }
                } else if ("nameFormalError".equalsIgnoreCase(rule.type)) {
                    if (!TextUtils.isEmpty(value)) {
                        // Only a bare title fails after trimming: " Mrs " or "MS" flag an error,
                        // but a title followed by a surname passes.
                        if ((value.trim().equalsIgnoreCase("sir") || value.trim().equalsIgnoreCase("mr")) ||
                                (value.trim().equalsIgnoreCase("lady") || value.trim().equalsIgnoreCase("madam")) ||
                                (value.trim().equalsIgnoreCase("mrs") || value.trim().equalsIgnoreCase("miss")) ||
                                value.trim().equalsIgnoreCase("ms")) {
                            nowError = true;
                        }
                    }
                } else if ("regex".equalsIgnoreCase(rule.type)) {
                    // An empty value or pattern skips this rule. With restrictions, the pattern
                    // applies only when they mention "countryid" and contain the current country
                    // id as a substring; otherwise the rule passes. String.matches must match the
                    // whole value.
                    if (!TextUtils.isEmpty(value) && !AppUtil.isEmptyString(rule.pattern)) {
                        if (!AppUtil.isEmptyString(rule.restrictions)) {
                            if (rule.restrictions.contains("countryid") && getCurrentCountry() != null && rule.restrictions.contains(getCurrentCountry().country_id)) {
                                boolean match = value.matches(rule.pattern);
                                if (!match) {
                                    nowError = true;
                                }
                            }
                        } else {
                            boolean match = value.matches(rule.pattern);
                            if (!match) {
                                nowError = true;
                            }
                        }
                    }

                }
                if (nowError) {
                    error = true;
                    // On submit, the first failing rule's message is shown, preferring the
                    // resource string over the literal one, and the loop stops. Without submit,
                    // every rule is still checked, but only the error flag changes.
                    if (onSubmit) {
                        mWarningTv.setVisibility(GONE);
                        mErrorTv.setVisibility(VISIBLE);
                        String errorMessage = "";
                        if (!TextUtils.isEmpty(rule.errorMessageRes) && AppUtil.getStringResId(rule.errorMessageRes) > 0)
                            errorMessage = mContext.getString(AppUtil.getStringResId(rule.errorMessageRes));
                        if (!TextUtils.isEmpty(errorMessage))
                            mErrorTv.setText(errorMessage);
                        else
                            mErrorTv.setText(rule.errorMessage);
                        break;
                    }
                }
            }
        } else {
            // With no rules, emptiness is the only check, and a non-empty value hides any earlier
            // error.
            if (TextUtils.isEmpty(value)) {
                error = true;
                if (onSubmit) {
                    mErrorTv.setVisibility(VISIBLE);
                    mWarningTv.setVisibility(GONE);
                    mErrorTv.setText("can't Empty");
                }
            } else {
                mErrorTv.setVisibility(View.GONE);
            }
        }
        if (!error) {
            // Minimum length is checked only when no earlier rule failed and the field is required
            // and non-empty: with minLength 3, "ab" is an error.
            if (minLength > 0) {
                if (formData.must) {
                    if (!TextUtils.isEmpty(value)) {
                        if (value.length() < minLength) {
                            if (onSubmit) {
                                mErrorTv.setText(String.format(mContext.getString(R.string.input_limit_warning), Integer.valueOf(minLength)));
                                mErrorTv.setVisibility(VISIBLE);
                                mWarningTv.setVisibility(GONE);
                            }
                            error = true;
                        }
                    }
                }
            }
        }
        if (!error) {
            // The error label is hidden before checkRegex runs, so a template mismatch can show it
            // again.
            mErrorTv.setVisibility(View.GONE);
        }
        // The template regex is checked as well; the returned error combines it with the rule and
        // length results.
        error = checkRegex(value) || error;
        formData.value = value;
        return error;
    }


}
