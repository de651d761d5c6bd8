/*
 * Hosts the recently viewed list fragment and drives its edit mode from the title bar. The edit
 * checkbox switches the fragment into selection mode and swaps the back button for the delete bar.
 * The select-all checkbox and the fragment report to each other through listeners, and
 * mOnlySetCheckBoxStatus breaks the loop so that a display-only uncheck does not clear every item.
 * The fragment decides when the edit button is visible. Delete asks for confirmation, then leaves
 * edit mode and tells the fragment to delete. Favourite changes reported by the base class reload
 * the fragment's list.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.zalleren.android.R;
import com.zalleren.android.base.impl.FavSwipeBackBaseActivity;
import com.zalleren.android.ui.fragment.BaseWaterFallFragment;
import com.zalleren.android.ui.fragment.BrowseHistoryFragment;
import com.zalleren.android.ui.view.AlertDialog;

public class BrowseHistoryActivity extends FavSwipeBackBaseActivity {

    private BrowseHistoryFragment mListView;

    private CheckBox mEditBtn;
    private CheckBox mSelectAllBtn;
    private RelativeLayout mDeleteView;

    private ImageView mBackBtn;

    /**
     * Set just before select-all is unchecked only to mirror the fragment's state. The next
     * select-all change event sees the flag, clears it and skips calling setItemSelectStatus.
     */
    private boolean mOnlySetCheckBoxStatus = false;
    private BrowseHistoryFragment.DeletAllCeckBoxChangedListener mDeletAllCeckBoxChangedListener = new BrowseHistoryFragment.DeletAllCeckBoxChangedListener() {

        @Override
        public void onAllChecked(boolean checked) {
            if (checked) {
                // If the box is already checked this fires nothing; otherwise the change listener
                // forwards true back to the fragment.
                mSelectAllBtn.setChecked(true);
            } else {
                // The isChecked guard matters: setChecked(false) on an unchecked box fires no
                // change event, so the flag would stay set and swallow the user's next select-all
                // tap.
                if (mSelectAllBtn.isChecked()) {
                    mOnlySetCheckBoxStatus = true;
                    mSelectAllBtn.setChecked(false);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceBundle) {
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.activity_browse_history);
        initView();
    }

    private void initView() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .titleBar(findViewById(com.ador.android.R.id.titleView))
                .init();

        ((TextView) findViewById(R.id.titleTxt)).setText(getString(R.string.Recently_Viewed));
        mBackBtn = (ImageView) findViewById(R.id.backBtn);
        mBackBtn.setOnClickListener(mOnClickListener);

        mEditBtn = (CheckBox) findViewById(R.id.editBtn);
        mEditBtn.setOnCheckedChangeListener(mOnCheckedChangeListener);
        // Stays hidden until the fragment reports through mRefreshActionBarListener that the edit
        // button should show.
        mEditBtn.setVisibility(View.GONE);

        mDeleteView = (RelativeLayout) findViewById(R.id.deleteView);
        findViewById(R.id.deleteBtn).setOnClickListener(mOnClickListener);

        mSelectAllBtn = (CheckBox) findViewById(R.id.selectAllBtn);
        mSelectAllBtn.setOnCheckedChangeListener(mOnCheckedChangeListener);

        // A new fragment is made on each onCreate, and replace swaps out whatever the container
        // already holds.
        mListView = new BrowseHistoryFragment();

        // Both listeners are set before the commit, so the fragment has them from its first
        // lifecycle callback.
        mListView.setRefreshActionBarListener(mRefreshActionBarListener);
        mListView.setDeletAllCeckBoxChangedListener(mDeletAllCeckBoxChangedListener);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.listViewContainer, mListView);
        // commitAllowingStateLoss lets the replace go through even if state was already saved, at the
        // cost of losing the transaction on restore.
        ft.commitAllowingStateLoss();
    }

    private final View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int viewID = view.getId();
            if (viewID == R.id.backBtn) {
                finish();

                // Called right after finish() so the closing screen uses the push-right
                // animations.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            } else if (viewID == R.id.deleteBtn) {
                // The dialog only appears when the fragment reports something to delete; otherwise
                // the tap does nothing.
                if (mListView != null && mListView.hasDeleteData()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(BrowseHistoryActivity.this);
                    builder.setDialogMessage(getString(R.string.delete_confirm));
                    builder.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            // Unchecking edit first runs mOnCheckedChangeListener, which turns off
                            // selection mode and restores the back button, before the fragment
                            // deletes the selected data.
                            mEditBtn.setChecked(false);

                            mDeleteView.setVisibility(View.GONE);

                            mListView.deleteListData();
                        }
                    });
                    builder.setNegativeBut(getString(R.string.Cancel), null);

                    builder.create().show();
                }
            }
        }
    };

    private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            int viewID = compoundButton.getId();
            // Edit on makes the fragment show selection, shows the delete bar and hides the back
            // button; edit off reverses all three.
            if (viewID == R.id.editBtn) {
                if (b) {
                    mListView.setSelectViewStatus(true);

                    mDeleteView.setVisibility(View.VISIBLE);
                    mBackBtn.setVisibility(View.GONE);
                } else {
                    mListView.setSelectViewStatus(false);

                    mDeleteView.setVisibility(View.GONE);
                    mBackBtn.setVisibility(View.VISIBLE);
                }
            } else if (viewID == R.id.selectAllBtn) {
                // A user tap forwards the new state to every item. A change made only to mirror
                // the fragment consumes the flag instead.
                if (!mOnlySetCheckBoxStatus) {
                    mListView.setItemSelectStatus(b);
                } else {
                    mOnlySetCheckBoxStatus = false;
                }
            }
        }
    };

    private final BaseWaterFallFragment.RefreshActionBarListener mRefreshActionBarListener = new BaseWaterFallFragment.RefreshActionBarListener() {

        @Override
        public void onRefresh(boolean isShow) {
            if (isShow) {
                mEditBtn.setVisibility(View.VISIBLE);
            } else {
                mEditBtn.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Either favourite change reloads the whole list; goodsId is not used here.
     */
    @Override
    public void fetchAddFav(@NonNull String goodsId) {
        mListView.loadListData(true);
    }

    @Override
    public void fetchRemoveFav(@NonNull String goodsId) {
        mListView.loadListData(true);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // In edit mode, back leaves edit mode through the change listener instead of closing the
        // screen, and the event is reported as unhandled.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mEditBtn.isChecked()) {
            mEditBtn.setChecked(false);
            return false;
        }

        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the activity's reference to the select-all listener it gave the fragment.
        if (mDeletAllCeckBoxChangedListener != null) {
            mDeletAllCeckBoxChangedListener = null;
        }
    }

}
