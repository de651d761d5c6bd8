// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_order_detail2 that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_order_detail2

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.business.order.v2.view.OrderDetailRecycleView
import com.zalleren.android.ui.view.timer.EzCountdownTimerView

/**
 * Every read looks the view up afresh with findViewById, whereas the plugin kept each found view
 * in a cache held by the activity.
 */
val Activity.back_up_rv: OrderDetailRecycleView get() = findViewById(R.id.back_up_rv)
val Activity.bottomLine: View get() = findViewById(R.id.bottomLine)
val Activity.countDownView: EzCountdownTimerView get() = findViewById(R.id.countDownView)
val Activity.ivHelp: ImageView get() = findViewById(R.id.ivHelp)
val Activity.ivProductCovers: ImageView get() = findViewById(R.id.ivProductCovers)
val Activity.iv_cart: View get() = findViewById(R.id.iv_cart)
val Activity.iv_to_cart: View get() = findViewById(R.id.iv_to_cart)
val Activity.leftbutton: View get() = findViewById(R.id.leftbutton)
val Activity.llCountDown: View get() = findViewById(R.id.llCountDown)
val Activity.ll_actions: LinearLayout get() = findViewById(R.id.ll_actions)
val Activity.ll_topay: View get() = findViewById(R.id.ll_topay)
val Activity.tvCartCount: TextView get() = findViewById(R.id.tvCartCount)
val Activity.tvPageTitle: TextView get() = findViewById(R.id.tvPageTitle)
val Activity.tv_left_time: TextView get() = findViewById(R.id.tv_left_time)
val Activity.tv_topay: TextView get() = findViewById(R.id.tv_topay)
val Activity.tv_total: TextView get() = findViewById(R.id.tv_total)
