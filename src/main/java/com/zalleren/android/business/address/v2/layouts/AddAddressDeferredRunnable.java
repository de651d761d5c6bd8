/*
 * Runs one of three scroll steps on the stored layout when executed, the selector choosing between
 * AddAddressLayout$initListeners$3.scrollToBottom and the show or hide scroll of
 * AddAddressLayout$replaceUI$5.
 */
package com.zalleren.android.business.address.v2.layouts;

public final class AddAddressDeferredRunnable implements Runnable {
	public final int selector;
	public final AddAddressLayout layout;

	public AddAddressDeferredRunnable(AddAddressLayout layout, int selector) {
		this.selector = selector;
		this.layout = layout;
	}

	@Override
	public final void run() {
		switch(this.selector) {
		case 0:
			AddAddressLayout$initListeners$3.scrollToBottom(this.layout);
			break;
		case 1:
			AddAddressLayout$replaceUI$5.scrollOnShow(this.layout);
			break;
		default:
			AddAddressLayout$replaceUI$5.scrollOnHide(this.layout);
			break;
		}

	}
}
