/*
 * Hosts a single FavHistoryModeTabFragment under a light navigation action bar and sends a log
 * message each time the screen resumes. initView builds the action bar wrapper, then reuses a
 * fragment already in the container or adds a new one. Back finishes the screen with a
 * slide-to-the-right animation, and getLightNavActionBar exposes the wrapper to other code.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.fragment.FavHistoryModeTabFragment;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;
import com.zalleren.android.util.JupiterLogUtil;

public class FavHistoryModeTabActivity extends SwipeBackBaseActivity {

    private FavHistoryModeTabFragment mListView;
    private LightNavActionBarWrapper mLightNavActionBarWrapper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav_history);
        initView();
    }

    /**
     * After recreation the FragmentManager restores the fragment itself; reusing it keeps a second
     * copy from being stacked in listViewContainer.
     */
    private void initView(){
        mLightNavActionBarWrapper = new LightNavActionBarWrapper(this);
        Fragment restored = getSupportFragmentManager().findFragmentById(R.id.listViewContainer);
        if (restored instanceof FavHistoryModeTabFragment) {
            mListView = (FavHistoryModeTabFragment) restored;
            return;
        }
        mListView = new FavHistoryModeTabFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.listViewContainer, mListView);
        // This commit does not throw if the state is already saved, though the add may then be
        // lost.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The repeat-count check makes a held key finish only once,
        // with a slide-right exit animation.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            finish();
            // Set right after finish() so the closing uses these animations instead of the default
            // ones.
            overridePendingTransition(R.anim.push_right_in,
                    R.anim.push_right_out);
        }
        // The event still reaches the superclass, and its return value is passed back for every
        // key, back included.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first display, so returning from another screen logs
        // again.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("favorite-and-history", "", "", "");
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
     * Returns null until onCreate has run initView.
     */
    public LightNavActionBarWrapper getLightNavActionBar(){
        return mLightNavActionBarWrapper;
    }
}
