/*
 * Binds one list row in one of three modes: two product cards side by side, one product card
 * beside a column of related search keywords, or a full-width block of keyword chips. The
 * constructor picks the inflated layout from whether the parent's context is a
 * ProductListActivity, and the same flag later decides which card class bindView casts to and
 * which form of bindProduct it calls. Card clicks are forwarded through the public callback
 * properties and the handler given to onItemClick. The forwarding lambdas read those properties
 * only when a click happens, so they may be set before or after bindView. Report data for clicks
 * and exposure is stored on views under the clickTag and eventTag ids.
 */
package com.zalleren.android.business.productitem

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.dp
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.util.FileUtil

class DoubleProductItemLayout(
    val parent: ViewGroup,
    val pageType: String? = "",
    val isRecommend: Boolean = false
) {
    /**
     * True whenever the host context is a ProductListActivity or a subclass of it. It selects both
     * the row layout and the card class expected inside it.
     */
    private val isColorStyle: Boolean = parent.context is ProductListActivity

    /**
     * Both layouts need views with the four ids looked up below. A missing id yields null from
     * findViewById, and assigning that to these non-null properties fails during construction.
     */
    val view: View = if (isColorStyle) {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_grid_sku_product_image_bind_layout, parent, false)
    } else {
        LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_double_product_item_feature_b, parent, false)
    }
    private val layoutProductItem1: View = view.findViewById(R.id.layoutProductItem1)
    private val layoutProductItem2: View = view.findViewById(R.id.layoutProductItem2)
    /**
     * Card that holds the keyword column shown to the right of a single product.
     */
    private val llRight: CardView = view.findViewById(R.id.llRight)
    /**
     * Card that holds the full-width keyword chips.
     */
    private val flRelatedWords: CardView = view.findViewById(R.id.flRelatedWords)

    /**
     * Set by onItemClick. When it is null, product clicks passed through productItemClick do
     * nothing.
     */
    private var itemClick: ((params: SearchProductItemParams) -> Unit)? = null
    private fun productItemClick(params: SearchProductItemParams) {
        itemClick?.invoke(params)
    }

    /**
     * Used by the left card. onFavoriteClick2 is used only by the right card. Both default to
     * no-ops.
     */
    var onFavoriteClick: (productId: String, isFavourite: Boolean?, position: Int) -> Unit =
        { _, _, _ -> }
    var onFavoriteClick2: (productId: String, isFavourite: Boolean?, position: Int) -> Unit =
        { _, _, _ -> }
    /**
     * The Pair is (row position, favourite flag of the clicked card's product, with null read as
     * false). The index is 1 for the left card and 2 for the right card.
     */
    var onAddCartClick: (productId: String, specs: Map<String, String>?, position: Pair<Int, Boolean>, index: Int) -> Unit =
        { _, _, _, _ -> }

    /**
     * Wired only on ProductListItemViewFeatureB cards. Colour-style cards never call it.
     */
    var onAddFastCartClick: (productId: String) -> Unit = { }

    /**
     * Each call resets visibility, constraints and keyword children, so a recycled row can switch
     * modes between binds. Empty relatedWords gives two cards. Otherwise isRelatedWordsFullSpan
     * chooses between the chip block and the single card with a keyword column.
     */
    fun bindView(
        position: Int,
        item: DoubleProductInfo,
        showFav: Boolean = true
    ) {
        val left = item.item1
        val right = item.item2
        // True when the item has a non-empty tip message. A null item or a null tip counts as
        // false.
        val hideLeftBadge = !left?.showTip?.message.isNullOrEmpty()
        val hideRightBadge = !right?.showTip?.message.isNullOrEmpty()
        // Titles are hidden when either item shows a tip, except on category and aggregation pages
        val isContentShowTitle = when {
            // Example: on pageType "agg" titles show even if the left item has a tip. On any other
            // page a tip on either side hides them for both cards.
            pageType == "category_type" || pageType == "agg" -> true
            hideLeftBadge || hideRightBadge -> false
            else -> true
        }
        // Also true when only one side is null, because null is compared with the other side's
        // shape. Only colour-style cards receive it.
        val isDiff = (left?.mainImageInfo?.typeShapeEnum != right?.mainImageInfo?.typeShapeEnum)

        if (item.relatedWords.isNotEmpty()) {
            // A null flag is treated like false and takes the keyword-column branch.
            if (item.isRelatedWordsFullSpan == true) {
                layoutProductItem1.isVisible = false
                layoutProductItem2.isVisible = false
                llRight.isVisible = false
                flRelatedWords.isVisible = true
                val clContent = flRelatedWords.findViewById<ConstraintLayout>(R.id.clContent)
                clContent.setPadding(9.dp, 12.dp, 12.dp, 12.dp)
                val flKeywords = flRelatedWords.findViewById<FlexboxLayout>(R.id.flKeywords)
                flKeywords?.apply {
                    // The row may be recycled, so chips from the previous bind are cleared first.
                    // Without this they would pile up.
                    removeAllViews()
                    // Each chip is inflated with no parent. It only gets
                    // FlexboxLayout.LayoutParams from addView, which is why the cast below comes
                    // after addView.
                    item.relatedWords.forEachIndexed { index, keyword ->
                        val keyWordView = LayoutInflater.from(context)
                            .inflate(
                                R.layout.item_related_search_key_word,
                                null,
                                false
                            ) as TextView
                        keyWordView.apply {
                            // The click tag carries the keyword as word, and the exposure tag
                            // below carries it as showWord. Both record the chip's index as a
                            // string, e.g. "0" for the first chip.
                            setTag(
                                R.id.clickTag,
                                ReportUtils.createRelatedSearchWordEvent(
                                    key_area_index = index.toString(),
                                    word = keyword)
                            )
                            text = keyword
                            setOnClickListener(keyWordClickListener(keyword, keyWordView))
                            setTag(
                                R.id.eventTag,
                                ReportUtils.createRelatedSearchWordEvent(
                                    key_area_index = index.toString(),
                                    showWord = keyword)
                            )
                        }
                        addView(keyWordView)
                        val lp = keyWordView.layoutParams as FlexboxLayout.LayoutParams
                        lp.setMargins(0, 9.dp, 9.dp, 0)
                        keyWordView.layoutParams = lp
                    }
                    // Called after all chips are added, so the exposure pass sees the full set.
                    visibleReport()
                }
            } else {
                // isVisible = true also clears any INVISIBLE left on the card by an earlier bind.
                // layoutProductItem2 is hidden entirely here.
                layoutProductItem1.isVisible = true
                layoutProductItem2.isVisible = false
                llRight.isVisible = true
                flRelatedWords.isVisible = false
                (layoutProductItem1.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Ends the left card at the keyword column so the two share the row width. The
                    // two-card branch points this constraint back at layoutProductItem2.
                    endToStart = R.id.llRight
                    layoutProductItem1.layoutParams = this
                }
                (llRight.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // Stretches the keyword column to the left card's top and bottom, so it
                    // matches the card's height.
                    topToTop = R.id.layoutProductItem1
                    bottomToBottom = R.id.layoutProductItem1
                    llRight.layoutParams = this
                }
                if (left != null) {
                    // Null when the inflated card is not the expected class. In that case the card
                    // is made INVISIBLE and still keeps its space.
                    val boundLeft: FrameLayout? = if (isColorStyle) {
                        (layoutProductItem1 as? ProductListGridItemWithColor)?.also { colorView ->
                            colorView.bindProduct(position, left.mapper(), { productItemClick(it) }, isDiff)
                            colorView.onFavoriteClick = { productId, isFavourite ->
                                onFavoriteClick(productId, isFavourite, position)
                            }
                            colorView.onAddCartClick = { productId, specs ->
                                onAddCartClick(productId, specs, Pair(position, left.favourite ?: false), 1)
                            }
                        }
                    } else {
                        (layoutProductItem1 as? ProductListItemViewFeatureB)?.also { featureView ->
                            featureView.bindProduct(position, left, { productItemClick(it) }, isContentShowTitle, true, isRecommend)
                            featureView.onFavoriteClick = { productId, isFavourite ->
                                onFavoriteClick(productId, isFavourite, position)
                            }
                            featureView.onAddCartClick = { productId, specs ->
                                onAddCartClick(productId, specs, Pair(position, left.favourite ?: false), 1)
                            }
                            featureView.onAddFastCartClick = { productId ->
                                onAddFastCartClick(productId)
                            }
                        }
                    }
                    if (boundLeft == null) {
                        layoutProductItem1.visibility = View.INVISIBLE
                    }
                } else {
                    layoutProductItem1.visibility = View.INVISIBLE
                }
                // The column is rebuilt from scratch on every bind, for the same reason as the
                // chips above.
                val llRelatedWords: LinearLayout = llRight.findViewById(R.id.llRelatedWords)
                llRelatedWords.removeAllViews()
                item.relatedWords.forEachIndexed { index, keyword ->
                    val keyWordView = LayoutInflater.from(llRelatedWords.context)
                        .inflate(
                            R.layout.item_related_search_right_layout,
                            null,
                            false
                        ) as ConstraintLayout
                    val tvKeyWord = keyWordView.findViewById<TextView>(R.id.tvKeyWord)
                    // Clicking a column entry opens the same listing as a chip. See
                    // rightKeyWordClickListener.
                    keyWordView.setOnClickListener(rightKeyWordClickListener(keyword, keyWordView))
                    keyWordView.setTag(
                        R.id.clickTag,
                        ReportUtils.createRelatedSearchWordEvent(
                            key_area_index = index.toString(),
                            word = keyword)
                    )
                    keyWordView.setTag(
                        R.id.eventTag,
                        ReportUtils.createRelatedSearchWordEvent(
                            key_area_index = index.toString(),
                            showWord = keyword)
                    )
                    tvKeyWord.ellipsize = TextUtils.TruncateAt.END
                    // With language "en", entries take one line of up to 20 ems. Any other value,
                    // including none saved, allows two lines of up to 30 ems. Both cases end in an
                    // ellipsis.
                    if (FileUtil.loadString("pref_language") == "en"){
                        tvKeyWord.maxLines = 1
                        tvKeyWord.maxEms = 20
                    } else {
                        tvKeyWord.maxLines = 2
                        tvKeyWord.maxEms = 30
                    }

                    tvKeyWord.text = keyword
                    llRelatedWords.addView(keyWordView)
                    // The cast works only after addView, which gives the view
                    // LinearLayout.LayoutParams.
                    val lp = keyWordView.layoutParams as LinearLayout.LayoutParams
                    lp.gravity = Gravity.CENTER_HORIZONTAL
                    lp.setMargins(9.dp, 0, 9.dp, 9.dp)
                    keyWordView.layoutParams = lp
                }
                llRelatedWords.visibleReport()
            }
        } else {
            // Two-card mode. Showing both cards again undoes any INVISIBLE or hidden state from an
            // earlier bind.
            layoutProductItem1.isVisible = true
            layoutProductItem2.isVisible = true
            llRight.isVisible = false
            flRelatedWords.isVisible = false
            (layoutProductItem1.layoutParams as ConstraintLayout.LayoutParams).apply {
                // Restores the constraint that the keyword-column mode pointed at llRight.
                endToStart = R.id.layoutProductItem2
                layoutProductItem1.layoutParams = this
            }
            (layoutProductItem2.layoutParams as ConstraintLayout.LayoutParams).apply {
                // The right card fills the row's height, so it lines up with the left card.
                height = ConstraintLayout.LayoutParams.MATCH_PARENT
                layoutProductItem2.layoutParams = this
            }
            if (left != null) {
                val boundLeft: FrameLayout? = if (isColorStyle) {
                    (layoutProductItem1 as? ProductListGridItemWithColor)?.also { colorView ->
                        colorView.bindProduct(position, left.mapper(), { productItemClick(it) }, isDiff)
                        colorView.onFavoriteClick = { productId, isFavourite ->
                            onFavoriteClick(productId, isFavourite, position)
                        }
                        colorView.onAddCartClick = { productId, specs ->
                            onAddCartClick(productId, specs, Pair(position, left.favourite ?: false), 1)
                        }
                    }
                } else {
                    (layoutProductItem1 as? ProductListItemViewFeatureB)?.also { featureView ->
                        featureView.bindProduct(position, left, { productItemClick(it) }, isContentShowTitle, showFav, isRecommend)
                        featureView.onFavoriteClick = { productId, isFavourite ->
                            onFavoriteClick(productId, isFavourite, position)
                        }
                        featureView.onAddCartClick = { productId, specs ->
                            onAddCartClick(productId, specs, Pair(position, left.favourite ?: false), 1)
                        }
                        featureView.onAddFastCartClick = { productId ->
                            onAddFastCartClick(productId)
                        }
                    }
                }
                // Same fallback as the keyword-column branch: a card of the wrong class is hidden
                // but keeps its space.
                if (boundLeft == null) {
                    layoutProductItem1.visibility = View.INVISIBLE
                }
            } else {
                layoutProductItem1.visibility = View.INVISIBLE
            }

            // Null when the row has no second product or the card has the wrong class. INVISIBLE
            // then keeps the left card at half width instead of letting it stretch.
            val boundRight: FrameLayout? = if (right != null) {
                if (isColorStyle) {
                    (layoutProductItem2 as? ProductListGridItemWithColor)?.also { colorView ->
                        colorView.bindProduct(position, right.mapper(), { productItemClick(it) }, isDiff)
                        colorView.onFavoriteClick = { productId, isFavourite ->
                            onFavoriteClick2(productId, isFavourite, position)
                        }
                        colorView.onAddCartClick = { productId, specs ->
                            onAddCartClick(productId, specs, Pair(position, right.favourite ?: false), 2)
                        }
                    }
                } else {
                    (layoutProductItem2 as? ProductListItemViewFeatureB)?.also { featureView ->
                        featureView.bindProduct(position, right, { productItemClick(it) }, isContentShowTitle, showFav, isRecommend)
                        featureView.onFavoriteClick = { productId, isFavourite ->
                            onFavoriteClick2(productId, isFavourite, position)
                        }
                        featureView.onAddCartClick = { productId, specs ->
                            onAddCartClick(productId, specs, Pair(position, right.favourite ?: false), 2)
                        }
                        featureView.onAddFastCartClick = { productId ->
                            onAddFastCartClick(productId)
                        }
                    }
                }
            } else {
                null
            }
            if (boundRight == null) {
                layoutProductItem2.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Replaces any earlier handler. The cards already bound pick up the new one on their next
     * click.
     */
    fun onItemClick(itemClick: (params: SearchProductItemParams) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * Stores the same object as both click and exposure data on the left card's container.
     */
    fun setLeftTagEvent(tag: Any) {
        layoutProductItem1.setTag(R.id.clickTag, tag)
        layoutProductItem1.setTag(R.id.eventTag, tag)
    }

    /**
     * Same as setLeftTagEvent, for the right card's container.
     */
    fun setRightTagEvent(tag: Any) {
        layoutProductItem2.setTag(R.id.clickTag, tag)
        layoutProductItem2.setTag(R.id.eventTag, tag)
    }

    /**
     * Sets a 24dp bottom margin and zeroes the other sides. The cast needs the parent passed in to
     * be a RecyclerView, since the inflated view's params come from it.
     */
    fun showMarginTop() {
        (view.layoutParams as RecyclerView.LayoutParams).apply {
            setMargins(0, 0, 0, 24.dp)
            view.layoutParams = this
        }
    }

    // A related keyword opens the listing searched by that keyword, as the empty page's keywords do.
    private fun keyWordClickListener(keyword: String, view: View) = object : ReportOnClickListener() {
        // The parent listener's onClick runs first, then the listing opens.
        override fun onClick(v: View?) {
            super.onClick(v)
            // Uses the captured keyword view's context, not the clicked view v, so a null v still
            // navigates.
            ProductListActivity.openActivity(keyword, view.context)
        }
    }

    /**
     * Column entries behave exactly like the full-width chips.
     */
    private fun rightKeyWordClickListener(keyword: String, view: View) = keyWordClickListener(keyword, view)
}
