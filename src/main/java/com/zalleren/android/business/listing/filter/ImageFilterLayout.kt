/*
 * Inflates a single image-and-label filter item and binds it to a FilterValue. The value's checked
 * flag is mirrored in the image view's selected state. bindView must run first, because the click
 * handler, isSelectedState and reset all read mValue. Tapping the image toggles the selection,
 * writes it back into the bound value and passes the new state to the optional listener.
 */
package com.zalleren.android.business.listing.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.telnedor.litbcore.glide.loadRoundCornerImage
import com.zalleren.android.R
import com.zalleren.android.entity.listing.FilterValue

class ImageFilterLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Assigned only in bindView; reading it before bindView throws.
     */
    lateinit var mValue: FilterValue

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.image_check_item, this)
    }


    fun bindView(value: FilterValue, listener: ((Boolean) -> Unit)? = null) {
        mValue = value
        val imageUrl = value.imageUrl
        if (imageUrl != null) {
            findViewById<ImageView>(R.id.ivCatetory).loadRoundCornerImage(context, imageUrl, 4)
        }
        findViewById<TextView>(R.id.tvCategory).text = value.label
        findViewById<ImageView>(R.id.ivCatetory).isSelected = value.checked

        findViewById<ImageView>(R.id.ivCatetory).setOnClickListener {
            onCategoryClick(listener)
        }

    }

    private fun onCategoryClick(function: ((Boolean) -> Unit)?) {
        // The image's selected state is flipped first, and that flipped state becomes the value's
        // checked flag and the callback argument.
        findViewById<ImageView>(R.id.ivCatetory).isSelected = !findViewById<ImageView>(R.id.ivCatetory).isSelected
        mValue.checked = findViewById<ImageView>(R.id.ivCatetory).isSelected
        function?.invoke(findViewById<ImageView>(R.id.ivCatetory).isSelected)
    }

    fun isSelectedState(): Boolean = mValue.checked

    fun reset() {
        mValue.checked = false
        findViewById<ImageView>(R.id.ivCatetory).isSelected = false
    }

    /**
     * Only the displayed state changes here; mValue.checked keeps its previous value until the
     * next click or reset.
     */
    fun setChecked(checked: Boolean){
        findViewById<ImageView>(R.id.ivCatetory).isSelected = checked
    }
}
