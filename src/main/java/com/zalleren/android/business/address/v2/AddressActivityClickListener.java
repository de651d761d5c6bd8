/*
 * Forwards each click, with the stored activity and the clicked view, to one of four static
 * AddressActivity handlers chosen by the selector fixed at construction.
 */
package com.zalleren.android.business.address.v2;

import android.view.View;

public final class AddressActivityClickListener implements View.OnClickListener {
	public final int selector;
	public final AddressActivity activity;

	public AddressActivityClickListener(AddressActivity activity, int selector) {
		this.selector = selector;
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch(this.selector) {
		case 0:
			AddressActivity.handleViewClick(this.activity, view);
			break;
		case 1:
			AddressActivity.handleItemClick(this.activity, view);
			break;
		case 2:
			AddressActivity.handleActionClick(this.activity, view);
			break;
		// Every selector other than 0, 1 or 2, negatives included, lands here.
		default:
			AddressActivity.handleOtherClick(this.activity, view);
			break;
		}

	}
}
