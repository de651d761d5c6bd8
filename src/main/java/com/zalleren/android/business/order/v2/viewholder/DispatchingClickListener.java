/*
 * A single View.OnClickListener that forwards a click, together with a stored target object, to
 * one of thirty handlers across payment, product, review, webview and app-shell screens. The
 * integer mode picks the handler and the target is cast to whatever type that handler takes. A
 * mismatch between mode and target therefore surfaces only when the click happens, as a
 * ClassCastException. Most handlers are static methods taking the target and the clicked view.
 */
package com.zalleren.android.business.order.v2.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import com.zalleren.android.business.pay.PayResultInfoModel;
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter;
import com.zalleren.android.business.pay.dialog.CkoIframeDialogActivity;
import com.zalleren.android.business.pay.widget.AbsCreditCardLayout;
import com.zalleren.android.business.pay.widget.GeneralMethodLayout;
import com.zalleren.android.business.pay.widget.PayInstalmentCardLayout;
import com.zalleren.android.business.pay.widget.PayValidatePhoneMethodLayout;
import com.zalleren.android.business.pay.widget.PaymentFormLayout;
import com.zalleren.android.business.pay.widget.PaymentLayout;
import com.zalleren.android.business.pay.widget.PaymentMethodLayout;
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout;
import com.zalleren.android.business.product.adapter.ProductListSkuColorAdapter;
import com.zalleren.android.business.product.detail.cards.ProductCollectionCard;
import com.zalleren.android.business.product.detail.models.ProductCollectionModel;
import com.zalleren.android.business.product.quick.preview.ProductPicturePreviewActivity;
import com.zalleren.android.business.productitem.ProductListGridItemWithColor;
import com.zalleren.android.business.review.WriteReviewActivityV2;
import com.zalleren.android.business.review.market.MarketReviewDialog;
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity;
import com.zalleren.android.business.webview.LitbWebViewActivity;
import com.zalleren.android.extensions.ViewExtensionsKt;
import com.zalleren.android.uat.MsiteFeatureABChooseActivity;
import com.zalleren.android.ui.activity.AccountSecurityActivity;
import com.zalleren.android.ui.activity.NotificationActivity;
import com.zalleren.android.ui.activity.RewardsWebViewActivity;
import com.zalleren.android.ui.activity.SplashActivity;
import com.zalleren.android.ui.view.TitleView;
import com.zalleren.android.ui.view.coupon.HomeCouponView;
import com.zalleren.android.ui.view.detailcouponview.DetailCouponView;
import com.zalleren.android.ui.widget.SenseHorizonMoveLinearLayout;
import com.velsatia.protoapi.order.OrderPackage;

public final class DispatchingClickListener implements View.OnClickListener{
    /**
     * Receiver or data for the handler; its runtime type must match what the chosen mode casts to,
     * such as a TitleView for mode 27 or an OrderPackage for mode 2.
     */
    public final Object target;

    /**
     * Neither argument is checked here; for example new DispatchingClickListener(titleView, 27)
     * later calls TitleView.handleBackClick(titleView, view).
     */
    public DispatchingClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Handler index from 0 to 28, with every other value going to the DetailCouponView handler.
     */
    public final int mode;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Each branch casts target before calling, so the cast, not the handler, is the first
        // thing to fail on a wrong pairing.
        switch (this.mode) {
            case 0:
                // Here the target is a plain LinearLayout passed to ListItemViewHolder, not a view
                // holder.
                ListItemViewHolder.hidePointsView((LinearLayout) this.target, view);
                return;
            case 1:
                ListTicketsViewHolder.handleTicketsClick((ListTicketsViewHolder) this.target, view);
                return;
            case 2:
                // Modes 2, 3 and 14 carry a data model (OrderPackage, PayResultInfoModel,
                // ProductCollectionModel) rather than a view or screen as target.
                TrackInfoViewHolder.openTrackingLink((OrderPackage) this.target, view);
                return;
            case 3:
                PaymentResultAdapter.onTicketClick((PayResultInfoModel) this.target, view);
                return;
            case 4:
                CkoIframeDialogActivity.onCloseClick((CkoIframeDialogActivity) this.target, view);
                return;
            case 5:
                AbsCreditCardLayout.onCreditCardLayoutClick((AbsCreditCardLayout) this.target, view);
                return;
            case 6:
                GeneralMethodLayout.handleInputBankClick((GeneralMethodLayout) this.target, view);
                return;
            case 7:
                PayInstalmentCardLayout.onCardTypeClick((PayInstalmentCardLayout) this.target, view);
                return;
            case 8:
                PayValidatePhoneMethodLayout.onSendCodeClick((PayValidatePhoneMethodLayout) this.target, view);
                return;
            case 9:
                PaymentFormLayout.arrowToggleClick((PaymentFormLayout) this.target, view);
                return;
            case 10:
                PaymentLayout.hideTipsView((PaymentLayout) this.target, view);
                return;
            case 11:
                PaymentMethodLayout.onBindTipsClick((PaymentMethodLayout) this.target, view);
                return;
            case 12:
                AbsPayMethodLayout.handleCurrencyClick((AbsPayMethodLayout) this.target, view);
                return;
            case 13:
                ProductListSkuColorAdapter.invokeMoreClick((ProductListSkuColorAdapter) this.target, view);
                return;
            case 14:
                ProductCollectionCard.onBannerClick((ProductCollectionModel) this.target, view);
                return;
            case 15:
                ProductPicturePreviewActivity.onPreviewViewClick((ProductPicturePreviewActivity) this.target, view);
                return;
            case 16:
                // The target is the swipe-aware layout itself; the grid item's static method
                // receives it along with the clicked view.
                ProductListGridItemWithColor.hideSwipeHint((SenseHorizonMoveLinearLayout) this.target, view);
                return;
            case 17:
                WriteReviewActivityV2.onWriteReviewViewClick((WriteReviewActivityV2) this.target, view);
                return;
            case 18:
                MarketReviewDialog.onCancelClicked((MarketReviewDialog) this.target, view);
                return;
            case 19:
                ReviewPicturePreviewActivity.onDeleteClicked((ReviewPicturePreviewActivity) this.target, view);
                return;
            case 20:
                LitbWebViewActivity.handleBackClickFor((LitbWebViewActivity) this.target, view);
                return;
            case 21:
                // Here the target is another click listener, handed to dispatchValidClick together
                // with the view.
                ViewExtensionsKt.dispatchValidClick((View.OnClickListener) this.target, view);
                return;
            case 22:
                MsiteFeatureABChooseActivity.onFeatureChooseClick((MsiteFeatureABChooseActivity) this.target, view);
                return;
            case 23:
                ((AccountSecurityActivity) this.target).onClick(view);
                return;
            case 24:
                NotificationActivity.handleCartClick((NotificationActivity) this.target, view);
                return;
            case 25:
                RewardsWebViewActivity.onCartClick((RewardsWebViewActivity) this.target, view);
                return;
            case 26:
                SplashActivity.skipAdClick((SplashActivity) this.target, view);
                return;
            case 27:
                TitleView.handleBackClick((TitleView) this.target, view);
                return;
            case 28:
                HomeCouponView.onHomeCouponClick((HomeCouponView) this.target, view);
                return;
            // Catches mode 29 and any unexpected value, so a mistyped mode lands here and the cast
            // to DetailCouponView fails unless the target happens to be one.
            default:
                DetailCouponView.onDetailCouponClick((DetailCouponView) this.target, view);
                return;
        }
    }
}
