/*
 * The class adapts many single-method callback interfaces onto static methods: each callback casts
 * the two objects captured at construction to the types its target expects and passes them,
 * followed by the callback's own arguments. The objects are stored untyped, so a wrong pair is
 * found only when the callback fires, as a ClassCastException. Where one interface method has
 * several targets, the kind value in a picks one through a switch; every other method ignores a.
 * All three fields are final and nothing changes after construction.
 */
package androidx.profileinstaller;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.telnedor.litbcore.widget.EzRefreshLayout;
import com.facebook.appevents.codeless.CodelessManager;
import com.facebook.appevents.codeless.ViewIndexingTrigger;
import com.facebook.internal.FetchedAppSettings;
import com.facebook.share.internal.OpenGraphJSONUtility;
import com.facebook.share.internal.ShareInternalUtility;
import com.facebook.share.model.SharePhoto;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zalleren.SentryManager;
import com.zalleren.android.business.address.v2.layouts.AddAddressLayout;
import com.zalleren.android.business.address.v2.layouts.AddAddressLayout$mTextWatcher$1;
import com.zalleren.android.business.flash.alias.FlashSaleActivity;
import com.zalleren.android.business.pay.widget.ChooseBankLayout;
import com.zalleren.android.business.pay.widget.ChooseCreditTypeLayout;
import com.zalleren.android.business.pay.widget.GooglePayMethodLayout;
import com.zalleren.android.business.pay.widget.PayCurrencyLayout;
import com.zalleren.android.business.product.adapter.CombineSaleTabAdapter;
import com.zalleren.android.business.product.adapter.ProductAdapter;
import com.zalleren.android.business.review.ReviewTogetherActivity;
import com.zalleren.android.model.Message.NotificationTab;
import com.zalleren.android.request.HttpManager;
import com.zalleren.android.request.OctetStreamUploadRequest;
import com.zalleren.android.ui.adapter.viewholder.RecommendTabViewHolder;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stripe.android.googlepaylauncher.DefaultGooglePayRepository;
import com.stripe.android.googlepaylauncher.StripeGooglePayActivity;
import com.stripe.android.view.PaymentMethodsAdapter;

import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.ScopeCallback;
import io.sentry.Sentry;
import io.sentry.SentryOptions;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

import org.json.JSONObject;

/**
 * Forwards several single-method callbacks to static targets with two captured objects;
 * {@link #a} picks the target where one interface serves several call sites.
 */
public final class c implements DeviceProfileWriter.SkipStrategy, OnRefreshListener,
        ViewIndexingTrigger.OnShakeListener, OpenGraphJSONUtility.PhotoJSONProcessor,
        SynchronizationGuard.CriticalSection, ListenerSet.IterationFinishedEvent, Sentry.OptionsConfiguration,
        OnSuccessListener, TabLayoutMediator.TabConfigurationStrategy, OnItemClickListener,
        OnLoadMoreListener, Response.ErrorListener, AccessibilityViewCommand, ScopeCallback,
        Scope.IWithTransaction, OnCompleteListener {

    /** First captured object. */
    public final Object b;
    /** Second captured object. */
    public final Object c;
    /** Selects the target within a shared interface method. */
    public final int a;

    /**
     * No type checks happen here; the casts in each callback define what b and c must hold and in
     * which order, e.g. onLoadMore needs the activity in b and the load-more module in c, so
     * swapping them fails only when the callback runs.
     */
    public c(Object first, Object second, int kind) {
        this.a = kind;
        this.b = first;
        this.c = second;
    }

    @Override
    public boolean shouldSkip(long index, DeviceProfileWriter.ExistingProfileState userException) {
        // b must be an Executor and c the diagnostics callback; the target's boolean is returned
        // as the skip decision without change.
        return ProfileInstaller.a((Executor) b, (ProfileInstaller.DiagnosticsCallback) c, index, userException);
    }

    @Override
    public void onSuccess(Object userException) {
        // The success result is cast to the predictions response and passed last, after the layout
        // in b and the list in c; a result of another type fails at that cast.
        AddAddressLayout$mTextWatcher$1.onPredictionsLoaded((AddAddressLayout) b, (ArrayList) c, (FindAutocompletePredictionsResponse) userException);
    }

    @Override
    public void onRefresh(RefreshLayout message) {
        // The refresh layout given by the listener goes after the captured function and layout, so
        // the target sees both the captured layout and the one that fired.
        EzRefreshLayout.onRefreshTriggered((Function1) b, (EzRefreshLayout) c, message);
    }

    @Override
    public void onShake() {
        // The shake callback has no arguments, so the target receives only the captured settings
        // and string.
        CodelessManager.b((FetchedAppSettings) b, (String) c);
    }

    @Override
    public JSONObject toJSONObject(SharePhoto photo) {
        // Whatever JSON object the target builds is returned as is; a null result would pass
        // straight through to the caller.
        return ShareInternalUtility.a((UUID) b, (ArrayList) c, photo);
    }

    @Override
    public Object execute() {
        // Only kind 4 routes to the Iterable form; every other kind, 0 included, takes the Map
        // form, so a kind meant for another switch casts c to Map.
        return switch (a) {
            case 4 -> Uploader.g((Uploader) b, (Iterable) c);
            default -> Uploader.c((Uploader) b, (Map) c);
        };
    }

    @Override
    public void invoke(Object listener, ExoFlags sink) {
        // The listener argument is cast to AnalyticsListener, so this only works for listener sets
        // that hold that type.
        AnalyticsCollector.f((AnalyticsCollector) b, (Player) c, (AnalyticsListener) listener, sink);
    }

    @Override
    public void onComplete(Task message) {
        // Kind 0 expects two functions, kind 1 a repository and a state flow; any other kind falls
        // to the default, e.g. kind 2 must carry the activity in b and a JSONObject in c.
        switch (a) {
            case 0 ->
                    GooglePayMethodLayout.onPaymentTaskCompleted((Function1) b, (Function1) c, message);
            case 1 -> DefaultGooglePayRepository.a((DefaultGooglePayRepository) b, (MutableStateFlow) c, message);
            default -> StripeGooglePayActivity.e((StripeGooglePayActivity) b, (JSONObject) c, message);
        }
    }

    @Override
    public void onConfigureTab(TabLayout.Tab message, int trace) {
        // Only kind 9 selects the first target; every other value, including kinds used by other
        // switches here, goes to the default and casts b to NotificationTab.
        switch (a) {
            case 9 -> FlashSaleActivity.configureFlashTab((FlashSaleActivity) b, (ViewPager2) c, message, trace);
            default -> RecommendTabViewHolder.setTabText((NotificationTab) b, (TabLayout) c, message, trace);
        }
    }

    @Override
    public void onErrorResponse(VolleyError tag) {
        // The error is passed with the manager in b and the request in c, so the target can tell
        // which upload failed.
        HttpManager.onUploadError((HttpManager) b, (OctetStreamUploadRequest) c, tag);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Kinds 10, 11 and 12 each need a layout in b and a function in c; any other kind expects
        // a tab adapter and a RecyclerView; adapter, view and position pass through unchanged.
        switch (a) {
            case 10 -> ChooseBankLayout.onBankItemClick((ChooseBankLayout) b, (Function1) c, adapter, view, position);
            case 11 -> ChooseCreditTypeLayout.onCreditItemClick((ChooseCreditTypeLayout) b, (Function1) c, adapter, view, position);
            case 12 -> PayCurrencyLayout.onCurrencyItemClick((PayCurrencyLayout) b, (Function1) c, adapter, view, position);
            default -> ProductAdapter.onCombineSaleTabClick((CombineSaleTabAdapter) b, (RecyclerView) c, adapter, view, position);
        }
    }

    @Override
    public void onLoadMore() {
        ReviewTogetherActivity.forwardLoadMore((ReviewTogetherActivity) b, (BaseLoadMoreModule) c);
    }

    @Override
    public void accept(ITransaction message) {
        // This and run(Scope) both take the listener from b but swap roles: here the transaction
        // is the argument and the scope is captured in c, while run gets the scope as argument and
        // the transaction from c.
        SentryGestureListener.b((SentryGestureListener) b, (Scope) c, message);
    }

    @Override
    public void configure(SentryOptions config) {
        // The options are cast to SentryAndroidOptions, so this configuration only works where the
        // Android options type is passed in.
        SentryManager.configureOptions((String) b, (String) c, (SentryAndroidOptions) config);
    }

    @Override
    public boolean perform(View host, AccessibilityViewCommand.CommandArguments arguments) {
        // The target's boolean is returned as is; for an accessibility command it reports whether
        // the action was handled.
        return PaymentMethodsAdapter.c((PaymentMethodsAdapter) b, (PaymentMethodsAdapter.ViewHolder.PaymentMethodViewHolder) c, host, arguments);
    }

    @Override
    public void run(Scope message) {
        SentryGestureListener.c((SentryGestureListener) b, (ITransaction) c, message);
    }
}
