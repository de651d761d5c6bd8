/*
 * Shares eight click listeners, one per selector from 0 to 7, that forward the clicked view to a
 * static handler of the address layout, cart, favorites, home, product list, filter detail,
 * payment dialog or product screen. Each instance holds only its selector and no view or screen,
 * so one instance can be set on any number of views.
 */
package com.zalleren.android.business.address.v2.layouts;

import android.view.View;

import com.zalleren.android.business.cart.CartFragmentV2;
import com.zalleren.android.business.favorite.FavoriteFragment;
import com.zalleren.android.business.home.adapter.HomeAdapter;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.listing.filter.FilterItemDetailFragment;
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity;
import com.zalleren.android.business.product.ProductActivity;

public final class StaticDispatchClickListener implements View.OnClickListener {
	/**
	 * These instances are made once when the class loads and, being static final, are never
	 * replaced.
	 */
	public static final StaticDispatchClickListener addressLayoutClick = new StaticDispatchClickListener(0);
	public static final StaticDispatchClickListener cartClick = new StaticDispatchClickListener(1);
	public static final StaticDispatchClickListener favoriteClick = new StaticDispatchClickListener(2);
	public static final StaticDispatchClickListener homeClick = new StaticDispatchClickListener(3);
	public static final StaticDispatchClickListener productListClick = new StaticDispatchClickListener(4);
	public static final StaticDispatchClickListener filterDetailClick = new StaticDispatchClickListener(5);
	public static final StaticDispatchClickListener ckoIframeClick = new StaticDispatchClickListener(6);
	public static final StaticDispatchClickListener productClick = new StaticDispatchClickListener(7);
	public final int selector;

	/**
	 * The constructor is public, so more instances can be made; any selector above 7 or below 0
	 * behaves like productClick.
	 */
	public StaticDispatchClickListener(int selector) {
		this.selector = selector;
	}

	@Override
	public final void onClick(View view) {
		switch(this.selector) {
		case 0:
			AddAddressLayout.onAddressLayoutClick(view);
			break;
		case 1:
			CartFragmentV2.onCartClick(view);
			break;
		case 2:
			FavoriteFragment.onFavoriteClick(view);
			break;
		case 3:
			HomeAdapter.onHomeClick(view);
			break;
		case 4:
			ProductListActivity.onProductListClick(view);
			break;
		case 5:
			FilterItemDetailFragment.onFilterDetailClick(view);
			break;
		case 6:
			CkoIframeDialogActivity.onCkoIframeClick(view);
			break;
		default:
			ProductActivity.onProductClick(view);
			break;
		}

	}
}
