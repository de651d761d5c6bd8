/*
 * Wraps a fragment and a kind code in a Runnable so a fragment callback can be posted and run
 * later; kind 0 runs RootActivity.runFragmentTask and any other value runs
 * runFragmentFollowUpTask.
 */
package com.zalleren.android.ui.activity;

import androidx.fragment.app.Fragment;

public final class FragmentRunnable implements Runnable {
    public final Fragment fragment;

    public FragmentRunnable(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    public final int kind;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                RootActivity.runFragmentTask(this.fragment);
                break;
            default:
                RootActivity.runFragmentFollowUpTask(this.fragment);
                break;
        }
    }
}
