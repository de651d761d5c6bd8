package com.zalleren.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalleren.android.R;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.FavHistoryModeTabActivity;
import com.zalleren.android.ui.widget.actionBarWrapper.LightNavActionBarWrapper;

/**
 * Base of the fragments shown as pages of the home screen and its sub-screens (cart, orders,
 * favourites, categories, deals ...): the host activity and its resources, the host's title bar
 * and a loading dialog.
 */
public class HomeBaseFragment extends BaseFragment {

    /** The context of the hosting activity, for strings and login checks. */
    public Context hostContext;

    /** The host's title bar, when the host has one (R.id.root_title). */
    public LightNavActionBarWrapper mActionBarWrapper;

    /** Same title bar as mActionBarWrapper. */
    public LightNavActionBarWrapper actionBar;

    /** Same title bar as mActionBarWrapper. */
    public LightNavActionBarWrapper actionBarWrapper;

    /** Same title bar as mActionBarWrapper. */
    public LightNavActionBarWrapper mActionBar;

    /** The page's pull-down progress view, where its layout has one (R.id.header_progressbar). */
    public View mHeaderProgressBar;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mActivity == null) {
            mActivity = getActivity();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The favourites & history screen keeps its own wrapper, whose Back its pages set up; a
        // second one would take the bar's taps from it.
        if (mActionBarWrapper == null && mActivity instanceof FavHistoryModeTabActivity) {
            mActionBarWrapper = ((FavHistoryModeTabActivity) mActivity).getLightNavActionBar();
        }
        if (mActionBarWrapper == null && mActivity instanceof BaseActivity
                && mActivity.findViewById(R.id.root_title) != null) {
            mActionBarWrapper = new LightNavActionBarWrapper((BaseActivity) mActivity);
        }
        actionBar = mActionBarWrapper;
        actionBarWrapper = mActionBarWrapper;
        mActionBar = mActionBarWrapper;
    }
}
