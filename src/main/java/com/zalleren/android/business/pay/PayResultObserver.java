/*
 * Hands each LiveData value to one of three static PayResultActivity handlers chosen by classId,
 * passing the stored activity and the value cast to the type that handler takes.
 */
package com.zalleren.android.business.pay;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;

// Observer for PayResultActivity; classId selects which handler receives the value.
public final class PayResultObserver implements Observer {
    public final int classId;
    public final PayResultActivity activity;

    public PayResultObserver(PayResultActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Cases 0 and 1 expect a Resource and every other id expects a String; a value of the
        // wrong type throws ClassCastException only when it arrives.
        switch (this.classId) {
            case 0:
                PayResultActivity.onPayStatusResource(this.activity, (Resource) obj);
                return;
            case 1:
                PayResultActivity.onProductsResource(this.activity, (Resource) obj);
                return;
            default:
                PayResultActivity.loadCoverImage(this.activity, (String) obj);
                return;
        }
    }
}
