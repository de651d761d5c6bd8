/*
 * Routes the enable and close buttons of a push-reminder card to instance methods on its holder.
 * It passes along the text captured when the listener was built. Mode 0 enables and any other
 * value closes.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;

public final class PushRemindClickListener implements View.OnClickListener {
    public final int mode;
    public final String text;
    public final OpenPushRemindHolder viewHolder;

    public PushRemindClickListener(OpenPushRemindHolder openPushRemindHolder, String text, int mode) {
        this.mode = mode;
        this.viewHolder = openPushRemindHolder;
        this.text = text;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The clicked view is not passed on; the holder receives only the stored text.
        switch (this.mode) {
            case 0:
                this.viewHolder.onEnableClicked(this.text);
                return;
            default:
                this.viewHolder.onCloseClicked(this.text);
                return;
        }
    }
}
