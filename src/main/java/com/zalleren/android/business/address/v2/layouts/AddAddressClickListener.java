/*
 * Forwards each click, with the stored layout and the clicked view, to one of five static
 * AddAddressLayout handlers, the selector fixed at construction deciding which.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;

public final class AddAddressClickListener implements View.OnClickListener {
	public final int selector;
	public final AddAddressLayout layout;

	public AddAddressClickListener(AddAddressLayout layout, int selector) {
		this.selector = selector;
		this.layout = layout;
	}

	@Override
	public final void onClick(View view) {
		switch(this.selector) {
		case 0:
			AddAddressLayout.handleFieldClick(this.layout, view);
			break;
		case 1:
			AddAddressLayout.handleSelectorClick(this.layout, view);
			break;
		case 2:
			AddAddressLayout.handleOptionClick(this.layout, view);
			break;
		case 3:
			AddAddressLayout.handleButtonClick(this.layout, view);
			break;
		// Selectors outside 0 to 3, negatives included, all reach handleExtraClick.
		default:
			AddAddressLayout.handleExtraClick(this.layout, view);
			break;
		}

	}
}
