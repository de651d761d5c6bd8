/*
 * Empty activity that takes all its behavior from SwipeBackBaseActivity.
 */
package com.zalleren.android.ui.activity;

public class LitbCaptureActivity extends SwipeBackBaseActivity {
}
