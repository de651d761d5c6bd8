/*
 * Forwards each LiveData value to one of nine static PaymentActivity handlers picked by the
 * classId given at construction, so one observer class serves every stream the activity watches.
 * The incoming Object is cast to the handler's parameter type: a Resource for cases 0 to 6, a
 * billing address response for 7, and a VIP amount response for the rest.
 */
package com.zalleren.android.business.pay;

import androidx.lifecycle.Observer;

import com.telnedor.litbcore.http.Resource;
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp;
import com.velsatia.protoapi.vip.VipOuterClass;

// Observer for PaymentActivity; classId selects which handler receives the value.
public final class PaymentObserver implements Observer {
    public final int classId;
    public final PaymentActivity activity;

    public PaymentObserver(PaymentActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The cast happens on delivery, so registering an observer whose classId does not match
        // the stream's value type fails with ClassCastException only once a value arrives.
        switch (this.classId) {
            case 0:
                PaymentActivity.onPayPalStartResult(this.activity, (Resource) obj);
                return;
            case 1:
                PaymentActivity.onPaymentListResult(this.activity, (Resource) obj);
                return;
            case 2:
                PaymentActivity.onPayAmountResult(this.activity, (Resource) obj);
                return;
            case 3:
                PaymentActivity.onPayResult(this.activity, (Resource) obj);
                return;
            case 4:
                PaymentActivity.onPhoneCheckResult(this.activity, (Resource) obj);
                return;
            case 5:
                PaymentActivity.onPayConfirmResult(this.activity, (Resource) obj);
                return;
            case 6:
                PaymentActivity.onQueryPayStatusResult(this.activity, (Resource) obj);
                return;
            case 7:
                PaymentActivity.onBillingAddressResult(this.activity, (GetBillingAddressDetailFakeResp) obj);
                return;
            // Any classId outside 0 to 7, negatives included, lands here.
            default:
                PaymentActivity.onVipAmountResult(this.activity, (VipOuterClass.GetManageVipAmountInfoResp) obj);
                return;
        }
    }
}
