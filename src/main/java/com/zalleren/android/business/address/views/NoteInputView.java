package com.zalleren.android.business.address.views;

import app.text.PathStringHelpers;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.util.AppUtil;

/**
 * Phone number row with a "+" zone code prefix. Country ids "105" and "195" get their own length
 * rules and tip text; the others use the generic 7-character minimum.
 */
public class NoteInputView extends BaseFormView {
    /**
     * The zone code and the local number share this total of 15 digits.
     */
    public static final int PHONE_NUMBER_FULL_LENGTH = 15;
    public static final int minLenghtOfPhone = 7;
    public Context mContext;
    public TextView mErrorTv;
    public EditText mInputEt;
    public TextView mNecessaryTv;
    public TextView mPhoneZoneCodeTv;
    public RelativeLayout mTopNoteRl;
    public TextView mTopNoteTv;
    public LayoutInflater mInflater = null;

    public NoteInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public static void resetPhoneTips(NoteInputView noteInputView) {
        noteInputView.initDefaultPhoneTips();
    }

    private boolean checkExtras(String str) {
        return checkItaly(str) || checkSpain(str);
    }

    /**
     * Country "105": a number starting with "0" passes at any length; otherwise it must be exactly
     * 10 characters. Other countries return false.
     */
    private boolean checkItaly(String str) {
        if (this.country.country_id.equals("105")) {
            if (str.startsWith("0")) {
                initPhoneTips("");
                return true;
            } else if (str.length() == 10) {
                initDefaultPhoneTips("");
                return true;
            } else {
                initDefaultPhoneTips(String.format(getResources().getString(R.string.Please_enter_characters, " 10 "), new Object[0]));
                return false;
            }
        }
        return false;
    }

    /**
     * Country "195": valid only at exactly 9 characters. A leading "9" chooses the SMS tip,
     * otherwise the default tip; the length hint is cleared once the length is 9.
     */
    private boolean checkSpain(String str) {
        if (this.country.country_id.equals("195")) {
            String format = String.format(getResources().getString(R.string.Please_enter_characters, " 9 "), new Object[0]);
            if (str.length() == 9) {
                format = "";
            }
            if (str.startsWith("9")) {
                initPhoneTips(format);
            } else {
                initDefaultPhoneTips(format);
            }
            return str.length() == 9;
        }
        return false;
    }

    private void initDefaultPhoneTips() {
        initPhoneTips("", getResources().getString(R.string.Please_leave_your_personal_phone_number_here_for_delivery));
    }

    private void initPhoneTips(String str) {
        initPhoneTips(str, getResources().getString(R.string.Some_shipping_notes_will_be_sent_via_SMS_If_the_number_you_left_is));
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet) {
        removeAllViews();
        this.mContext = context;
        LayoutInflater from = LayoutInflater.from(context);
        this.mInflater = from;
        from.inflate(R.layout.top_note_phone_num_input_form, this, true);
        this.mNecessaryTv = (TextView) findViewById(R.id.necessary_tv);
        this.mInputEt = (EditText) findViewById(R.id.input_iv);
        this.mErrorTv = (TextView) findViewById(R.id.error_tv);
        this.mTopNoteRl = (RelativeLayout) findViewById(R.id.top_tip_rl);
        this.mTopNoteTv = (TextView) findViewById(R.id.tip_tv);
        this.mPhoneZoneCodeTv = (TextView) findViewById(R.id.phone_zone_code);
    }

    public void showErrorView(SpannableString spannableString) {
        this.mErrorTv.setText(spannableString);
        this.mErrorTv.setVisibility(0);
    }

    /**
     * Optional rows pass when empty, else need digits only and at least 7 characters. Required
     * rows for the special countries with text use only the country check; the rest apply the
     * digit and length checks, then showError. Any exception counts as not submittable.
     */
    @Override
    public boolean getSubmitAble(boolean z) {
        try {
            if (this.formData == null) {
                return false;
            }
            if (!this.formData.must) {
                if (!TextUtils.isEmpty(this.formData.value)) {
                    if (!AppUtil.isNumric(this.formData.value)) {
                        this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                        this.mErrorTv.setVisibility(0);
                        return false;
                    } else if (!TextUtils.isEmpty(this.formData.value) && this.formData.value.length() < 7) {
                        this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), 7));
                        this.mErrorTv.setVisibility(0);
                        return false;
                    }
                }
                this.mErrorTv.setVisibility(8);
                return true;
            }
            String obj = this.mInputEt.getText().toString();
            if (isExtra() && !TextUtils.isEmpty(obj)) {
                return checkExtras(obj);
            }
            // This reads formData.value while the country branch reads the EditText text; the text
            // watcher keeps both the same.
            if (!AppUtil.isNumric(this.formData.value)) {
                this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                this.mErrorTv.setVisibility(0);
                return false;
            } else if (!TextUtils.isEmpty(this.formData.value) && this.formData.value.length() < 7) {
                this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), 7));
                this.mErrorTv.setVisibility(0);
                return false;
            } else {
                return !showError(z);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Binds the model. With a zone code, the input is capped so code plus number fit 15
     * characters; e.g. code "39" leaves 13.
     */
    @Override
    public void initFromData(final AddressInputModel addressInputModel) {
        this.formData = addressInputModel;
        if (!TextUtils.isEmpty(addressInputModel.value)) {
            this.mInputEt.setText(addressInputModel.value);
        }
        if (!TextUtils.isEmpty(addressInputModel.extValue)) {
            this.mPhoneZoneCodeTv.setText(PathStringHelpers.newBuilderFrom("+").append(addressInputModel.extValue).toString());
            this.mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15 - addressInputModel.extValue.length())});
        }
        this.mTopNoteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoteInputView.this.onTipClickListener != null) {
                    // The tip click reports whether the field is optional.
                    NoteInputView.this.onTipClickListener.onClick(!addressInputModel.must);
                }
            }
        });
        if (addressInputModel.must) {
            this.mNecessaryTv.setVisibility(0);
        } else {
            // INVISIBLE, not GONE, keeps the marker's space so the layout does not shift.
            this.mNecessaryTv.setVisibility(4);
        }
        this.mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean z) {
                if (!z) {
                    if (NoteInputView.this.onSubmitCheckListener != null) {
                        NoteInputView.this.onSubmitCheckListener.submitCheck();
                    }
                    NoteInputView.this.showError(true);
                }
            }
        });
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String obj = NoteInputView.this.mInputEt.getText().toString();
                addressInputModel.value = obj;
                // Clearing the field brings back the default tip instead of running the submit
                // check.
                if (obj.length() == 0) {
                    NoteInputView.resetPhoneTips(NoteInputView.this);
                } else {
                    if (!AppUtil.isNumric(obj)) {
                        NoteInputView.this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                        NoteInputView.this.mErrorTv.setVisibility(0);
                    } else {
                        NoteInputView.this.mErrorTv.setVisibility(8);
                    }
                    if (NoteInputView.this.onSubmitCheckListener != null) {
                        NoteInputView.this.onSubmitCheckListener.submitCheck();
                    }
                }
            }
        };
        this.mInputEt.addTextChangedListener(textWatcher);
        initDefaultPhoneTips();
    }

    public boolean isExtra() {
        return this.country.country_id.equals("105") || this.country.country_id.equals("195");
    }

    @Override
    public void hideAutoCompleteTextView() {
    }

    /**
     * Like MultiLineInputView.showError, but "notEmpty" and the no-rules empty check apply only to
     * required rows, and non-empty text must be digits and at least 7 characters.
     */
    @Override
    public boolean showError(boolean z) {
        boolean z2 = false;
        String obj = this.mInputEt.getText().toString();
        if (this.formData.validateRules != null) {
            for (int i = 0; i < this.formData.validateRules.size(); i++) {
                AddressInputModel.ValidateRules validateRules = this.formData.validateRules.get(i);
                if ("notEmpty".equalsIgnoreCase(validateRules.type) && TextUtils.isEmpty(obj) && this.formData.must) {
                    if (z) {
                        this.mErrorTv.setVisibility(0);
                        String str = "";
                        if (!TextUtils.isEmpty(validateRules.errorMessageRes)) {
                            int stringResId = AppUtil.getStringResId(validateRules.errorMessageRes);
                            if (stringResId > 0) {
                                str = this.mContext.getString(stringResId);
                            }
                            if (!TextUtils.isEmpty(str)) {
                                this.mErrorTv.setText(str);
                            } else {
                                this.mErrorTv.setText(validateRules.errorMessage);
                            }
                        } else {
                            this.mErrorTv.setText(validateRules.errorMessage);
                        }
                    }
                    z2 = true;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(obj) || !this.formData.must) {
            this.mErrorTv.setVisibility(8);
        } else {
            if (z) {
                this.mErrorTv.setVisibility(0);
                this.mErrorTv.setText("can't Empty");
            }
            z2 = true;
        }
        if (!z2 && !TextUtils.isEmpty(obj)) {
            if (!AppUtil.isNumric(obj)) {
                if (z) {
                    this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                    this.mErrorTv.setVisibility(0);
                }
                z2 = true;
            } else if (obj.length() < 7) {
                if (z) {
                    this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), 7));
                    this.mErrorTv.setVisibility(0);
                }
                z2 = true;
            } else {
                this.mErrorTv.setVisibility(8);
            }
        }
        if (!z2) {
            this.mErrorTv.setVisibility(8);
        }
        return z2;
    }

    /**
     * Cuts a stored value that no longer fits after the zone code changes, e.g. code "1" allows 14
     * characters. extValue must be non-null here or length() throws.
     */
    @Override
    public void updateForm() {
        int length = 15 - this.formData.extValue.length();
        if (!TextUtils.isEmpty(this.formData.value)) {
            if (this.formData.value.length() > length) {
                this.formData.value = this.formData.value.substring(0, length);
            }
            this.mInputEt.setText(this.formData.value);
        }
        if (!TextUtils.isEmpty(this.formData.extValue)) {
            this.mPhoneZoneCodeTv.setText(PathStringHelpers.newBuilderFrom("+").append(this.formData.extValue).toString());
            this.mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    private void initDefaultPhoneTips(String str) {
        initPhoneTips(str, getResources().getString(R.string.Please_leave_your_personal_phone_number_here_for_delivery));
    }

    /**
     * Does nothing outside the special countries. A non-empty str is put as its own line in front
     * of the base tip.
     */
    private void initPhoneTips(String str, String str2) {
        try {
            if (!isExtra()) {
                return;
            }
            if (!TextUtils.isEmpty(str)) {
                str2 = str + "\n" + str2;
            }
            // The <span> markers are stripped; the marked part and the leading tip are red, the rest grey
            int indexOf = str2.indexOf("<span>");
            // The 6 is the length of "<span>"; removing that opening marker shifts the closing
            // index left by 6, so indexOf2 indexes the stripped text.
            int indexOf2 = str2.indexOf("</span>") - 6;
            String replace = str2.replace("<span>", "").replace("</span>", "");
            SpannableString spannableString = new SpannableString(replace);
            // With no markers both indexes are -1 and -7, so no colours are applied.
            if (indexOf + indexOf2 > 2) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), 0, indexOf, 18);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), indexOf2, replace.length(), 18);
                // The red spans go last so they cover the grey ones where ranges overlap,
                // including the leading str.
                spannableString.setSpan(new ForegroundColorSpan(-65536), indexOf, indexOf2, 18);
                spannableString.setSpan(new ForegroundColorSpan(-65536), 0, str.length(), 18);
            }
            showErrorView(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NoteInputView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public NoteInputView(Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView(context, attributeSet);
    }
}
