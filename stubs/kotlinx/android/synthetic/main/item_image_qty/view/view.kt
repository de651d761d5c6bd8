// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_image_qty that the code reaches through this import.
package kotlinx.android.synthetic.main.item_image_qty.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

val View.imageView: ImageView get() = findViewById(R.id.imageView)
val View.tvQty: TextView get() = findViewById(R.id.tvQty)
