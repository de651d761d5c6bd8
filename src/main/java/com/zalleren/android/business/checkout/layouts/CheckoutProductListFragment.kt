/*
 * Shows an order's products as a list inside a bottom sheet whose RecyclerView is built in code
 * when the dialog is created. The adapter is created lazily, so bindProducts works before or after
 * the dialog exists, and the list redraws when data arrives. Each row is an
 * OrderProductItemLayout, and the view holder copies every OrderProduct field it needs into an
 * OrderProductItemInfo for that layout.
 */
package com.zalleren.android.business.checkout.layouts

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.base.BaseBottomSheetFragment
import com.velsatia.protoapi.order.OrderProduct

class CheckoutProductListFragment : BaseBottomSheetFragment() {

    val adapter: CheckoutProductListAdapter by lazy {
        CheckoutProductListAdapter()
    }

    fun bindProducts(products: List<OrderProduct>) {
        adapter.modifyData(products)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog: Dialog = super.onCreateDialog(savedInstanceState)
        // If the fragment has no context yet, the dialog is returned without a title or list.
        val context: Context = context ?: return bottomSheetDialog
        setTitle(resources.getString(R.string.order_items))
        val rcvProducts = RecyclerView(context)
        // The list fills the width and takes the height of its rows, so the sheet sizes itself to
        // the number of products.
        rcvProducts.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rcvProducts.layoutManager = LinearLayoutManager(context)
        rcvProducts.adapter = adapter
        addView(rcvProducts)
        return bottomSheetDialog
    }

    class CheckoutProductListAdapter : RecyclerView.Adapter<ProductViewHolder>() {
        private val orderProducts = ArrayList<OrderProduct>()

        override fun getItemCount(): Int {
            return orderProducts.size
        }

        /**
         * Appends to the items already held instead of replacing them. Binding 2 products and then
         * 3 gives 5 rows. Every row is then redrawn.
         */
        fun modifyData(products: List<OrderProduct>) {
            orderProducts.addAll(products)
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
            val product = orderProducts[position]
            holder.bindView(product)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
            val itemLayout = OrderProductItemLayout(parent.context)
            return ProductViewHolder(itemLayout)
        }

    }

    class ProductViewHolder(val orderProductItemLayout: OrderProductItemLayout) : RecyclerView.ViewHolder(orderProductItemLayout) {
        fun bindView(orderProduct: OrderProduct) {
            // The arguments are positional, so their order must match the OrderProductItemInfo
            // constructor.
            orderProductItemLayout.bindView(
                OrderProductItemInfo(
                    orderProduct.productKey, orderProduct.productId, orderProduct.productName, orderProduct.salePrice,
                    orderProduct.quantity, orderProduct.displaySkusList, orderProduct.imageUrl, orderProduct.adjustQuantity
                )
            )
        }
    }
}
