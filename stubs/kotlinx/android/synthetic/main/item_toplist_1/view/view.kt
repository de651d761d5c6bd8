// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_toplist_1 that the code reaches through this import.
package kotlinx.android.synthetic.main.item_toplist_1.view

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zalleren.android.R

/**
 * A missing id throws here on read; the plugin's properties gave null, failing only where used.
 */
val View.cb_favorite1: CheckBox get() = findViewById(R.id.cb_favorite1)
val View.ivBottomOfNameLabel1: ImageView get() = findViewById(R.id.ivBottomOfNameLabel1)
val View.ivIcon1: ImageView get() = findViewById(R.id.ivIcon1)
val View.ivProduct1: ImageView get() = findViewById(R.id.ivProduct1)
val View.ivTop1: TextView get() = findViewById(R.id.ivTop1)
val View.iv_addCart1: View get() = findViewById(R.id.iv_addCart1)
val View.ll_desc: View get() = findViewById(R.id.ll_desc)
val View.tvHotValue1: TextView get() = findViewById(R.id.tvHotValue1)
val View.tvName1: TextView get() = findViewById(R.id.tvName1)
val View.tvOriginalPrice1: TextView get() = findViewById(R.id.tvOriginalPrice1)
val View.tvPrice1: TextView get() = findViewById(R.id.tvPrice1)
val View.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
