/*
 * Declares an empty class with no fields or methods.
 */
package com.zalleren.android.ui.adapter;

public class RecyclerWaterfallAnimator {}
