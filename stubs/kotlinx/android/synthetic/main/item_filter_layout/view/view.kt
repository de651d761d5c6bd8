// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_filter_layout that the code reaches through this import.
package kotlinx.android.synthetic.main.item_filter_layout.view

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import com.zalleren.android.R
import com.zalleren.android.ui.widget.LitbIconView

val View.bottom_divide: View get() = findViewById(R.id.bottom_divide)
val View.edit_max: EditText get() = findViewById(R.id.edit_max)
val View.edit_min: EditText get() = findViewById(R.id.edit_min)
val View.iv_view_more: ImageView get() = findViewById(R.id.iv_view_more)
val View.llPrice: LinearLayout get() = findViewById(R.id.llPrice)
val View.llViewMore: LinearLayout get() = findViewById(R.id.llViewMore)
val View.llViewType: LinearLayout get() = findViewById(R.id.llViewType)
// FilterItemLayout.bindCheckBoxView renumbers the radio button's id, so the row keeps the view it found
// first (as the plugin's view cache did) and finds it again after that.
val View.radioButton: CheckBox get() =
    getTag(R.id.radioButton) as? CheckBox ?: findViewById<CheckBox>(R.id.radioButton).also { setTag(R.id.radioButton, it) }
val View.radioMultipleButton: CheckBox get() = findViewById(R.id.radioMultipleButton)
val View.rating: RatingBar get() = findViewById(R.id.rating)
val View.switchView: SwitchCompat get() = findViewById(R.id.switchView)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvValue: TextView get() = findViewById(R.id.tvValue)
val View.tv_view_more: TextView get() = findViewById(R.id.tv_view_more)
val View.viewGrid: LitbIconView get() = findViewById(R.id.viewGrid)
val View.viewList: LitbIconView get() = findViewById(R.id.viewList)
