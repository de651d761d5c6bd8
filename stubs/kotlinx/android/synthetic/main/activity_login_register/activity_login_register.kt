// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_login_register that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_login_register

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R

val Activity.btnFacebook: View get() = findViewById(R.id.btnFacebook)
val Activity.btnGoogle: View get() = findViewById(R.id.btnGoogle)
val Activity.llBottom: View get() = findViewById(R.id.llBottom)
val Activity.root: LinearLayout get() = findViewById(R.id.root)
val Activity.tabLayout: TabLayout get() = findViewById(R.id.tabLayout)
val Activity.tvDesc: TextView get() = findViewById(R.id.tvDesc)
val Activity.viewPager: ViewPager get() = findViewById(R.id.viewPager)
