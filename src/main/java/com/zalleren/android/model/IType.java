package com.zalleren.android.model;


/**
 * A list item whose display can change: its refresh code changes whenever what it shows does.
 */
public interface IType {

    int getRefreshCode();
}
