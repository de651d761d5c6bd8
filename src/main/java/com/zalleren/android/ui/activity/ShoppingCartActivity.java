/*
 * Hosts the shopping cart in a fragment container and hides the activity's own title view.
 * onCreate adds a ShoppingCartFragmentV2 built from the launching intent's extras, unless the
 * activity is being restored. onNewIntent swaps in a fresh fragment built from the new extras. A
 * successful result for request code 125 carries a custom SKU and its prices, which are passed to
 * the current fragment. The back key either finishes the activity or, when the fragment is in edit
 * mode, forwards to the fragment's right-button action.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.jaeger.library.StatusBarUtil;
import com.zalleren.android.R;
import com.zalleren.android.business.cart.ShoppingCartFragmentNew;
import com.zalleren.android.ui.fragment.ShoppingCartFragmentV2;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;

public class ShoppingCartActivity extends SwipeBackBaseActivity {
	public static final String COMBINECART = "combine_cart";

	public View mTitle;
	public LightNavActionBarWrapper mLightNavActionBarWrapper;

    public View getMyTitle(){
	    return mTitle;
    }

    public LightNavActionBarWrapper getmLightNavActionBarWrapper() {
        return mLightNavActionBarWrapper;
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a successful result for request code 125 is handled. Its data Intent carries the
		// custom SKU extras read below; if data were null, getStringExtra would throw a
		// NullPointerException.
		if (RESULT_OK == resultCode &&
		                125 == requestCode ) {
                    // The cast assumes the container holds a ShoppingCartFragmentV2. When no
                    // fragment is attached, the result is dropped.
                    ShoppingCartFragmentV2 fragment = (ShoppingCartFragmentV2)getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    if (fragment == null) {
                        return;
                    }
					String sku = data.getStringExtra("custom_sku");
			        String name = data.getStringExtra("custom_sku_name");
			        String imageUrl = data.getStringExtra("custom_sku_type");
			        String details = data.getStringExtra("custom_sku_selected_result");

			        // Price extras that are missing default to -1, and the fragment receives that
			        // value unchanged.
			        double price = data.getDoubleExtra("custom_sku_price", -1d);
			        double discountPrice = data.getDoubleExtra("custom_sku_promotioanl_price", -1d);
			        double groupPrice = data.getDoubleExtra("custom_sku_group_buying_price", -1d);

			        // update price
			        fragment.updateCustomSkuPrice(price, discountPrice, groupPrice);
			        // set sku
			        fragment.setCustomSelectSku(sku, name, imageUrl, details);

		}
	}

	@Override
	public void onCreate(Bundle bundle) {
		// requestWindowFeature has to be called before setContentView, so it runs first.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		StatusBarUtil.setColor(this, getResources().getColor(R.color.colorPrimary), 0);
		setContentView(R.layout.shopping_cart_activity);
		mTitle = findViewById(R.id.root_title);
		Fragment fragment = new ShoppingCartFragmentV2();
		findViewById(R.id.root_title).setVisibility(View.GONE);
		final Bundle args = getIntent().getExtras();
		if (args != null) {
			fragment.setArguments(args);
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction =
				fragmentManager.beginTransaction();
		// On restore, the FragmentManager re-attaches the previous fragment, so a new one is added
		// only on a fresh start. The transaction is committed in both cases.
		if (bundle == null) {
			fragmentTransaction.add(R.id.fragment_container, fragment);
		}
		fragmentTransaction.commit();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of a held back key is acted on; the method returns false whichever
		// branch runs.
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getRepeatCount() == 0) {
			Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
			if (fragment instanceof ShoppingCartFragmentNew) {
				ShoppingCartFragmentNew fragmentNew = (ShoppingCartFragmentNew) fragment;
				if(!fragmentNew.ismIsEditMode()){
					finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}else {
					fragmentNew.onRightButtonClick();
				}
			} else {
				// Any fragment that is not a ShoppingCartFragmentNew is treated as a
				// ShoppingCartFragmentV2.
				ShoppingCartFragmentV2 fragmentNew = (ShoppingCartFragmentV2)fragment;
				if(!fragmentNew.ismIsEditMode()){
					finish();
					overridePendingTransition(R.anim.push_right_in,
							R.anim.push_right_out);
				}else {
					fragmentNew.onRightButtonClick();
				}

			}
		}
		return false;
	}

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Fragment fragment = new ShoppingCartFragmentV2();
		final Bundle args = intent != null ? intent.getExtras() : null;
		if (args != null) {
			fragment.setArguments(args);
		}

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction =
				fragmentManager.beginTransaction();
		// Replaces the current cart fragment with a fresh one so that the new intent's extras take
		// effect.
		fragmentTransaction.remove(fragmentManager.findFragmentById(R.id.fragment_container));
		fragmentTransaction.add(R.id.fragment_container, fragment);
		fragmentTransaction.commit();
    }

    @Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
