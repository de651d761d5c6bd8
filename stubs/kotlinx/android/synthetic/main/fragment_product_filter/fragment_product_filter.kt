// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout fragment_product_filter that the code reaches through this import.
package kotlinx.android.synthetic.main.fragment_product_filter

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import com.zalleren.android.R

val Fragment.drawer_layout: DrawerLayout get() = requireView().findViewById(R.id.drawer_layout)
val Fragment.ivBack: ImageView get() = requireView().findViewById(R.id.ivBack)
val Fragment.lin_filter_root: LinearLayout get() = requireView().findViewById(R.id.lin_filter_root)
val Fragment.rel_drawer: RelativeLayout get() = requireView().findViewById(R.id.rel_drawer)
val Fragment.text_cancel: TextView get() = requireView().findViewById(R.id.text_cancel)
val Fragment.text_confirm: TextView get() = requireView().findViewById(R.id.text_confirm)
