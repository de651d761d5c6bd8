/*
 * Serves three focus behaviours from one class by keeping owner and payload as Object and casting
 * them only when focus changes, so a wrong type for the selector fails with ClassCastException
 * then, not at construction.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;

import com.zalleren.android.business.pay.widget.PaymentFormLayout;

public final class FieldFocusListener implements View.OnFocusChangeListener {
	public final int selector;
	public final Object owner;
	public final Object payload;

	/**
	 * Selector 0 needs a TitleEditTextView owner and an OnFocusChangeListener payload; selectors
	 * other than 0 and 1 need a PaymentFormLayout owner and an AppCompatEditText payload.
	 */
	public FieldFocusListener(Object payload, FrameLayout owner, int selector) {
		this.selector = selector;
		this.payload = payload;
		this.owner = owner;
	}

	public FieldFocusListener(TitleEditTextView owner, String payload) {
		this.selector = 1;
		this.owner = owner;
		this.payload = payload;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		switch(this.selector) {
		case 0:
			TitleEditTextView.dispatchFocusChanged((View.OnFocusChangeListener) this.payload, (TitleEditTextView) this.owner, view, hasFocus);
			break;
		case 1:
			TitleEditTextView.onPhoneFocusChanged((TitleEditTextView) this.owner, (String) this.payload, view, hasFocus);
			break;
		default:
			PaymentFormLayout.onInputFocusChange((AppCompatEditText) this.payload, (PaymentFormLayout) this.owner, view, hasFocus);
			break;
		}

	}
}
