/*
 * Binds a ProductInfo into one favorites-list row. bindProduct maps it through
 * RecommendProductPresenter, fills in the image, tags, name, countdown and prices, and wires the
 * row's click, long-click, cart and favorite controls. Behaviour depends on isEditStatus, which is
 * read both at bind time and when the row is clicked. In edit mode a selection checkbox appears,
 * the cart icon is hidden and the favorite toggle is disabled. Selection, long-press and
 * add-to-cart are passed out through callback properties. Favorite toggles are handled here: they
 * send requests when logged in, update local stores otherwise, and are reported through
 * ReportUtils.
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

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.ImagePlaceholderHelper
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.favorite.FavoriteAddRequest
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.LatestRecord
import com.zalleren.android.util.LocalFavorites
import com.zalleren.android.util.ToastUtil

class NormalProductViewHolder(val view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Inflates item_favorite with attachToRoot false, because RecyclerView attaches the row
     * itself.
     */
    constructor(viewGroup: ViewGroup) : this(
        LayoutInflater.from(viewGroup.context).inflate(R.layout.item_favorite, viewGroup, false)
    )

    /**
     * Maps a tag's display position to the image view that shows it; positions 1 and 7 both
     * resolve to the same top label view.
     */
    private val labelViews = HashMap<Int, AppCompatImageView>()
    /**
     * Must be set before bindProduct, because binding reads it to choose the layout; the click
     * handler reads it again at click time.
     */
    var isEditStatus = false
    /**
     * Receives the product id as a string; the clicked view is tagged with the ProductInfo and
     * adapter position first.
     */
    var mAddToCartClickListener: (sid: String) -> Unit = {}

    /**
     * Called with the item id whenever the selection checkbox changes in edit mode, including
     * changes made through a row click.
     */
    var onItemChecked: (itemId: String, isChecked: Boolean) -> Unit = { _, _ -> }

    var onLongClick: (itemId: String) -> Unit = {}

    init {
        // tag display position -> label image view
        labelViews[1] = itemView.findViewById(R.id.ivTopLabel)
        labelViews[7] = itemView.findViewById(R.id.ivTopLabel)
        labelViews[8] = itemView.findViewById(R.id.ivBottomLabel)
        labelViews[3] = itemView.findViewById(R.id.ivRightBottomLabel)
        labelViews[6] = itemView.findViewById(R.id.ivBottomOfNameLabel)
    }

    fun bindProduct(info: ProductInfo) {
        val ivProduct = itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
        val tvCountDown = itemView.findViewById<LightningCountingView>(R.id.tvCountDown)
        val mProduct = RecommendProductPresenter().mapperItem(info)
        if (isEditStatus) {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.VISIBLE
            // The listener is removed before restoring is_selected so that rebinding a recycled
            // row does not fire onItemChecked for the old or new item.
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
            itemView.findViewById<CheckBox>(R.id.radioButton).isChecked = (info.is_selected)
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener { _, isChecked ->
                onItemChecked.invoke(info.item_id, isChecked)
                info.is_selected = isChecked
            }
            itemView.findViewById<LitbIconView>(R.id.iv_cart).visibility = View.GONE
            itemView.findViewById<CheckBox>(R.id.rb_fav).isEnabled = (false)
        } else {
            itemView.findViewById<CheckBox>(R.id.radioButton).visibility = View.GONE
            itemView.findViewById<LitbIconView>(R.id.iv_cart).visibility = View.VISIBLE
            itemView.findViewById<CheckBox>(R.id.rb_fav).isEnabled = (true)
            // Leaving edit mode clears the stored selection, so re-entering edit mode starts with
            // every bound row unchecked.
            info.is_selected = false
            itemView.findViewById<CheckBox>(R.id.radioButton).setOnCheckedChangeListener(null)
        }
        itemView.setOnLongClickListener {
            onLongClick.invoke(info.item_id)
            true
        }
        val imgInfo = mProduct.mainImageInfo
        // Square by default; a main image whose typeShapeEnum is "RECTANGLE" gets a 3:4 frame
        // instead, and a missing image stays 1:1.
        var imageRatio = "1:1"
        imgInfo?.let {
            if (it.typeShapeEnum == "RECTANGLE") {
                imageRatio = "3:4"
            }
        }
        ImagePlaceholderHelper.updateImageRatio(itemView.findViewById(R.id.cvProduct), imageRatio)
        ivProduct.loadBitmap(
            imgInfo?.imgUrl,
            EImagePlaceholder.BOX_LOGO_PH,
            st = ImageView.ScaleType.CENTER_CROP
        )
        ProductTagsHelper.handleProductTags(labelViews, info.productTagsV2)
        ProductTagsHelper.handleNewUserPriceView(
            itemView.findViewById(com.ador.android.R.id.tvProductPrice),
            info.productTagsV2
        )
        // A tag at display position 6 fills the label slot under the name, so the name is cut to 1
        // line; without such a tag it may use 2 lines.
        val maxLines = if ((info.productTagsV2.find { it.displayPosition == 6 }) != null) {
            1
        } else {
            2
        }
        itemView.findViewById<TextView>(com.ador.android.R.id.tvName)?.maxLines = maxLines
        // Hidden by default so a recycled row does not keep a countdown; it is shown again below
        // only for a future end time.
        tvCountDown.visibility = (View.GONE)
        itemView.findViewById<LightningCountingView>(R.id.tvCountDown).setBackgroundResource(R.color.color_66000000)
        itemView.findViewById<LitbIconView>(R.id.iv_cart).setIcon(R.string.icon_add_cart_fat)
        itemView.findViewById<LitbIconView>(R.id.iv_cart).setTag(
            R.id.clickTag, ReportUtils.createFavoriteEvent(
                area = "favorites_cart",
                pos = (position + 1).toString(),
                pids = mProduct.productId
            )
        )
        itemView.findViewById<LitbIconView>(R.id.iv_cart).setOnClickListener(object :
            ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                v?.tag = info
                // Tags the clicked view with the product and its position before the callback
                // runs, so the receiver can read both from the view.
                v?.setTag(R.id.view_tag_key_integer, position)
                mAddToCartClickListener.invoke("${mProduct.productId}")
            }
        })
        mProduct.title?.let {
            try {
                // A null endTime becomes 0, which is never in the future, so no countdown is
                // shown.
                var end = it.endTime ?: 0L
                if (end > System.currentTimeMillis()) {
                    tvCountDown.visibility = (View.VISIBLE)
                    // When the countdown reports that it is no longer counting, it is hidden and
                    // the name text is restored.
                    tvCountDown.setCountingSeconds(end, "Ends in", false, { isCounting ->
                        if (!isCounting) {
                            tvCountDown.visibility = View.GONE
                            itemView.findViewById<AppCompatTextView>(R.id.tvName).text = it.textInfo?.content ?: ""
                        }
                    })
                }
                // The name is set whether or not a countdown started.
                itemView.findViewById<AppCompatTextView>(R.id.tvName).text = it.textInfo?.content ?: ""
            } catch (e: Exception) {
                LogUtils.printException(e)
            }
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvProductPrice)?.text = mProduct.salePriceDesc
        itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.text =
            mProduct.originalPriceDesc
        itemView.findViewById<HorizontalLineTextView>(R.id.tvProductOriginalPrice)?.visibility =
            if (mProduct.originalPrice == mProduct.salePrice) View.GONE else View.VISIBLE
        // Cleared before isChecked is set from is_favorited, so binding never sends add or remove
        // requests.
        itemView.findViewById<CheckBox>(R.id.rb_fav).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.rb_fav).isChecked = (info.is_favorited)
        itemView.findViewById<CheckBox>(R.id.rb_fav)
            .setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    // Logged-in users get a server removal plus a temporary local removal. Guests
                    // only update LatestRecord and LocalFavorites.
                    if (AppUtil.isLogin(itemView.context)) {
                        val requester = FavoriteRemoveRequest()
                        requester.removeItem(info.item_id)
                        LocalFavorites.getInstance().tmpRemove(info.item_id)
                    } else {
                        LatestRecord.getInstance().removeFav(info.item_id)
                        LocalFavorites.getInstance().remove(info.item_id)
                    }
                    ToastUtil.showToast(itemView.context.getString(R.string.item_has_been_removed_from_favourites))
                    ReportUtils.sendReportEvent(
                        ReportUtils.createFavoriteEvent(
                            area = "favorites_favorite",
                            entity = "cancel",
                            pos = (position + 1).toString(),
                            pids = mProduct.productId
                        ), ECtrLogAction.CLICK
                    )
                } else {
                    // Logged-in users get a server add carrying the recommend id plus a temporary
                    // local add. Guests record the favorite locally together with the full
                    // ProductInfo.
                    if (AppUtil.isLogin(itemView.context)) {
                        val request = FavoriteAddRequest()
                        request.addRecommendID(info.recommend_id)
                        request.addItem(info.item_id)
                        LocalFavorites.getInstance().tmpAdd(info.item_id)
                    } else {
                        LatestRecord.getInstance().recordFav(info.cid, info.item_id)
                        LocalFavorites.getInstance().add(info.item_id, info)
                    }
                    ToastUtil.showToast(itemView.context.getString(R.string.item_has_been_added_to_favourites))
                    ReportUtils.sendReportEvent(
                        ReportUtils.createFavoriteEvent(
                            area = "favorites_favorite",
                            entity = "add",
                            pos = (position + 1).toString(),
                            pids = mProduct.productId
                        ), ECtrLogAction.CLICK
                    )
                }
            }
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // Outside edit mode a tap opens the product detail page. In edit mode performClick
                // toggles the checkbox, whose listener then calls onItemChecked.
                if (!isEditStatus) {
                    NativeJumper.jumpProductDetail(itemView.context, info.item_id)
                    TrackHooker.tracePageId(v?.context, "0")
                } else {
                    itemView.findViewById<CheckBox>(R.id.radioButton).performClick()
                }

            }
        })
    }
}
