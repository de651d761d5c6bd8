// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_address that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_address.view

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import com.zalleren.android.R

val View.llRoot: LinearLayout get() = findViewById(R.id.llRoot)
val View.svRoot: ScrollView get() = findViewById(R.id.svRoot)
