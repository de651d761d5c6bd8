/*
 * Multipurpose click listener that stores four untyped slots and a kind. On click it casts the
 * slots to the argument types of one of eleven static handlers in community, filter,
 * product-holder, order-list, payment-result, review-result and feature-choice classes. What each
 * slot means depends on the kind, and the handlers take them in different orders, so extra may
 * hold a view holder, product info, a list or a dialog. Three constructors fill the slots: one
 * names the holder slot, one takes all four in place, and one fixes kind 9.
 */
package com.zalleren.android.business.communityv2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnedor.litbcore.widget.ezdialog.CommonDialog;
import com.zalleren.android.business.listing.FilterAttrRootProvider;
import com.zalleren.android.business.listing.FilterChildNodeAttrAdapter;
import com.zalleren.android.business.listing.FilterMenuAttrAdapter;
import com.zalleren.android.business.listing.FilterSideAttrRootNode;
import com.zalleren.android.business.mine.GridInvaildProductViewHolder;
import com.zalleren.android.business.mine.GridProductViewHolder;
import com.zalleren.android.business.order.bean.OrderItemInfo;
import com.zalleren.android.business.order.bean.PackageItem;
import com.zalleren.android.business.order.v2.viewholder.ListItemViewHolder;
import com.zalleren.android.business.pay.PayResultProductModel;
import com.zalleren.android.business.pay.adapter.PaymentResultAdapter;
import com.zalleren.android.business.productitem.ProductItemEntity;
import com.zalleren.android.business.review.v2.ReviewResultAdapter;
import com.zalleren.android.business.review.v2.ReviewResultProductModel;
import com.zalleren.android.entity.listing.FilterValue;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.uat.MsiteFeatureABChooseActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CommunityClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Last slot. For kinds 0 to 3, 8 and 9 it holds the view holder, which the first constructor
     * stores here even though the holder is passed third.
     */
    public final Object extra;
    public final Object first;
    public final Object second;
    public final Object third;

    @Override
    public final void onClick(View view) {
        // Slot reads differ per branch: kind 8 passes third after extra, and kind 9 passes extra
        // first. Any kind outside 0 to 9 runs the feature-choice dialog confirm, which expects two
        // EditTexts, the activity and a CommonDialog.
        switch (kind) {
            case 0:
                CommunityExploreAdapter.handleShowAllClick((CommunityExploreAdapter.CommunityExploreItemAdapter) first, (CommunityExploreData.OrderProductDto) second, (CommunityExploreAdapter) third, (BaseViewHolder) extra, view);
                break;
            case 1:
                FilterAttrRootProvider.invokeExpandClickFromTitle((BaseNode) first, (FilterAttrRootProvider) second, (BaseViewHolder) extra, (FilterSideAttrRootNode) third, view);
                break;
            case 2:
                FilterChildNodeAttrAdapter.onCoverHolderClick((CheckBox) first, (FilterChildNodeAttrAdapter) second, (FilterValue) third, (BaseViewHolder) extra, view);
                break;
            case 3:
                FilterMenuAttrAdapter.handleCoverItemClick((CheckBox) first, (FilterMenuAttrAdapter) second, (FilterValue) third, (BaseViewHolder) extra, view);
                break;
            case 4:
                GridInvaildProductViewHolder.handleRemoveClick((Function1) first, (ProductItemEntity) second, (GridInvaildProductViewHolder) third, (ProductInfo) extra, view);
                break;
            case 5:
                GridProductViewHolder.onRemoveItemClick((Function1) first, (ProductItemEntity) second, (GridProductViewHolder) third, (ProductInfo) extra, view);
                break;
            case 6:
                ListItemViewHolder.onOldTrackClick((OrderItemInfo) first, (OrderItemInfo) second, (PackageItem) third, (ListItemViewHolder) extra, view);
                break;
            case 7:
                ListItemViewHolder.onOldListConfirmClick((PackageItem) first, (ListItemViewHolder) second, (OrderItemInfo) third, (List) extra, view);
                break;
            case 8:
                PaymentResultAdapter.onProductClick((PaymentResultAdapter) first, (String) second, (BaseViewHolder) extra, (PayResultProductModel) third, view);
                break;
            case 9:
                ReviewResultAdapter.onResultItemClick((BaseViewHolder) extra, (ReviewResultProductModel) first, (ReviewResultAdapter) second, (String) third, view);
                break;
            default:
                MsiteFeatureABChooseActivity.onDialogConfirmClick((EditText) first, (EditText) second, (MsiteFeatureABChooseActivity) third, (CommonDialog) extra, view);
                break;
        }
    }

    /**
     * Argument order is first, second, holder, third, and the holder goes into extra. For example,
     * kind 2 is given a CheckBox, adapter, holder and FilterValue, and its handler is then called
     * with CheckBox, adapter, FilterValue, holder.
     */
    public CommunityClickListener(Object first, Object second, BaseViewHolder holder, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.extra = holder;
        this.third = third;
    }

    /**
     * Stores the four objects in exactly the positions given, so callers must already supply them
     * in the order the chosen branch reads.
     */
    public CommunityClickListener(Object first, Object second, Object third, Object extra, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.extra = extra;
    }

    /**
     * Fixes kind 9 and types all four arguments, so a wrong pairing is caught at compile time
     * rather than at click time.
     */
    public CommunityClickListener(BaseViewHolder holder, ReviewResultProductModel model, ReviewResultAdapter adapter, String text) {
        this.kind = 9;
        this.extra = holder;
        this.first = model;
        this.second = adapter;
        this.third = text;
    }
}
