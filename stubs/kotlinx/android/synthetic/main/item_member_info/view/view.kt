// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_member_info that the code reaches through this import.
package kotlinx.android.synthetic.main.item_member_info.view

import android.view.View
import android.widget.TextView
import com.zalleren.android.R

val View.tv_desc: TextView get() = findViewById(R.id.tv_desc)
