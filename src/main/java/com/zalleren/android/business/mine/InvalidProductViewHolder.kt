/*
 * Binds a favorite product whose status text reads out of stock or sold out into a RecyclerView
 * row. The row has an edit mode with a selection checkbox and a normal mode with a delete icon.
 * bindProduct maps ProductInfo through RecommendProductPresenter, fills the image, tags, prices
 * and status text, and wires clicks to the callback properties the owner sets. isEditStatus
 * decides which controls show, so it must be set before binding. The companion routes a delete
 * click to the same onItemRemove callback.
 */
package com.zalleren.android.business.mine

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView

class InvalidProductViewHolder : RecyclerView.ViewHolder {
    /**
     * Label image views keyed by the slot numbers set in the constructor; the whole map goes to
     * ProductTagsHelper.handleProductTags on every bind, and an entry is null when the layout
     * lacks that view.
     */
    private val labelViews = hashMapOf<Int, AppCompatImageView?>()
    /**
     * Defaults to a no-op, so binding and clicking work even if the owner never assigns it.
     */
    var onItemChecked: (itemId: String, isChecked: Boolean) -> Unit = { _, _ -> }
    var onLongClick: (itemId: String) -> Unit = {}

    // 点击删除按钮
    var onItemRemove: (itemId: String) -> Unit = {}

    /**
     * Read at bind time to choose the controls, and read again when the row is clicked, so a
     * change without a rebind alters click behavior but not the visible controls.
     */
    var isEditStatus = false

    constructor(view: View) : super(view) {
        labelViews[1] = itemView.findViewById<AppCompatImageView?>(R.id.ivTopLabel)
        labelViews[2] = itemView.findViewById<AppCompatImageView?>(R.id.ivRightTopLabel)
        labelViews[8] = itemView.findViewById<AppCompatImageView?>(R.id.ivBottomLabel)
        labelViews[3] = itemView.findViewById<AppCompatImageView?>(R.id.ivRightBottomLabel)
    }

    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_favorite_invalid, viewGroup, false)
    )

    fun bindProduct(info: ProductInfo) {
        val ivProduct = itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
        val item = RecommendProductPresenter().mapperItem(info)
        if (isEditStatus) {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.VISIBLE
            // The listener is removed before setChecked so that a recycled row's old listener,
            // bound to another item, does not fire onItemChecked for the wrong item_id.
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.radioButton).setChecked(info.is_selected)
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener { _, isChecked ->
                onItemChecked(info.item_id, isChecked)
                info.is_selected = isChecked
            }
            itemView.findViewById<LitbIconView>(R.id.iv_delete).visibility = View.GONE
        } else {
            // Leaving edit mode clears the model's selection, so an old selection does not come
            // back checked when edit mode returns.
            info.is_selected = false
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.GONE
            itemView.findViewById<LitbIconView>(R.id.iv_delete).visibility = View.VISIBLE
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
        }

        itemView.setOnLongClickListener {
            onLongClick.invoke(info.item_id)
            // Returning true consumes the long press, so the row's click listener does not also
            // run.
            true
        }
        val mainImageUrl = item.mainImageInfo
        // For example, typeShapeEnum "RECTANGLE" gives "3:4". Any other value, or a null
        // mainImageInfo, gives "1:1".
        val ratio = if (mainImageUrl?.typeShapeEnum == "RECTANGLE") "3:4" else "1:1"
        ImagePlaceholderHelper.updateImageRatio(
            itemView.findViewById<View>(com.ador.android.R.id.cvProduct),
            ratio
        )
        ivProduct.loadBitmap(
            mainImageUrl?.imgUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP,
        )
        itemView.findViewById<AppCompatTextView>(R.id.tvName)?.maxLines = 2

        ProductTagsHelper.handleProductTags(labelViews, item.productTagsV2)

        item.title?.let {
            itemView.findViewById<AppCompatTextView>(R.id.tvName).text = it.textInfo?.content ?: ""
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvProductPrice)?.text = item.salePriceDesc

        itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.text =
            item.originalPriceDesc
        // The struck-through original price shows only when originalPrice differs from salePrice.
        // Equal prices hide it.
        itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.visibility =
            if (item.originalPrice != item.salePrice) View.VISIBLE else View.GONE

        itemView.findViewById<LitbIconView>(R.id.iv_delete).setOnClickListener {
            onItemRemove(info.item_id)
        }

        // Only the exact status "outofstock" shows "Out of stock". Every other status, including
        // null, shows "Sold out".
        itemView.findViewById<TextView>(R.id.tips).text =
            if (info.item_status == "outofstock") "Out of stock" else "Sold out"

        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                if (!isEditStatus) {
                    NativeJumper.jumpProductDetail(itemView.context, item.productId.toString())
                    TrackHooker.tracePageId(v?.context, "0")
                } else {
                    // In edit mode a row tap flips the checkbox through performClick. The change
                    // listener then reports it to onItemChecked and updates is_selected.
                    itemView.findViewById<CheckBox>(R.id.radioButton).performClick()
                }
            }
        })
    }

    companion object {
        /** ItemClickDispatcher's case 2: the delete icon removes the row's item. */
        @JvmStatic
        fun onRemoveClicked(holder: InvalidProductViewHolder, info: ProductInfo, view: View) {
            // Has the same effect as the delete icon's listener set in bindProduct. The view
            // argument is not used.
            holder.onItemRemove(info.item_id)
        }
    }
}
