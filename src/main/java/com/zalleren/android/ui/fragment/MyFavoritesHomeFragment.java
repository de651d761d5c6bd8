/*
 * Shows the user's favorites on the home screen and adds an edit mode for deleting them.
 * onCreateView inflates the layout and places a list child fragment (mListView) in
 * listViewContainer, and onViewCreated then sets up the title bar, so mListView and mDeleteView
 * exist before this fragment becomes the right-button listener. The right button flips isChecked,
 * which together changes the button icon, the list's selection views and the delete bar's
 * visibility. The delete button asks for confirmation first, then leaves edit mode and deletes the
 * selected items.
 */
package com.zalleren.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.RootActivity;
import com.zalleren.android.ui.view.AlertDialog;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;

/*首页－－ 我的收藏Fragment*/
public class MyFavoritesHomeFragment extends HomeBaseFragment implements LightNavActionBarWrapper.IRightButtonClickListener {
    /**
     * Bottom delete bar. It is shown only while isChecked is true, and both exit paths hide it
     * again.
     */
    public RelativeLayout mDeleteView;
    public LayoutInflater mInflater;
    public String mTitle;
    /**
     * Child list fragment. initView either reuses the one in listViewContainer or adds a new one,
     * and every edit or delete action goes through it.
     */
    public MyFavoritesFragment mListView;
    /**
     * Static, so one lock is shared by every instance of this class. It serializes the edit-mode
     * toggle.
     */
    public static final Object mLock = new Object();
    public View mRootView;
    /**
     * Edit-mode flag. It starts false, only onRightButtonClick and the delete confirmation change
     * it, and ismIsEditMode reads it.
     */
    public boolean isChecked = false;
    public boolean ismIsEditMode() {
        return isChecked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        mInflater = inflater;

        mRootView = inflater.inflate(R.layout.home_fragment_my_favorites, container, false);
        initView(mRootView);
        return mRootView;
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
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The content is moved below the title bar only when the host is a RootActivity. Any other
        // host keeps its layout unchanged.
        if(mContext instanceof RootActivity) {
            RootActivity fathActivity = (RootActivity)mContext;
            fathActivity.setFrgContentMarginTopTitleBarHeight();
        }
        initTitleView();
    }
    public View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.deleteBtn:
                    // No dialog opens when there is no list or nothing is marked for deletion, so
                    // the button does nothing silently.
                    if (mListView == null || !mListView.hasDeleteData()) {
                        return;
                    }
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setDialogMessage(getString(R.string.delete_confirm));
                    builder.setPositiveBut(getString(R.string.Delete), new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Confirming leaves edit mode in the same steps as toggling off with
                            // the right button, then deletes. After this the next right-button tap
                            // re-enters edit mode.
                            isChecked = false;
                            mActionBarWrapper.setRightButtonImg(R.drawable.actionbar_edit_ic);
                            mListView.setSelectViewStatus(false);
                            mDeleteView.setVisibility(View.GONE);
                            mListView.deleteListData();
                        }
                    });
                    // Cancel attaches no action of its own, so edit mode and the current selection
                    // stay as they were.
                    builder.setNegativeBut(getString(R.string.Cancel), null);
                    AlertDialog dialog = builder.create();
                    dialog.show();
                    break;
            }
        }
    };

    /**
     * 初始化标题信息
     *
     */
    private void initTitleView() {
        mActionBarWrapper.setLeftButtonImg(R.drawable.actionbar_sidebar_ic);
        // Falls back to the MyFavorites string when mTitle is null or empty. Because mTitle is
        // public, a caller can set it before the view is created.
        if (TextUtils.isEmpty(mTitle)) {
            mTitle = mContext.getResources().getString(R.string.MyFavorites);
        }
        mActionBarWrapper.setTitle(mTitle);
        mActionBarWrapper.setTitleVisible(View.VISIBLE);
        mActionBarWrapper.setRightButtonVisible(View.VISIBLE);
        mActionBarWrapper.setRightButtonImg(R.drawable.actionbar_edit_ic);
        // Registering this fragment here routes right-button taps to onRightButtonClick.
        mActionBarWrapper.setOnRightButtonClickListener(this);
    }

    private void initView(View view) {
        mDeleteView = (RelativeLayout) view.findViewById(R.id.deleteView);
        view.findViewById(R.id.deleteBtn).setOnClickListener(mOnClickListener);

        // A child fragment already kept in the container is reused; otherwise a new one is added,
        // so mListView always refers to the one shown.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.listViewContainer);
        if (existing instanceof MyFavoritesFragment) {
            mListView = (MyFavoritesFragment) existing;
            return;
        }
        mListView = new MyFavoritesFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(R.id.listViewContainer, mListView);
        // Allows the commit even after instance state was saved, instead of throwing. In that case
        // the add may not survive a restore, which the reuse check above then handles.
        transaction.commitAllowingStateLoss();

    }

    /**
     * 标题栏右侧按钮的点击事件
     */
    @Override
    public void onRightButtonClick() {
        synchronized(mLock) {
            // An empty list blocks edit mode. For example, with size 0 the method returns and
            // isChecked stays false.
            if (mListView == null || mListView.getListDataSize() == 0) {
                return;
            }
            // A tap with isChecked false sets it true, showing the done icon, the selection views
            // and the delete bar. The next tap reverses all three.
            isChecked = !isChecked;
            if (isChecked) {
                mActionBarWrapper.setRightButtonImg(R.drawable.actionbar_done_ic);
                mListView.setSelectViewStatus(true);
                mDeleteView.setVisibility(View.VISIBLE);
            } else {
                mActionBarWrapper.setRightButtonImg(R.drawable.actionbar_edit_ic);
                mListView.setSelectViewStatus(false);
                mDeleteView.setVisibility(View.GONE);
            }
        }
    }

}
