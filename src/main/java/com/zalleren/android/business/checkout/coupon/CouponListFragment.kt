/*
 * Shows a list of coupon rewards that arrive as serialized protobuf bytes, and lets the user pick
 * one from the list or type a code and check it with the checkout gRPC service. setParamsBundle
 * writes the arguments bundle, and onViewCreated reads it to decode the coupons, fill the
 * RecyclerView or show an empty state, and wire the code input to applyCoupon. A tapped valid
 * coupon, a checked row or a matching valid code is stored in selectedCouponReward and finishes
 * the host activity. The choice is then exposed through getSelectedCouponReward.
 */
package com.zalleren.android.business.checkout.coupon

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.config.grpcClient
import com.zalleren.android.util.ToastUtil
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import kotlinx.android.synthetic.main.fragment_coupon_list.*
import java.io.Serializable
import java.text.DateFormat
import java.util.Date
import java.util.Locale

open class CouponListFragment : BaseFragmentV2() {

    /**
     * Holds the current choice. List binding, checkbox changes, row clicks and code lookups all
     * write it, and clearing a checkbox sets it back to null.
     */
    private var selectedCouponReward: CouponReward? = null

    /**
     * Stores the coupons under "params" and the flag under "showApply", the keys onViewCreated
     * reads back. It returns this so it can be chained, and must run before the view is created
     * because the arguments are only read in onViewCreated.
     */
    open fun setParamsBundle(coupons: Serializable?, showApply:Boolean): CouponListFragment {
        val args = Bundle()
        args.putSerializable("params", coupons)
        args.putBoolean("showApply", showApply)
        this.arguments = args
        return this
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_list
    }

    /** 获取CouponReward类型的集合 */
    private fun getCoupons(serializable: Serializable?): ArrayList<CouponReward> {
        val coupons = ArrayList<CouponReward>()
        // Only an ArrayList is decoded, so null or any other Serializable yields an empty list.
        // Each element is cast to ByteArray and parsed as a CouponReward, and an element of
        // another type makes the cast throw.
        if (serializable is ArrayList<*>) {
            serializable.forEach { ba ->
                coupons.add(CouponReward.parseFrom(ba as ByteArray?))
            }
        }
        return coupons
    }

    private fun initViews(coupons: ArrayList<CouponReward>) {
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = CouponAdapter(coupons)
    }

    /**
     * Resends the checkout request with the typed coupon code and reads the coupon list that comes
     * back. A missing request shows a toast, and an empty code or a failed call only shows a tip
     * in tvTip.
     */
    private fun applyCoupon(checkoutReq: GetCheckoutInfoReq?) {
        val code =  editCoupon.text.toString()
        if (checkoutReq == null) {
            ToastUtil.showLongToast(R.string.network_error_clik_to_reload)
            return
        }
        if (!TextUtils.isEmpty(code)) {
            showLoadingDialog()
            CheckoutGrpc.newStub(grpcClient)
                .getCheckoutInfo(
                    checkoutReq.toBuilder().setCouponCode(code).build(),
                    object : RpcStreamObserver<GetCheckoutFakeResp>() {
                        override fun onError(message: String?) {
                            hideLoadingDialog()
                            tvTip.visibility = View.VISIBLE
                            tvTip.setText(R.string.Yourcouponcodeisinvalid)
                        }

                        override fun onResponse(response: GetCheckoutFakeResp) {
                            hideLoadingDialog()
                            // The call counts as a success only when the response has a result
                            // whose flag is true. Anything else shows the same invalid-code tip as
                            // onError.
                            if (response.hasResult() && response.result.result) {
                                val coupons = response.data.couponsList
                                coupons.forEach { reward ->
                                    if (code.trim().equals(reward.couponCode.trim(), true)) {
                                        if (reward.valid) {
                                            onClickCoupon(reward)
                                        } else {
                                            // For grantType 2 the server's invalidMsg is always
                                            // shown, and the date checks below are skipped.
                                            if (reward.grantType == 2) {
                                                tvTip.setText(reward.invalidMsg)
                                            } else {
                                                val now = System.currentTimeMillis()
                                                // The date message is built only when both dates are
                                                // set and the start is still in the future. An
                                                // expired or otherwise invalid coupon falls back to
                                                // invalidMsg.
                                                if (reward.startDate > 0L && reward.expireDate > 0L && now < reward.startDate) {
                                                    val start = Date(reward.startDate)
                                                    val end = Date(reward.expireDate)
                                                    val format = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.ENGLISH)
                                                    val startTime = format.format(start)
                                                    val endTime = format.format(end)
                                                    // The window is compared with 86,400,000 ms, which
                                                    // is one day. A gap of 172,800,000 ms (two days)
                                                    // shows the from–to text with both dates. A gap of
                                                    // 3,600,000 ms (one hour) shows the single-day text
                                                    // with only the end date.
                                                    if (reward.expireDate - reward.startDate > 24 * 60 * 60 * 1000) {
                                                        tvTip.text = String.format(getString(R.string.This_coupon_can_only_be_used_from), startTime, endTime)
                                                    } else {
                                                        tvTip.text = String.format(getString(R.string.This_coupon_can_only_be_used_on), endTime)
                                                    }
                                                } else {
                                                    tvTip.setText(reward.invalidMsg)
                                                }
                                            }
                                        }
                                        // This line is also reached after a valid match, so tvTip
                                        // becomes visible with whatever text it held before.
                                        tvTip.visibility = View.VISIBLE
                                        // forEach is inline, so this return leaves onResponse
                                        // itself and not just the current element.
                                        return
                                    }
                                }
                            } else {
                                tvTip.visibility = View.VISIBLE
                                tvTip.setText(R.string.Yourcouponcodeisinvalid)
                            }
                        }
                    })
        } else {
            tvTip.visibility = View.VISIBLE
            tvTip.setText(R.string.Pleaseinputyourcouponcode)
        }
    }

    fun getSelectedCouponReward(): CouponReward? {
        return selectedCouponReward
    }

    fun setSelectedCouponReward(selectedCouponReward: CouponReward?) {
        this.selectedCouponReward = selectedCouponReward
    }

    /**
     * Records the coupon even when it is invalid, but only a valid coupon closes the activity.
     */
    fun onClickCoupon(couponReward: CouponReward) {
        selectedCouponReward = couponReward
        if (couponReward.valid) {
            activity?.finish()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.getSerializable("params")?.let {
            // showApply defaults to true when it is absent. The input row is only shown or hidden
            // when "params" is present.
            flInputCode.visibility = if (arguments?.getBoolean("showApply", true) == true) View.VISIBLE else View.GONE
            val coupons = getCoupons(it)
            if (coupons.size > 0) {
                initViews(coupons)
                tvCoupon.visibility = View.VISIBLE
            } else {
                // The empty-state view appears only when showApply is false. When the apply input
                // is shown, an empty list simply leaves the list hidden.
                if (true != arguments?.getBoolean("showApply", true)) {
                    emptyView.findViewById<MaterialButton>(R.id.btnTryAgain).visibility = View.GONE
                    emptyView.findViewById<AppCompatImageView>(R.id.ivEmpty).setImageResource(R.drawable.no_coupon)
                    emptyView.findViewById<AppCompatTextView>(R.id.tvEmpty).text = resources.getString(R.string.you_have_no_available_coupon)
                    emptyView.visibility = View.VISIBLE
                    context?.let { emptyView.setBackgroundColor(ContextCompat.getColor(it, R.color.cor_f2)) }
                }
            }
        }

        editCoupon.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Any edit to the code hides the previous tip.
                tvTip.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // The request is parsed once, when the view is created. It stays null when the activity or
        // the extra is missing, and applyCoupon then shows the network-error toast.
        val checkoutReq = activity?.intent?.getByteArrayExtra("CHECKOUTREQ")?.let { GetCheckoutInfoReq.parseFrom(it) }
        tvApply.setOnClickListener {
            applyCoupon(checkoutReq)
        }
    }

    /**
     * The adapter keeps the given list by reference and never changes it.
     */
    inner class CouponAdapter(val coupons: ArrayList<CouponReward>) : RecyclerView.Adapter<CouponViewHolder>() {
        override fun getItemCount(): Int {
            return coupons.size
        }

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            val item = coupons[position]
            holder.bindView(item)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            return CouponViewHolder(CouponView(parent.context))

        }

    }

    inner class CouponViewHolder(private val couponView: CouponView) : RecyclerView.ViewHolder(couponView) {
        fun bindView(couponReward: CouponReward) {
            couponView.bindView(couponReward)
            // A coupon marked selected becomes the choice when its row is bound, so only rows that
            // have been bound can set it.
            if (couponReward.selected) {
                selectedCouponReward = couponReward
            }
            // The listener is set again on every bind. Checking a row selects it and closes the
            // activity without checking whether the coupon is valid, and unchecking clears the
            // choice.
            couponView.setOnCheckChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
                if (isChecked) {
                    selectedCouponReward = couponReward
                    activity?.finish()
                } else{
                    selectedCouponReward = null
                }
            }
            couponView.setOnClickListener {
                // A click on a row that is not yet selected goes through onClickCoupon, which
                // closes the activity only for a valid coupon. Clicks on a selected row are
                // ignored.
                if (!couponView.isCouponSelected())
                    onClickCoupon(couponReward)
            }
        }
    }
}
