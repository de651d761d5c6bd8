/*
 * Keeps a product list for a RecyclerView that can show a category header, an empty-result page,
 * paired product rows, a recommendation title with paired recommendation rows, and a bottom
 * loading/end row, in that fixed order. Incoming flat ProductItemEntity lists are appended to
 * data, mixed with related-search-word entries, and folded into two-item DoubleProductInfo rows by
 * modifyProductItems. Each mutator updates viewTypes and then calls modifyCount, which recomputes
 * totalCount and the position ranges that getItemViewType and getRealIndexByViewType read. Binding
 * maps a screen position back to a row index and attaches analytics tags whose positions are
 * 1-based per product slot.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.business.listing.filter.FilterFragment
import com.zalleren.android.business.listing.viewholder.BottomViewHolder
import com.zalleren.android.business.listing.viewholder.HomeNavViewHolder
import com.zalleren.android.business.listing.viewholder.SearchEmptyViewHolder
import com.zalleren.android.business.listing.viewholder.SimilarTitleViewHolder
import com.zalleren.android.business.productitem.DoubleProductItemLayout
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RelatedSearchWordsEntity
import com.zalleren.android.business.productitem.SearchProductItemParams
import com.zalleren.android.entity.listing.CategoryInfo
import com.zalleren.android.entity.listing.DoubleProductInfo
import com.zalleren.android.entity.listing.RelatedSearchRespV2
import kotlin.math.ceil

/**
 * Callers feed it through addProductData, showRecommendProduct, setCategories and showEmptyPage,
 * and these mutators notify RecyclerView only where the code calls notify explicitly.
 */
class DoubleProductListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Assigning a config rebuilds relatedWordsSplit, the map from insertion index to keyword
     * batch, which fillData later splices into data.
     */
    var relatedWordConfig: RelatedSearchRespV2? = null
        set(value) {
            field = value
            relatedWordsSplit.clear()

            val batchCount = value?.config?.batch ?: 0
            val indexStep = value?.config?.step ?: 0
            val batchMin = value?.config?.batchMin ?: 0
            val indexStart = value?.config?.start ?: 0

            // 分割批量
            var firstBatchWords = value?.relatedKeywords ?: mutableListOf<String>()
            // Number of batches rounded up, e.g. 7 keywords with batch 3 gives ceil(7/3) = 3; a
            // zero batch size yields no batches rather than a division by zero.
            val allBatch = if (batchCount == 0) 0 else ceil((value?.relatedKeywords?.size
                    ?: 0).toFloat() / batchCount).toInt()
            // Example with start 4, step 10, batchMin 2 and 7 keywords: batches [k0..k2] at 4,
            // [k3..k5] at 14, and [k6] at 24 is dropped because 1 < 2.
            for (i in 0 until allBatch) {
                val currentBatch = firstBatchWords.take(batchCount)

                firstBatchWords = firstBatchWords.drop(batchCount).toMutableList()

                // Both branches give indexStart + i * indexStep, because i is 0 in the first one.
                val curPosition = if (i == 0) {
                    indexStart
                } else {
                    indexStart + i * indexStep
                }

                // A short trailing batch is discarded here, so a partial last batch never shows
                // below batchMin words.
                if (currentBatch.size >= batchMin) {
                    // The map is cleared for each new config before entries are added. An
                    // entry stays until fillData inserts it and removes it.
                    relatedWordsSplit.put(curPosition, currentBatch.toMutableList())
                }
            }

        }

    var onFliterChangeListener: FilterFragment.OnFilterChangerListener? = null

    /**
     * Words handed to SearchEmptyViewHolder when the empty page is bound, together with the
     * config's noneDisplay value, which falls back to 0 when absent.
     */
    var noneDisplayRelatedWords: MutableList<String> = mutableListOf()

    var trackFilter: String? = ""

    var pageType: String? = ""

    var cid: String? = ""

    var mKeywords: String? = ""

    var mCtrEntity: String = ""

    /**
     * Passed to onBind of main product rows only; recommendation rows are bound without it.
     */
    var showFav = true

    var ctrArea: String? = null

    var hasSelectSearchAttrs = false

    /**
     * The holders call these properties through wrapper lambdas at click time, so a lambda
     * assigned after holders exist still takes effect.
     */
    var onFavoriteClick: (String, Boolean?, Int) -> Unit = { productId, isAdd, isSimilar -> }
    var onFavoriteClick2: (String, Boolean?, Int) -> Unit = { productId, isAdd, isSimilar -> }
    var onAddCartClick: (String, Map<String, String>?, Pair<Int, Boolean>, Int?) -> Unit =  { pid, attData, countPair, activityId -> }
    private var productItemClick: ((SearchProductItemParams) -> Unit)? = null


    /**
     * Holds the single-slot sections that are present (category, empty page, similar title,
     * bottom); its size adds one position each to totalCount.
     */
    private var viewTypes: HashSet<ListViewType> = HashSet(4)
    /**
     * Flat list of products plus any RelatedSearchWordsEntity markers, in display order; LIST mode
     * counts positions from it.
     */
    var data: ArrayList<ProductItemEntity> = arrayListOf()
    /**
     * Two-slot rows built from data; GRID mode counts positions from it and product binding always
     * reads from it.
     */
    var doubleData: ArrayList<DoubleProductInfo> = arrayListOf()
    /**
     * Paired recommendation rows shown after the similar-products title.
     */
    var recommendData: ArrayList<DoubleProductInfo> = arrayListOf()
    private var categories: ArrayList<CategoryInfo> = arrayListOf()
    /**
     * Insertion index in data to keyword batch; filled by the relatedWordConfig setter and drained
     * by fillData.
     */
    private var relatedWordsSplit: MutableMap<Int, MutableList<String>> = mutableMapOf()

    /**
     * Chooses whether the product section spans doubleData.size positions (GRID) or data.size
     * positions (LIST).
     */
    var productViewType: ProductViewType = ProductViewType.GRID
    /**
     * Set once a few-count related-words block has been added, so later pages in few-count mode
     * are appended without another block.
     */
    private var isAddFewCount: Boolean = false

    private var totalCount: Int = 0

    /**
     * True shows the bottom row as loading; showTheEnd switches it to the end state.
     */
    private var isBottomLoadingState = true

    /**
     * Contains only -1, which is never an adapter position, so a missing section never matches in
     * getItemViewType.
     */
    private var nullRang = IntRange(-1, -1)

    /**
     * Position ranges for each section, recomputed by updateViewRang; null means the section is
     * absent.
     */
    private var categoryRang: IntRange? = null
    private var productRang: IntRange? = null
    private var similarTitleRang: IntRange? = null
    private var similarRang: IntRange? = null
    private var bottomRang: IntRange? = null
    private var emptyRang: IntRange? = null

    /**
     * View type ints are enum ordinals, not the numbers passed to the enum constructors.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            ListViewType.PRODUCT.ordinal -> {
                getProductHolder(parent)
            }
            ListViewType.CATEGORY.ordinal -> {
                HomeNavViewHolder(parent)
            }
            ListViewType.SIMILAR_TITLE.ordinal -> {
                SimilarTitleViewHolder(parent)
            }
            ListViewType.SIMILAR_PRODUCT.ordinal -> {
                // Recommendation holders get their favorite callbacks in onBindViewHolder instead
                // of here.
                DoubleProductItemHolder(DoubleProductItemLayout(parent, pageType, true))
            }
            ListViewType.NULL_PAGE.ordinal -> {
                SearchEmptyViewHolder(parent)
            }
            ListViewType.BOTTOM.ordinal -> {
                BottomViewHolder(parent)
            }
            else -> {
                getProductHolder(parent)
            }
        }
    }

    /**
     * Main product holders are wired to the adapter's callbacks once, at creation, through lambdas
     * that read the current property values.
     */
    private fun getProductHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val layout = DoubleProductItemLayout(parent, pageType)
        layout.onFavoriteClick = { productId, isAdd, isSimilar ->
            onFavoriteClick(productId, isAdd, isSimilar)
        }
        layout.onFavoriteClick2 = { productId, isAdd, isSimilar ->
            onFavoriteClick2(productId, isAdd, isSimilar)
        }
        layout.onAddCartClick = { pid, attData, countPair, activityId ->
            onAddCartClick(pid, attData, countPair, activityId)
        }
        return DoubleProductItemHolder(layout)
    }

    /**
     * Handed to each product and recommendation holder as clickFavData at bind time; setting it
     * alone does not rebind anything.
     */
    var favData: Pair<Int, Pair<Int, Boolean>>? = null

    companion object {

        /**
         * Only the ordinal of these constants is used; the constructor argument is not stored as a
         * property.
         */
        enum class ProductViewType(type: Int) {
            LIST(1), GRID(2)
        }

        enum class ListViewType(type: Int) {
            PRODUCT(1), SIMILAR_TITLE(2), SIMILAR_PRODUCT(3), CATEGORY(4), BOTTOM(5), NULL_PAGE(6)
        }

        /**
         * Appends a page for the normal (not few-count) path, splices in any keyword batches whose
         * index now fits, then pairs the new tail into rows.
         */
        private fun fillData(adapter: DoubleProductListAdapter, list: ArrayList<ProductItemEntity>) {
            val listCount = adapter.data.size
            // The batches are inserted after the page is added, so an index counts positions in
            // the whole flat list, including earlier pages.
            adapter.data.addAll(list)

            // Entries are visited in map order, and each insert shifts every later element of data
            // by one.
            val iterator = adapter.relatedWordsSplit.iterator()

            while (iterator.hasNext()) {
                val (key, value) = iterator.next()

                // An index equal to size appends at the end; larger indexes stay in the map for a
                // later page, e.g. key 14 waits while data.size is 10.
                if (key <= adapter.data.size) {
                    adapter.data.add(key, RelatedSearchWordsEntity(value))
                    iterator.remove() // 有效安全地从当前的集中删除迭代器返回的最后一个元素
                }
            }

            // The new tail from the old size to the end is what gets paired into rows.
            val entities = adapter.data.subList(listCount, adapter.data.size).toMutableList() as ArrayList<ProductItemEntity>

            // When the last existing row is not full, fill is given the new entities and
            // modifyProductItems pairs what fill returns.
            if (adapter.doubleData.isNotEmpty() && !adapter.doubleData[adapter.doubleData.size - 1].isFull()) {
                adapter.doubleData.addAll(adapter.modifyProductItems(adapter.doubleData[adapter.doubleData.size - 1].fill(entities)))
            } else {
                adapter.doubleData.addAll(adapter.modifyProductItems(entities))
            }
        }
    }


    /**
     * Each branch maps the position into its section before indexing a list, using the same
     * section order as updateViewRang.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (getItemViewType(position)) {
            ListViewType.CATEGORY.ordinal -> (holder as HomeNavViewHolder).bind(categories, onFliterChangeListener)
            ListViewType.NULL_PAGE.ordinal -> (holder as SearchEmptyViewHolder).onBind(noneDisplayRelatedWords, relatedWordConfig?.config?.noneDisplay
                    ?: 0)
            ListViewType.PRODUCT.ordinal -> bindDoubleProduct(getRealIndexByViewType(ListViewType.PRODUCT.ordinal, position), holder)
            ListViewType.SIMILAR_PRODUCT.ordinal -> {

                val realIndex = getRealIndexByViewType(ListViewType.SIMILAR_PRODUCT.ordinal, position)

                // Stale positions outside recommendData are skipped without binding.
                if (realIndex < 0 || realIndex >= recommendData.size) return

                val productHolder = holder as DoubleProductItemHolder
                productHolder.clickFavData = favData

                productItemClick?.let {
                    productHolder.onItemClick(it)
                }
                productHolder.view.onFavoriteClick = { productId, isAdd, isSimilar ->
                    onFavoriteClick(productId, isAdd, isSimilar)
                }

                productHolder.view.onFavoriteClick2 = { productId, isAdd, isSimilar ->
                    onFavoriteClick2(productId, isAdd, isSimilar)
                }

                productHolder.onBind(realIndex, recommendData[realIndex])
                productHolder.showTopMargin()

                // Tag positions are 1-based per slot: row 3 gives 7 for the first product and 8
                // for the second.
                holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.clickTag, ReportUtils.createSearchRecommendEvent(recommendData[realIndex].item1?.productId ?: "", (realIndex * 2 + 1).toString(), clickProductId = recommendData[realIndex].item1?.productId))
                holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.eventTag, ReportUtils.createSearchRecommendEvent(recommendData[realIndex].item1?.productId ?: "", (realIndex * 2 + 1).toString(), recommendData[realIndex].item1?.productId))
                holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.clickTag, ReportUtils.createSearchRecommendEvent(recommendData[realIndex].item2?.productId ?: "", (realIndex * 2 + 2).toString(), clickProductId = recommendData[realIndex].item2?.productId))
                holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.eventTag, ReportUtils.createSearchRecommendEvent(recommendData[realIndex].item2?.productId ?: "", (realIndex * 2 + 2).toString(), recommendData[realIndex].item2?.productId))
            }
            // The bottom row reflects isBottomLoadingState, which showTheEnd turns off.
            ListViewType.BOTTOM.ordinal -> (holder as BottomViewHolder).onBind(isBottomLoadingState, true)
        }
    }

    /**
     * Adds the bottom row once; every data-adding entry point calls this first.
     */
    private fun checkBottomView() {
        if (viewTypes.contains(ListViewType.BOTTOM)) {
            return
        }
        viewTypes.add(ListViewType.BOTTOM)
    }

    /**
     * A null page only marks the bottom row as present and does not recount; an empty page returns
     * after the same step.
     */
    fun addProductData(data: ArrayList<ProductItemEntity>?) {

        checkBottomView()

        data?.let {
            if (data.isEmpty()) {
                return
            }

            // Few-count mode takes only the first batch of keywords and places it according to
            // fewDisplay instead of at batch indexes.
            if (relatedWordConfig?.isFewCount == true) {

                val batchCount = relatedWordConfig?.config?.batch ?: 0
                val batchMin = relatedWordConfig?.config?.batchMin ?: 0

                // Words are used only if batch is positive and there are at least that many
                // keywords, e.g. batch 3 with 2 keywords gives none.
                var words = if (batchCount > 0 && batchCount <= (relatedWordConfig?.relatedKeywords?.size
                                ?: 0)) {
                    relatedWordConfig?.relatedKeywords?.subList(0, batchCount) ?: arrayListOf()
                } else {
                    arrayListOf()
                }

                // A first batch below batchMin is treated as no words.
                if (words.size < batchMin) {
                    words = arrayListOf()
                }

                if (!isAddFewCount) {
                    when (relatedWordConfig?.config?.fewDisplay) {
                        // Mode 1: the words become a full-span row ahead of this page's product
                        // rows, and a words entity is also added to data.
                        1 -> {
                            if (words.isNotEmpty()) {
                                this.data.add(RelatedSearchWordsEntity(words))
                                doubleData.add(DoubleProductInfo().apply {
                                    isRelatedWordsFullSpan = true
                                    relatedWords = words
                                })
                            }

                            this.data.addAll(data)
                            this.doubleData.addAll(modifyProductItems(data))

                            isAddFewCount = true
                        }
                        // Mode 2: the words are appended to the end of the incoming list, so
                        // modifyProductItems places them after this page's products.
                        2 -> {
                            if (words.isNotEmpty()) {
                                // This adds to the caller's list object.
                                data.add(RelatedSearchWordsEntity(words))
                            }

                            this.data.addAll(data)
                            this.doubleData.addAll(modifyProductItems(data))

                            isAddFewCount = true
                        }

                        else -> {
                            this.data.addAll(data)
                            this.doubleData.addAll(modifyProductItems(data))
                        }
                    }
                } else {
                    this.data.addAll(data)
                    this.doubleData.addAll(modifyProductItems(data))
                }

            } else {
                // Normal mode, which uses the relatedWordsSplit batches.
                fillData(this, data)
            }

            // Recount so the ranges include the new rows; no notify is sent here.
            modifyCount()
        }
    }

    /**
     * Example in GRID with category and bottom, 5 rows and no recommendations: 5 + 0 + 2 = 7
     * positions.
     */
    private fun modifyCount() {
        totalCount = (if (productViewType == ProductViewType.GRID) doubleData.size else data.size) + recommendData.size + viewTypes.size

        updateViewRang()
    }

    /**
     * Stored and handed to product and recommendation holders on each bind.
     */
    fun onItemClick(itemClick: (productId: SearchProductItemParams) -> Unit) {
        productItemClick = itemClick
    }

    /**
     * 从一维数组 变成二维数组
     */
    private fun modifyProductItems(datas: ArrayList<ProductItemEntity>): ArrayList<DoubleProductInfo> {

        var doubles: ArrayList<DoubleProductInfo> = arrayListOf()

        // Walks the list two items at a time; a words entity or an open second slot in the
        // previous row can shift how items land.
        for (index in 0..datas.lastIndex step 2) {
            val item = DoubleProductInfo()
            var nextItem: DoubleProductInfo? = null

            // Example [A, W, B, C] with W a words entity gives row A plus W (not full span), then
            // row B|C, because a row holding words is not reopened for B.
            val firstEntity: ProductItemEntity? = if (datas.size > index) {
                datas[index]
            } else {
                null
            }

            if (datas.size > index) {
                // A words entity in first place becomes a full-span row; otherwise the item tops
                // up the previous row's empty second slot when that row has no words, or starts a
                // new row.
                if (firstEntity is RelatedSearchWordsEntity) {
                    item.relatedWords = firstEntity.words
                    item.isRelatedWordsFullSpan = true
                } else if (doubles.isNotEmpty() && doubles.last().item2 == null && doubles.last().relatedWords.isEmpty()) {
                    doubles.last().item2 = firstEntity
                } else {
                    item.item1 = datas[index]
                }
            }

            val secondEntity: ProductItemEntity? = if (datas.size > index + 1) {
                datas[index + 1]
            } else {
                null
            }

            // Example [W, A, B]: W is a full-span row, A starts the next row, and on the next step
            // B fills that row's second slot.
            if (secondEntity != null) {
                // After a full-span words row, the second item starts its own row, kept in
                // nextItem so it is added after the words row.
                if (firstEntity is RelatedSearchWordsEntity) {
                    nextItem = DoubleProductInfo().apply { item1 = secondEntity }
                } else if (secondEntity is RelatedSearchWordsEntity) {
                    item.relatedWords = secondEntity.words
                    item.isRelatedWordsFullSpan = false
                } else if (item.item1 == null) {
                    item.item1 = secondEntity
                } else if (item.item2 == null) {
                    item.item2 = secondEntity
                }
            }

            // A row is kept only if it received a product or a words placement; the step where the
            // first item only topped up the previous row may leave it empty.
            if (item.item1 != null || item.item2 != null || item.isRelatedWordsFullSpan != null) {
                doubles.add(item)
            }

            if (nextItem != null) {
                doubles.add(nextItem)
            }
        }

        return doubles
    }

    /**
     * True when the category header is among the present sections.
     */
    fun category(): Boolean {
        return viewTypes.contains(ListViewType.CATEGORY)
    }

    /**
     * Adds or removes the category header and recounts without notifying, and also ensures a
     * bottom row.
     */
    fun showCategory(isShow: Boolean) {
        checkBottomView()

        if (isShow) {
            if (viewTypes.contains(ListViewType.CATEGORY)) return
            viewTypes.add(ListViewType.CATEGORY)
            modifyCount()
        } else {
            viewTypes.remove(ListViewType.CATEGORY)
            modifyCount()
        }
    }

    /**
     * An empty category list hides the header.
     */
    fun setCategories(data: ArrayList<CategoryInfo>) {
        categories = data
        showCategory(data.isNotEmpty())
    }

    fun similarProductLoaded(): Boolean {
        return viewTypes.contains(ListViewType.SIMILAR_TITLE)
    }

    /**
     * Appends a page of recommendations; an empty page ends loading, removing the bottom row if
     * nothing was ever recommended or showing the end state otherwise.
     */
    fun showRecommendProduct(data: ArrayList<ProductItemEntity>) {

        checkBottomView()

        if (data.size > 0) {
            if (!viewTypes.contains(ListViewType.SIMILAR_TITLE)) {
                viewTypes.add(ListViewType.SIMILAR_TITLE)
            }

            // Like fillData, an unfinished last row is passed to fill with the new items before
            // pairing.
            if (this.recommendData.isNotEmpty() && !this.recommendData[this.recommendData.size - 1].isFull()) {
                this.recommendData.addAll(modifyProductItems(this.recommendData[this.recommendData.size - 1].fill(data)))
            } else {
                this.recommendData.addAll(modifyProductItems(data))
            }
            modifyCount()
            notifyDataSetChanged()
        } else {
            if (recommendData.isEmpty()) {
                removeBottom()
            } else {
                showTheEnd()
            }
        }
    }

    /**
     * Drops the bottom row, recounts and refreshes the whole list.
     */
    fun removeBottom() {
        viewTypes.remove(ListViewType.BOTTOM)
        modifyCount()
        notifyDataSetChanged()
    }

    /**
     * Adds the empty-result page once, placed after the category header if present; no notify is
     * sent.
     */
    fun showEmptyPage() {
        checkBottomView()
        if (viewTypes.contains(ListViewType.NULL_PAGE)) return
        viewTypes.add(ListViewType.NULL_PAGE)
        modifyCount()
    }

    /**
     * The bottom row is the last position while it is present, so only that item is refreshed.
     */
    fun showTheEnd() {
        isBottomLoadingState = false
        modifyCount()
        notifyItemChanged(itemCount - 1)
    }

    override fun getItemCount(): Int {
        return totalCount
    }

    /**
     * Ranges are checked in section order, and any position outside all of them falls back to a
     * product row.
     */
    override fun getItemViewType(position: Int): Int {

        return when {
            position in (categoryRang ?: nullRang) -> ListViewType.CATEGORY.ordinal
            position in (emptyRang ?: nullRang) -> ListViewType.NULL_PAGE.ordinal
            position in (productRang ?: nullRang) -> ListViewType.PRODUCT.ordinal
            position in (similarTitleRang ?: nullRang) -> ListViewType.SIMILAR_TITLE.ordinal
            position in (similarRang ?: nullRang) -> ListViewType.SIMILAR_PRODUCT.ordinal
            position in (bottomRang ?: nullRang) -> ListViewType.BOTTOM.ordinal
            else -> ListViewType.PRODUCT.ordinal
        }
    }

    /**
     * Resets sections and all product lists; categories, relatedWordsSplit, isAddFewCount and
     * isBottomLoadingState keep their values.
     */
    fun clearViewTypes() {
        viewTypes.clear()

        data.clear()
        doubleData.clear()
        recommendData.clear()

        modifyCount()
    }

    /**
     * Lays out the sections back to back starting at 0; the example from modifyCount gives
     * category 0..0, products 1..5, bottom 6..6.
     */
    private fun updateViewRang() {

        // Starts at -1 so the first single-slot section lands on position 0.
        var count = -1

        categoryRang = if (viewTypes.contains(ListViewType.CATEGORY)) {
            count += 1
            val rang = IntRange(count, count)
            rang
        } else {
            null
        }

        emptyRang = if (viewTypes.contains(ListViewType.NULL_PAGE)) {
            count += 1
            val empty = IntRange(count, count)
            empty
        } else {
            null
        }

        // Both lists must be non-empty for the product section to take positions.
        productRang = if (doubleData.isNotEmpty() && data.isNotEmpty()) {
            val cur = count + 1
            count += if (productViewType == ProductViewType.GRID) doubleData.size else data.size
            IntRange(cur, count)
        } else {
            null
        }

        similarTitleRang = if (viewTypes.contains(ListViewType.SIMILAR_TITLE)) {
            count += 1
            IntRange(count, count)
        } else {
            null
        }

        similarRang = if (recommendData.isNotEmpty()) {
            val cur = count + 1
            count += recommendData.size
            IntRange(cur, count)
        } else {
            null

        }

        bottomRang = if (viewTypes.contains(ListViewType.BOTTOM)) {
            count += 1
            IntRange(count, count)
        } else {
            null
        }
    }

    /**
     * Joins the ids of every entry in data with the default comma and space separator, writing
     * null or empty ids as empty strings.
     */
    fun getProductIds(): String {
        return data.joinToString(transform = { if (it.productId.isNullOrEmpty()) "" else it.productId!! })
    }

    /**
     * Only stores the value; holders pick it up on their next bind.
     */
    fun notifyFav(it: Pair<Int, Pair<Int, Boolean>>) {
        favData = it
    }

    /**
     * Binds one product row and, for rows without related words, tags each slot for analytics by
     * pageType.
     */
    private fun bindDoubleProduct(relPosition: Int, holder: RecyclerView.ViewHolder) {

        if (relPosition < 0 || relPosition >= doubleData.size) {
            return
        }

        val product = doubleData[relPosition]

        val productHolder = holder as DoubleProductItemHolder

        // 点击
        productItemClick?.let {
            productHolder.onItemClick(it)
        }

        productHolder.clickFavData = favData

        // 绑定数据
        productHolder.onBind(relPosition, product, showFav)

        // Rows carrying related words get no product tags.
        if (product.relatedWords.isEmpty()) {

            // Category pages tag with a narrow-search event when search attributes are selected,
            // otherwise with a category-products event.
            if (pageType == "category_type") {

                if (hasSelectSearchAttrs) {
                    holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.clickTag, ReportUtils.createNarrowSearch ((relPosition * 2 + 1).toString(), "", cid, product.item1?.productId, trackFilter))
                    holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.eventTag, ReportUtils.createNarrowSearch((relPosition * 2 + 1).toString(), product.item1?.productId, cid, "", trackFilter))
                    holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.clickTag, ReportUtils.createNarrowSearch((relPosition * 2 + 2).toString(), "", cid, product.item2?.productId, trackFilter))
                    holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.eventTag, ReportUtils.createNarrowSearch((relPosition * 2 + 2).toString(), product.item2?.productId, cid, "", trackFilter))

                } else {
                    holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.clickTag, ReportUtils.createProductsCategory((relPosition * 2 + 1).toString(), "", cid, product.item1?.productId, trackFilter = trackFilter))
                    holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.eventTag, ReportUtils.createProductsCategory((relPosition * 2 + 1).toString(), product.item1?.productId, cid, "", trackFilter = trackFilter))
                    holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.clickTag, ReportUtils.createProductsCategory((relPosition * 2 + 2).toString(), "", cid, product.item2?.productId, trackFilter = trackFilter))
                    holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.eventTag, ReportUtils.createProductsCategory((relPosition * 2 + 2).toString(), product.item2?.productId, cid, "", trackFilter = trackFilter))
                }

            } else if (pageType == "agg") {
                holder.itemView.findViewById<View>(R.id.layoutProductItem1).setCtrClickEvent(ReportUtils.createAggsListClickEvent(mCtrEntity, (relPosition * 2 + 1).toString(), product.item1?.productId.toString(), cid, ctrArea))
                holder.itemView.findViewById<View>(R.id.layoutProductItem1).setCtrShowEvent(ReportUtils.createAggsListShowEvent(mCtrEntity, (relPosition * 2 + 1).toString(), product.item1?.productId.toString(), cid, ctrArea))
                holder.itemView.findViewById<View>(R.id.layoutProductItem2).setCtrClickEvent(ReportUtils.createAggsListClickEvent(mCtrEntity, (relPosition * 2 + 2).toString(), product.item2?.productId.toString(), cid, ctrArea))
                holder.itemView.findViewById<View>(R.id.layoutProductItem2).setCtrShowEvent(ReportUtils.createAggsListShowEvent(mCtrEntity, (relPosition * 2 + 2).toString(), product.item2?.productId.toString(), cid, ctrArea))
            } else {
                // Any pageType other than the two above is reported as a search result, with the
                // list name depending on selected attributes.
                val type = if (hasSelectSearchAttrs) {
                    "ns_product_list"
                } else {
                    "product_list"
                }
                holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.clickTag, ReportUtils.createSearchResult((relPosition * 2 + 1).toString(), "", product.item1?.productId, trackFilter, mKeywords, type, trackFilter))
                holder.itemView.findViewById<View>(R.id.layoutProductItem1).setTag(R.id.eventTag, ReportUtils.createSearchResult((relPosition * 2 + 1).toString(), product.item1?.productId, "", trackFilter, mKeywords, type, trackFilter))
                holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.clickTag, ReportUtils.createSearchResult((relPosition * 2 + 2).toString(), "", product.item2?.productId, trackFilter, mKeywords, type, trackFilter))
                holder.itemView.findViewById<View>(R.id.layoutProductItem2).setTag(R.id.eventTag, ReportUtils.createSearchResult((relPosition * 2 + 2).toString(), product.item2?.productId, "", trackFilter, mKeywords, type, trackFilter))
            }
        }

        // Applied to every product row, including rows carrying related words.
        productHolder.showTopMargin()
    }

    /**
     * 商品类型 之前偏移量
     */
    private fun getRealIndexByViewType(type: Int, position: Int): Int {
        // Subtracts the positions of the sections shown before the given type; e.g. with category
        // and empty page, position 2 maps to product row 0.
        var offset = when (type) {
            ListViewType.PRODUCT.ordinal -> {
                var offset = 0
                if (viewTypes.contains(ListViewType.CATEGORY)) {
                    offset++
                }
                if (viewTypes.contains(ListViewType.NULL_PAGE)) {
                    offset++
                }
                offset
            }
            ListViewType.SIMILAR_PRODUCT.ordinal -> {
                var offset = 0

                if (viewTypes.contains(ListViewType.CATEGORY)) {
                    offset++
                }

                if (viewTypes.contains(ListViewType.NULL_PAGE)) {
                    offset++
                }

                // The product section adds positions only when both lists are non-empty, matching
                // updateViewRang.
                if (data.isNotEmpty() && doubleData.isNotEmpty()) {
                    offset += if (productViewType == ProductViewType.GRID) doubleData.size else data.size
                }
                if (viewTypes.contains(ListViewType.SIMILAR_TITLE)) offset++
                offset
            }
            else -> {
                0
            }
        }

        // Types other than product and similar product get offset 0, so the position is returned
        // unchanged.
        return position - offset
    }
}
