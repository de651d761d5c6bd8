/*
 * Shows a VK share dialog for data passed in the launching intent, then closes. It reads the share
 * text, link and optional screenshot from the extras and starts a VK login with friends, wall and
 * photos permissions. If both an image uri and a path are given, it posts the decoded screenshot.
 * Otherwise it posts the description with a titled link. Every dialog outcome ends the activity.
 * Success is also logged as an analytics event tagged with the caller's statistics source.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zalleren.android.analytics.Track;
import com.zalleren.android.util.AppUtil;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;
import com.vk.sdk.dialogs.VKShareDialog;

public class VKShareActivity extends FragmentActivity {

    public String title;
    public String description;
    public String url;
    public VKShareDialog shareDialog;
    public Uri uri;
    public String imagePath;

    public String statisticsSource;

    @Override
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
       // A result code of 0 (Activity.RESULT_CANCELED) with a built dialog dismisses it and closes
       // the screen. This leaves no dialog hanging over a finished activity.
       if(i2==0&&shareDialog != null){
            DialogFragment shareDialog=this.shareDialog;
            shareDialog.dismiss();
           finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent=getIntent();
        if(intent!=null){
            title=intent.getStringExtra("title");
            description=intent.getStringExtra("description");
            url=intent.getStringExtra("url");
            uri=(Uri) intent.getParcelableExtra("uri");
            imagePath=intent.getStringExtra("image_path");
            statisticsSource=intent.getStringExtra("share_statistics_source");
        }
        // The login is started before the dialog is built, and its result comes back through
        // onActivityResult.
        VKSdk.login(this, "friends", "wall", "photos");

        // The image branch is taken only when both the uri and the path are present. The bitmap
        // itself is loaded from the path alone.
        if (uri != null && imagePath != null) {
            Bitmap bitmap = AppUtil.getBitmapFromScreenshotImage(imagePath);
            // An unreadable screenshot ends the activity, since there is nothing to attach.
            if(bitmap == null) {
                finish();
            } else {
                shareDialog = new VKShareDialog().
                        setAttachmentImages(new VKUploadImage[]{
                                new VKUploadImage(bitmap, VKImageParameters.jpgImage((float) 1))
                        }).
                        setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                            public void onVkShareComplete(int postId) {
                                Track.getSingleton().GAEventTrack(40, "shareSuccess", statisticsSource, "VK", "分享到VK", null);
                                finish();
                            }

                            public void onVkShareCancel() {
                                finish();
                            }

                            public void onVkShareError(VKError error) {
                                // Shows the API-level error when VK supplies one, otherwise the
                                // wrapper error itself.
                                showErrorForActivity(VKShareActivity.this, error.apiError != null ? error.apiError : error);
                                finish();
                            }
                        });
            }
        } else {
            // Any extra that is missing stays null here, because the text and link are passed
            // through as they are.
            shareDialog = new VKShareDialog().setText(description).setAttachmentLink(title, url).setShareDialogListener(new VKShareDialog.VKShareDialogListener() {
                public void onVkShareComplete(int postId) {
                    Track.getSingleton().GAEventTrack(40, "shareSuccess", statisticsSource, "VK", "分享到VK", null);
                    finish();
                }

                public void onVkShareCancel() {
                    finish();
                }

                public void onVkShareError(VKError error) {
                    showErrorForActivity(VKShareActivity.this, error.apiError != null ? error.apiError : error);
                    finish();
                }
            });
        }
        // The dialog is null only when the screenshot failed to load. The title doubles as the
        // fragment tag.
        if (shareDialog != null) {
            shareDialog.show(getSupportFragmentManager(), title);
        } else {
            finish();
        }
    }

    /**
     * Reports the error text in a long toast before the listener closes the screen.
     */
    private void showError(VKError vkError) {
        Toast.makeText(this,vkError.toString(),Toast.LENGTH_LONG).show();
    }

    public static void showErrorForActivity(VKShareActivity activity, VKError vkError) {
        activity.showError(vkError);
    }
}
