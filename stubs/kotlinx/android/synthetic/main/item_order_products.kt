// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_order_products that the code reaches through this import.
package kotlinx.android.synthetic.main.item_order_products

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.zalleren.android.R

val View.imageQtyView1: FrameLayout get() = findViewById(R.id.imageQtyView1)  // layout class com.zalleren.android.business.checkout.layouts.ImageQtyView: typed by its base until that class is in the build
val View.imageQtyView2: FrameLayout get() = findViewById(R.id.imageQtyView2)  // layout class com.zalleren.android.business.checkout.layouts.ImageQtyView: typed by its base until that class is in the build
val View.imageQtyView3: FrameLayout get() = findViewById(R.id.imageQtyView3)  // layout class com.zalleren.android.business.checkout.layouts.ImageQtyView: typed by its base until that class is in the build
val View.tvItemShipWarn: TextView get() = findViewById(R.id.tvItemShipWarn)
val View.tvItems: TextView get() = findViewById(R.id.tvItems)
