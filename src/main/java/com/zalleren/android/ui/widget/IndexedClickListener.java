/*
 * Single shared click listener that dispatches on a fixed index, casting the untyped target to the
 * class that index expects before calling into it with the clicked view.
 */
package com.zalleren.android.ui.widget;

import android.view.View;

import com.twitter.sdk.android.tweetui.internal.VideoControlView;
import com.zhihu.matisse.internal.ui.widget.AlbumsSpinner;

public final class IndexedClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public IndexedClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override public final void onClick(View v) {
        // The target must match its index: 0 needs a BoughtMemberDialog, 1 a PhotoGridAdapter, 2 a
        // VideoControlView and any other an AlbumsSpinner; a mismatch throws ClassCastException.
        switch (this.index) {
            case 0:
                ((BoughtMemberDialog) this.target).dismiss();
                break;
            case 1:
                PhotoGridLayout.PhotoGridAdapter.onPhotoClick((PhotoGridLayout.PhotoGridAdapter) this.target, v);
                break;
            case 2:
                VideoControlView.a((VideoControlView) this.target, v);
                break;
            default:
                AlbumsSpinner.b((AlbumsSpinner) this.target, v);
                break;
        }
    }
}
