// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_top_card that the code reaches through this import.
package kotlinx.android.synthetic.main.item_top_card.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

val View.ivIcon: ImageView get() = findViewById(R.id.ivIcon)
val View.ivProduct: ImageView get() = findViewById(R.id.ivProduct)
val View.ivTop: TextView get() = findViewById(R.id.ivTop)
val View.tvPercent: TextView get() = findViewById(R.id.tvPercent)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
