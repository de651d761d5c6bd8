// Stands in for the removed kotlinx.android.synthetic plugin (kotlin-android-extensions): the view properties
// of layout fragment_coupon_list that the code reaches through this import.
package kotlinx.android.synthetic.main.fragment_coupon_list

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R

val Fragment.editCoupon: EditText get() = requireView().findViewById(R.id.editCoupon)
val Fragment.emptyView: View get() = requireView().findViewById(R.id.emptyView)
val Fragment.flInputCode: View get() = requireView().findViewById(R.id.flInputCode)
val Fragment.recyclerView: RecyclerView get() = requireView().findViewById(R.id.recyclerView)
val Fragment.tvApply: View get() = requireView().findViewById(R.id.tvApply)
val Fragment.tvCoupon: View get() = requireView().findViewById(R.id.tvCoupon)
val Fragment.tvTip: TextView get() = requireView().findViewById(R.id.tvTip)
