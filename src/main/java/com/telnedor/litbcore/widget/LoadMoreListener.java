package com.telnedor.litbcore.widget;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.telnedor.litbcore.utils.LogUtils;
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
        // Cancellation is reported as a payment error with no resolution, as
        // GooglePayMethodLayout.fetchPaymentToken's cancel does.
        this.callback.invoke(null);
    }

    @Override
    public void onComplete(Task task) {
        // As GooglePaymentUtils.fetchCanUseGooglePay: the check's result, or false when it failed.
        try {
            this.callback.invoke(((Task<Boolean>) task).getResult(ApiException.class));
        } catch (ApiException e) {
            LogUtils.d("Google Pay", "Not support Google Pay");
            this.callback.invoke(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        this.callback.invoke(refreshLayout);
    }
}
