/*
 * Defines the shared base for address form field views. Each subclass inflates its own layout in
 * initView, fills itself from an AddressInputModel in initFromData, and reports validity through
 * showError and getSubmitAble. The model and the selected country are held here as shared state,
 * and the owning screen wires in callbacks through the setters, which subclasses invoke when focus
 * or text changes. updateForm re-renders from the stored model, so initFromData must run first.
 */
package com.zalleren.android.business.address.views;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.zalleren.android.model.AddressInputModel;
import com.zalleren.android.model.CityPostcode;
import com.zalleren.android.model.Country;

public abstract class BaseFormView extends LinearLayout {
    public Country country;
    public AddressInputModel formData;
    public OnPostCitySelectListener onPostCitySelectListener;
    public OnSelectClickListener onSelectClickListener;
    public OnSubmitCheckListener onSubmitCheckListener;
    public OnTipClickListener onTipClickListener;

    public interface OnPostCitySelectListener {
        boolean onCheck(String str);

        void onSelect(CityPostcode cityPostcode);
    }

    public interface OnSelectClickListener {
        void onSelectItemClick();
    }

    public interface OnSubmitCheckListener {
        void submitCheck();
    }

    public interface OnTipClickListener {
        void onClick(boolean z);
    }

    public abstract void hideAutoCompleteTextView();

    public abstract void initFromData(AddressInputModel addressInputModel);

    public abstract void initView(Context context, AttributeSet attributeSet);

    public abstract boolean showError(boolean show);

    public abstract void updateForm();

    /**
     * Every constructor calls initView from inside the LinearLayout constructor chain, before any
     * subclass field initializers have run, so an override cannot rely on its own initialized
     * fields at that point.
     */
    public BaseFormView(Context context) {
        super(context);
        initView(context, null);
    }

    public BaseFormView(Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context, attributeSet);
    }

    public BaseFormView(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initView(context, attributeSet);
    }

    public Country getCurrentCountry() {
        return this.country;
    }

    public AddressInputModel getFormData() {
        return this.formData;
    }

    public void setCurrentCountry(Country country) {
        this.country = country;
    }

    /**
     * Despite its name, this stores the OnPostCitySelectListener.
     */
    public void setmOnAutoClickListener(OnPostCitySelectListener onPostCitySelectListener) {
        this.onPostCitySelectListener = onPostCitySelectListener;
    }

    public void setmOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    public void setmOnSubmitCheckListener(OnSubmitCheckListener onSubmitCheckListener) {
        this.onSubmitCheckListener = onSubmitCheckListener;
    }

    public void setmOnTipClickListener(OnTipClickListener onTipClickListener) {
        this.onTipClickListener = onTipClickListener;
    }

    /**
     * These are defaults that subclasses may override: a field counts as submittable, exposes no
     * EditText and ignores an external TextWatcher.
     */
    public boolean getSubmitAble(boolean show) {
        return true;
    }

    public EditText getEtv() {
        return null;
    }

    public void setmWatcher(TextWatcher textWatcher) {
    }
}
