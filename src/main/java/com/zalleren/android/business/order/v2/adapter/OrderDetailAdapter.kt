/*
 * Feeds an order detail screen from one mutable list of OrderDetailModel rows, where each row's
 * type decides both the view holder built and the binding applied. onCreateViewHolder pairs each
 * DetailViewType with a holder and falls back to a two-product recommendation card for any other
 * type; onBindViewHolder casts both back along the same pairing. Rows arrive through
 * setNewInstance or are appended by the addData methods. The public callback properties forward
 * clicks from the holders to the screen, and several of them are read when a holder is created, so
 * they should be assigned before the first layout pass.
 */
package com.zalleren.android.business.order.v2.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.listing.DoubleProductItemHolder
import com.zalleren.android.business.order.OrderTrackHelper
import com.zalleren.android.business.order.bean.DeliveryInfo
import com.zalleren.android.business.order.bean.DetailViewType
import com.zalleren.android.business.order.bean.OrderDetailModel
import com.zalleren.android.business.order.bean.OrderInfo
import com.zalleren.android.business.order.bean.ProductInfo
import com.zalleren.android.business.order.bean.RecommendProduct
import com.zalleren.android.business.order.bean.ReturnEntrance
import com.zalleren.android.business.order.bean.SummaryInfo
import com.zalleren.android.business.order.v2.viewholder.DetailDeliveryInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailProductInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.DetailSummaryInfoViewHolder
import com.zalleren.android.business.order.v2.viewholder.ListTitleViewHolder
import com.zalleren.android.business.order.v2.viewholder.LogisticsEntranceHolder
import com.zalleren.android.business.order.v2.viewholder.OpenPushRemindHolder
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.util.OpenPushRecordUtil
import com.velsatia.protoapi.order.OrderItem

class OrderDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning this directly sends no change notice; setNewInstance and the add methods notify
     * the view.
     */
    var data: MutableList<OrderDetailModel> = mutableListOf()

    var screenName = ""

    /**
     * While false, showNextReview returns without showing anything; choosing "think again" in that
     * dialog sets it back to false.
     */
    var hasConfirmPackage = false

    /**
     * size equals data.size only when the list held nothing but the rows just added. For example,
     * adding 3 rows to an empty list gives 3 == 3, so the range insert is followed by a full
     * refresh.
     */
    private fun compatibilityDataSizeChanged(size: Int) {
        //列表只含新增数据时整体刷新
        if (data.size == size) notifyDataSetChanged()
    }

    var cancelOrderCallback:(Long) -> Unit = {

    }

    var confirmPackageClick: (ProductInfo, OrderItem, Boolean) -> Unit = { _: ProductInfo, _: OrderItem, _: Boolean -> }
    /**
     * Records the package id before forwarding, so holders created afterwards receive it through
     * onCreateViewHolder.
     */
    internal fun orderConfirm(packageData: ProductInfo, pkgDetailOrderItem: OrderItem, showTag: Boolean) {
        reviewClickPackageId = packageData.packageNo
        confirmPackageClick.invoke(packageData, pkgDetailOrderItem, showTag)
    }

    /**
     * On Continue, re-invokes the confirm callback with showTag false for the same package and
     * logs a review click; the dialog closes with no other effect.
     */
    internal fun showNextReview(context: Context, packageData: ProductInfo, pkgDetailOrderItem: OrderItem) {
        if (!hasConfirmPackage) return
        val dialog = EzDialog(context).apply {
            title(R.string.review_successful)
            message(R.string.after_clicking_continue_you_can_proceed_to_review_the_next_product_in_the_order_do_you_want_to_continue)
            positiveButton(R.string.Continue, null, {
                confirmPackageClick.invoke(packageData, pkgDetailOrderItem, false)
                OrderTrackHelper.orderDetail.clickReview()
            })
            negativeButton(R.string.think_again, null, {
                hasConfirmPackage = false
            })
        }
        dialog.show()
    }


    /**
     * notifyItemInserted uses the new last index, so the row must be appended, never inserted
     * elsewhere.
     */
    fun addData(data: OrderDetailModel) {
        this.data.add(data)
        notifyItemInserted(this.data.size - 1)
        compatibilityDataSizeChanged(1)
    }

    /** Rows added at the end, e.g. a page of recommendations with its title or bottom marker. */
    fun addData(newData: List<OrderDetailModel>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }

    /**
     * Redraws the recommendation row holding a product just added to the cart (pos: its slot in
     * the two-column grid, as reported to the add-cart click).
     */
    fun updateProductList(pos: Int?, pid: String) {
        // Searches both grid slots of each RecommendProduct row. The result is -1 when no row
        // holds pid, and then nothing is redrawn.
        val row = data.indexOfFirst {
            it is RecommendProduct && (it.products.item1?.productId == pid || it.products.item2?.productId == pid)
        }
        if (row >= 0) notifyItemChanged(row)
    }

    /**
     * ProductInfo rows go into the same list as every other model, so each one gets a view type
     * and holder from its own type field.
     */
    fun addDataProducts(newData: List<ProductInfo>) {
        this.data.addAll(newData)
        notifyItemRangeInserted(this.data.size - newData.size, newData.size)
        compatibilityDataSizeChanged(newData.size)
    }


    /**
     * The current values of customerService, onCheckRefundClick and onFillInfoClick are handed to
     * holders at creation; a later assignment only reaches holders created after it.
     */
    var customerService: (Int, Long) -> Unit = CustomerServiceDefault()
    var reviewClickPackageId = ""
    var onCheckRefundClick: (String) -> Unit = CheckRefundClickDefault()
    var onFillInfoClick: (String, Int) -> Unit = FillInfoClickDefault()
    /**
     * The favorite callbacks are looked up on this adapter when a click happens, so reassigning
     * them also affects cards that already exist.
     */
    var onFavoriteClick: (String, Boolean?, Int) -> Unit = FavoriteClickDefault()
    var onFavoriteClick2: (String, Boolean?, Int) -> Unit = FavoriteClick2Default()
    var onAddCartClick: (String, String) -> Unit = AddCartClickDefault()

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        // The returned int must match one of the branches in onCreateViewHolder; any unmatched
        // value produces a recommendation card.
        return data[position].type.type
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // getOrNull makes a position beyond the list a no-op instead of a crash.
        data.getOrNull(position)?.let { item ->
            when(item.type){
                DetailViewType.RETURN_ENTRANCE -> (viewHolder as? LogisticsEntranceHolder)?.onBind(item as? ReturnEntrance)
                DetailViewType.OPEN_PUSH_REMIND -> {
                    (viewHolder as? OpenPushRemindHolder)?.apply {
                        onBind(R.string.turn_on_notifications_to_keep_you_updated_on_the_order_status,screenName = screenName)
                        // Closing the prompt removes its row from the list, animates the removal
                        // and stores a close record under "order".
                        onCloseListener = {
                            data.remove(item)
                            notifyItemRemoved(position)
                            OpenPushRecordUtil.saveCloseRecord("order")
                        }
                    }
                }
                // Hard casts depend on onCreateViewHolder pairing; a holder of another class for
                // this type throws ClassCastException.
                DetailViewType.ORDER_INFO -> (viewHolder as DetailInfoViewHolder).onBind(item as? OrderInfo)
                DetailViewType.PRODUCT_INFO -> (viewHolder as DetailProductInfoViewHolder).onBind(item as? ProductInfo)
                DetailViewType.DELIVERY_INFO -> (viewHolder as DetailDeliveryInfoViewHolder).onBind(item as? DeliveryInfo)
                DetailViewType.SUMMARY_INFO -> (viewHolder as DetailSummaryInfoViewHolder).apply {
                    onBind(item as? SummaryInfo)
                    // The cancel callback is copied on every bind, so a holder picks up the
                    // adapter's latest value when it is rebound.
                    this.cancelOrderCallback = this@OrderDetailAdapter.cancelOrderCallback
                }
                DetailViewType.RECOMM_TITLE -> (viewHolder as ListTitleViewHolder).onBind(viewHolder.itemView.context.getString(R.string.Recommendations))
                // The bottom marker's root view is the TextView built in onCreateViewHolder, so
                // the cast holds for that type.
                DetailViewType.RECOMM_BOTTOM -> (viewHolder.itemView as TextView).text = viewHolder.itemView.context.getString(R.string.No_more_products)
                else -> {
                    // Any row that is not a RecommendProduct, or has no product pair, leaves the
                    // holder unbound.
                    val productHolder = viewHolder as? DoubleProductItemHolder ?: return
                    val recommendProduct = item as? RecommendProduct?:return
                    val doubleProductInfo = recommendProduct.products ?: return
                    productHolder.onBind(
                        position = position,
                        item = doubleProductInfo
                    )

                    // The first recommendation row marks slot zero. Each row shows two products,
                    // so the row offset is doubled. For example, with the first product row at 5
                    // and this holder at 7, the offset is 2 and the products take slots 4 and 5.
                    val index = data.indexOfFirst {
                        it.type == DetailViewType.RECOMM_PRODUCT
                    }
                    // 追加埋点
                    val indexPosition = (viewHolder.absoluteAdapterPosition - index).takeIf { it >= 0 }

                    indexPosition?.let {
                        val indexPosition = it * 2
                        // A missing product gives an empty id; the id fills both id arguments of
                        // the tracking event.
                        val product1Id = doubleProductInfo.item1?.productId ?: ""
                        val event1 = ReportUtils.createOrderDetailEvent(
                            indexPosition.toString(), recommendProduct.orderId.toString(), product1Id,product1Id
                        )
                        val product2Id = doubleProductInfo.item2?.productId ?: ""
                        productHolder.onBindTrackEvent(
                            event1,
                            ReportUtils.createOrderDetailEvent(
                                (indexPosition + 1).toString(), recommendProduct.orderId.toString(), product2Id,product2Id
                            )
                        )

                        // Each bind replaces the fast-cart listener, so a recycled card reports
                        // its new products and slot.
                        productHolder.onAddFastCartClick = (
                            FastCartClickListener(
                                product1Id,
                                this,
                                indexPosition,
                                product2Id
                            )
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == DetailViewType.RETURN_ENTRANCE.type){
            LogisticsEntranceHolder(viewGroup, onCheckRefundClick, onFillInfoClick)
        }else if( viewType == DetailViewType.OPEN_PUSH_REMIND.type){
            OpenPushRemindHolder(viewGroup)
        }else if (viewType == DetailViewType.ORDER_INFO.type) {
            DetailInfoViewHolder(viewGroup)
        } else if (viewType == DetailViewType.PRODUCT_INFO.type) {
            DetailProductInfoViewHolder(
                viewGroup,
                reviewClickPackageId,
                ProductInfoTrackClick(this), ProductInfoConfirmClick(this)
            )
        } else if (viewType == DetailViewType.DELIVERY_INFO.type) {
            DetailDeliveryInfoViewHolder(viewGroup)
        } else if (viewType == DetailViewType.SUMMARY_INFO.type) {
            DetailSummaryInfoViewHolder(viewGroup, customerService)
        } else if (viewType == DetailViewType.RECOMM_TITLE.type) {
            ListTitleViewHolder(viewGroup)
        } else if (viewType == DetailViewType.RECOMM_BOTTOM.type) {
            RecommendBottomHolder(
                TextView(viewGroup.context).apply {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT. The params are then read back
                    // and adjusted to add the top and bottom margins.
                    layoutParams = RecyclerView.LayoutParams(-1, -2)
                    gravity = Gravity.CENTER
                    layoutParams = (layoutParams as RecyclerView.LayoutParams).apply {
                        topMargin = getDp(12)
                        bottomMargin = getDp(30)
                    }
                })
        } else {
            // Unmatched view types, including RECOMM_PRODUCT, land here. The layout's favorite
            // clicks forward to the adapter's callbacks as they are set at click time.
            DoubleProductItemHolder(DoubleProductItemLayout(viewGroup).apply {
                onFavoriteClick = { goodsId, isFavorited, position ->
                    this@OrderDetailAdapter.onFavoriteClick.invoke(
                        goodsId, isFavorited, position
                    )
                }
                onFavoriteClick2 = { goodsId, isFavorited, position ->
                    this@OrderDetailAdapter.onFavoriteClick2.invoke(
                        goodsId, isFavorited, position
                    )
                }
            }).apply{
                showTopMargin()
                onItemClick(DoubleProductItemClick(this, viewGroup))
            }
        }
    }

    fun setNewInstance(data: MutableList<OrderDetailModel>?) {
        // Passing the list already held is ignored. Otherwise null becomes an empty list, and the
        // given list is kept as is rather than copied, followed by a full refresh.
        if (data === this.data) return
        this.data = data ?: mutableListOf()
        notifyDataSetChanged()
    }
}
