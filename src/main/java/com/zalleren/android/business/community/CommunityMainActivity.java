/*
 * Shows the community list screen: a title bar with its right button hidden and a left back
 * button, above a CommunityMainFragment placed in the list container. Leaving the screen, by the
 * back button handler or by the back key, slides it out to the right.
 */
package com.zalleren.android.business.community;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.CommunityMainFragment;

public class CommunityMainActivity extends SwipeBackBaseActivity {

    public CommunityMainFragment mListView;
    public ImageView mBackBtn;

    /**
     * Needs setContentView to have run first, because it looks up the title, button and container
     * views of activity_community_main.
     */
    private void initView() {
        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.Community));
        findViewById(R.id.rightbutton).setVisibility(View.GONE);
        mBackBtn = findViewById(R.id.leftbutton);
        // mOnBackClickListener is not declared in this class, so it comes from
        // SwipeBackBaseActivity.
        mBackBtn.setOnClickListener(mOnBackClickListener);
        // A recreated activity reuses the restored fragment instead of adding a second copy.
        FragmentManager fragmentManager = getSupportFragmentManager();
        if (fragmentManager.findFragmentById(R.id.listViewContainer) instanceof CommunityMainFragment) {
            mListView = (CommunityMainFragment) fragmentManager.findFragmentById(R.id.listViewContainer);
            return;
        }
        mListView = new CommunityMainFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();                               //開始處理Fragment
        fragmentTransaction.add(R.id.listViewContainer, mListView); //放入fragment
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved, at the cost of the add being lost from that saved state.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_community_main);
        initView();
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
        // A repeat count of 0 reacts only to the first key-down, so holding the back key does not
        // call finish again for each repeat event.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
