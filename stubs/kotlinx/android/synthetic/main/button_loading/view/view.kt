// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout button_loading that the code reaches through this import.
package kotlinx.android.synthetic.main.button_loading.view

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.zalleren.android.R

val View.button: AppCompatButton get() = findViewById(R.id.button)
val View.iv_left: ImageView get() = findViewById(R.id.iv_left)
val View.progressBar: ProgressBar get() = findViewById(R.id.progressBar)
