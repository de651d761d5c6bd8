/*
 * Renders a white rounded card with a pre-sale cover image and price, taken from the first entry
 * of a list, and can report clicks on the whole card. Each entry pairs an image address with a
 * pair of price text and a value that is handed to the click callback.
 */
package com.zalleren.android.business.home.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleObserver
import com.telnedor.litbcore.utils.dip2px
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.ui.activity.BaseActivity

class HomePreSaleLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardView(context, attributeSet, defStyleAttr), LifecycleObserver {
    private var containerView: View

    init {
        val isInActivity = context is AppCompatActivity || context is BaseActivity
        cardElevation = 0f
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        // The corner radius is 6dp; the bottom content padding reuses it in whole pixels, while
        // the other three sides get 8dp.
        radius = context.dip2px(6).toFloat()
        context.dip2px(8).let {
            setContentPadding(it, it, it, radius.toInt())
        }
        containerView = LayoutInflater.from(context).inflate(R.layout.item_home_pre_sale, this, true)
    }

    private fun setSaleInfo(it: Pair<String, Pair<String, String>>, itemClick: ((View, String) -> Unit)?) {
        val (img, sale) = it

        containerView.findViewById<AppCompatImageView>(R.id.ivCover).loadBitmap(
            img, EImagePlaceholder.SMALL_LOGO_PH,
            ImageView.ScaleType.CENTER_CROP
        )
        // A null callback leaves any listener set by an earlier call in place.
        itemClick?.let { click ->
            setOnClickListener { v ->
                click(v, sale.second)
            }
        }
        containerView.findViewById<AppCompatTextView>(R.id.tvPreSalePrice)?.text = sale.first
    }

    fun loadData(sales: List<Pair<String, Pair<String, String>>>, itemClick: ((View, String) -> Unit)?) {
        // An empty list leaves the card as it was; entries after the first are ignored.
        if (sales.isNotEmpty()) {
            setSaleInfo(sales[0], itemClick)
        }
    }
}
