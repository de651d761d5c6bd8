// Stand-in for the VK SDK (com.vk:androidsdk 1.6.9; served, but its VKShareDialog extends the support
// library DialogFragment, which clashes with AndroidX). Nobody can sign in to VK here, so requests
// and shares fail as not signed in.
package com.vk.sdk.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.vk.sdk.api.VKError;
import com.vk.sdk.api.photo.VKUploadImage;

/**
 * Shows the text and link to be posted to the user's VK wall. Cancel tells onVkShareCancel; share
 * fails with onVkShareError, as nobody is signed in to VK here.
 */
public class VKShareDialog extends DialogFragment {
    private CharSequence text;
    private String linkTitle;
    private String linkUrl;
    private VKShareDialogListener listener;

    public VKShareDialog setText(CharSequence text) {
        this.text = text;
        return this;
    }

    public VKShareDialog setAttachmentLink(String title, String url) {
        this.linkTitle = title;
        this.linkUrl = url;
        return this;
    }

    public VKShareDialog setAttachmentImages(VKUploadImage[] images) {
        return this;
    }

    public VKShareDialog setShareDialogListener(VKShareDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        StringBuilder message = new StringBuilder();
        if (text != null) {
            message.append(text);
        }
        if (linkUrl != null) {
            message.append(message.length() > 0 ? "\n" : "").append(linkTitle != null ? linkTitle + "\n" : "").append(linkUrl);
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onVkShareCancel();
                    }
                })
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (listener != null) {
                        listener.onVkShareError(new VKError("Not signed in to VK"));
                    }
                })
                .create();
    }

    public interface VKShareDialogListener {

        void onVkShareComplete(int postId);

        void onVkShareCancel();

        void onVkShareError(VKError error);
    }
}
