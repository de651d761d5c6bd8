/*
 * Binds one product card in a grid of unavailable favourites, switching between a browsing mode
 * and an edit mode chosen by isEditStatus. The owner sets isEditStatus and the callback fields,
 * then calls bindProduct. bindProduct maps the ProductInfo through RecommendProductPresenter into
 * a ProductItemEntity, which supplies prices, tags, the product id and the main image. In edit
 * mode the card shows a checkbox and a dark mask, and a tap on the card toggles the checkbox,
 * which reports through onItemChecked and writes is_selected back to the ProductInfo. In browsing
 * mode a tap opens product detail, and the card offers find-similar and remove actions.
 */
package com.zalleren.android.business.mine

import com.zalleren.android.business.productitem.ProductItemEntity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dip2px
import com.telnedor.litbcore.utils.getScreenWidth
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.view.HorizontalLineTextView

class GridInvaildProductViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Read during bindProduct and again inside the item click listener, so changing it without
     * rebinding changes what a tap does but not which views are visible.
     */
    var isEditStatus: Boolean = false
    /**
     * These callbacks default to no-ops so bindProduct can invoke them unconditionally; the owner
     * replaces them before binding.
     */
    var onItemChecked: (itemId: String, isChecked: Boolean) -> Unit = { _: String, _: Boolean -> }
    var onLongClick: (itemId: String) -> Unit = { _: String -> }
    var onItemRemove: (itemId: String) -> Unit = { _: String -> }
    var onRemoveClickListener: (itemId: String) -> Unit = { _: String -> }

    private val screeWidth by lazy {
        itemView.context.getScreenWidth()
    }

    private val productItemWidth by lazy {
        screeWidth / 2 - itemView.context.dip2px(16.5f)
    }

    /**
     * Inflates with attachToRoot false because RecyclerView attaches the item view itself; the
     * parent still supplies the layout params.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_grid_invaild_favourite, viewGroup, false)
    )

    /**
     * When deleteHistoryClick is given, a tap on remove passes it the mapped product id before
     * onRemoveClickListener receives the item id.
     */
    fun bindProduct( info: ProductInfo,deleteHistoryClick: ((pid: String) -> Unit)? = null,) {
        val tvPrice = itemView.findViewById<AppCompatTextView>(R.id.tvProductPrice)
        val tvOldPrice = itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)
        val productItem = RecommendProductPresenter().mapperItem(info)

        val ivBottomLabel = itemView.findViewById<ImageView>(com.ador.android.R.id.ivBottomLabel)
        // The bottom-label view is passed keyed by 8 together with productTagsV2, and
        // ProductTagsHelper decides what it shows.
        ProductTagsHelper.handleProductTags(
            mapOf(8 to ivBottomLabel),
            productItem.productTagsV2
        )

        if (isEditStatus) {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.VISIBLE
            // Detach the old listener before setting isChecked; otherwise a listener left by a
            // previous item on this recycled holder would fire and report the restored state as a
            // user change.
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.radioButton).isChecked = info.is_selected
            itemView.findViewById<CheckBox>(R.id.radioButton)
                .setOnCheckedChangeListener { _, isChecked ->
                    onItemChecked(info.item_id, isChecked)
                    // Writing the choice back to the model lets a later rebind of this row restore
                    // the same checked state.
                    info.is_selected = isChecked
                };
            itemView.findViewById<ConstraintLayout>(R.id.clFindSimilar).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvFindSimilar).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tvRemove).visibility = View.GONE
            itemView.findViewById<AppCompatImageView>(R.id.ivProductMask).visibility = View.VISIBLE
            itemView.findViewById<AppCompatImageView>(R.id.ivProductMask).setBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.color_4d000000
                )
            )
        } else {
            // Leaving edit mode clears the model's selection, so re-entering edit mode starts with
            // this item unchecked.
            info.is_selected = false;
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.GONE;
            // The hidden checkbox gets no listener, so nothing reports a check for this row
            // outside edit mode.
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
            itemView.findViewById<ConstraintLayout>(R.id.clFindSimilar).visibility =
                View.VISIBLE;
            itemView.findViewById<TextView>(R.id.tvFindSimilar).visibility = View.VISIBLE;
            itemView.findViewById<TextView>(R.id.tvRemove).visibility = View.VISIBLE;
            itemView.findViewById<AppCompatImageView>(R.id.ivProductMask).visibility = View.GONE
        }
        itemView.setOnLongClickListener {
            onLongClick(info.item_id)
            // Returning true consumes the long press, so the click listener does not also fire.
            true
        }

        // Safe calls allow for a layout without these views, since findViewById returns null in
        // that case.
        tvPrice?.run {
            text = productItem.salePriceDesc
        }

        tvOldPrice?.run {
            text = productItem.originalPriceDesc
            // The struck-through original price is hidden when it equals the sale price, for
            // example 19.99 against 19.99.
            visibility =
                if (productItem.originalPrice == productItem.salePrice) View.GONE else View.VISIBLE
        }


        itemView.findViewById<TextView>(R.id.tvSoldOut)?.run {
            // Only the exact status outofstock gets the OutOfStock text; any other status, null
            // included, shows SoldOut.
            if (info.item_status == "outofstock") {
                setText(R.string.OutOfStock)
            } else {
                setText(R.string.SoldOut)
            }
        }




        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // isEditStatus is read at tap time. In edit mode the tap is forwarded to the
                // checkbox, whose listener then calls onItemChecked and updates is_selected.
                if(!isEditStatus){
                    NativeJumper.jumpProductDetail(itemView.context, info.item_id)
                    // Inside RootActivity tracking uses the root parameters; in any other context
                    // it falls back to tracePageId with "0".
                    if (v?.context is RootActivity) {
                        TrackHooker.traceRootParam(v)
                    } else {
                        TrackHooker.tracePageId(v?.context, "0")
                    }
                }else{
                    itemView.findViewById<CheckBox>(R.id.radioButton).performClick();
                }

            }
        })

        itemView.run {
            val tvFindSimilar = findViewById<TextView>(R.id.tvFindSimilar)
            // Starts the same screen as handleFindSimilarClick, passing the mapped product id
            // under the pid extra; this button is visible only outside edit mode.
            tvFindSimilar.setOnClickListener {
                val context = this@GridInvaildProductViewHolder.itemView.context
                val intent = Intent(context, FindSimilarActivity::class.java)
                intent.putExtra("pid", productItem.productId)
                context.startActivity(intent)
                TrackHooker.traceRootParam(it)
            }
            tvFindSimilar.setText(R.string.find_similar)

            val tvRemove = findViewById<TextView>(R.id.tvRemove)
            // deleteHistoryClick receives the mapped productId as a string, while
            // onRemoveClickListener receives the raw item_id.
            tvRemove.setOnClickListener {
                deleteHistoryClick?.invoke(productItem.productId.toString())
                onRemoveClickListener(info.item_id)
            }

            tvRemove.setText(R.string.Remove)
        }


        productItem.mainImageInfo?.run {
            // Images whose width-to-height ratio is below 0.8 get a 3:4 box and all others 1:1;
            // for example 600x900 gives 0.67 and 3:4, and 800x800 gives 1 and 1:1. A zero width or
            // height skips the division and uses 1:1.
            val image_ratio = if (getH() != 0 && getW() != 0){
                val ratio = getW().toFloat() / getH()
                if ( ratio<0.8f) "3:4" else "1:1"
            }else{
                "1:1"
            }
            val ivProduct = itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
            // The ratio is applied before the bitmap is loaded, so the center crop works against
            // the view's final shape.
            ImagePlaceholderHelper.updateImageRatio(ivProduct, image_ratio)
            itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
                .loadBitmap(imgUrl, EImagePlaceholder.SMALL_LOGO_PH,st = ImageView.ScaleType.CENTER_CROP)
        }
    }

    companion object {
        /** ItemClickDispatcher's case 0: find similar opens the similar products of the row's product. */
        @JvmStatic
        fun handleFindSimilarClick(holder: GridInvaildProductViewHolder, productItem: ProductItemEntity, view: View) {
            // Uses the holder's item view context to start the activity; the passed view only
            // feeds tracking.
            val context = holder.itemView.context
            val intent = Intent(context, FindSimilarActivity::class.java)
            intent.putExtra("pid", productItem.productId)
            context.startActivity(intent)
            TrackHooker.traceRootParam(view)
        }
    }
}
