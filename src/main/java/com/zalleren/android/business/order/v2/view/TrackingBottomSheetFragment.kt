/*
 * Shows a bottom sheet with one tappable row per string passed to newInstance, plus a cancel
 * button that dismisses the sheet. Each row is labelled as a send or a call action, depending on
 * the type. The list and the type travel in the fragment arguments; onStart reads them back and
 * rebuilds the rows. A tap hands the raw string, without its label, to itemClickCallback.
 */
package com.zalleren.android.business.order.v2.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import kotlinx.android.synthetic.main.fragment_tracking_phone_email.view.*

class TrackingBottomSheetFragment : BottomSheetDialogFragment(){
    // Kept only in memory, not in the arguments, so a fragment recreated by the system has it null
    // until the host sets it again.
    var itemClickCallback : ((String) -> Unit)? = null

    companion object {
        fun newInstance(list: ArrayList<String>, type: Int): TrackingBottomSheetFragment {
            val bundle = Bundle().apply {
                // Stored as Serializable so that onStart can read it back and cast it to a list of
                // strings.
                putSerializable("list", list)
                putInt("type", type)
            }
            return TrackingBottomSheetFragment().apply {
                arguments = bundle
            }
        }

        /** ItemClickDispatcher's case 4: a row hands its raw entry to the callback, as the row's click does. */
        @JvmStatic
        fun onTrackingNumberClick(fragment: TrackingBottomSheetFragment, item: String, view: View) {
            fragment.itemClickCallback?.invoke(item)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_tracking_phone_email, null, false)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStart() {
        super.onStart()
        val argumentsList = arguments?.getSerializable("list") as MutableList<String>?
        val bianhuanType = arguments?.getInt("type")
        // Cleared first because onStart runs again each time the sheet comes back to the
        // foreground; without this the rows would be duplicated.
        requireView().llContent.removeAllViews()
        argumentsList?.let {
            for (item in it){
                val tv= LayoutInflater.from(context).inflate(R.layout.textview_phone_email, null, false) as TextView
                // Type 1000 picks the send_to label; any other type, or missing arguments (which
                // leave the type null), picks the call label.
                tv.text = if (bianhuanType == 1000 ) {
                    context?.getString(R.string.send_to) + " $item"
                } else {
                    context?.getString(R.string.call) + " $item"
                }
                tv.setOnClickListener {
                    // Passes the bare item rather than the labelled text shown in the row.
                    itemClickCallback?.invoke(item)
                }
                requireView().llContent.addView(tv)
            }
        }
        // Make the bottom sheet container behind the content transparent
        view?.let { rootView ->
            rootView.post {
                (rootView.parent as View).setBackgroundColor(Color.TRANSPARENT)
            }
        }
        requireView().tvCancel.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
