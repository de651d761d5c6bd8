/*
 * Abstract adapter for LitbNestListView that keeps one observer and forwards data, item and
 * incomplete-data notices to it; notices are dropped while no observer is registered.
 */
package com.zalleren.android.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.zalleren.android.ui.view.LitbNestListView;

public abstract class BaseNestAdapter {
    private LitbNestListView.LitbNestDataObserver mObserver;

    /**
     * Holds a single observer; registering again replaces the previous one.
     */
    public void registerObserver (LitbNestListView.LitbNestDataObserver observer) {
        mObserver = observer;
    }

    public void unRegisterObserver () {
        mObserver = null;
    }

    public void notifyInCompletePartData(boolean isComplete) {
        if (mObserver != null) {
            mObserver.onInCompletePartData(isComplete);
        }

    }

    public abstract int getCount ();
    public abstract Object getItem (int position);
    public abstract long getItemId (int position);
    public abstract View getView (int position, View convertView, ViewGroup parent);
    public abstract int getItemViewType (int position);

    public void notifyDataChange() {
        // Marks loading done even when no observer is registered.
        onDataLoadComplete = true;
        if (mObserver != null) {
            mObserver.onDataChanged();
        }
    }

    public void notifyItemChange(int position) {
        if (mObserver != null) {
            mObserver.onItemChanged(position);
        }
    }
    /**
     * Starts true; here only notifyDataChange writes it.
     */
    public boolean onDataLoadComplete = true;
}
