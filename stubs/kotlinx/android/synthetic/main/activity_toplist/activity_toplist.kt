// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_toplist that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_toplist

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

val Activity.iv_back: View get() = findViewById(R.id.iv_back)
val Activity.iv_to_cart: View get() = findViewById(R.id.iv_to_cart)
val Activity.recyclerView: RecyclerView get() = findViewById(R.id.recyclerView)
val Activity.statusBar: View get() = findViewById(R.id.statusBar)
val Activity.toolbar: View get() = findViewById(R.id.toolbar)
val Activity.tvCartCount: TextView get() = findViewById(R.id.tvCartCount)
val Activity.tvToolbarTitle: View get() = findViewById(R.id.tvToolbarTitle)
