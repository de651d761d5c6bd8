/*
 * Shows a selling-points screen built around one SpecificationNew item. onCreate reads the item
 * and the category and product strings from the launching intent, then hands the item and category
 * values to a KeyFeaturesFragment placed in the layout's container. If there is no intent or no
 * item, the activity finishes at once without adding a fragment. Pressing back finishes the screen
 * with a slide-to-the-right animation.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.model.SpecificationNew;
import com.zalleren.android.ui.fragment.KeyFeaturesFragment;

public class KeyFeaturesActivity extends SwipeBackBaseActivity {

    public SpecificationNew mKeyFeature;
    public View mTitle;
    public TextView mTitleText;
    public String mCategoriesName;
    public String mCategoriesId;
    public String mProductName;
    public String mProductId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.keyfeatures_activity);
        mTitle = findViewById(R.id.title_layout);
        mTitleText = (TextView) mTitle.findViewById(R.id.title);
        mTitleText.setText(R.string.selling_points);
        // the click listener is inherited from the base activity
        findViewById(R.id.leftbutton).setOnClickListener(mOnClickListener);
        // The title bar shows only the left button on this screen.
        findViewById(R.id.rightbutton).setVisibility(View.GONE);
        Intent intent = getIntent();
        if (intent != null) {
            // The cast expects the "items" extra to be a SpecificationNew; a missing extra yields
            // null and leads to finish below.
            mKeyFeature = (SpecificationNew) intent.getSerializableExtra("items");
            mCategoriesId = intent.getStringExtra("categories_id");
            mCategoriesName = intent.getStringExtra("categories_name");
            mProductId = intent.getStringExtra("product_id");
            // Product id and name stay on the activity; the fragment bundle carries only the item
            // and the two category values.
            mProductName = intent.getStringExtra("product_name");
            if (mKeyFeature != null) {
                Fragment fragment = new KeyFeaturesFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("items", mKeyFeature);
                // Strings are Serializable, so putSerializable stores them and the fragment can
                // read them back by the same keys.
                bundle.putSerializable("categories_id", mCategoriesId);
                bundle.putSerializable("categories_name", mCategoriesName);
                fragment.setArguments(bundle);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(R.id.key_feature_fragment, fragment);
                transaction.commitAllowingStateLoss();

            } else {
                // With no item there is nothing to show, so the screen closes before any fragment
                // is attached.
                finish();
            }
        } else {
            finish();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first key-down of a back press acts; auto-repeat events from a held key fall
        // through.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            // Both branches return false, so the event is reported as not consumed.
            return false;
        }

        return false;
    }

}
