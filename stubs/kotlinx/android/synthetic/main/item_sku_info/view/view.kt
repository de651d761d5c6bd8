// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_sku_info that the code reaches through this import.
package kotlinx.android.synthetic.main.item_sku_info.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

val View.btnSkuLabel: TextView get() = findViewById(R.id.btnSkuLabel)
val View.cl_select: View get() = findViewById(R.id.cl_select)
val View.editInput: View get() = findViewById(R.id.editInput)
val View.editInput1: EditText get() = findViewById(R.id.editInput1)
val View.rvSku: RecyclerView get() = findViewById(R.id.rvSku)
val View.tvCustomDesign: TextView get() = findViewById(R.id.tvCustomDesign)
val View.tvSizeDesc: TextView get() = findViewById(R.id.tvSizeDesc)
val View.tvSizeSuggestion: TextView get() = findViewById(R.id.tvSizeSuggestion)
val View.tvSkuLabel: TextView get() = findViewById(R.id.tvSkuLabel)
val View.tvSkuValue: TextView get() = findViewById(R.id.tvSkuValue)
