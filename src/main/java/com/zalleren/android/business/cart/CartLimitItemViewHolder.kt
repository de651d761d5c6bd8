/*
 * Binds one row of the purchase-limit cart list: cover image, title, SKU text, a quantity stepper,
 * a selection checkbox, an error tip and a divider. The owner sets onQtyChange, onSelectItem and
 * hideDivider, then calls onBind. User edits are written back into model.item first, and then the
 * matching callback is called with the adapter position. Row styling depends on model.limitType
 * and model.qtyEnable.
 */
package com.zalleren.android.business.cart

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.DimShapeImageView
import com.zalleren.android.R
import com.zalleren.android.business.cart.vm.CartLimitItemModel
import com.zalleren.android.business.cart.vm.LimitItemType
import com.zalleren.android.business.cart.widget.QuantityLayout
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.model.CartEntity

class CartLimitItemViewHolder(val view: View) : RecyclerView.ViewHolder(view){
    /**
     * Inflates with attachToRoot false because RecyclerView attaches item views itself.
     */
    constructor(parent: ViewGroup) : this(
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_purchase_limit_product, parent, false)
    )

   /**
    * Both callbacks default to no-ops, so binding works even when the owner sets neither. Each one
    * runs only after model.item has been updated.
    */
   var onQtyChange: (Int, CartLimitItemModel) -> Unit = { _, _ -> }
    var onSelectItem: (Int, CartLimitItemModel,Boolean) -> Unit = { _, _,_ -> }
    /**
     * This is read during onBind, so it must be set before binding.
     */
    var hideDivider = false
    @SuppressLint("SetTextI18n")
    fun onBind(model: CartLimitItemModel) {
        // icon
        val item = model.item
        var imgUrl = item.thumbnailImgUrl
        // A non-null productDesign always replaces the thumbnail, even when its mainImageUrl is
        // null.
        if (item.productDesign != null) {
            imgUrl = item.productDesign?.mainImageUrl
        }
        itemView.findViewById<DimShapeImageView>(R.id.ivCover)
            .loadBitmap(imgUrl, EImagePlaceholder.BOX_LOGO_PH, ImageView.ScaleType.CENTER_CROP)

        // 文案
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.itemName ?: ""

        val skuStr =item.showSelectSkuAttr()
        // An empty SKU string collapses the line instead of leaving a blank gap.
        itemView.findViewById<AppCompatTextView>(R.id.tvSku).visibility=if(skuStr.isNotEmpty()) View.VISIBLE else View.GONE
        itemView.findViewById<AppCompatTextView>(R.id.tvSku).text = skuStr
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).maxLines = 1

        // A missing qtyOrderMax gives a range of 1..1, so the stepper cannot move.
        val prodMaxNum =  item.qtyOrderMax ?: 1
        val prodMinNum = 1

        itemView.findViewById<QuantityLayout>(R.id.qtyView).setRealQty(item.itemQty ?: 1,prodMinNum,prodMaxNum)
        itemView.findViewById<QuantityLayout>(R.id.qtyView).addLimitPurchaseChangeListener(object : QuantityLayout.OnLimitPurchaseQtyChange{
            override fun onLimitPurchaseQtyChangeListener(quantity: Int) {
                // Saves the previous quantity before overwriting it, so the callback can compare
                // the two. A null quantity is recorded as 0.
                item.oldQty = item.itemQty ?: 0
                item.itemQty = quantity
                this@CartLimitItemViewHolder.onQtyChange(this@CartLimitItemViewHolder.position, model)
            }
        })



        // Clears the listener before isChecked is set below. Otherwise, restoring state on a
        // recycled view would fire the earlier row's callback.
        itemView.findViewById<AppCompatCheckBox>(R.id.cbSelect).setOnCheckedChangeListener(null)
        // Invalid rows are greyed out and cannot be selected or edited. The checkbox is unchecked
        // on screen only, and item.checked is left as it was.
        if(model.limitType==LimitItemType.Invalid){
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_CCCCCC))
            itemView.findViewById<AppCompatTextView>(R.id.tvSku)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_CCCCCC))

            itemView.findViewById<AppCompatCheckBox>(R.id.cbSelect).isEnabled = false
            itemView.findViewById<AppCompatCheckBox>(R.id.cbSelect).isChecked = false
            itemView.findViewById<QuantityLayout>(R.id.qtyView).setQtyEnable(false)
        }else{
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))
            itemView.findViewById<AppCompatTextView>(R.id.tvSku)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.color_333333))

            itemView.findViewById<AppCompatCheckBox>(R.id.cbSelect).isEnabled = true
            itemView.findViewById<AppCompatCheckBox>(R.id.cbSelect).isChecked = item.checked?:false
            itemView.findViewById<QuantityLayout>(R.id.qtyView).setQtyEnable(true)
        }

        // Attached after the state is restored, so only user taps change item.checked.
        itemView.findViewById<AppCompatCheckBox>(R.id.cbSelect).setOnCheckedChangeListener{_,it->
                item.checked = it
                this.onSelectItem(this.position,model, it)
        }
        // When qtyEnable is false, valid rows show qtyErrorMessage with an error stepper. Invalid
        // rows get the invalid stepper and no tip.
        if(!model.qtyEnable){
            if(model.limitType!=LimitItemType.Invalid){
                itemView.findViewById<TextView>(R.id.tvErrorTips).visibility=View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvErrorTips).text = model.item.qtyErrorMessage
                itemView.findViewById<QuantityLayout>(R.id.qtyView).showErrorQty()
            }else{
                itemView.findViewById<TextView>(R.id.tvErrorTips).visibility=View.GONE
                itemView.findViewById<QuantityLayout>(R.id.qtyView).showInvalidQty()
            }
        }else{
            itemView.findViewById<TextView>(R.id.tvErrorTips).visibility=View.GONE
            itemView.findViewById<QuantityLayout>(R.id.qtyView).showNormalQty()
        }


        // Both branches set visibility because a recycled view keeps its previous state.
        if(hideDivider){
            itemView.findViewById<View>(R.id.dividerLine).visibility=View.GONE
        }else{
            itemView.findViewById<View>(R.id.dividerLine).visibility=View.VISIBLE

        }

    }
}
