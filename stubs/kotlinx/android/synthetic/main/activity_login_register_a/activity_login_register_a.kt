// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_login_register_a that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_login_register_a

import android.app.Activity
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.zalleren.android.R

val Activity.tvChange: TextView get() = findViewById(R.id.tvChange)
val Activity.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
