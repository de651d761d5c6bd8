/*
 * Builds the review form for a single product: a star rating, a free-text box, a photo grid and a
 * set of dissatisfied-reason tags, while tracking the points the reviewer earns. The host calls
 * setProductReviewData to supply the tags, SKU text and product image. It answers the onAddPhotos
 * callback by feeding images back through addCompressPicturePaths or addReviewPictures. The text,
 * photo and tag listeners report point changes as positive or negative deltas through onPointsGet,
 * and per-reward flags make sure each reward is counted once. Before sending, the host calls
 * submit to validate, then getProductReviewInfo to collect the result.
 */
package com.zalleren.android.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.children

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.filterEmoji
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.business.review.v2.ProductReviewInfo
import com.zalleren.android.ui.view.LitbRatingBar
import com.zalleren.android.business.listing.view.VerticalImageSpan
import com.velsatia.protoapi.order.ImageInfo
import com.velsatia.protoapi.order.ProductPreReviewInfo
import com.velsatia.protoapi.order.ReviewTag

/**
 * Inflates widget_product_review into itself and looks up the child views once in init. It keeps
 * them in nullable fields, so every access goes through safe calls.
 */
class ProductReviewLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var etContent: AppCompatEditText? = null
    private var ratingBar: LitbRatingBar? = null
    private var contentTips: TextView? = null
    private var productImageView: ImageView? = null
    private var ratingLevel: TextView? = null
    private var disSatisfiedFlexboxLayout: FlexboxLayout? = null
    private var photoGridLayout: PhotoGridLayout? = null
    private var tvDissatisfiedReasonTip: TextView? = null
    private var tvSkuInfo: TextView? = null
    private var tvPhotoPointsTip: TextView? = null
    var photoPoints = 0 //传图获取小费
    var contentPoints = 0 //评论达到一定长度获取的积分
    var sizeFeedbackPoints = 0 //选择不满意标签获取的积分

    /**
     * Each flag records whether its reward has already been reported to onPointsGet. A reward is
     * added once when its condition is first met and subtracted once when it is lost, which keeps
     * the host's running total consistent.
     */
    private var hasGetContentPoints = false
    private var hasGetPhotoPoints = false
    private var hasGetSizeFeedBackPoints = false
    var productPreReviewInfo: ProductPreReviewInfo? = null
    var imageReviewInfo: MutableList<ImageInfo> = mutableListOf() //评论中已经存在的附图数据
    /**
     * Receives point deltas, not totals: a positive value when a reward is earned, and the negated
     * value when it is withdrawn.
     */
    var onPointsGet: (points: Int) -> Unit = {}
    private var isOriginTagEmpty = false //预览时获取的标签集合是否为空的标记
    var disSatisfiedTags = mutableListOf<ReviewTag>()
    var onAddPhotos: (view: ProductReviewLayout) -> Unit = {}
    var onPictureItemClick: (index: Int, path: String, view: ProductReviewLayout) -> Unit =
        { _: Int, _: String, _: ProductReviewLayout -> }
    /**
     * Starts at 5 and is the value that submit and getProductReviewInfo read. The rating listener
     * overwrites it only after its branch has run, so the helpers it calls still see the previous
     * rating.
     */
    var currentRate = 5.0f


    init {
        LayoutInflater.from(context).inflate(R.layout.widget_product_review, this)
        etContent = findViewById(R.id.etContent)
        etContent?.filterEmoji()
        ratingBar = findViewById(R.id.ratingBar)
        contentTips = findViewById(R.id.tvContentLengthTip)
        productImageView = findViewById(R.id.ivProductImage)
        ratingLevel = findViewById(R.id.tvRatingLevel)
        disSatisfiedFlexboxLayout = findViewById(R.id.flProductDesc)
        tvDissatisfiedReasonTip = findViewById(R.id.tvDissatisfiedReasonTip)
        photoGridLayout = findViewById(R.id.flPhotoGrid)
        tvSkuInfo = findViewById(R.id.tvSkuInfo3)
        tvPhotoPointsTip = findViewById(R.id.tvPhotoPointsTip)
        // The views must be looked up before initListener runs, because it dereferences them to
        // attach listeners.
        initListener()
        ratingBar?.setStar(currentRate)
    }

    private fun initListener() {
        etContent?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after each edit and measures the trimmed text, so leading or trailing spaces
            // count toward neither the 20-character threshold nor the 3000 tip.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString().trim()
                val length = text.length
                //评论内容超过3000时，显示tips
                contentTips?.visibility = if (length < 3000) View.GONE else View.VISIBLE

                //当评论字符大于等于20，并且未上传照片时，文字提示 “Upload pictures to get x points”
                val showUploadPicTip =
                    length >= 20 && picturesCount == 0 && productPreReviewInfo?.imageEnable == true

                tvPhotoPointsTip?.visibility = if (showUploadPicTip) View.VISIBLE else View.GONE

                //当评论内容至少为20个字符时，获取积分
                if (hasGetContentPoints) {
                    if (length < 20) {
                        onPointsGet(-contentPoints)
                        hasGetContentPoints = false
                    }
                } else {
                    if (length >= 20) {
                        onPointsGet(contentPoints)
                        hasGetContentPoints = true
                    }
                }
            }
        })
        // Hides the over-length tip when the box loses focus; submit shows it again if the text is
        // still over the limit.
        etContent?.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                //失去焦点时，contentTips 隐藏
                if (contentTips?.visibility != View.GONE) {
                    contentTips?.visibility = View.GONE
                }
            }
        }
        // Forwards the grid's add action to the host and passes this view along with it.
        photoGridLayout?.onAddPhotos {
            onAddPhotos(this)
        }
        // After a removal, the upload tip is recomputed with the same rule used in
        // afterTextChanged. Photo points are withdrawn only once the grid is empty, so removing
        // one of several photos keeps them.
        photoGridLayout?.setOnPictureRemove {
            val length = etContent?.text?.trim()?.length ?: 0
            //当评论字符大于等于20，并且未上传照片时，文字提示 “Upload pictures to get x points”
            tvPhotoPointsTip?.visibility =
                if (length >= 20) {
                    if (picturesCount > 0) View.GONE else View.VISIBLE
                } else {
                    View.GONE
                }
            if (hasGetPhotoPoints && picturesCount == 0) {
                onPointsGet(-photoPoints)
                hasGetPhotoPoints = false
            }
        }
        photoGridLayout?.onPictureItemClick { index, path ->
            onPictureItemClick(index, path, this)
        }

        // Ratings 1 to 3 show the tag section and ratings 4 and 5 hide it. Only 3 to 5 switch to
        // the highlight colour; 1 and 2 keep the grey set above. A value that matches no branch
        // leaves the label blank and grey.
        ratingBar?.setOnRatingChangeListener { ratingValue ->
            var rate = ""
            var color = resources.getColor(R.color.color_999999)
            if (ratingValue == 1.0f) {
                rate = resources.getString(R.string.very_dissatisfied)
                notifyVisibleWhenDissatisfied()
            } else if (ratingValue == 2.0f) {
                rate = resources.getString(R.string.dissatisfied)
                notifyVisibleWhenDissatisfied()
            } else if (ratingValue == 3.0f) {
                rate = resources.getString(R.string.fair)
                color = resources.getColor(R.color.color_ffb200)
                notifyVisibleWhenDissatisfied()

            } else if (ratingValue == 4.0f) {
                rate = resources.getString(R.string.satisfied)
                color = resources.getColor(R.color.color_ffb200)
                notifyVisibleWhenSatisfied()
                // Moving to a satisfied rating clears the selected tags, so any size feedback
                // points earned from them are withdrawn here.
                if (hasGetSizeFeedBackPoints) {
                    onPointsGet(-sizeFeedbackPoints)
                    hasGetSizeFeedBackPoints = false
                }
            } else if (ratingValue == 5.0f) {
                rate = resources.getString(R.string.excellent)
                color = resources.getColor(R.color.color_ffb200)
                notifyVisibleWhenSatisfied()
                if (hasGetSizeFeedBackPoints) {
                    onPointsGet(-sizeFeedbackPoints)
                    hasGetSizeFeedBackPoints = false
                }
            }
            currentRate = ratingValue
            ratingLevel?.text = rate
            ratingLevel?.setTextColor(color)
        }
    }

    /**
     * Restyles every tag view against disSatisfiedTags. Each view's tag holds its ReviewTag, set
     * in setProductReviewData, and membership in the list picks the background and text colour.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun notifyDissatisfiedLayout() {
        disSatisfiedFlexboxLayout?.children?.forEach {
            val tag = it.tag
            val isSelected = disSatisfiedTags.contains<Any?>(tag)
            it.background = if (isSelected) {
                resources.getDrawable(R.drawable.shape_package_review_item_selected_bg)
            } else {
                resources.getDrawable(R.drawable.shape_package_review_item_bg)
            }
            (it as TextView).setTextColor(resources.getColor(if (isSelected) R.color.colorPrimary else R.color.color_333333))
        }
    }

    /**
     * Shows the tag section for ratings 1 to 3. The selection is reset only when coming from a
     * rating of 4 or 5, so switching among 1, 2 and 3 keeps the chosen tags.
     */
    private fun notifyVisibleWhenDissatisfied() {
        disSatisfiedFlexboxLayout?.visibility = View.VISIBLE
        if (currentRate in 4f..5f) {
            disSatisfiedTags.clear()
            notifyDissatisfiedLayout()
        }
    }

    /**
     * Clears the selection without restyling the now hidden views. When the section is shown
     * again, currentRate is still 4 or 5, so notifyVisibleWhenDissatisfied restyles them.
     */
    private fun notifyVisibleWhenSatisfied() {
        disSatisfiedFlexboxLayout?.visibility = View.GONE
        tvDissatisfiedReasonTip?.visibility = View.GONE
        disSatisfiedTags.clear()
    }

    /**
     * Appends the paths to the grid's compressed list, refreshes the upload tip and awards photo
     * points the first time the grid holds any picture. The tip and the points follow
     * picturesCount, which counts the grid's data items, not the paths added here.
     */
    fun addCompressPicturePaths(path: MutableList<String>) {
        photoGridLayout?.compressedPicturePaths?.addAll(path)
        val length = etContent?.text?.trim()?.length ?: 0
        //当评论字符大于等于20，并且未上传照片时，文字提示 “Upload pictures to get x points”
        tvPhotoPointsTip?.visibility =
            if (length >= 20) {
                if (picturesCount > 0) View.GONE else View.VISIBLE
            } else {
                View.GONE
            }
        if (!hasGetPhotoPoints && picturesCount > 0) {
            onPointsGet(photoPoints)
            hasGetPhotoPoints = true
        }
    }

    /**
     * Wraps each path in a PictureItem and adds them all to the grid. This method itself neither
     * updates the upload tip nor awards points.
     */
    fun addReviewPictures(pictures: List<String>) {
        photoGridLayout?.addPictures(pictures.map<String, PhotoGridItem> {
            PictureItem(it)
        }.toMutableList())
    }

    fun removeReviewPicture(picturesToRemove: List<Int>) {
        photoGridLayout?.removePictures(picturesToRemove)
    }

    /**
     * Prefixes the hint with two spaces and draws the icon over the first one. It then colours two
     * characters from the first '2' and the characters from the last occurrence of contentPoints'
     * first digit. For example, with contentPoints = 5 and the hint "Write 20 characters to get 5
     * points", "20" and the final "5" are coloured. contentPoints must therefore be set before
     * this is called.
     */
    fun setHint(hint: CharSequence) {
        val leftTips = resources.getDrawable(R.drawable.vector_write_review_content_icon)
        leftTips.setBounds(0, 0, leftTips.intrinsicWidth, leftTips.intrinsicHeight)
        var value = "  $hint"
        val spannableString = SpannableString(value)
        spannableString.setSpan(VerticalImageSpan(leftTips), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val first = spannableString.indexOfFirst {
            it == "20".first()
        }
        val last = spannableString.indexOfLast {
            it == contentPoints.toString().first()
        }
        if (first > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                first,
                first + 2,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        if (last > -1) {
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
                last,
                last + contentPoints.toString().length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        etContent?.hint = spannableString
    }

    /**
     * When the grid is missing, this returns a fresh empty list, so anything added to it is kept
     * nowhere.
     */
    val compressPicturePath: MutableList<String>
        get() = photoGridLayout?.compressedPicturePaths ?: mutableListOf()

    val pictureItems: List<PhotoGridItem>
        get() = photoGridLayout?.data ?: mutableListOf()

    val pictures: List<String>
        get() = pictureItems.map { it.path }

    /**
     * Counts the grid's data items; the upload tip and the photo points are both decided from this
     * count.
     */
    val picturesCount: Int
        get() = photoGridLayout?.data?.size ?: 0

    /**
     * Stores the pre-review info, creates one tag view per ReviewTag, fills the SKU text, shows
     * the photo grid only when images are enabled, and loads the product image. isOriginTagEmpty
     * records an empty tag list, so submit does not demand a reason that could never be chosen.
     */
    fun setProductReviewData(productPreReviewInfo: ProductPreReviewInfo) {
        this.productPreReviewInfo = productPreReviewInfo
        val productReviewTagList = productPreReviewInfo.productReviewTagList
        isOriginTagEmpty = productReviewTagList.isEmpty()
        productReviewTagList.forEach { _ ->
            LayoutInflater.from(context).inflate(
                R.layout.item_package_review_tag,
                disSatisfiedFlexboxLayout,
                true
            )
        }

        // Indexing into productReviewTagList relies on the flexbox's children being exactly the
        // views inflated above, one per tag and in the same order.
        disSatisfiedFlexboxLayout?.children?.forEachIndexed { index, view ->
            val reviewTag = productReviewTagList[index]
            (view as TextView).text = reviewTag.tag
            view.tag = reviewTag
            // A click toggles the tag and restyles all tags. It awards size feedback points on the
            // first selection and withdraws them when the last selection is cleared; any selection
            // also hides the missing-reason tip.
            view.setOnClickListener {
                if (disSatisfiedTags.contains(reviewTag)) {
                    disSatisfiedTags.remove(reviewTag)
                } else {
                    disSatisfiedTags.add(reviewTag)
                }
                notifyDissatisfiedLayout()
                if (disSatisfiedTags.isNotEmpty()) {
                    tvDissatisfiedReasonTip?.visibility = View.GONE
                    if (!hasGetSizeFeedBackPoints) {
                        onPointsGet(sizeFeedbackPoints)
                        hasGetSizeFeedBackPoints = true
                    }
                } else {
                    if (hasGetSizeFeedBackPoints) {
                        onPointsGet(-sizeFeedbackPoints)
                        hasGetSizeFeedBackPoints = false
                    }
                }
            }
        }
        // Renders SKU pairs as "name:value" joined by semicolons, for example "Color:Red;Size:M".
        val displaySkuListList = productPreReviewInfo.orderItem.displaySkuListList
        tvSkuInfo?.text = displaySkuListList.joinToString(";") {
            "${it.name}:${it.value}"
        }
        photoGridLayout?.visibility =
            if (productPreReviewInfo.imageEnable) View.VISIBLE else View.GONE
        productImageView?.loadImage(
            context,
            productPreReviewInfo.orderItem.productImage,
        )
    }

    /**
     * Puts photoPoints in place of the {{x}} placeholder and colours where that number first
     * appears, so photoPoints must be set first. For example, with photoPoints = 10 the span
     * covers the two characters where "10" first occurs.
     */
    fun setPhotoPointsTip() {
        val photoPointsTip = context.getString(R.string.upload_pictures_to_get_points)
        val replace =
            photoPointsTip.replace("{{x}}", photoPoints.toString())
        val spannableString = SpannableString(replace)
        spannableString.setSpan(
            ForegroundColorSpan(context.resources.getColor(R.color.colorPrimary)),
            spannableString.indexOf(photoPoints.toString()),
            spannableString.indexOf(photoPoints.toString()) + photoPoints.toString().length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        tvPhotoPointsTip?.text = spannableString

    }

    /**
     * Returns false and shows the matching tip in two cases: a rating of 1 to 3 with no reason
     * chosen although tags were offered, or text longer than 3000 characters. Both checks always
     * run, so both tips can show at once.
     */
    fun submit(): Boolean {
        var isLegalForComment = true
        if (currentRate in 1f..3f) {
            if (!isOriginTagEmpty && disSatisfiedTags.isEmpty()) {
                isLegalForComment = false
                tvDissatisfiedReasonTip?.visibility = View.VISIBLE
            }
        }
        // This limit counts the untrimmed text, unlike the trimmed length used in
        // afterTextChanged.
        val length = etContent?.text?.toString()?.length ?: 0
        isLegalForComment = if (length > 3000) {
            contentTips?.visibility = View.VISIBLE
            false
        } else {
            contentTips?.visibility = View.GONE
            isLegalForComment
        }

        return isLegalForComment
    }

    /**
     * Collects the form state into a ProductReviewInfo. The rating is truncated to an Int, so 4.0f
     * becomes 4, and the text is sent as typed, without trimming.
     */
    fun getProductReviewInfo(): ProductReviewInfo {
        return ProductReviewInfo(
            productId = productPreReviewInfo?.orderItem?.productId ?: "",
            productReviewTag = disSatisfiedTags,
            text = etContent?.text.toString(),
            imageInfo = imageReviewInfo,
            rating = currentRate.toInt(),
            skuCode = productPreReviewInfo?.orderItem?.skuCode ?: "",
        )
    }
}
