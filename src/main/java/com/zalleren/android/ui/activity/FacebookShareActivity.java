/*
 * Opens the share dialog from the Facebook SDK for a link or a screenshot image passed in the
 * launching intent, then closes as soon as the share ends. onCreate reads the extras, creates a
 * CallbackManager and ShareDialog, registers a callback and shows the dialog. The SDK reports the
 * outcome through onActivityResult, which hands it to the CallbackManager so that the registered
 * callback runs. Each outcome, including the paths where no dialog is shown, ends in finish().
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.util.AppUtil;

public class FacebookShareActivity extends FragmentActivity {


    public ShareDialog shareDialog;

    /**
     * Must exist before registerCallback in onCreate and before any result arrives;
     * onActivityResult reads it without a null check.
     */
    public CallbackManager callbackManager;

    /**
     * Passed as-is to the success tracking event so the analytics can tell which screen started
     * the share.
     */
    public String shareStatisticsSource;

    public String contentUrl;

    public String imagePath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding none of onSuccess, onCancel or onError would run, and the
        // activity would stay open after the dialog returns.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            intent.getStringExtra("title");
            intent.getStringExtra("description");
            contentUrl = intent.getStringExtra("url");
            imagePath = intent.getStringExtra("image_path");
            shareStatisticsSource = intent.getStringExtra("share_statistics_source");
        }

        // Created ahead of the ShareDialog's callback registration, which needs this manager.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(this);


        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                // Logged only on a confirmed share; cancel and error skip tracking.
                Track.getSingleton().GAEventTrack(40,"shareSuccess", shareStatisticsSource,"Facebook","成功分享到Facebook",null);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(FacebookShareActivity.this, R.string.errormsg, Toast.LENGTH_SHORT).show();
                finish();
            }
        });

        // When the dialog cannot be shown, the activity finishes at once rather than sitting open
        // with no content.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            // TextUtils.isEmpty is true for both null and "", so a missing image_path extra also
            // leads to a link share of contentUrl.
            if (TextUtils.isEmpty(imagePath)) {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                        .setContentUrl(Uri.parse(contentUrl))
                        .build();
                shareDialog.show(linkContent);
            } else {
                // The screenshot is loaded from the given path; if no bitmap comes back, there is
                // nothing to share and the activity finishes.
                Bitmap bitmap = AppUtil.getBitmapFromScreenshotImage(imagePath);
                if (bitmap != null) {
                    SharePhoto photo = new SharePhoto.Builder()
                            .setBitmap(bitmap)
                            .build();
                    SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(photo).build();
                    shareDialog.show(content);
                } else {
                    finish();
                }
            }
        } else {
            finish();
        }
    }
}
