// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout fragment_product_recommend that the code reaches through this import.
package kotlinx.android.synthetic.main.fragment_product_recommend

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
