/*
 * Defers a share action on a LitbSharePopupWindow until the runnable runs, holding the window, the
 * Intent and an int code. Code 0 sends the intent through the mail share path, and any other code
 * goes through the general invoke handler.
 */
package com.zalleren.android.ui.fragment;

import android.content.Intent;

public final class SharePopupRunnable implements Runnable {
    public final int type;
    public final LitbSharePopupWindow window;
    public final Intent intent;

    public SharePopupRunnable(LitbSharePopupWindow litbSharePopupWindow, Intent intent, int i) {
        this.type = i;
        this.window = litbSharePopupWindow;
        this.intent = intent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.type;
        Intent intent = this.intent;
        LitbSharePopupWindow litbSharePopupWindow = this.window;
        // Both branches pass the same window and intent; only the static method called differs.
        switch (i) {
            case 0:
                LitbSharePopupWindow.invokeShareViaMail(litbSharePopupWindow, intent);
                return;
            default:
                LitbSharePopupWindow.invoke(litbSharePopupWindow, intent);
                return;
        }
    }
}
