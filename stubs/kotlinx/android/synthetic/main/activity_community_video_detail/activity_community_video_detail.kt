// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout activity_community_video_detail that the code reaches through this import.
package kotlinx.android.synthetic.main.activity_community_video_detail

import android.app.Activity
import android.view.View
import com.zalleren.android.R

val Activity.statusBarView: View get() = findViewById(R.id.statusBarView)
