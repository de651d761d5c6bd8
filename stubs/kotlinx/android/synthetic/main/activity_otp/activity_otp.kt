// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_otp that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_otp

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.telnedor.litbcore.uikit.LoadingButton
import com.zalleren.android.R

val Activity.btnAction: LoadingButton get() = findViewById(R.id.btnAction)
val Activity.etSmsCode: EditText get() = findViewById(R.id.etSmsCode)
val Activity.tvPhone: TextView get() = findViewById(R.id.tvPhone)
val Activity.tvSend: TextView get() = findViewById(R.id.tvSend)
