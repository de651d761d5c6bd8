package com.zalleren.android.util;

/** Told when the soft keyboard shows or hides; height is the keyboard's height in pixels. */
public interface OnSoftKeyBoardChangeListener {

    void keyBoardShow(int height);

    void keyBoardHide(int height);
}
