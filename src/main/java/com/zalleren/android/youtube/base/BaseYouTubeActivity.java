package com.zalleren.android.youtube.base;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.youtube.utils.LitbYouTubeUtils;

/**
 * Base of the screens that upload or look up review videos on YouTube. When LitbYouTubeUtils has
 * to ask the user for a Google account, the pending step waits here until the account chooser
 * returns; the chosen account is remembered and the step goes on.
 */
public abstract class BaseYouTubeActivity extends BaseActivity {

    /** Request code of the Google account chooser started by LitbYouTubeUtils. */
    private static final int REQUEST_ACCOUNT_PICKER = 1000;

    /** The next step once a Google account is available. */
    public interface OnGoogleAccountGotListener {
        void onGoogleAccountGot();
    }

    private OnGoogleAccountGotListener mOnGoogleAccountGotListener;

    /** Closes the screen (the title bar's back button). */
    public View.OnClickListener mBackClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void setOnGoogleAccountGotListener(OnGoogleAccountGotListener listener) {
        mOnGoogleAccountGotListener = listener;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_ACCOUNT_PICKER || resultCode != RESULT_OK || data == null) {
            return;
        }
        String accountName = data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        if (accountName == null) {
            return;
        }
        getPreferences(Context.MODE_PRIVATE).edit()
                .putString(LitbYouTubeUtils.PREF_ACCOUNT_NAME, accountName).apply();
        OnGoogleAccountGotListener listener = mOnGoogleAccountGotListener;
        mOnGoogleAccountGotListener = null;
        // With the account saved, the check picks it up and runs the waiting step.
        LitbYouTubeUtils.getInstance(this).checkAccessability(listener);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LitbYouTubeUtils.getInstance(this).onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
