/*
 * Builds a form row that pairs a tappable selector label with a free-text input, and keeps the
 * typed text in formData.value through valueWatcher. The constructors inflate the layout, and
 * initFromData then binds an AddressInputModel, wires the listeners and applies any length limit.
 * Validation runs when the input loses focus and again in getSubmitAble. It first checks
 * minLength. Then, for required fields whose selected label contains CPF or CNPJ, it runs the
 * modulo-11 check-digit test for that document type. initFromData must come before updateForm,
 * because updateForm reads formData without a null check.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalleren.android.R;
import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.util.AppUtil;

import java.util.Objects;

public class SelectThenInputView extends BaseFormView {

    private EditText mInputEt;

    private TextView mErrorTv;

    private TextView mNecessaryTv;

    private TextView mExtValueDisplayTv;

    private Context mContext;

    private LayoutInflater mInflater = null;

    /**
     * Integer.MAX_VALUE means no LengthFilter is installed on the input.
     */
    private int maxLength = Integer.MAX_VALUE;

    private int minLength = 1;

    /**
     * The warning text is shown only when this resource id is greater than zero, so passing 0 to
     * setWarningRes shows the error view without changing its text.
     */
    private int warningRes = R.string.cpf_warning;

    /**
     * These are the CNPJ weights. The first check digit uses entries 1..12
     * (5,4,3,2,9,8,7,6,5,4,3,2), and the second uses all 13 entries.
     */
    private static final int[] mCNPJArray = new int[]{6, 5, 4, 3, 2, 9, 8, 7, 6, 5, 4, 3, 2};

    @Override
    public void initView(Context context, AttributeSet attrs) {
        // Clearing the children first means a repeated initView call replaces the inflated layout
        // instead of stacking a second copy.
        removeAllViews();
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mInflater.inflate(R.layout.picker_input_form, this);

        mInputEt = findViewById(R.id.input_et);
        mExtValueDisplayTv = findViewById(R.id.ext_display_tv);
        mNecessaryTv = findViewById(R.id.necessary_tv);
        mErrorTv = findViewById(R.id.error_tv);

    }

    public SelectThenInputView(Context context) {
        super(context);
        initView(context, null);
    }

    public SelectThenInputView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SelectThenInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    @Override//input view hide auto complete dont need to impl
    public void hideAutoCompleteTextView() {
        //nothing to do
    }

    /**
     * An empty value passes only when the field is optional. A non-empty value must reach
     * minLength, and then it must pass checkValid.
     */
    @Override
    public boolean getSubmitAble(boolean showError) {
        if (this.formData != null) {
            if (!TextUtils.isEmpty(this.formData.value)) {
                if (formData.value.length() < minLength) {
                    mErrorTv.setVisibility(VISIBLE);
                    if (warningRes > 0) {
                        mErrorTv.setText(warningRes);
                    }
                    return false;
                } else {
                    mErrorTv.setVisibility(GONE);
                }

                return checkValid();
            } else {
                return !this.formData.must;
            }
        }
        return false;
    }

    @Override
    public boolean showError(boolean mustInput) {
        return false;
    }

    @Override
    public void initFromData(AddressInputModel model) {
        formData = model;

        // The watcher is attached before setText, so the initial value is also written back to
        // formData.value.
        mInputEt.addTextChangedListener(valueWatcher);
        mNecessaryTv.setVisibility(model.must ? VISIBLE : GONE);

        if (!TextUtils.isEmpty(model.value)) {
            mInputEt.setText(model.value);
        }

        if (maxLength != Integer.MAX_VALUE) {
            mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        //设置输入框的错误显示
        mInputEt.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only focus loss is checked. A required field that is empty or too short gets the
                // warning. An optional field may be empty, but if it holds text that text must
                // reach minLength.
                if (!hasFocus) {
                    String valueEt = mInputEt.getText().toString();
                    if (model.must) {
                        if (valueEt.length() < minLength) {
                            mErrorTv.setVisibility(VISIBLE);
                            if (warningRes > 0) {
                                mErrorTv.setText(warningRes);
                            }
                        } else {
                            mErrorTv.setVisibility(GONE);
                            // checkValid reads formData.value, which the watcher keeps equal to
                            // the current text, so the CPF/CNPJ check sees what was just typed.
                            checkValid();
                        }
                    } else {
                        if (!TextUtils.isEmpty(valueEt) && valueEt.length() < minLength) {
                            mErrorTv.setVisibility(VISIBLE);
                            if (warningRes > 0) {
                                mErrorTv.setText(warningRes);
                            }
                        } else {
                            mErrorTv.setVisibility(GONE);
                        }
                    }
                }
            }
        });

        // The label prefers extDisplayValue and falls back to extValue. If both are empty, the
        // label keeps whatever text it already had.
        if (!TextUtils.isEmpty(model.extDisplayValue)) {
            mExtValueDisplayTv.setText(model.extDisplayValue);
        } else if (!TextUtils.isEmpty(model.extValue)) {
            mExtValueDisplayTv.setText(model.extValue);
        }

        mExtValueDisplayTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label only notifies the host through onSelectClickListener; the host
                // is expected to pick a type and refresh this view.
                if (onSelectClickListener != null) {
                    onSelectClickListener.onSelectItemClick();
                }
            }
        });
    }

    /**
     * A limit set before initFromData is applied there as well. Passing Integer.MAX_VALUE installs
     * nothing, so a filter set earlier stays in place.
     */
    public void setInputLimit(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;
        if (mInputEt != null) {
            if (maxLength != Integer.MAX_VALUE) {
                mInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxLength)});
            }
        }
    }

    public void setWarningRes(int warningRes) {
        this.warningRes = warningRes;
    }

    @Override
    public void updateForm() {
        // An empty value does not clear the input; it only skips the setText call.
        if (!TextUtils.isEmpty(formData.value)) {
            mInputEt.setText(formData.value);
        }
        mNecessaryTv.setVisibility(formData.must ? VISIBLE : GONE);

        if (!TextUtils.isEmpty(formData.extDisplayValue)) {
            mExtValueDisplayTv.setText(formData.extDisplayValue);
        } else if (!TextUtils.isEmpty(formData.extValue)) {
            mExtValueDisplayTv.setText(formData.extValue);
        }
    }

    /**
     * Only required fields with a non-empty label are checked. The label is matched
     * case-insensitively, and CPF is tested before CNPJ. Any other label returns true.
     */
    private boolean checkValid() {
        if (formData != null && formData.must && !AppUtil.isEmptyString(formData.extDisplayValue)) {
            if (formData.extDisplayValue.toUpperCase().contains("CPF")) {

                boolean checkCPF = validateCPF(formData.value);

                if (!checkCPF) {
                    mErrorTv.setVisibility(VISIBLE);
                    mErrorTv.setText(String.format(mContext.getString(R.string.cpf_cnpj_invalid), mContext.getString(R.string.cpf_code)));
                }
                return checkCPF;
            } else if (formData.extDisplayValue.toUpperCase().contains("CNPJ")) {

                boolean checkCNPJ = validateCNPJ(formData.value);
                if (!checkCNPJ) {
                    mErrorTv.setVisibility(VISIBLE);
                    mErrorTv.setText(String.format(mContext.getString(R.string.cpf_cnpj_invalid), mContext.getString(R.string.cnpj_code)));
                }

                return checkCNPJ;
            }
        }

        return true;
    }


    /**
     * Each character must parse as one digit. Letters or punctuation throw NumberFormatException,
     * and fewer than 14 characters throw an index error; both are caught and give false.
     * Characters after the 14th are ignored.
     */
    private boolean validateCNPJ(String cnpj) {
        try {
            char[] chars = cnpj.toCharArray();
            int[] convertedCnpj = new int[chars.length];
            for (int i = 0; i < chars.length; i++) {
                convertedCnpj[i] = Integer.parseInt(String.valueOf(chars[i]));
            }
            int sm = 0;
            for (int i = 0; i < 12; i++) {
                sm = sm + convertedCnpj[i] * mCNPJArray[1 + i];
            }
            // The expected digit is 0 when the remainder is below 2, otherwise 11 - r. For
            // example, a sum of 213 gives r = 4 and digit 7, while a sum of 210 gives r = 1 and
            // digit 0.
            int r = sm % 11;
            if (convertedCnpj[12] != (r < 2 ? 0 : 11 - r))
                return false;

            sm = 0;
            for (int i = 0; i <= 12; i++) {
                sm = sm + convertedCnpj[i] * mCNPJArray[i];
            }

            r = sm % 11;
            return convertedCnpj[13] == (r < 2 ? 0 : 11 - r);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private boolean validateCPF(String cpf) {
        // Only the first 11 characters take part in the check-digit math.
        if (cpf.length() < 11) {
            return false;
        }
        boolean CPFUgual = true;// Check if all the CPF digits are equal
        // This rejects strings in which every character is the same, such as 11111111111, even
        // though their check digits would otherwise match.
        for (int i = 0; i < cpf.length() - 1 && CPFUgual; i++) {
            CPFUgual = cpf.charAt(i) == cpf.charAt(i + 1);
        }
        if (CPFUgual)
            return false;
        try {
            //First validator digit
            String CPFTemp = cpf.substring(0, 9);//Take only the first 9 numbers
            String primerVal = cpf.substring(9);
            int s = 0;
            // The weights run from 10 down to 2, and weight w multiplies the character at 10 - w.
            // For 123456789 the sum is 210, and 210 % 11 = 1 < 2, so the first check digit must be
            // 0.
            for (int index = 10; index > 1; index--) {
                s = s + index * Integer.parseInt(String.valueOf(CPFTemp.charAt(10 - index)));
            }
            int primerDigito = 11 - s % 11;
            if (s % 11 < 2) {
                primerDigito = 0;
            }
            if (primerDigito != Integer.parseInt(String.valueOf(primerVal.charAt(0))))
                return false;
            //Second validator digit
            String cpfTemp2 = cpf.substring(0, 10); //Take only the first 10 numbers
            int s2 = 0;
            // The weights run from 11 down to 2 over the first 10 characters. For 1234567890 the
            // sum is 255, and 255 % 11 = 2, so the second check digit is 9. This makes 12345678909
            // valid.
            for (int index = 11; index > 1; index--) {
                s2 = s2 + index * Integer.parseInt(String.valueOf(cpfTemp2.charAt(11 - index)));
            }

            int segundoDig = 11 - s2 % 11;
            if (s2 % 11 < 2) {
                segundoDig = 0;
            }
            return segundoDig == Integer.parseInt(String.valueOf(primerVal.charAt(1)));
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public TextWatcher valueWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The watcher reads the whole EditText rather than the changed span, so formData.value
            // always holds the full current text.
            String value = mInputEt.getText().toString();
            Objects.requireNonNull(value);
            if (formData != null) {
                formData.value = value;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };
}
