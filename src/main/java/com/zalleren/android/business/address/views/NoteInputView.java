/*
 * Implements the phone number field of an address form: a numeric EditText behind a calling-code
 * label, with a minimum of 7 digits and a limit of 15 characters including the code. initFromData
 * binds the model, sets the code and the length limit, wires the focus, text and tip-area
 * listeners, and shows a tip; updateForm re-renders the code and the value. The two country ids
 * accepted by isExtra get their own length and prefix rules through checkExtras, and coloured tips
 * that share the error TextView, so a tip and an error replace each other. country must be set
 * before initFromData, because isExtra reads it.
 */
package com.zalleren.android.business.address.views;

import app.text.PathStringHelpers;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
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

public class NoteInputView extends BaseFormView {
    /**
     * Limit for the calling code plus the number: with extValue "39", the EditText accepts at most
     * 15 - 2 = 13 characters.
     */
    public static final int PHONE_NUMBER_FULL_LENGTH = 15;
    /**
     * Minimum digit count, checked by getSubmitAble and showError and substituted into
     * input_limit_warning.
     */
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

    /**
     * Static entry point the text watcher uses to restore the default tip when the field is
     * emptied.
     */
    public static void resetPhoneTips(NoteInputView noteInputView) {
        noteInputView.initDefaultPhoneTips();
    }

    /**
     * At most one of the two checks can match a given country id; the other returns false without
     * touching the view, so the result and the tip come from the matching check.
     */
    private boolean checkExtras(String number) {
        return checkItaly(number) || checkSpain(number);
    }

    private boolean checkItaly(String number) {
        // For id "105", a number starting with 0 passes and shows the initPhoneTips(String) base
        // tip with no extra line. Otherwise exactly 10 characters passes with the default tip, and
        // any other length fails with the " 10 " prompt above the default tip.
        if (this.country.country_id.equals("105")) {
            if (number.startsWith("0")) {
                initPhoneTips("");
                return true;
            } else if (number.length() == 10) {
                initDefaultPhoneTips("");
                return true;
            } else {
                initDefaultPhoneTips(String.format(getResources().getString(R.string.Please_enter_characters, " 10 "), new Object[0]));
                return false;
            }
        }
        return false;
    }

    private boolean checkSpain(String number) {
        // For id "195", only a length of exactly 9 passes, and the leading digit only picks the
        // tip. "912345678" shows the initPhoneTips(String) base tip with no prompt and returns
        // true, while "61234" shows the default tip below the " 9 " prompt and returns false.
        if (this.country.country_id.equals("195")) {
            String lengthTip = String.format(getResources().getString(R.string.Please_enter_characters, " 9 "), new Object[0]);
            if (number.length() == 9) {
                lengthTip = "";
            }
            if (number.startsWith("9")) {
                initPhoneTips(lengthTip);
            } else {
                initDefaultPhoneTips(lengthTip);
            }
            return number.length() == 9;
        }
        return false;
    }

    /**
     * Shows the default base tip with no extra line; initPhoneTips(String) uses a different base
     * tip, and both go through initPhoneTips(String, String).
     */
    private void initDefaultPhoneTips() {
        initPhoneTips("", getResources().getString(R.string.Please_leave_your_personal_phone_number_here_for_delivery));
    }

    private void initPhoneTips(String extraTip) {
        initPhoneTips(extraTip, getResources().getString(R.string.Some_shipping_notes_will_be_sent_via_SMS_If_the_number_you_left_is));
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet) {
        // Clearing the children keeps the layout inflated once, since initView runs from the
        // BaseFormView constructor and again from this class's constructors.
        removeAllViews();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mInflater.inflate(R.layout.top_note_phone_num_input_form, this, true);
        this.mNecessaryTv = (TextView) findViewById(R.id.necessary_tv);
        this.mInputEt = (EditText) findViewById(R.id.input_iv);
        this.mErrorTv = (TextView) findViewById(R.id.error_tv);
        this.mTopNoteRl = (RelativeLayout) findViewById(R.id.top_tip_rl);
        this.mTopNoteTv = (TextView) findViewById(R.id.tip_tv);
        this.mPhoneZoneCodeTv = (TextView) findViewById(R.id.phone_zone_code);
    }

    /**
     * Used both for error messages and for the coloured tips built in initPhoneTips.
     */
    public void showErrorView(SpannableString spannableString) {
        this.mErrorTv.setText(spannableString);
        this.mErrorTv.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean getSubmitAble(boolean show) {
        // Any exception inside, such as a null country reaching isExtra, makes the field fail
        // instead of propagating.
        try {
            if (this.formData == null) {
                return false;
            }
            // An optional field passes when empty; otherwise it needs a numeric value of at least
            // 7 characters, and on failure the warning is shown whatever show says.
            if (!this.formData.must) {
                if (!TextUtils.isEmpty(this.formData.value)) {
                    if (!AppUtil.isNumric(this.formData.value)) {
                        this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                        this.mErrorTv.setVisibility(View.VISIBLE);
                        return false;
                    } else if (!TextUtils.isEmpty(this.formData.value) && this.formData.value.length() < minLenghtOfPhone) {
                        this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfPhone));
                        this.mErrorTv.setVisibility(View.VISIBLE);
                        return false;
                    }
                }
                this.mErrorTv.setVisibility(View.GONE);
                return true;
            }
            String text = this.mInputEt.getText().toString();
            // For the two special country ids, a non-empty number is judged by checkExtras alone,
            // which skips the numeric check, the 7-digit check and showError.
            if (isExtra() && !TextUtils.isEmpty(text)) {
                return checkExtras(text);
            }
            // Reads formData.value, which the text watcher updates on every edit.
            if (!AppUtil.isNumric(this.formData.value)) {
                this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                this.mErrorTv.setVisibility(View.VISIBLE);
                return false;
            } else if (!TextUtils.isEmpty(this.formData.value) && this.formData.value.length() < minLenghtOfPhone) {
                this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfPhone));
                this.mErrorTv.setVisibility(View.VISIBLE);
                return false;
            } else {
                return !showError(show);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public void initFromData(final AddressInputModel addressInputModel) {
        this.formData = addressInputModel;
        if (!TextUtils.isEmpty(addressInputModel.value)) {
            this.mInputEt.setText(addressInputModel.value);
        }
        // The code label gets a leading plus sign, and the EditText limit shrinks by the code's
        // length so that the code and number together stay within 15.
        if (!TextUtils.isEmpty(addressInputModel.extValue)) {
            this.mPhoneZoneCodeTv.setText(PathStringHelpers.newBuilderFrom("+").append(addressInputModel.extValue).toString());
            this.mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(PHONE_NUMBER_FULL_LENGTH - addressInputModel.extValue.length())});
        }
        // Tapping the tip area tells the owner whether the field is optional, passing true when
        // must is false.
        this.mTopNoteRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (NoteInputView.this.onTipClickListener != null) {
                    NoteInputView.this.onTipClickListener.onClick(!addressInputModel.must);
                }
            }
        });
        if (addressInputModel.must) {
            this.mNecessaryTv.setVisibility(View.VISIBLE);
        } else {
            this.mNecessaryTv.setVisibility(View.INVISIBLE);
        }
        // Unlike MultiLineInputView, this focus check is wired for optional fields too. On losing
        // focus, the owner rechecks submission and then showError displays any message.
        this.mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (!hasFocus) {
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

            // Writes each edit into the model captured here, and emptying the field brings back
            // the default tip. Otherwise the error line reflects only the digits check, and a
            // numeric value hides it, any tip included. The owner rechecks submission after every
            // non-empty edit.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                String text = NoteInputView.this.mInputEt.getText().toString();
                addressInputModel.value = text;
                if (text.length() == 0) {
                    NoteInputView.resetPhoneTips(NoteInputView.this);
                } else {
                    if (!AppUtil.isNumric(text)) {
                        NoteInputView.this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                        NoteInputView.this.mErrorTv.setVisibility(View.VISIBLE);
                    } else {
                        NoteInputView.this.mErrorTv.setVisibility(View.GONE);
                    }
                    if (NoteInputView.this.onSubmitCheckListener != null) {
                        NoteInputView.this.onSubmitCheckListener.submitCheck();
                    }
                }
            }
        };
        this.mInputEt.addTextChangedListener(textWatcher);
        // Runs last so the tip appears at once; for other countries, initPhoneTips returns without
        // showing anything.
        initDefaultPhoneTips();
    }

    /**
     * Needs country to be set; otherwise this throws NullPointerException, which initPhoneTips and
     * getSubmitAble catch.
     */
    public boolean isExtra() {
        return this.country.country_id.equals("105") || this.country.country_id.equals("195");
    }

    @Override
    public void hideAutoCompleteTextView() {
    }

    @Override
    public boolean showError(boolean show) {
        boolean hasError = false;
        String text = this.mInputEt.getText().toString();
        // notEmpty rules count only for required fields, so an empty optional field never errors.
        // The first failing rule stops the loop, and its message comes from the named resource or,
        // failing that, the literal text.
        if (this.formData.validateRules != null) {
            for (int i = 0; i < this.formData.validateRules.size(); i++) {
                AddressInputModel.ValidateRules validateRules = this.formData.validateRules.get(i);
                if ("notEmpty".equalsIgnoreCase(validateRules.type) && TextUtils.isEmpty(text) && this.formData.must) {
                    if (show) {
                        this.mErrorTv.setVisibility(View.VISIBLE);
                        String message = "";
                        if (!TextUtils.isEmpty(validateRules.errorMessageRes)) {
                            int stringResId = AppUtil.getStringResId(validateRules.errorMessageRes);
                            if (stringResId > 0) {
                                message = this.mContext.getString(stringResId);
                            }
                            if (!TextUtils.isEmpty(message)) {
                                this.mErrorTv.setText(message);
                            } else {
                                this.mErrorTv.setText(validateRules.errorMessage);
                            }
                        } else {
                            this.mErrorTv.setText(validateRules.errorMessage);
                        }
                    }
                    hasError = true;
                    break;
                }
            }
        } else if (!TextUtils.isEmpty(text) || !this.formData.must) {
            this.mErrorTv.setVisibility(View.GONE);
        } else {
            if (show) {
                this.mErrorTv.setVisibility(View.VISIBLE);
                this.mErrorTv.setText("can't Empty");
            }
            hasError = true;
        }
        // Non-empty text must be numeric and at least 7 long: "12345" is numeric but 5 < 7, so the
        // result is true and the message is input_limit_warning formatted with 7.
        if (!hasError && !TextUtils.isEmpty(text)) {
            if (!AppUtil.isNumric(text)) {
                if (show) {
                    this.mErrorTv.setText(R.string.phone_input_invalid_warning);
                    this.mErrorTv.setVisibility(View.VISIBLE);
                }
                hasError = true;
            } else if (text.length() < minLenghtOfPhone) {
                if (show) {
                    this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfPhone));
                    this.mErrorTv.setVisibility(View.VISIBLE);
                }
                hasError = true;
            } else {
                this.mErrorTv.setVisibility(View.GONE);
            }
        }
        // Hiding the line when there is no error also clears any tip shown in the same TextView.
        if (!hasError) {
            this.mErrorTv.setVisibility(View.GONE);
        }
        return hasError;
    }

    @Override
    public void updateForm() {
        // Needs extValue to be non-null, since its length is read before the empty check. A longer
        // stored value is cut to the limit: with extValue "86" the limit is 13, so a 15-character
        // value keeps its first 13.
        int length = PHONE_NUMBER_FULL_LENGTH - this.formData.extValue.length();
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

    /**
     * Default base tip with an optional extra line in front, as used by checkItaly and checkSpain.
     */
    private void initDefaultPhoneTips(String extraTip) {
        initPhoneTips(extraTip, getResources().getString(R.string.Please_leave_your_personal_phone_number_here_for_delivery));
    }

    /**
     * Does nothing outside the special countries. A non-empty extraTip is put as its own line in front
     * of the base tip.
     */
    private void initPhoneTips(String extraTip, String tip) {
        try {
            if (!isExtra()) {
                return;
            }
            if (!TextUtils.isEmpty(extraTip)) {
                tip = extraTip + "\n" + tip;
            }
            // The <span> markers are stripped; the marked part and the leading tip are red, the rest grey
            int redStart = tip.indexOf("<span>");
            // The 6 is the length of "<span>"; removing that opening marker shifts the closing
            // index left by 6, so redEnd indexes the stripped text.
            int redEnd = tip.indexOf("</span>") - 6;
            String text = tip.replace("<span>", "").replace("</span>", "");
            SpannableString spannableString = new SpannableString(text);
            // When the markers are missing, indexOf gives -1 and redEnd -7, so the sum is negative
            // and the tip is shown uncoloured. For "ab<span>cd</span>e", redStart is 2 and redEnd
            // is 10 - 6 = 4, so the stripped "abcde" gets "cd" in red.
            if (redStart + redEnd > 2) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), 0, redStart, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff999999")), redEnd, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // The red spans go last so they cover the grey ones where ranges overlap,
                // including the leading extraTip.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), redStart, redEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // With an empty extraTip, this span covers no characters.
                spannableString.setSpan(new ForegroundColorSpan(Color.RED), 0, extraTip.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
            // Shown even when no colours were set, replacing any error in the same TextView.
            showErrorView(spannableString);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public NoteInputView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public NoteInputView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }
}
