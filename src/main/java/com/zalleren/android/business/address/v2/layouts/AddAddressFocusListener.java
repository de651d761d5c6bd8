/*
 * Forwards each focus change, with the stored layout, the view and its new focus state, to one of
 * four static AddAddressLayout focus handlers chosen by the selector set at construction.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;

public final class AddAddressFocusListener implements View.OnFocusChangeListener {
	public final int selector;
	public final AddAddressLayout layout;

	public AddAddressFocusListener(AddAddressLayout layout, int selector) {
		this.selector = selector;
		this.layout = layout;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		switch(this.selector) {
		case 0:
			AddAddressLayout.handleFieldFocusChange(this.layout, view, hasFocus);
			break;
		case 1:
			AddAddressLayout.handleInputFocusChange(this.layout, view, hasFocus);
			break;
		case 2:
			AddAddressLayout.handleEditFocusChange(this.layout, view, hasFocus);
			break;
		// Any selector besides 0, 1 and 2 reaches handleEntryFocusChange.
		default:
			AddAddressLayout.handleEntryFocusChange(this.layout, view, hasFocus);
			break;
		}

	}
}
