// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_order_products that the code reaches through this import.
package kotlinx.android.synthetic.main.item_order_products

import android.view.View
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.checkout.layouts.ImageQtyView

val View.imageQtyView1: ImageQtyView get() = findViewById(R.id.imageQtyView1)
val View.imageQtyView2: ImageQtyView get() = findViewById(R.id.imageQtyView2)
val View.imageQtyView3: ImageQtyView get() = findViewById(R.id.imageQtyView3)
val View.tvItemShipWarn: TextView get() = findViewById(R.id.tvItemShipWarn)
val View.tvItems: TextView get() = findViewById(R.id.tvItems)
