/*
 * Opens the group-buy invite screen: it titles the page, copies the share details from the launch
 * intent into the arguments of a share fragment and shows that fragment. The SHARE_* constants are
 * the key names for both the intent extras and the fragment arguments, so a launcher and the
 * fragment must use the same names. The back key finishes with a slide-right animation.
 */
package com.zalleren.android.business.product.v1;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.LitbGroupBuyShareFragment;

public class LitbGroupBuyShareActivity extends SwipeBackBaseActivity {

    /**
     * Keys shared by callers' intent extras and the fragment's argument bundle; changing a value
     * changes both sides of the handoff.
     */
    public static final String SHARE_TITLE = "title";
    public static final String SHARE_DESCRIPTION = "description";
    public static final String SHARE_URL = "url";
    public static final String SHARE_URI = "uri";
    public static final String SHARE_NEED_COUNT = "need_count";
    public static final String SHARE_END_TIME = "end_time";
    public static final String SHARE_SOURCE = "source";
    public static final String SHARE_TYPE = "type";
    public static final String SHARE_SCENE = "scene";
    public View mTitle;

    public TextView mTitleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.group_buy_share_activity);

        mTitle = findViewById(R.id.title_layout);
        mTitleText = (TextView) mTitle.findViewById(com.facebook.R.id.title);
        mTitleText.setText(R.string.group_buy_invite_more_friends);
        findViewById(com.ador.android.R.id.leftbutton).setOnClickListener(mLeftButtonClickListener);
        findViewById(com.ador.android.R.id.rightbutton).setVisibility(View.GONE);

        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra(SHARE_TITLE);
            String description = intent.getStringExtra(SHARE_DESCRIPTION);
            String url = intent.getStringExtra(SHARE_URL);
            String endTime = intent.getStringExtra(SHARE_END_TIME);
            // A missing count defaults to 0 and a missing scene to -1; these defaults are passed
            // on to the fragment unchanged, while missing strings pass on as null.
            int needCount = intent.getIntExtra(SHARE_NEED_COUNT, 0);
            int scene = intent.getIntExtra(SHARE_SCENE, -1);
            String type = intent.getStringExtra(SHARE_TYPE);
            String source = intent.getStringExtra(SHARE_SOURCE);

            Fragment fragment = new LitbGroupBuyShareFragment();
            Bundle bundle = new Bundle();
            bundle.putString(SHARE_TITLE, title);
            bundle.putString(SHARE_DESCRIPTION, description);
            bundle.putString(SHARE_URL, url);
            bundle.putString(SHARE_END_TIME, endTime);
            bundle.putInt(SHARE_NEED_COUNT, needCount);
            bundle.putString(SHARE_TYPE, type);
            bundle.putString(SHARE_SOURCE, source);
            bundle.putInt(SHARE_SCENE, scene);
            fragment.setArguments(bundle);

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.group_buy_share_fragment, fragment);
            // commitAllowingStateLoss lets the transaction go through even if state has already
            // been saved, at the cost of it not being restored with that state.
            transaction.commitAllowingStateLoss();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts only on the first back event of a press and does not call super, so this finish
        // with its exit animation replaces the default back handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        return false;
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
