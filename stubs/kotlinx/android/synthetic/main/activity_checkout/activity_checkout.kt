// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_checkout that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_checkout

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.R
import com.zalleren.android.business.checkout.layouts.CheckoutAddressInfoLayout

val Activity.btnAction: LoadingButton get() = findViewById(R.id.btnAction)
val Activity.layoutAddress: CheckoutAddressInfoLayout get() = findViewById(R.id.layoutAddress)
val Activity.rlBottom: View get() = findViewById(R.id.rlBottom)
val Activity.tvRewardsTotal: TextView get() = findViewById(R.id.tvRewardsTotal)
val Activity.tvTotal: TextView get() = findViewById(R.id.tvTotal)
