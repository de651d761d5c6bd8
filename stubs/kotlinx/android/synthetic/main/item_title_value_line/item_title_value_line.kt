// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_title_value_line that the code reaches through this import.
package kotlinx.android.synthetic.main.item_title_value_line

import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R

val View.llExpand: LinearLayout get() = findViewById(R.id.llExpand)
val View.rlTitle: View get() = findViewById(R.id.rlTitle)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.tvValue: CheckedTextView get() = findViewById(R.id.tvValue)
