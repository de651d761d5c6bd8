// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout checkout_product_list_item that the code reaches through this import.
package kotlinx.android.synthetic.main.checkout_product_list_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

val View.imageView: ImageView get() = findViewById(R.id.imageView)
val View.imageView_: View get() = findViewById(R.id.imageView_)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val View.tvQTY: TextView get() = findViewById(R.id.tvQTY)
val View.tvSKU: TextView get() = findViewById(R.id.tvSKU)
val View.tvWarn: TextView get() = findViewById(R.id.tvWarn)
val View.viewLine: View get() = findViewById(R.id.viewLine)
