package com.telnedor.litbcore.widget;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.zalleren.android.business.pay.GooglePaymentUtils;
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout;
import com.zalleren.android.config.CyberSourceHelper;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.threatmetrix.TrustDefender.RL.TMXEndNotifier;
import com.threatmetrix.TrustDefender.RL.TMXProfilingHandle;

import kotlin.jvm.functions.Function1;

/**
 * Shared listener that forwards several unrelated callbacks to their handlers with the same callback function.
 */
public final class LoadMoreListener implements OnLoadMoreListener, OnCanceledListener, TMXEndNotifier, OnCompleteListener {
    /**
     * One callback is shared by all four entry points. The interface method that fires decides
     * which handler receives it.
     */
    public final Function1 callback;

    public LoadMoreListener(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void complete(TMXProfilingHandle.Result result) {
        CyberSourceHelper.onProfilingComplete(this.callback, result);
    }

    @Override
    public void onCanceled() {
        // Cancellation is reported as a payment error, with only the callback passed on.
        GooglePayMethodLayout.notifyPaymentError(this.callback);
    }

    @Override
    public void onComplete(Task task) {
        // The task is forwarded together with the callback.
        GooglePaymentUtils.forwardCanUseGooglePayResult(this.callback, task);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        EzRefreshLayout.onLoadMoreTriggered(this.callback, refreshLayout);
    }
}
