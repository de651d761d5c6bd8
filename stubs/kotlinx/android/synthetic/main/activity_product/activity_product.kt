// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_product that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_product

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.ui.view.NestedParentRecyclerView

val Activity.bottomLayout: View get() = findViewById(R.id.bottomLayout)
val Activity.btnAddCart: TextView get() = findViewById(R.id.btnAddCart)
val Activity.ivProductCover: ImageView get() = findViewById(R.id.ivProductCover)
val Activity.recyclerView: NestedParentRecyclerView get() = findViewById(R.id.recyclerView)
val Activity.tvSoldOut: View get() = findViewById(R.id.tvSoldOut)
