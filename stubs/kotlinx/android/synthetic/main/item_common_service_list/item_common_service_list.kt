// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_common_service_list that the code reaches through this import.
package kotlinx.android.synthetic.main.item_common_service_list

import android.view.View
import android.widget.TextView
import com.zalleren.android.R

val View.btnSubmit: View get() = findViewById(R.id.btnSubmit)
val View.ivClose: View get() = findViewById(R.id.ivClose)
val View.tvContent: TextView get() = findViewById(R.id.tvContent)
val View.tvLabel: TextView get() = findViewById(R.id.tvLabel)
