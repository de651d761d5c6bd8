// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout common_back_up_recyvler_view that the code reaches through this import.
package kotlinx.android.synthetic.main.common_back_up_recyvler_view.view

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

val View.back_to_top: ImageView get() = findViewById(R.id.back_to_top)
val View.rv_root: RecyclerView get() = findViewById(R.id.rv_root)
