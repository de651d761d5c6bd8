// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout item_payment_validate_phone_method that the code reaches through this import.
package kotlinx.android.synthetic.main.item_payment_validate_phone_method.view

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.Group
import com.zalleren.android.R

/**
 * If no child has the id, these non-null properties throw when read; the plugin's platform-typed
 * properties returned null instead.
 */
val View.btnSmsCode: TextView get() = findViewById(R.id.btnSmsCode)
val View.etPhoneInput: AppCompatEditText get() = findViewById(R.id.etPhoneInput)
val View.etSmsCodeInput: EditText get() = findViewById(R.id.etSmsCodeInput)
val View.groupSms: Group get() = findViewById(R.id.groupSms)
val View.ivRight: ImageView get() = findViewById(R.id.ivRight)
val View.rlInput: RelativeLayout get() = findViewById(R.id.rlInput)
val View.rlSmsCodeInput: RelativeLayout get() = findViewById(R.id.rlSmsCodeInput)
val View.tvLeft: TextView get() = findViewById(R.id.tvLeft)
val View.tvPhoneTips: TextView get() = findViewById(R.id.tvPhoneTips)
val View.tvPhoneTitle: TextView get() = findViewById(R.id.tvPhoneTitle)
val View.tvShippingInputTip: TextView get() = findViewById(R.id.tvShippingInputTip)
val View.tvSmsCodeInputTip: TextView get() = findViewById(R.id.tvSmsCodeInputTip)
val View.tvSmsCodeTitle: TextView get() = findViewById(R.id.tvSmsCodeTitle)
