/*
 * Hosts the community tab list under a title bar with a back button and a write-review button. An
 * optional group id from the launching intent is handed to the tab fragment before it is added,
 * and the fragment is added in onPostCreate, once onCreate has read that id. The write-review
 * button first asks for login. When login is launched for a result, a successful result makes
 * onActivityResult retry the same write-review step.
 */
package com.zalleren.android.business.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.ChooseYourCollectionActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.CommunityOneLineFragment;
import com.zalleren.android.ui.fragment.CommunityTabFragmentV2;
import com.zalleren.android.util.AppUtil;

public class CommunityOneLineActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    public ImageView mLeftBtn;
    public TextView mTitleTv;
    public ImageView mRightBtn;
    public CommunityOneLineFragment mListView;
    public CommunityTabFragmentV2 mTabListView;
    /**
     * Request code passed to AppUtil.jumpLoginForResult and matched again in onActivityResult.
     */
    public static final int RESULT_FOR_LOGIN = 555;
    /**
     * The "" default is replaced in onCreate by getStringExtra, which gives null when the intent
     * has no DEEPLINK_GROUP_ID extra; TextUtils.isEmpty treats null and "" alike.
     */
    public String mDeeplinkGroupId = "";
    public static final String DEEPLINK_GROUP_ID = "deeplink_group_id";

    private void initTitleView() {
        mTitleTv.setText(getResources().getString(R.string.Community));
        mLeftBtn.setOnClickListener(this);
        mRightBtn.setOnClickListener(this);
    }

    /**
     * When AppUtil.jumpLoginForResult returns true the method stops without opening
     * ChooseYourCollectionActivity; the RESULT_OK answer to RESULT_FOR_LOGIN later brings control
     * back here through onActivityResult.
     */
    private void intentToWriteaReview() {
        if (AppUtil.jumpLoginForResult(this, "fromChooseSelections", RESULT_FOR_LOGIN)) return;
        startActivity(new Intent(this, ChooseYourCollectionActivity.class));
        overridePendingTransition(R.anim.push_left_in,
                R.anim.push_left_out);
    }

    private void performBackClick() {
        finish();
        overridePendingTransition(R.anim.push_right_in,
                R.anim.push_right_out);
    }

    private void setOneLineListFragment() {
        mListView = new CommunityOneLineFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();                               //開始處理Fragment
        fragmentTransaction.add(R.id.listViewContainer, mListView); //放入fragment
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * The group id is forwarded only when it is non-empty, so an intent without the extra leaves
     * the fragment with its own default group.
     */
    private void setTabListFragment() {
        mTabListView = new CommunityTabFragmentV2();
        if (!TextUtils.isEmpty(mDeeplinkGroupId)) {
            mTabListView.setGroupId(mDeeplinkGroupId);
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();                               //開始處理Fragment
        fragmentTransaction.add(R.id.listViewContainer, mTabListView); //放入fragment
        fragmentTransaction.commitAllowingStateLoss();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled login, is ignored for every request
        // code.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case RESULT_FOR_LOGIN:
                intentToWriteaReview();
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_oneline);
        mLeftBtn = findViewById(R.id.leftbutton);
        mTitleTv = findViewById(R.id.title);
        mRightBtn = findViewById(R.id.rightbutton);
        mRightBtn.setImageResource(R.drawable.write_review_icon);
        // Read here, before onPostCreate adds the tab fragment that uses it.
        mDeeplinkGroupId = getIntent().getStringExtra(DEEPLINK_GROUP_ID);
        initTitleView();
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The fragment is added here rather than in onCreate, so mDeeplinkGroupId is already set;
        // a recreated activity keeps the fragment restored by the fragment manager.
        if (savedInstanceState == null) {
            setTabListFragment();
        } else {
            // The cast requires the restored fragment in listViewContainer to be a
            // CommunityTabFragmentV2; any other fragment type there would throw
            // ClassCastException.
            mTabListView = (CommunityTabFragmentV2) getSupportFragmentManager().findFragmentById(R.id.listViewContainer);
        }
    }

    @Override
    public void onClick(View v) {
        // Both title buttons share this handler; the view id tells them apart, and other ids do
        // nothing.
        switch (v.getId()) {
            case R.id.leftbutton:
                performBackClick();
                break;

            case R.id.rightbutton:
                intentToWriteaReview();
                break;
        }
    }
}
