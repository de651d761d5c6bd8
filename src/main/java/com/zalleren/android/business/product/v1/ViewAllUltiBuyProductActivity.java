/*
 * Opens a screen that lists items for one product id taken from the launching intent, shown in a
 * fragment placed in the activity's container. onCreate wires the layout, the hidden tab menu and
 * the back button, and registers a receiver on the application's local broadcast manager that
 * updates the menu's cart badge. onPostCreate and onNewIntent both rebuild the fragment from
 * mProductID, so a new intent swaps in a list for the new id. A Google API client with the App
 * Indexing API is connected in onStart and disconnected in onStop, and onDestroy unregisters the
 * receiver.
 */
package com.zalleren.android.business.product.v1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.mine.MyFavoritesActivity;
import com.zalleren.android.ui.activity.BrowseHistoryActivity;
import com.zalleren.android.ui.activity.ShoppingCartActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.ViewAllUltiBuyProductFragment;
import com.zalleren.android.ui.view.TableHorizonMenuView;
import com.zalleren.android.util.Constants;

public class ViewAllUltiBuyProductActivity extends SwipeBackBaseActivity {
    /**
     * Extra key read in onCreate and onNewIntent, and reused as the argument key in the fragment
     * bundle built by setListFragment.
     */
    public static final String PID = "product_id";
    public static final String TYPE_CATEGORY = "category_type";
    public static final String TYPE_DATA = "data";
    /**
     * The client.
     */
    public GoogleApiClient mClient;
    /**
     * The empty default is overwritten in onCreate, where getStringExtra yields null if the intent
     * has no product id, and that value then goes into the fragment arguments.
     */
    public String mProductID = "";
    public TableHorizonMenuView mTabMenuView;
    public ViewAllUltiBuyProductFragment mViewAllUltiBuyProductFragment;
    /**
     * Serves as both the broadcast action and the extra key that carries the cart count text.
     */
    public static final String ACTION_REFRESH_CART_DATA = "ACTION_REFRESH_CART_DATA";
    public BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context aContext, Intent aIntent) {
            String action = aIntent.getAction();
            // Only the cart action is acted on; the review, rate and answer actions also match the
            // filter but fall through with no effect.
            if (action.equals(ACTION_REFRESH_CART_DATA)) {
                String cartCountTxt = aIntent.getStringExtra(ACTION_REFRESH_CART_DATA);
                if (mTabMenuView != null) {
                    // The count arrives as text; if the broadcast carries no such extra, null is
                    // passed to the badge.
                    mTabMenuView.setAddedCartNum(cartCountTxt);
                }
            }
        }
    };
    public ImageView mLeftButton;
    /**
     * Makes the title bar's left button act like the system back key.
     */
    public View.OnClickListener mLeftBtnClickLsn = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    };

    /**
     * One listener serves all three tab items and dispatches on the clicked view's id, each case
     * opening its screen with the same push-left animation.
     */
    public View.OnClickListener mTabMenuItemClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.recent_view_content:
                    Intent i = new Intent(ViewAllUltiBuyProductActivity.this, BrowseHistoryActivity.class);
                    startActivity(i);
                    // The transition override has to come right after startActivity to apply to
                    // that launch.
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.my_fav_content:
                    Intent myfav_intent = new Intent(ViewAllUltiBuyProductActivity.this, MyFavoritesActivity.class);
                    startActivity(myfav_intent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                case R.id.cart_content:
                    Intent cartIntent = new Intent(ViewAllUltiBuyProductActivity.this, ShoppingCartActivity.class);
                    startActivity(cartIntent);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_all_ulti_buy_product_activity);
        // Create client.
        mClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();

        mProductID = getIntent().getStringExtra(ViewAllUltiBuyProductActivity.PID);
        mTabMenuView = (TableHorizonMenuView) findViewById(R.id.table_menu_layout);
        mTabMenuView.setRecentViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setMyFavoriteViewOnClickListener(mTabMenuItemClickListener);
        mTabMenuView.setCartViewOnClickListener(mTabMenuItemClickListener);
        // The menu's listeners and badge are still set up while it is hidden, so showing it later
        // needs only a visibility change.
        mTabMenuView.setVisibility(View.GONE);
        // Seeds the badge with the app-wide count, so it is right before any refresh broadcast
        // arrives.
        mTabMenuView.setAddedCartNum(Constants.CART_COUNT);

        mLeftButton = (ImageView) findViewById(com.ador.android.R.id.leftbutton);
        mLeftButton.setOnClickListener(mLeftBtnClickLsn);

        // The filter matches four actions in the default category and is registered on the local
        // broadcast manager, so only broadcasts sent through that manager inside this process
        // reach mReceiver.
        IntentFilter mReceiverIntentFilter = new IntentFilter();
        mReceiverIntentFilter.addAction(ACTION_REFRESH_CART_DATA);
        mReceiverIntentFilter.addAction("ACTION_REFRESH_USER_REVIEW");
        mReceiverIntentFilter.addAction("ACTION_REFRESH_RATE");
        mReceiverIntentFilter.addAction("com.zalleren.ACTION_REFRESH_QA_ANSWER");
        mReceiverIntentFilter.addCategory(Intent.CATEGORY_DEFAULT);
        BoxApplication.getLocalBroadcastManager().registerReceiver(mReceiver, mReceiverIntentFilter);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onCreate has set mProductID, so the first fragment gets the id
        // from the launching intent.
        setListFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        mClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
        mClient.disconnect();
    }

    @Override
    public void onNewIntent(Intent aIntent) {
        super.onNewIntent(aIntent);
        // mProductID is reread from the new intent, so the rebuilt fragment gets the newly
        // requested product id.
        mProductID = aIntent.getStringExtra(ViewAllUltiBuyProductActivity.PID);
        setListFragment();
    }

    private void setListFragment() {
        // Each call builds a new fragment with its own argument bundle, and replace drops whatever
        // the container held, so repeated calls leave one list.
        mViewAllUltiBuyProductFragment = new ViewAllUltiBuyProductFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PID, mProductID);
        mViewAllUltiBuyProductFragment.setArguments(bundle);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        trans.replace(R.id.fragmentContainer, mViewAllUltiBuyProductFragment);
        // This commit is allowed even after the state has been saved, for example when onNewIntent
        // arrives while the activity is stopped, but such a change can be lost if the activity is
        // later restored.
        trans.commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // Matches the registration in onCreate, so the receiver stops getting broadcasts once the
        // activity is destroyed.
        BoxApplication.getLocalBroadcastManager().unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


}
