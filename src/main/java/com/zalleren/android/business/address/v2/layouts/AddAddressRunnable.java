/*
 * Binds a layout and one TitleEditTextView so that, when run, selector 0 puts focus on that field
 * and any other selector scrolls the layout to it, both through static AddAddressLayout methods.
 */
package com.zalleren.android.business.address.v2.layouts;

public final class AddAddressRunnable implements Runnable {
	public final int selector;
	public final AddAddressLayout layout;
	public final TitleEditTextView view;

	public AddAddressRunnable(AddAddressLayout layout, TitleEditTextView view, int selector) {
		this.selector = selector;
		this.layout = layout;
		this.view = view;
	}

	@Override
	public final void run() {
		switch(this.selector) {
		case 0:
			AddAddressLayout.focusOnField(this.layout, this.view);
			break;
		default:
			AddAddressLayout.scrollToField(this.layout, this.view);
			break;
		}

	}
}
