// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_favourite_b that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_favourite_b

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.ui.widget.LitbIconView

/**
 * Each property runs findViewById again on every read, unlike the plugin, which keeps found views
 * in a per-activity cache.
 */
val Activity.cb_select_all: CheckBox get() = findViewById(R.id.cb_select_all)
val Activity.ivProductCovers: ImageView get() = findViewById(R.id.ivProductCovers)
val Activity.iv_cart: LitbIconView get() = findViewById(R.id.iv_cart)
val Activity.iv_edit: TextView get() = findViewById(R.id.iv_edit)
val Activity.iv_to_cart: ConstraintLayout get() = findViewById(R.id.iv_to_cart)
val Activity.leftbutton: View get() = findViewById(R.id.leftbutton)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.rl_bottom: RelativeLayout get() = findViewById(R.id.rl_bottom)
val Activity.tvCartCount: TextView get() = findViewById(R.id.tvCartCount)
val Activity.tv_cancel: TextView get() = findViewById(R.id.tv_cancel)
val Activity.tv_delete: View get() = findViewById(R.id.tv_delete)
