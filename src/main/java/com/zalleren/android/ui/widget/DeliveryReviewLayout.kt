/*
 * Renders a three-level delivery rating (dissatisfied, fair, excellent), a flexbox of reason tags
 * and a tip line, all inflated into this frame at construction. A rating tap runs the same
 * sequence each time: hide the tip, change deliveryReviewType, possibly clear selectedTags and
 * show or hide the flexbox, restyle the icons, then award points once. setTags must be called to
 * fill the flexbox with tag chips, and tag taps toggle entries in selectedTags. The caller should
 * check submit() first, then read getDeliveryReviewInfo(), which pairs the numeric rating with the
 * selected tags.
 */
package com.zalleren.android.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.R
import com.zalleren.android.business.review.v2.DeliveryReviewInfo
import com.velsatia.protoapi.order.ReviewTag

class DeliveryReviewLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Marks String fields and parameters that should hold one of the three constants below; with
     * SOURCE retention it exists only at compile time and does not check values at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
    annotation class DeliveryReviewType {
        companion object {
            const val DISSATISFIED = "dissatisfied"
            const val FAIR = "fair"
            const val EXCELLENT = "excellent"
        }
    }

    private var disSatisfiedLayout: LinearLayout? = null
    private var fairLayout: LinearLayout? = null
    private var excellentLayout: LinearLayout? = null
    private var deliveryReviewFlexbox: FlexboxLayout? = null
    private var reviewTips: TextView? = null

    /**
     * Holds the currently chosen tags, compared with equals; it is emptied whenever the rating
     * moves between excellent and the other levels, or on the first rating.
     */
    val selectedTags: MutableList<ReviewTag> = ArrayList()
    @DeliveryReviewType
    var deliveryReviewType: String = ""

    /**
     * Public, so a caller can preset it to true to suppress the points callback entirely.
     */
    var hasGetDeliveryPoints = false
    var deliveryReviewPoints: Int = 0

    /**
     * Receives deliveryReviewPoints on the first rating tap only, so the points value must be set
     * before the user taps.
     */
    var onPointsGet: ((Int) -> Unit) = {}

    /**
     * The views must be looked up before initView and initListener, because both use them.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_delivery_review, this)
        disSatisfiedLayout = findViewById(R.id.llDissatisfied)
        fairLayout = findViewById(R.id.llFair)
        excellentLayout = findViewById(R.id.llExcellent)
        deliveryReviewFlexbox = findViewById(R.id.flDeliveryDesc)
        reviewTips = findViewById(R.id.tvDissatisfiedTip)
        initView()
        initListener()
    }

    /**
     * Empty or unknown types fall to the else branch and map to 5, the same as excellent; submit()
     * returning false is what flags the empty case.
     */
    private fun getDeliveryRating(): Int {
        return when (deliveryReviewType) {
            "excellent" -> 5
            "fair" -> 3
            "dissatisfied" -> 1
            else -> 5
        }
    }

    private fun hideReviewDeliveryTips() {
        reviewTips?.visibility = View.GONE
    }

    private fun initListener() {
        disSatisfiedLayout?.setOnClickListener(this::onDissatisfiedClick)
        fairLayout?.setOnClickListener(this::onFairClick)
        excellentLayout?.setOnClickListener(this::onExcellentClick)
    }

    /**
     * 1.初始化布局
     */
    private fun initView() {
        findViewById<ImageView>(R.id.ivDissatisfied)?.setImageResource(R.drawable.ic_dissatisfied)
        findViewById<ImageView>(R.id.ivFair)?.setImageResource(R.drawable.ic_fair)
        findViewById<ImageView>(R.id.ivExcellent)?.setImageResource(R.drawable.ic_excellent)
    }

    /**
     * 2.刷新状态
     */
    private fun notifyDeliveryStyle() {
        // Each branch gives exactly one option its selected icon and colour and resets the other
        // two; an empty type matches no branch and leaves the default icons set by initView.
        when (deliveryReviewType) {
            "dissatisfied" -> {
                disSatisfiedLayout?.run {
                    findViewById<ImageView>(R.id.ivDissatisfied)?.setImageResource(R.drawable.ic_dissatisfied_select)
                    findViewById<TextView>(R.id.tvDissatisfied)?.setTextColor(resources.getColor(R.color.color_666666))
                }
                fairLayout?.run {
                    findViewById<ImageView>(R.id.ivFair)?.setImageResource(R.drawable.ic_fair)
                    findViewById<TextView>(R.id.tvFair)?.setTextColor(resources.getColor(R.color.color_999999))
                }
                excellentLayout?.run {
                    findViewById<ImageView>(R.id.ivExcellent)?.setImageResource(R.drawable.ic_excellent)
                    findViewById<TextView>(R.id.tvExcellent)?.setTextColor(resources.getColor(R.color.color_999999))
                }
            }
            "fair" -> {
                disSatisfiedLayout?.run {
                    findViewById<ImageView>(R.id.ivDissatisfied)?.setImageResource(R.drawable.ic_dissatisfied)
                    findViewById<TextView>(R.id.tvDissatisfied)?.setTextColor(resources.getColor(R.color.color_999999))
                }
                fairLayout?.run {
                    findViewById<ImageView>(R.id.ivFair)?.setImageResource(R.drawable.ic_fair_select)
                    findViewById<TextView>(R.id.tvFair)?.setTextColor(resources.getColor(R.color.color_ffb200))
                }
                excellentLayout?.run {
                    findViewById<ImageView>(R.id.ivExcellent)?.setImageResource(R.drawable.ic_excellent)
                    findViewById<TextView>(R.id.tvExcellent)?.setTextColor(resources.getColor(R.color.color_999999))
                }
            }
            "excellent" -> {
                disSatisfiedLayout?.run {
                    findViewById<ImageView>(R.id.ivDissatisfied)?.setImageResource(R.drawable.ic_dissatisfied)
                    findViewById<TextView>(R.id.tvDissatisfied)?.setTextColor(resources.getColor(R.color.color_999999))
                }
                fairLayout?.run {
                    findViewById<ImageView>(R.id.ivFair)?.setImageResource(R.drawable.ic_fair)
                    findViewById<TextView>(R.id.tvFair)?.setTextColor(resources.getColor(R.color.color_999999))
                }
                excellentLayout?.run {
                    findViewById<ImageView>(R.id.ivExcellent)?.setImageResource(R.drawable.ic_excellent_select)
                    findViewById<TextView>(R.id.tvExcellent)?.setTextColor(resources.getColor(R.color.color_ff5a00))
                }
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun notifyFlexbox() {
        // Every flexbox child is cast to TextView, so only TextView items may be inflated into it;
        // selection is decided by whether the view's tag object is in selectedTags.
        deliveryReviewFlexbox?.let { flexboxLayout ->
            flexboxLayout.children.forEach { v ->
                v as TextView
                v.background = if (selectedTags.contains(v.tag)) {
                    resources.getDrawable(R.drawable.shape_package_review_item_selected_bg)
                } else {
                    resources.getDrawable(R.drawable.shape_package_review_item_bg)
                }
                v.setTextColor(
                    resources.getColor(
                        if (selectedTags.contains(v.tag)) R.color.colorPrimary else R.color.color_333333
                    )
                )
            }
        }
    }

    private fun weatherGetPoints() {
        // Guards the callback so it fires once per widget; later taps, even on another rating,
        // award nothing.
        if (hasGetDeliveryPoints.not()) {
            onPointsGet.invoke(deliveryReviewPoints)
            hasGetDeliveryPoints = true
        }
    }

    /**
     * 给上一层暴露接口
     */
    fun getDeliveryReviewInfo(): DeliveryReviewInfo {
        return DeliveryReviewInfo(getDeliveryRating(), selectedTags)
    }

    /**
     * 设置可选的评价标签
     */
    fun setTags(tags: List<ReviewTag>) {
        // Inflates one chip per tag and attaches it to the flexbox, so calling this again appends
        // more chips rather than replacing them.
        tags.forEach {
            LayoutInflater.from(context).inflate(R.layout.item_package_review_tag, deliveryReviewFlexbox, true)
        }

        // Chips are matched to tags by position; a child with no tag at its index gets null text
        // and a null view tag, and tapping it only refreshes styling.
        deliveryReviewFlexbox?.children?.forEachIndexed { index, view ->
            view.run {
                val item: ReviewTag? = tags.getOrNull(index)
                view as TextView
                view.text = item?.tag
                view.tag = item
                view.setOnClickListener { onTagClick(item, it) }
            }
        }
    }

    private fun onExcellentClick(v: View) {
        hideReviewDeliveryTips()
        // Re-tapping excellent changes nothing but still reaches the points check; leaving another
        // level hides the flexbox and drops any tags, because excellent needs no reason.
        if (deliveryReviewType != DeliveryReviewType.EXCELLENT) {
            deliveryReviewType = DeliveryReviewType.EXCELLENT
            deliveryReviewFlexbox?.visibility = View.GONE
            selectedTags.clear()
            notifyDeliveryStyle()
            notifyFlexbox()
        }
        weatherGetPoints()
    }

    private fun onDissatisfiedClick(v: View) {
        hideReviewDeliveryTips()
        // Coming from no rating or from excellent starts a fresh tag selection and reveals the
        // flexbox.
        if (deliveryReviewType.isEmpty() || deliveryReviewType == DeliveryReviewType.EXCELLENT) {
            deliveryReviewType = DeliveryReviewType.DISSATISFIED
            selectedTags.clear()
            notifyFlexbox()
            deliveryReviewFlexbox?.visibility = View.VISIBLE
        } else if (deliveryReviewType == DeliveryReviewType.FAIR) {
            deliveryReviewType = DeliveryReviewType.DISSATISFIED
        }
        // Runs for every tap, including a repeat tap on dissatisfied, which just re-applies the
        // same styling.
        notifyDeliveryStyle()
        weatherGetPoints()
    }

    private fun onFairClick(v: View) {
        hideReviewDeliveryTips()
        // Mirrors onDissatisfiedClick: a fresh selection only when coming from no rating or from
        // excellent.
        if (deliveryReviewType.isEmpty() || deliveryReviewType == DeliveryReviewType.EXCELLENT) {
            deliveryReviewType = DeliveryReviewType.FAIR
            selectedTags.clear()
            notifyFlexbox()
            deliveryReviewFlexbox?.visibility = View.VISIBLE
        } else if (deliveryReviewType == DeliveryReviewType.DISSATISFIED) {
            deliveryReviewType = DeliveryReviewType.FAIR
        }
        notifyDeliveryStyle()
        weatherGetPoints()
    }

    private fun onTagClick(tag: ReviewTag?, v: View) {
        // Any tag tap clears the validation tip that submit may have shown.
        if (reviewTips != null && reviewTips!!.visibility == View.VISIBLE) {
            reviewTips!!.visibility = View.GONE
        }
        // A null tag, from a chip without a matching entry, leaves the selection unchanged.
        tag?.let {
            if (selectedTags.contains(it)) {
                selectedTags.remove(it)
            } else {
                selectedTags.add(it)
            }
        }
        notifyFlexbox()
    }

    /**
     * 提交时校验数据
     */
    fun submit(): Boolean {
        // The tip text and visibility are rewritten on every call, so a passing check also hides
        // an earlier warning.
        var validate = true
        reviewTips?.run {
            val tipsText: String
            when {
                // Order matters: the missing rating is checked first, then excellent, or any
                // chosen tag, passes; fair or dissatisfied with no tags fails with the reason
                // prompt.
                deliveryReviewType.isEmpty() -> {
                    tipsText = resources.getString(R.string.please_rate_this_delivery_service)
                    validate = false
                }
                deliveryReviewType == "excellent" || selectedTags.isNotEmpty() -> tipsText = ""
                else -> {
                    tipsText = resources.getString(R.string.please_select_the_reason_for_dissatisfaction)
                    validate = false
                }
            }
            text = tipsText
            visibility = if (tipsText.isEmpty()) View.GONE else View.VISIBLE
        }
        return validate
    }
}
