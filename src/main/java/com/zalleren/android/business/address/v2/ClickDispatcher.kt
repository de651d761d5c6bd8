/*
 * Routes clicks to static handlers across the address, cart, checkout, home, listing, login and
 * favourites screens through one View.OnClickListener chosen by an integer opcode. Each instance
 * holds two untyped arguments and an opcode fixed at construction. onClick casts both arguments to
 * the types that opcode's handler expects and passes them on with the clicked view. The caller
 * must pair each opcode with arguments of the right types in the right order, or the cast throws
 * ClassCastException when the view is clicked rather than when the listener is built.
 */
package com.zalleren.android.business.address.v2

import android.app.Dialog
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.entity.node.BaseNode
import com.telnedor.litbcore.widget.banner.EzBannerAdapter
import com.zalleren.android.business.address.v2.layouts.TitleEditTextView
import com.zalleren.android.business.address.v2.selectFragment.SelectAreaView
import com.zalleren.android.business.address.v2.selectFragment.SelectCityView
import com.zalleren.android.business.address.v2.selectFragment.SelectStateView
import com.zalleren.android.business.cart.widget.CartFlashGroupLayout
import com.zalleren.android.business.cart.widget.CartGroupLayout
import com.zalleren.android.business.cart.widget.CartProductLayout
import com.zalleren.android.business.cart.widget.QtyChoicePopupWindow
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.checkout.bean.MemberData
import com.zalleren.android.business.checkout.coupon.CouponListFragment
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayout
import com.zalleren.android.business.checkout.layouts.CheckoutShipmentLayoutV2
import com.zalleren.android.business.checkout.layouts.MemberLayout
import com.zalleren.android.business.favorite.FavoriteFragment
import com.zalleren.android.business.home.HomeFragment
import com.zalleren.android.business.home.adapter.EvenlyBannerAdapter
import com.zalleren.android.business.home.adapter.HomeCollectionAdapter
import com.zalleren.android.business.home.adapter.HomeHotProductAdapter
import com.zalleren.android.business.home.widget.HomePreSaleLayout
import com.zalleren.android.business.listing.FilterCategoryRootProvider
import com.zalleren.android.business.listing.FilterSortAdapter
import com.zalleren.android.business.listing.filter.ImageFilterLayout
import com.zalleren.android.business.listing.viewholder.HomeNavViewHolder
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.entity.home.LayoutModule
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.entity.listing.FilterValue
import com.zalleren.android.model.CartEntity
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.widget.LitbIconView
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.order.Cashback
import com.velsatia.protoapi.order.OrderCostDisabledText
import kotlin.jvm.internal.Ref

/**
 * firstArg and secondArg have no fixed roles. Most cases pass the owning view or screen first and
 * the data second. Opcodes 19 and 27 take the owner second. Opcodes 0, 9, 23 and 28 take no owner
 * at all, only data, callbacks or a Dialog.
 */
class ClickDispatcher(private val firstArg: Any, private val secondArg: Any, private val opcode: Int) : View.OnClickListener {

    /**
     * Stores the address first and the view holder second under opcode 1, and case 1 casts them
     * back in that swapped order.
     */
    constructor (viewHolder: AddressListActivity.AddressListViewHolder, address: Address) : this(address, viewHolder, 1)

    /**
     * The view handed to every handler is the one that was clicked, not one captured at
     * construction.
     */
    override fun onClick(view: View) {
        when (opcode) {
            0 -> {
                // Takes an Address and an AddressSource, with no view holder involved.
                AddressListActivity.AddressListViewHolder.onAddressClickWithSource(firstArg as Address, secondArg as AddressSource, view)
            }
            1 -> {
                AddressListActivity.AddressListViewHolder.onAddressClick(secondArg as AddressListActivity.AddressListViewHolder, firstArg as Address, view)
            }
            2 -> {
                // The cast checks only that the object is a one-argument function. Its parameter
                // and return types are not checked here.
                AddressListActivity.AddressListViewHolder.onCallbackClick(firstArg as AddressListActivity.AddressListViewHolder, secondArg as Function1<*, *>, view)
            }
            3 -> {
                TitleEditTextView.onEditTextClicked(firstArg as TitleEditTextView, secondArg as View.OnClickListener, view)
            }
            4 -> {
                SelectAreaView.SelectAreaViewHolder.onItemClick(firstArg as SelectAreaView, secondArg as Area, view)
            }
            5 -> {
                SelectCityView.SelectCountryViewHolder.onCityItemClick(firstArg as SelectCityView, secondArg as City, view)
            }
            6 -> {
                SelectStateView.SelectCountryViewHolder.onStateClick(firstArg as SelectStateView, secondArg as StateProvinceRegion, view)
            }
            7 -> {
                // List<*> checks only that the object is a List. Element types are not checked
                // until the handler reads them.
                CartFlashGroupLayout.onFlashItemsClick(firstArg as CartFlashGroupLayout, secondArg as List<*>, view)
            }
            8 -> {
                CartGroupLayout.onMoreLinkClick(firstArg as CartGroupLayout, secondArg as String, view)
            }
            9 -> {
                // Takes a callback and a list, with no layout instance passed.
                CartGroupLayout.onInvalidItemsClick(firstArg as Function1<*, *>, secondArg as List<*>, view)
            }
            10 -> {
                CartProductLayout.onCustomDesignClick(firstArg as CartProductLayout, secondArg as CartEntity.CartItem, view)
            }
            11 -> {
                QtyChoicePopupWindow.onQtyOptionClick(firstArg as QtyChoicePopupWindow, secondArg as AppCompatTextView, view)
            }
            12 -> {
                CheckoutActivity.onContinueShoppingClick(firstArg as CheckoutActivity, secondArg as List<*>, view)
            }
            13 -> {
                CheckoutActivity.onCashbackClick(firstArg as CheckoutActivity, secondArg as Cashback, view)
            }
            14 -> {
                // Ref.ObjectRef is Kotlin's mutable holder for a captured var. The handler gets
                // the holder itself, so it sees the value the holder has at click time, not at
                // construction.
                CouponListFragment.onApplyClick(firstArg as CouponListFragment, secondArg as Ref.ObjectRef<*>, view)
            }
            15 -> {
                CheckoutShipmentLayout.showExceedAmountDialog(firstArg as CheckoutShipmentLayout, secondArg as OrderCostDisabledText, view)
            }
            16 -> {
                CheckoutShipmentLayoutV2.onDutyInsuranceDisabledClick(firstArg as CheckoutShipmentLayoutV2, secondArg as OrderCostDisabledText, view)
            }
            17 -> {
                MemberLayout.onQuestionIconClicked(firstArg as MemberLayout, secondArg as MemberData, view)
            }
            18 -> {
                FavoriteFragment.onFavoriteItemClick(firstArg as FavoriteFragment, secondArg as String, view)
            }
            19 -> {
                // The argument roles are reversed here: the icon view comes first and the fragment
                // second.
                HomeFragment.onSearchClick(firstArg as LitbIconView, secondArg as HomeFragment, view)
            }
            20 -> {
                // ItemHelper is an inner class of the generic banner adapter. The star projection
                // lets the cast succeed whatever item type the adapter uses.
                EvenlyBannerAdapter.openDeepLink(firstArg as EzBannerAdapter<*>.ItemHelper, secondArg as LayoutModule, view)
            }
            21 -> {
                HomeCollectionAdapter.dispatchItemClick(firstArg as HomeCollectionAdapter, secondArg as LayoutModule, view)
            }
            22 -> {
                HomeHotProductAdapter.forwardItemClick(firstArg as HomeHotProductAdapter, secondArg as LayoutModule, view)
            }
            23 -> {
                // Takes a two-argument callback and a Pair, which the handler presumably feeds
                // into the callback.
                HomePreSaleLayout.onSaleItemClick(firstArg as Function2<*, *, *>, secondArg as Pair<*, *>, view)
            }
            24 -> {
                FilterCategoryRootProvider.onTitleClick(firstArg as FilterCategoryRootProvider, secondArg as BaseNode, view)
            }
            25 -> {
                FilterSortAdapter.handleSortItemClick(firstArg as FilterSortAdapter, secondArg as FilterValue, view)
            }
            26 -> {
                ImageFilterLayout.onImageFilterClick(firstArg as ImageFilterLayout, secondArg as Function1<*, *>, view)
            }
            27 -> {
                // The roles are reversed again: the category data comes first and the adapter
                // second.
                HomeNavViewHolder.MenuNaviAdapter.handleCategoryClick(firstArg as CategoryInfo, secondArg as HomeNavViewHolder.MenuNaviAdapter, view)
            }
            28 -> {
                // Takes the dialog itself and a RequestType rather than a screen.
                NewUserCouponUtil.onCouponDialogClick(firstArg as Dialog, secondArg as RequestType, view)
            }
            else -> {
                // Every opcode outside 0 to 28, including 29 and any negative value, falls through
                // to this removal handler.
                FavouriteBActivity.onRemoveItemClick(firstArg as FavouriteBActivity, secondArg as String, view)
            }
        }
    }
}
