// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout order_detail_recycle_view that the code reaches through this import.
package kotlinx.android.synthetic.main.order_detail_recycle_view.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.ui.view.NestedParentRecyclerView

val View.backtotop: ImageView get() = findViewById(R.id.backtotop)
val View.recyclerview: NestedParentRecyclerView get() = findViewById(R.id.recyclerview)
