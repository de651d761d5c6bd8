// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_checkout_switch_v2 that the code reaches through this import.
package kotlinx.android.synthetic.main.item_checkout_switch_v2.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

val View.ivQuestion: ImageView get() = findViewById(R.id.ivQuestion)
val View.ivRightQuestion: ImageView get() = findViewById(R.id.ivRightQuestion)
val View.switch1: CheckBox get() = findViewById(R.id.switch1)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val View.tvRightPrice: TextView get() = findViewById(R.id.tvRightPrice)
