// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout fragment_tracking_phone_email that the code reaches through this import.
package kotlinx.android.synthetic.main.fragment_tracking_phone_email.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R

val View.llContent: LinearLayout get() = findViewById(R.id.llContent)
val View.tvCancel: TextView get() = findViewById(R.id.tvCancel)
