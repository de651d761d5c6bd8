/*
 * Hosts a vertical category list fragment under a search bar, passing it the category menu and an
 * optional cid from the launching intent. initView runs from onCreate and opens
 * SearchWordsActivity when the search bar is tapped. The title and right button are hidden. If the
 * fragment manager has already restored the list fragment, that fragment is reused instead of
 * adding a second one. The back key closes the screen with a slide-right animation.
 */
package com.zalleren.android.business.category;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.facebook.R;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.model.VelaOnlineCategoryMenu;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.CategoriesVerticalFragment;

public class CategoriesMainActivity extends SwipeBackBaseActivity {
    public static final int defaultCode = 0;

    private ImageView mBackBtn;

    private CategoriesVerticalFragment mListView;
    private String mSlideCid = "";

    private void initView(Intent intent) {
        TextView titleTextView = (TextView) findViewById(R.id.title);
        RelativeLayout searchLayout = (RelativeLayout) findViewById(com.zalleren.android.R.id.search_layout);
        searchLayout.setVisibility(View.VISIBLE);
        searchLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchWordsActivity.class);
                startActivity(intent);
            }
        });
        titleTextView.setVisibility(View.GONE);
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);
        // Replaces the "" default with the extra, which may be null when the intent carries no
        // cid; the TextUtils.isEmpty check below covers both cases.
        mSlideCid = intent.getStringExtra("intent_cid");
        mBackBtn = (ImageView) findViewById(com.ador.android.R.id.leftbutton);
        mBackBtn.setOnClickListener(finishPushRightListener);
        // After recreation the fragment manager has restored the list fragment, so that one is
        // given the arguments again instead of adding a second one.
        mListView = (CategoriesVerticalFragment) getSupportFragmentManager().findFragmentById(com.zalleren.android.R.id.listViewContainer);
        final boolean isRestored = mListView != null;
        if (!isRestored) {
            mListView = new CategoriesVerticalFragment();
        }

        VelaOnlineCategoryMenu velaOnlineCategoryMenu = (VelaOnlineCategoryMenu) intent
                .getSerializableExtra("category_menu");
        // The menu is set on both a new and a restored fragment; it is null if the intent has no
        // "category_menu" extra.
        mListView.setVelaOnlineCategoryMenu(velaOnlineCategoryMenu);
        if (!TextUtils.isEmpty(mSlideCid)) {
            mListView.setSlideCid(mSlideCid);
        }
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        if (!isRestored) {
            ft.add(com.zalleren.android.R.id.listViewContainer, mListView);
        }
        // The transaction is empty for a restored fragment. commitAllowingStateLoss lets the
        // commit go through even after the state has been saved, instead of throwing.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.zalleren.android.R.layout.activity_categories_main);
        initView(getIntent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled, shown by a repeat count of 0. Held-key repeats and
        // all other keys go to the superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            overridePendingTransition(com.zalleren.android.R.anim.push_right_in,
                    com.zalleren.android.R.anim.push_right_out);
            return false;
        } else
            return super.onKeyDown(keyCode, event);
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
