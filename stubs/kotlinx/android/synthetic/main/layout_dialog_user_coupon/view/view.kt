// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout layout_dialog_user_coupon that the code reaches through this import.
package kotlinx.android.synthetic.main.layout_dialog_user_coupon.view

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.zalleren.android.R
import com.zalleren.android.ui.widget.LitbIconView

val View.imageBg: View get() = findViewById(R.id.imageBg)
val View.tv_condition: TextView get() = findViewById(R.id.tv_condition)
val View.tv_currency: TextView get() = findViewById(R.id.tv_currency)
val View.tv_price: TextView get() = findViewById(R.id.tv_price)
val View.tv_shipping_icon: LitbIconView get() = findViewById(R.id.tv_shipping_icon)
