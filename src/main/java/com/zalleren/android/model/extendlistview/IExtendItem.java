package com.zalleren.android.model.extendlistview;


/**
 * An item of an extendable list; its refresh code tells the adapter when the row must be redrawn.
 */
public interface IExtendItem {

    int getRefreshCode();
}
