/*
 * Dispatches clicks from many unrelated widgets, in cart, category, community, home, listing,
 * lottery, order, payment, product and test screens. Each goes to a static handler that takes
 * three context objects plus the clicked view. The three values are stored as untyped fields and
 * cast only inside onClick, so their order and types must match the case for the chosen kind.
 * Kinds 0 to 25 each have their own case, and any other value goes to the PhotoGridLayout adapter
 * handler.
 */
package com.zalleren.android.business.cart.widget;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.category.SecondCategoryActivity;
import com.zalleren.android.business.checkout.coupon.CouponListFragment;
import com.zalleren.android.business.communityv2.CommunityExploreData;
import com.zalleren.android.business.communityv2.CommunityRecommendAdapter;
import com.zalleren.android.business.communityv2.CommunityRecommendData;
import com.zalleren.android.business.communityv2.ViewAllProductsAdapter;
import com.zalleren.android.business.flash.FlashDealProductsAdapter;
import com.zalleren.android.business.home.adapter.HomeAdapter;
import com.zalleren.android.business.home.adapter.HomeCommunityFloorAdapter;
import com.zalleren.android.business.listing.CategoryMenuAdapter;
import com.zalleren.android.business.listing.CategoryMenuAttrAdapter;
import com.zalleren.android.business.listing.filter.FilterFragment;
import com.zalleren.android.business.listing.filter.FilterItemLayout;
import com.zalleren.android.business.lottery.LotteryEnum;
import com.zalleren.android.business.lottery.LotteryHelper;
import com.zalleren.android.business.order.bean.ActionContent;
import com.zalleren.android.business.order.bean.OrderItemInfo;
import com.zalleren.android.business.order.v2.adapter.LogisticsAdapter;
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder;
import com.zalleren.android.business.order.v2.viewholder.TrackInfoViewHolder;
import com.zalleren.android.business.pay.widget.PayInstalmentCardLayout;
import com.zalleren.android.business.product.detail.models.ProductReviewsInfoModel;
import com.zalleren.android.business.product.detail.reviews.ReviewsView;
import com.zalleren.android.business.product.widget.ProductSkuLayout;
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout;
import com.zalleren.android.business.productitem.ProductItemView;
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView;
import com.zalleren.android.entity.home.HomeFloorEntity;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.entity.listing.ListFilter;
import com.zalleren.android.entity.product.ProductItemEntity;
import com.zalleren.android.entity.product.ProductRecommendEntity;
import com.zalleren.android.entity.product.SkuInfoValue;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.model.CartEntity;
import com.zalleren.android.uat.UatTestActivity;
import com.zalleren.android.ui.widget.PhotoGridItem;
import com.zalleren.android.ui.widget.PhotoGridLayout;
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO;
import com.velsatia.protoapi.order.CouponReward;
import com.velsatia.protoapi.order.GetLogisticsInfoFakeResp;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class CartWidgetClickListener implements View.OnClickListener {
    // Selects which click handler is called; the meaning of the arguments depends on it.
    public final int kind;
    /**
     * The meaning of these three fields depends on the kind. For example, kind 4 expects a
     * CouponViewHolder, the CouponListFragment and a CouponReward, in that order.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Shortcut constructor for kind 8 only. It stores the list in third and the adapter in first,
     * so the case 8 call finds each object where it looks.
     */
    public CartWidgetClickListener(List list, HomeAdapter homeAdapter, HomeFloorEntity homeFloorEntity) {
        this.kind = 8;
        this.third = list;
        this.first = homeAdapter;
        this.second = homeFloorEntity;
    }

    /**
     * General constructor: the objects' runtime types must fit the chosen kind, because a mismatch
     * shows only as a ClassCastException when the view is clicked.
     */
    public CartWidgetClickListener(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Kind 0 calls a CartFlashGroupLayout handler with a five-argument callback, the
                // layout and a list.
                CartFlashGroupLayout.onGroupCheckClick((Function5) this.first, (CartFlashGroupLayout) this.second, (List) this.third, view);
                return;
            case 1:
                // Kinds 1 to 3 pass their stored objects in plain field order: first, second,
                // third, then the view.
                InvalidDialogFragment.d((InvalidDialogFragment) this.first, (CartEntity.CartItem) this.second, (View) this.third, view);
                return;
            case 2:
                QtyView.a((ImageView) this.first, (Context) this.second, (QtyView) this.third, view);
                return;
            case 3:
                SecondCategoryActivity.g((LinearLayout) this.first, (ImageView) this.second, (View) this.third, view);
                return;
            case 4:
                // Kind 4 reaches a static method on the nested CouponViewHolder, not on the
                // fragment, with the holder itself as first argument.
                CouponListFragment.CouponViewHolder.a((CouponListFragment.CouponViewHolder) this.first, (CouponListFragment) this.second, (CouponReward) this.third, view);
                return;
            case 5:
                CommunityRecommendAdapter.x((CommunityRecommendAdapter) this.first, (CommunityRecommendData.ReviewDto) this.second, (TextView) this.third, view);
                return;
            case 6:
                ViewAllProductsAdapter.m((ViewAllProductsAdapter) this.first, (ProductRecommendEntity.RecommendItem) this.second, (BaseViewHolder) this.third, view);
                return;
            case 7:
                FlashDealProductsAdapter.o((FlashDealProductsAdapter) this.first, (BaseViewHolder) this.second, (MultiItemEntity) this.third, view);
                return;
            case 8:
                // This is the only case that passes the fields out of order, with third before
                // first and second, which is why the kind 8 constructor puts the list in third.
                HomeAdapter.u((List) this.third, (HomeAdapter) this.first, (HomeFloorEntity) this.second, view);
                return;
            case 9:
                // In kinds 9 to 12, the owning adapter or fragment is stored in first and passed
                // as the first argument.
                HomeCommunityFloorAdapter.m((HomeCommunityFloorAdapter) this.first, (BaseViewHolder) this.second, (CommunityExploreData.OrderProductDto) this.third, view);
                return;
            case 10:
                CategoryMenuAdapter.g((CategoryMenuAdapter) this.first, (RecyclerView) this.second, (TextView) this.third, view);
                return;
            case 11:
                CategoryMenuAttrAdapter.m((CategoryMenuAttrAdapter) this.first, (FilterValue) this.second, (BaseViewHolder) this.third, view);
                return;
            case 12:
                FilterFragment.c((FilterFragment) this.first, (ListFilter) this.second, (FilterItemLayout) this.third, view);
                return;
            case 13:
                LotteryHelper.a((ImageView) this.first, (Advertisement.AdvertisementItem) this.second, (LotteryEnum) this.third, view);
                return;
            case 14:
                // Kinds 14 to 16 come from order tracking and order list holders. Kind 16 carries
                // a ClipboardManager in first, which the caller has to supply when building the
                // listener.
                LogisticsAdapter.TrackExpandViewHolder.a((LogisticsAdapter.TrackExpandViewHolder) this.first, (LogisticsAdapter) this.second, (Function1) this.third, view);
                return;
            case 15:
                ListItemViewHolder.b((ActionContent) this.first, (ListItemViewHolder) this.second, (OrderItemInfo) this.third, view);
                return;
            case 16:
                TrackInfoViewHolder.c((ClipboardManager) this.first, (GetLogisticsInfoFakeResp) this.second, (TrackInfoViewHolder) this.third, view);
                return;
            case 17:
                PayInstalmentCardLayout.PayInstalmentAdapter.m((PayInstalmentCardLayout.PayInstalmentAdapter) this.first, (BaseViewHolder) this.second, (CalculateInstallmentDTO) this.third, view);
                return;
            case 18:
                // The callback sits in a different slot depending on the case: kind 18 passes a
                // Function1 as third, while kinds 23 and 24 pass a Function2 as first.
                ReviewsView.c((ProductReviewsInfoModel.ReviewItemInfo) this.first, (ReviewsView) this.second, (Function1) this.third, view);
                return;
            case 19:
                ProductSkuLayout.c((AppCompatTextView) this.first, (ProductSkuLayout) this.second, (ProductItemEntity.CustomDesignInfo) this.third, view);
                return;
            case 20:
                // Kinds 20 and 21 take the same argument shape, a SkuInfoValue, an adapter and a
                // BaseViewHolder, but target different nested adapters of ProductSkuLayout.
                ProductSkuLayout.SkuImageAdapter.m((SkuInfoValue) this.first, (ProductSkuLayout.SkuImageAdapter) this.second, (BaseViewHolder) this.third, view);
                return;
            case 21:
                ProductSkuLayout.SkuInfoAdapter.m((SkuInfoValue) this.first, (ProductSkuLayout.SkuInfoAdapter) this.second, (BaseViewHolder) this.third, view);
                return;
            case 22:
                // Kind 22 is the only case with a plain String in first. Casting null succeeds in
                // Java, so a null first reaches the handler as null.
                ProductTiledSkuLayout.b((String) this.first, (ProductTiledSkuLayout) this.second, (TextView) this.third, view);
                return;
            case 23:
                ProductItemView.a((Function2) this.first, (ProductRecommendEntity.RecommendItem) this.second, (ProductItemView) this.third, view);
                return;
            case 24:
                // This ProductItemEntity is written fully qualified because it comes from the
                // productitem package. The ProductItemEntity imported from entity.product is the
                // one used for kind 19.
                RecentlyViewedProductItemView.b((Function2) this.first, (com.zalleren.android.business.productitem.ProductItemEntity) this.second, (RecentlyViewedProductItemView) this.third, view);
                return;
            case 25:
                // Kind 25 casts to the raw ArrayList type, so the element types of the list are
                // not checked at the cast.
                UatTestActivity.r((UatTestActivity) this.first, (String[]) this.second, (ArrayList) this.third, view);
                return;
            default:
                // Every kind outside 0 to 25, including negative values, lands here and casts
                // first to PhotoGridLayout.
                PhotoGridLayout.PhotoGridAdapter.o((PhotoGridLayout) this.first, (PhotoGridLayout.PhotoGridAdapter) this.second, (PhotoGridItem) this.third, view);
                return;
        }
    }
}
