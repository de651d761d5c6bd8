/*
 * One click listener class shared by many screens. The constructor stores an id and two captured
 * objects. On each click, those objects are cast to the types that id expects and passed, with the
 * clicked view, to a static handler on an adapter, view holder, layout, dialog, activity or
 * fragment. Callers must pair each id with objects of the matching types, because the casts run
 * only when a click happens, so a wrong pairing shows up then as a ClassCastException. All fields
 * are final, so nothing changes after construction.
 */
package com.zalleren.android.business.mine;

import android.content.ClipboardManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.order.bean.LogisticsItem;
import com.zalleren.android.business.order.bean.OrderInfo;
import com.zalleren.android.business.order.v2.LogisticsParams;
import com.zalleren.android.business.order.v2.adapter.ChildEventAdapter;
import com.zalleren.android.business.order.v2.view.TrackingBottomSheetFragment;
import com.zalleren.android.business.order.v2.viewholder.DetailInfoViewHolder;
import com.zalleren.android.business.order.v2.viewholder.DetailSummaryInfoViewHolder;
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder;
import com.zalleren.android.business.pay.widget.PayCreditCardLayout;
import com.zalleren.android.business.pay.widget.PaymentMethodLayout;
import com.zalleren.android.business.pay.widget.paymethod.AbsPayMethodLayout;
import com.zalleren.android.business.product.adapter.MightAlsoLikeAdapter;
import com.zalleren.android.business.product.adapter.ProductAdapter;
import com.zalleren.android.business.product.adapter.ProductListSkuColorAdapter;
import com.zalleren.android.business.product.adapter.RelatedCategoryAdapter;
import com.zalleren.android.business.product.detail.cards.ProductCollectionCard;
import com.zalleren.android.business.product.services.FlashProductDetailModel;
import com.zalleren.android.business.product.services.NewUserPriceModel;
import com.zalleren.android.business.product.services.ProductBuyTogetherModel;
import com.zalleren.android.business.product.services.ProductViewModel;
import com.zalleren.android.business.product.widget.PromotionLayout;
import com.zalleren.android.business.productitem.ProductEntity;
import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.business.productitem.ProductListGridItemWithColor;
import com.zalleren.android.business.productitem.ProductListVerticalItemWithColor;
import com.zalleren.android.business.review.market.MarketReviewDialog;
import com.zalleren.android.business.searchv2.SearchWordsActivity;
import com.zalleren.android.business.similar.FindSimilarAdapter;
import com.zalleren.android.business.similar.SimilarBaseProductEntity;
import com.zalleren.android.entity.Polices;
import com.zalleren.android.entity.product.MyAlsoLikeEntity;
import com.zalleren.android.entity.product.ProductRecommendEntity;
import com.zalleren.android.entity.product.ProductRelatedCategoryInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.uat.MsiteFeatureAdapter;
import com.zalleren.android.ui.fragment.SettingsFragment;
import com.velsatia.protoapi.cashdesk.CardTypeDTO;
import com.velsatia.protoapi.order.DisplayText;

import kotlin.Pair;

public final class ItemClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick, and since it is final one instance always dispatches to the
     * same handler.
     */
    public final /* synthetic */ int $r8$classId;
    /**
     * In most cases this holds the object that owns the handler, but in some cases it holds item
     * data or a plain view instead. The case comments below note where the slots differ.
     */
    public final /* synthetic */ Object f$0;
    /**
     * A null here passes the cast unchanged and reaches the handler as a null argument.
     */
    public final /* synthetic */ Object f$1;

    public /* synthetic */ ItemClickDispatcher(Object obj, Object obj2, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 through 28 each map to exactly one handler. Any other value, negative or above 28,
        // falls to the default SettingsFragment case.
        switch (this.$r8$classId) {
            case 0:
                // Cases 0 and 1 send the same kind of ProductItemEntity to find-similar handlers
                // on two different grid view holders.
                GridInvaildProductViewHolder.handleFindSimilarClick((GridInvaildProductViewHolder) this.f$0, (ProductItemEntity) this.f$1, view);
                return;
            case 1:
                GridProductViewHolder.onFindSimilarClick((GridProductViewHolder) this.f$0, (ProductItemEntity) this.f$1, view);
                return;
            case 2:
                InvalidProductViewHolder.onRemoveClicked((InvalidProductViewHolder) this.f$0, (ProductInfo) this.f$1, view);
                return;
            case 3:
                MyFavouriteFragment.onRemoveItemClick((MyFavouriteFragment) this.f$0, (String) this.f$1, view);
                return;
            case 4:
                // Here f$0 is data (a logistics event) and f$1 is a TextView, not an owner object,
                // so the order must match the handler's parameters.
                ChildEventAdapter.openEventLink((LogisticsItem.LogisticsEvent) this.f$0, (TextView) this.f$1, view);
                return;
            case 5:
                TrackingBottomSheetFragment.onTrackingNumberClick((TrackingBottomSheetFragment) this.f$0, (String) this.f$1, view);
                return;
            case 6:
                // No holder instance is captured, so the static handler receives the
                // ClipboardManager and the OrderInfo directly, and case 7 likewise starts with a
                // plain View.
                DetailInfoViewHolder.onCopyOrderNoClick((ClipboardManager) this.f$0, (OrderInfo) this.f$1, view);
                return;
            case 7:
                DetailSummaryInfoViewHolder.onTipClick((View) this.f$0, (DisplayText) this.f$1, view);
                return;
            case 8:
                // The slots are reversed compared with most cases: LogisticsParams is f$0 and the
                // TrackInfoViewHolder is f$1.
                TrackInfoViewHolder.openOrderDetail((LogisticsParams) this.f$0, (TrackInfoViewHolder) this.f$1, view);
                return;
            case 9:
                PayCreditCardLayout.onCardLogoClick((PayCreditCardLayout) this.f$0, (CardTypeDTO) this.f$1, view);
                return;
            case 10:
                // The Pair comes first and the PaymentMethodLayout second, and because the Pair is
                // cast raw, its element types are not checked at this point.
                PaymentMethodLayout.onSubTitleClick((Pair) this.f$0, (PaymentMethodLayout) this.f$1, view);
                return;
            case 11:
                AbsPayMethodLayout.handlePayMethodClick((AbsPayMethodLayout) this.f$0, (View) this.f$1, view);
                return;
            case 12:
                MightAlsoLikeAdapter.handleAddToCartClick((MightAlsoLikeAdapter) this.f$0, (MyAlsoLikeEntity.AlsoLikeItem) this.f$1, view);
                return;
            case 13:
                ProductAdapter.onProductViewClick((ProductAdapter) this.f$0, (ProductViewModel) this.f$1, view);
                return;
            case 14:
                // No ProductAdapter instance is captured for this case, only the NewUserPriceModel
                // and a String.
                ProductAdapter.onNewUserPriceClick((NewUserPriceModel) this.f$0, (String) this.f$1, view);
                return;
            case 15:
                // Both captured values are views, so the handler gets the text view and its
                // RelativeLayout without any adapter instance.
                ProductAdapter.onExpandTextClick((AppCompatTextView) this.f$0, (RelativeLayout) this.f$1, view);
                return;
            case 16:
                ProductAdapter.onFlashProductClick((ProductAdapter) this.f$0, (FlashProductDetailModel) this.f$1, view);
                return;
            case 17:
                ProductAdapter.onUserReviewClick((ProductAdapter) this.f$0, (UserReview) this.f$1, view);
                return;
            case 18:
                ProductAdapter.onBuyTogetherClick((ProductAdapter) this.f$0, (ProductBuyTogetherModel) this.f$1, view);
                return;
            case 19:
                // The item is cast only to the MultiItemEntity interface, so any entity that
                // implements it is accepted.
                ProductListSkuColorAdapter.invokeItemSelected((ProductListSkuColorAdapter) this.f$0, (MultiItemEntity) this.f$1, view);
                return;
            case 20:
                // The category info is f$0 and the adapter is f$1, the reverse of the other
                // adapter cases.
                RelatedCategoryAdapter.onCategoryClick((ProductRelatedCategoryInfo) this.f$0, (RelatedCategoryAdapter) this.f$1, view);
                return;
            case 21:
                ProductCollectionCard.onRecommendItemClick((ProductCollectionCard) this.f$0, (ProductRecommendEntity.RecommendItem) this.f$1, view);
                return;
            case 22:
                // PromotionLabel is nested in the entity.product ProductItemEntity, not in the
                // productitem ProductItemEntity imported above, and the fully qualified name keeps
                // the two apart.
                PromotionLayout.PromotionAdapter.openProductDetail((PromotionLayout.PromotionAdapter) this.f$0, (com.zalleren.android.entity.product.ProductItemEntity.PromotionLabel) this.f$1, view);
                return;
            case 23:
                ProductListGridItemWithColor.handleFavoriteClick((ProductListGridItemWithColor) this.f$0, (ProductEntity) this.f$1, view);
                return;
            case 24:
                // The RecyclerView comes first and the item view second.
                ProductListVerticalItemWithColor.onColorListClick((RecyclerView) this.f$0, (ProductListVerticalItemWithColor) this.f$1, view);
                return;
            case 25:
                MarketReviewDialog.onOkClicked((MarketReviewDialog) this.f$0, (TextView) this.f$1, view);
                return;
            case 26:
                SearchWordsActivity.onSearchHistoryWordClick((SearchWordsActivity) this.f$0, (String) this.f$1, view);
                return;
            case 27:
                FindSimilarAdapter.onBaseProductClick((FindSimilarAdapter) this.f$0, (SimilarBaseProductEntity) this.f$1, view);
                return;
            case 28:
                // This handler receives the clicked row's BaseViewHolder rather than a data item.
                MsiteFeatureAdapter.onDeleteFeatureClick((MsiteFeatureAdapter) this.f$0, (BaseViewHolder) this.f$1, view);
                return;
            default:
                // Reached for any id not listed above, so an unexpected id ends here and throws on
                // the SettingsFragment cast unless f$0 happens to be one.
                SettingsFragment.onPolicyClick((SettingsFragment) this.f$0, (Polices) this.f$1, view);
                return;
        }
    }
}
