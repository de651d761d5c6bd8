/*
 * Shows one product list for a third-party shop, a brand or a supplier, chosen by the integer
 * "type" extra (0, 1 or 2). onCreate and onNewIntent read that type's extras into fields and set
 * the title. onPostCreate and onNewIntent then call setListFragment, which builds the matching
 * fragment with those fields as arguments and puts it in fragmentContainer. A local broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, pushes new cart counts into the
 * tab menu. onResume sends a log message keyed by the same type.
 */
package com.zalleren.android.business.product.v1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.cart.CartActivityV2;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.ui.activity.BrowseHistoryActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.BrandProductsFragment;
import com.zalleren.android.ui.fragment.SupplierProductsFragment;
import com.zalleren.android.ui.fragment.ThirdPartyProductsFragment;
import com.zalleren.android.ui.view.CustomMarqueeTextView;
import com.zalleren.android.ui.view.TableHorizonMenuView;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.JupiterLogUtil;

public class SupplierProductsActivity extends SwipeBackBaseActivity {
    private ImageView mLeftButton;
    private String mTopCategoryId;
    private String mShopName;
    private int mSupplierId;
    private int mBrandId;
    private String mBrandName;
    private CustomMarqueeTextView mTitleView;
    private TableHorizonMenuView mTabMenuView;
    private SupplierProductsFragment mSupplierProductsFragment;
    private ThirdPartyProductsFragment mThirdPartyProductsFragment;
    private BrandProductsFragment mBrandProductsFragment;
    /**
     * Chooses both the fragment and the log message. It is 0 when the intent has no "type" extra.
     * A value other than 0, 1 or 2 makes every switch on it do nothing, so no fragment is added or
     * replaced.
     */
    private int mType;

    /**
     * Static accessor used by mReceiver. It returns null until onCreate has found
     * table_menu_layout.
     */
    public static TableHorizonMenuView getTabMenuView(SupplierProductsActivity activity) {
        return activity.mTabMenuView;
    }

    /**
     * Registered for four actions, but it acts only on ACTION_REFRESH_CART_DATA. It reads the new
     * count from an extra of the same name, and the other actions pass through with no effect.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("ACTION_REFRESH_CART_DATA")) {
                String addedNum = intent.getStringExtra("ACTION_REFRESH_CART_DATA");
                if (getTabMenuView(SupplierProductsActivity.this) != null) {
                    getTabMenuView(SupplierProductsActivity.this).setAddedCartNum(addedNum);
                }
            }
        }
    };

    private final View.OnClickListener mLeftBtnClickLsn = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            SupplierProductsActivity.this.onBackPressed();
        }
    };

    /**
     * Each of the three menu entries opens its own screen with the same slide-in animation. Clicks
     * from any other view id are ignored.
     */
    private final View.OnClickListener mTabMenuItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (v.getId()) {
                case R.id.recent_view_content:
                    intent = new Intent(SupplierProductsActivity.this, BrowseHistoryActivity.class);
                    startActivity(intent);
                    // Called right after startActivity so that the push_left animations apply to
                    // the transition just started.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.my_fav_content:
                    intent = new Intent(SupplierProductsActivity.this, MyFavoritesActivity.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.cart_content:
                    intent = new Intent(SupplierProductsActivity.this, CartActivityV2.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }
        }
    };

    // listType: 0 = third-party shop, 1 = brand, 2 = supplier
    private void setListFragment(int listType) {
        // Each call builds a new fragment and replaces whatever sits in fragmentContainer, so
        // onNewIntent can switch the list in place. The fragment field for an earlier type still
        // holds its old reference.
        FragmentTransaction tm = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        switch (listType) {
            case 2:
                mSupplierProductsFragment = new SupplierProductsFragment();
                // Supplier lists (type 2) carry only the category and the supplier id. The
                // third-party case adds shop_name, and the brand case sends brand_id and
                // brand_name in place of supplier_id.
                args.putString("top_category_id", mTopCategoryId);
                args.putInt("supplier_id", mSupplierId);
                mSupplierProductsFragment.setArguments(args);
                tm.replace(R.id.fragmentContainer, mSupplierProductsFragment);
                break;
            case 1:
                mBrandProductsFragment = new BrandProductsFragment();
                args.putInt("brand_id", mBrandId);
                args.putString("brand_name", mBrandName);
                args.putString("top_category_id", mTopCategoryId);
                mBrandProductsFragment.setArguments(args);
                tm.replace(R.id.fragmentContainer, mBrandProductsFragment);
                break;
            case 0:
                mThirdPartyProductsFragment = new ThirdPartyProductsFragment();
                args.putString("top_category_id", mTopCategoryId);
                args.putInt("supplier_id", mSupplierId);
                args.putString("shop_name", mShopName);
                mThirdPartyProductsFragment.setArguments(args);
                tm.replace(R.id.fragmentContainer, mThirdPartyProductsFragment);
                break;
        }
        // commitAllowingStateLoss lets this run from onNewIntent even after onSaveInstanceState.
        // The cost is that the change may be lost if the activity state is later restored.
        tm.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.supplier_products_activity);
        mTitleView = this.findViewById(R.id.titleText);
        Intent intent = getIntent();

        // No fragment is set here. onPostCreate does that once these fields are filled.
        if (intent != null) {
            // A missing "type" means 0, the third-party shop view. Missing int extras give 0 for
            // supplier_id and brand_id.
            mType = intent.getIntExtra("type", 0);
            switch (mType) {
                case 0:
                    mTopCategoryId = intent.getStringExtra("top_category_id");
                    mSupplierId = intent.getIntExtra("supplier_id", 0);
                    mShopName = intent.getStringExtra("shop_name");
                    // An absent shop_name extra leaves the title empty. Type 2 uses a fixed string
                    // resource instead of an extra.
                    mTitleView.setText(mShopName);
                    break;
                case 2:
                    mTopCategoryId = intent.getStringExtra("top_category_id");
                    mSupplierId = intent.getIntExtra("supplier_id", 0);
                    mTitleView.setText(R.string.other_products_from_this_supplier);
                    break;
                case 1:
                    mTopCategoryId = intent.getStringExtra("top_category_id");
                    mBrandId = intent.getIntExtra("brand_id", 0);
                    mBrandName = intent.getStringExtra("brand_name");
                    mTitleView.setText(mBrandName);
                    break;
            }
        }

        // init view
        mTabMenuView = (TableHorizonMenuView) findViewById(R.id.table_menu_layout);
        mTabMenuView.setRecentViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setMyFavoriteViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setCartViewOnClickListener(mTabMenuItemClickListener);
        // The menu is wired and given the count in Constants.CART_COUNT but stays GONE. mReceiver
        // keeps the count current while it is hidden.
        mTabMenuView.setVisibility(View.GONE);
        mTabMenuView.setAddedCartNum(Constants.CART_COUNT);

        mLeftButton = (ImageView) findViewById(com.ador.android.R.id.leftbutton);
        mLeftButton.setOnClickListener(mLeftBtnClickLsn);
        // This registration must stay paired with the unregister call in onDestroy, which uses the
        // same manager and receiver.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_CART_DATA");
        intentFilter.addAction("ACTION_REFRESH_USER_REVIEW");
        intentFilter.addAction("ACTION_REFRESH_RATE");
        intentFilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");

        intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate. Without it, the manager would keep a reference to
        // mReceiver and, through that inner class, to this activity.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // As in onCreate, every type rereads top_category_id from the new intent.
            mType = intent.getIntExtra("type", 0);
            switch (mType) {
                case 0:
                    mTopCategoryId = intent.getStringExtra("top_category_id");
                    mSupplierId = intent.getIntExtra("supplier_id", 0);
                    mShopName = intent.getStringExtra("shop_name");
                    mTitleView.setText(mShopName);
                    break;
                case 2:
                    mTopCategoryId = intent.getStringExtra("top_category_id");
                    mSupplierId = intent.getIntExtra("supplier_id", 0);
                    mTitleView.setText(R.string.other_products_from_this_supplier);
                    break;
                case 1:
                    mTopCategoryId = intent.getStringExtra("top_category_id");
                    mBrandId = intent.getIntExtra("brand_id", 0);
                    mBrandName = intent.getStringExtra("brand_name");
                    mTitleView.setText(mBrandName);
                    break;
            }
            // The fragment is rebuilt here directly because onPostCreate does not run again for a
            // new intent.
            setListFragment(mType);
        }
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs after onCreate has read the extras, so setListFragment sees the filled fields.
        setListFragment(mType);
    }

    @Override
    public void onResume() {
        // Sends one message per resume, so coming back from the cart or favorites screen logs
        // again. The supplier id is turned into a string with + "": 1234 becomes "1234", and an id
        // missing from the intent becomes "0".
        super.onResume();
        switch (mType) {
            case 0:
                JupiterLogUtil.getInstance().sendMsgJupiterLog("soldby/%s", mShopName, "", "");
                break;
            case 2:
                JupiterLogUtil.getInstance().sendMsgJupiterLog("supplier/%s", mSupplierId + "", "", "");
                break;
            case 1:
                JupiterLogUtil.getInstance().sendMsgJupiterLog("brand/%s", mBrandName, "", "");
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Appends the total in parentheses to whatever the title shows now: title "Shoes" and num "12"
     * give "Shoes(12)". Nothing changes if num or the current title is empty, or if the title view
     * is not set yet.
     */
    public void setTotalNum(String num) {
        if (mTitleView == null) {
            return;
        }
        String title = mTitleView.getText().toString();
        if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(title)) {
            mTitleView.setText(title + "(" + num + ")");
        }
    }
}
