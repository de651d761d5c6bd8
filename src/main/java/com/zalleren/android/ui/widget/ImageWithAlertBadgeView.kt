/*
 * A FrameLayout widget that shows an image with a small badge and a description line below it, all
 * configured from XML attributes. The init block reads the styled attributes, inflates the badge
 * layout and applies the values. After that, callers change the badge through setBadgeNumber, for
 * a plain count, or setPoints, for a points icon and value. Both restyle the same badge TextView,
 * so whichever runs last decides how the badge looks.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.business.listing.view.VerticalImageSpan

class ImageWithAlertBadgeView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    private var itemDescription = ""
    private var imageSrc: Int = -1
    private var imageWidth: Int = 25f.dp
    private var imageHeight: Int = 25f.dp
    private var badgeNumber: Int = 0

    private lateinit var badgeTv: TextView
    private lateinit var descriptionTv: TextView

    lateinit var imageView: ImageView

    init {
        val array = context.obtainStyledAttributes(attributeSet, R.styleable.ImageWithAlertBadgeView)

        // Attribute indices within R.styleable.ImageWithAlertBadgeView
        badgeNumber = array.getInt(
            0,
            0
        )
        itemDescription = array.getString(4) ?: ""

        imageSrc = array.getResourceId(
            2,
            -1
        )

        if (imageSrc == -1) {
            throw IllegalArgumentException("you must specify imageSrc")
        }

        // Each size falls back to the 25dp value set on the field when the attribute is absent.
        imageWidth = array.getDimensionPixelSize(
            3,
            imageWidth
        )

        imageHeight = array.getDimensionPixelSize(
            3,
            imageHeight
        )
        // Inflation must come before the findViewById calls, and those must come before
        // setBadgeNumber, which writes to badgeTv.
        inflate(context, R.layout.widget_image_with_badge, this)

        imageView = findViewById(R.id.ivImage)
        badgeTv = findViewById(R.id.tvBadge)
        descriptionTv = findViewById(R.id.tvDescription)

        setBadgeNumber(badgeNumber)
        descriptionTv.text = itemDescription
        imageView.setImageResource(imageSrc)
        // The cast holds only while ivImage in widget_image_with_badge sits directly inside a
        // ConstraintLayout.
        val imageViewLayoutParams = imageView.layoutParams as ConstraintLayout.LayoutParams
        imageViewLayoutParams.width = imageWidth
        imageViewLayoutParams.height = imageHeight
        imageView.layoutParams = imageViewLayoutParams

        // Recycled only after every attribute read, because a TypedArray can't be used after
        // recycle.
        array.recycle()
    }

    /**
     * Also resets the text colour and background, so it restyles a badge that setPoints drew. For
     * example, 0 hides the badge but keeps its space (INVISIBLE), 42 shows "42" and 150 shows
     * "99+".
     */
    fun setBadgeNumber(badgeNumber: Int) {
        this.badgeNumber = badgeNumber
        badgeTv.visibility = if (badgeNumber < 1) INVISIBLE else VISIBLE
        badgeTv.setTextColor(ContextCompat.getColor(context, R.color.white))
        badgeTv.background = ContextCompat.getDrawable(context, R.drawable.drawable_badge_background)
        if (badgeNumber > 99) {
            badgeTv.text = "99+"
        } else {
            badgeTv.text = badgeNumber.toString()
        }
    }

    fun setItemDescription(description: CharSequence) {
        descriptionTv.text = description
    }

    /**
     * Counts below 1 hide the badge. Values are capped at 999, so 1500 becomes the text " +999".
     */
    fun setPoints(points: Int) {
        badgeTv.visibility = if (points < 1) INVISIBLE else VISIBLE

        badgeTv.background =
            ContextCompat.getDrawable(context, R.drawable.drawable_badge_points_background)
        badgeTv.setTextColor(ContextCompat.getColor(context, R.color.color_e33124))
        badgeTv.textSize = 12F
        badgeTv.setPadding(1.dp, 0, 2.6f.dp, 0)

        val points = minOf(points, 999)

        // + image
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_points)?.apply {
            // A drawable needs bounds before an ImageSpan can measure and draw it, and this uses
            // the icon's natural size.
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

        val beginIndex = 1
        val text = " +$points"
        val span = SpannableString(text).apply {
            // Only the leading space at range [0, 1) is replaced by the icon, so " +999" shows as
            // the icon followed by "+999".
            setSpan(VerticalImageSpan(drawable!!), beginIndex - 1, beginIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        badgeTv.text = span
    }
}
