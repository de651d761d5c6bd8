/*
 * Remembers, for each list position, the refresh code the item reported when last drawn, so
 * callers can ask whether that item has changed since. getView records the current code through
 * keepItemRefreshCode. isItemChanged later compares the stored code with the item's current one,
 * and stores the new code when they differ, so each change is reported once. The code map is
 * created lazily, and clear or onDetachedFromWindow drops it.
 */
package com.zalleren.android.model.extendlistview;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class AExtendAdapter extends BaseAdapter {
    /**
     * Maps position to the last seen refresh code; it is null until first use and again after
     * clear.
     */
    private SparseArray<Integer> mContainer;

    private SparseArray<Integer> getContainer() {
        if (mContainer == null) {
            mContainer = new SparseArray<>();
        }
        return mContainer;
    }

    /**
     * Example: if 3 is stored and the item now reports 5, then 5 is stored and true is returned,
     * and a second call compares 5 with 5 and returns false. Two nulls give false. A null item
     * gives true while a non-null code is stored, and that code is kept.
     */
    private boolean isItemDisplayPropertyChanged(int position, IExtendItem item) {
        if (item == null) {
            if (getContainer().get(position) == null) {
                return false;
            }
            return true;
        } else {
            Integer localCode = getContainer().get(position);
            Integer remoteCode = item.getRefreshCode();
            if (localCode == null && remoteCode == null) {
                return false;
            }
            if (localCode == null) {
                getContainer().put(position, remoteCode);
                return true;
            } else {
                boolean result = localCode.equals(remoteCode);
                if (!result) {
                    getContainer().put(position, remoteCode);
                }
                return !result;
            }
        }
    }

    private void keepItemRefreshCode(int position) {
        Object item = getItem(position);
        if (item instanceof IExtendItem) {
            IExtendItem extendItem = (IExtendItem) item;
            getContainer().put(position, extendItem.getRefreshCode());
        }

    }

    /**
     * A subclass that overrides this without calling it records no code for the position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        keepItemRefreshCode(position);
        return null;
    }

    public void clear() {
        if (mContainer != null) {
            mContainer.clear();
            mContainer = null;
        }
    }

    /**
     * An empty adapter wipes all stored codes and reports true for any position; a non-null item
     * that is not an IExtendItem always reports false.
     */
    public boolean isItemChanged(int position) {
        if (getCount() == 0) {
            clear();
            return true;
        } else {
            Object item = getItem(position);
            if (item != null) {
                if (item instanceof IExtendItem) {
                    IExtendItem extendItem = (IExtendItem) item;
                    return isItemDisplayPropertyChanged(position, extendItem);
                }
                return false;
            } else {
                return isItemDisplayPropertyChanged(position, null);
            }
        }
    }

    /**
     * BaseAdapter has no such callback, so the owner has to call this to free the map.
     */
    public void onDetachedFromWindow() {
        clear();
    }

}
