/*
 * Implements a multi-line text field for an address form that can be required or optional, with a
 * minimum length of 5 characters for required fields. initFromData binds the AddressInputModel,
 * sets the hint and the required marker, and attaches the watcher that copies each edit back into
 * the model; updateForm repeats that rendering from the stored model. Validation lives in
 * showError, which sets or hides the error text, and in getSubmitAble, which the owning form calls
 * to decide whether the address can be submitted. Focus loss and some length changes call back to
 * the owner through onSubmitCheckListener.
 */
package com.zalleren.android.business.address.views;

import android.content.Context;
import android.text.Editable;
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

public class MultiLineInputView extends BaseFormView {
    /**
     * Minimum length for a required field; the watcher, getSubmitAble and showError all use it,
     * and it is substituted into the input_limit_warning format string.
     */
    private static final int minLenghtOfAddr1 = 5;
    private Context mContext;
    private EditText mInputEt;
    private TextView mNecessaryTv;
    private LayoutInflater mInflater = null;
    private TextView mErrorTv;
    /**
     * Held in a field so that initFromData and updateForm register the same watcher instance.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        }

        // Copies the text into formData on every change. Only a required field that has become 0
        // or 1 characters long, or has crossed the minimum length, asks the owner to recheck
        // submission, so the check runs as validity changes, not on every keystroke.
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            String text = MultiLineInputView.getInputEt(MultiLineInputView.this).getText().toString();
            if (MultiLineInputView.this.formData == null) {
                return;
            }
            MultiLineInputView.this.formData.value = text;
            // Length before this edit: the new length minus the i3 characters inserted plus the i2
            // removed. Typing a fifth letter into "abcd" gives 4 before and 5 after, so the text
            // crosses the limit of 5 and the check runs; typing a sixth gives 5 and 6, both at or
            // above the limit, so it does not.
            int prevLength = text.length() - i3 + i2;
            if (!MultiLineInputView.this.formData.must || (text.length() != 0 && text.length() != 1
                    && (prevLength < minLenghtOfAddr1) == (text.length() < minLenghtOfAddr1))) {
                return;
            }
            if (MultiLineInputView.this.onSubmitCheckListener != null) {
                MultiLineInputView.this.onSubmitCheckListener.submitCheck();
            }
        }
    };

    public MultiLineInputView(Context context) {
        super(context);
        initView(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attributeSet) {
        // initView runs twice for each instance, once from the BaseFormView constructor and again
        // from this class's constructor, so clearing the children first keeps the layout inflated
        // only once.
        removeAllViews();
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mInflater.inflate(R.layout.multi_row_input_form, this, true);
        this.mNecessaryTv = (TextView) findViewById(R.id.necessary_tv);
        this.mInputEt = (EditText) findViewById(R.id.input_et);
        this.mErrorTv = (TextView) findViewById(R.id.error_tv);
    }

    public static EditText getInputEt(MultiLineInputView multiLineInputView) {
        return multiLineInputView.mInputEt;
    }

    /**
     * A null model never passes and an optional field always passes. For a required field, a value
     * shorter than 5 shows the length warning whether or not show is set, and the field fails;
     * otherwise the result is the inverse of showError, which checks the EditText text rather than
     * formData.value.
     */
    @Override
    public boolean getSubmitAble(boolean show) {
        if (this.formData == null) {
            return false;
        }
        if (!this.formData.must) {
            return true;
        }
        if (TextUtils.isEmpty(this.formData.value)) {
            return !showError(show);
        } else if (this.formData.value.length() < minLenghtOfAddr1) {
            this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfAddr1));
            this.mErrorTv.setVisibility(View.VISIBLE);
            return false;
        } else {
            return !showError(show);
        }
    }

    @Override
    public void initFromData(AddressInputModel addressInputModel) {
        String placeholderHint;
        int stringResId;
        // Keeps the model reference itself, so the watcher's edits land in the object the caller
        // passed in.
        this.formData = addressInputModel;
        if (!TextUtils.isEmpty(addressInputModel.value)) {
            this.mInputEt.setText(addressInputModel.value);
        }
        boolean isEmpty = TextUtils.isEmpty(addressInputModel.placeholderRes);
        String placeholder2Hint = "";
        // A placeholder resource name is used only when AppUtil resolves it to a positive id;
        // otherwise the hint falls back to the literal placeholder text.
        if (!isEmpty && (stringResId = AppUtil.getStringResId(addressInputModel.placeholderRes)) > 0) {
            placeholderHint = this.mContext.getString(stringResId);
        } else {
            placeholderHint = placeholder2Hint;
        }
        if (!TextUtils.isEmpty(addressInputModel.placeholder2Res)) {
            int stringResId2 = AppUtil.getStringResId(addressInputModel.placeholder2Res);
            if (stringResId2 > 0) {
                placeholder2Hint = this.mContext.getString(stringResId2);
            }
        }
        // Hint priority: second placeholder (resource, then text) when requested, then first placeholder
        if (addressInputModel.userHolder2 && !TextUtils.isEmpty(placeholder2Hint)) {
            this.mInputEt.setHint(placeholder2Hint);
        } else if (addressInputModel.userHolder2 && !TextUtils.isEmpty(addressInputModel.placeholder2)) {
            this.mInputEt.setHint(addressInputModel.placeholder2);
        } else if (!TextUtils.isEmpty(placeholderHint)) {
            this.mInputEt.setHint(placeholderHint);
        } else if (!TextUtils.isEmpty(addressInputModel.placeholder)) {
            this.mInputEt.setHint(addressInputModel.placeholder);
        }
        // Required fields show the marker. When they lose focus, they ask the owner to recheck
        // submission and then display any error.
        if (addressInputModel.must) {
            this.mNecessaryTv.setVisibility(View.VISIBLE);
            this.mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (MultiLineInputView.this.onSubmitCheckListener != null) {
                            MultiLineInputView.this.onSubmitCheckListener.submitCheck();
                        }
                        MultiLineInputView.this.showError(true);
                    }
                }
            });
        } else {
            this.mNecessaryTv.setVisibility(View.GONE);
        }
        // Attached after the setText above, so loading the initial value neither writes back to
        // the model through the watcher nor triggers a submit check.
        this.mInputEt.addTextChangedListener(this.textWatcher);
    }

    @Override
    public void hideAutoCompleteTextView() {
    }

    /**
     * Re-renders the value, hint and marker from the stored formData, so formData must already be
     * set, normally by initFromData. Unlike initFromData, it also hides the error line for
     * optional fields. If the watcher is already attached, its setText writes the value back and
     * may trigger a submit check.
     */
    @Override
    public void updateForm() {
        String placeholderHint;
        int stringResId;
        if (!TextUtils.isEmpty(this.formData.value)) {
            this.mInputEt.setText(this.formData.value);
        }
        boolean isEmpty = TextUtils.isEmpty(this.formData.placeholderRes);
        String placeholder2Hint = "";
        if (!isEmpty && (stringResId = AppUtil.getStringResId(this.formData.placeholderRes)) > 0) {
            placeholderHint = this.mContext.getString(stringResId);
        } else {
            placeholderHint = placeholder2Hint;
        }
        if (!TextUtils.isEmpty(this.formData.placeholder2Res)) {
            int stringResId2 = AppUtil.getStringResId(this.formData.placeholder2Res);
            if (stringResId2 > 0) {
                placeholder2Hint = this.mContext.getString(stringResId2);
            }
        }
        if (this.formData.userHolder2 && !TextUtils.isEmpty(placeholder2Hint)) {
            this.mInputEt.setHint(placeholder2Hint);
        } else if (this.formData.userHolder2 && !TextUtils.isEmpty(this.formData.placeholder2)) {
            this.mInputEt.setHint(this.formData.placeholder2);
        } else if (!TextUtils.isEmpty(placeholderHint)) {
            this.mInputEt.setHint(placeholderHint);
        } else if (!TextUtils.isEmpty(this.formData.placeholder)) {
            this.mInputEt.setHint(this.formData.placeholder);
        }
        if (this.formData.must) {
            this.mNecessaryTv.setVisibility(View.VISIBLE);
            this.mInputEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (!hasFocus) {
                        if (MultiLineInputView.this.onSubmitCheckListener != null) {
                            MultiLineInputView.this.onSubmitCheckListener.submitCheck();
                        }
                        MultiLineInputView.this.showError(true);
                    }
                }
            });
        } else {
            this.mNecessaryTv.setVisibility(View.GONE);
            this.mErrorTv.setVisibility(View.GONE);
        }
        this.mInputEt.addTextChangedListener(this.textWatcher);
    }

    /**
     * Returns true when the current EditText text has an error. show only controls whether the
     * message becomes visible, so a call with show false is a silent check; any result without an
     * error hides the error line.
     */
    @Override
    public boolean showError(boolean show) {
        boolean hasError = false;
        String text = this.mInputEt.getText().toString();
        // With rules present, only notEmpty rules are checked, and the first one that fails on
        // empty text stops the loop; an empty field with no notEmpty rule gets no error here.
        if (this.formData.validateRules != null) {
            for (int i = 0; i < this.formData.validateRules.size(); i++) {
                AddressInputModel.ValidateRules validateRules = this.formData.validateRules.get(i);
                if ("notEmpty".equalsIgnoreCase(validateRules.type) && TextUtils.isEmpty(text)) {
                    if (show) {
                        this.mErrorTv.setVisibility(View.VISIBLE);
                        String message = "";
                        // The message comes from the named string resource when that resolves to
                        // non-empty text, and from the literal errorMessage otherwise.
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
        } else if (!TextUtils.isEmpty(text)) {
            this.mErrorTv.setVisibility(View.GONE);
        } else {
            if (show) {
                this.mErrorTv.setVisibility(View.VISIBLE);
                this.mErrorTv.setText("can't Empty");
            }
            hasError = true;
        }
        // The length rule applies only to non-empty text in required fields: "abc" gives 3 < 5,
        // which fails and shows input_limit_warning formatted with 5.
        if (!hasError && this.formData.must && !TextUtils.isEmpty(text) && text.length() < minLenghtOfAddr1) {
            if (show) {
                this.mErrorTv.setText(String.format(this.mContext.getString(R.string.input_limit_warning), minLenghtOfAddr1));
                this.mErrorTv.setVisibility(View.VISIBLE);
            }
            hasError = true;
        }
        if (!hasError) {
            this.mErrorTv.setVisibility(View.GONE);
        }
        return hasError;
    }

    public MultiLineInputView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public MultiLineInputView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }
}
