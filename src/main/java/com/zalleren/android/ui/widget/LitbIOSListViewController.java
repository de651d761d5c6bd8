/*
 * Declares an empty public class with no members of its own.
 */
package com.zalleren.android.ui.widget;

public class LitbIOSListViewController{
}
