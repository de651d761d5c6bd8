/*
 * Base screen where the user enters return-shipment details. onCreate inflates the layout, then
 * calls initView to bind the input, date, screenshot, submit and error views to the lateinit
 * fields, then calls initData, which does nothing here. Subclasses override both hooks and share
 * orderId, requestId and viewModel.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.annotation.CallSuper
import com.telnedor.litbcore.utils.formatAsHtml
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.ui.widget.PhotoGridLayout
import com.zalleren.android.viewmodel.InjectorUtil

open class ReturnRelatedInfoBaseActivity : BaseActivityV2() {
    lateinit var etLogisticsSide: EditText
    lateinit var etWaybillNumber: EditText
    lateinit var tvReturnDate: TextView
    lateinit var ivSelectDate: ImageView
    lateinit var llLogisticsQuery: LinearLayout
    lateinit var etLogisticsUrl: EditText
    lateinit var llScreenShot: LinearLayout
    lateinit var flScreenShot: PhotoGridLayout
    lateinit var tvSubmit: TextView
    lateinit var llDate: LinearLayout
    lateinit var llQueryUrl: LinearLayout
    lateinit var tvLogisticsSideError: TextView
    lateinit var tvWaybillNumberError: TextView
    lateinit var tvReturnDateError: TextView

    /**
     * Read from the launching intent on first access; becomes an empty string when the "orderId"
     * extra is missing.
     */
    val orderId: String by lazy {
        intent.getStringExtra("orderId") ?: ""
    }

    /**
     * getIntExtra gives 0 when the "requestId" extra is absent, so a missing id reads as 0.
     */
    val requestId: Int? by lazy {
        intent?.getIntExtra("requestId",0)
    }

    /**
     * Created on first access through the factory and kept for the life of this activity, so
     * subclasses all use the same instance.
     */
    val viewModel: ReturnOrExchangeViewModel by viewModels { InjectorUtil.returnOrExchangeViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because findViewById returns null until it is;
        // initData runs last so it can use the bound fields.
        setContentView(R.layout.activity_return_info_view)
        initView()
        initData()
    }

    /**
     * Overrides must call super before using any of the fields above, or reading them throws
     * UninitializedPropertyAccessException.
     */
    @CallSuper
    open fun initView(){
        setTitle(getString(R.string.ticket_return_info))
        etLogisticsSide = findViewById(R.id.etLogisticsSide)
        etWaybillNumber = findViewById(R.id.etWaybillNumber)
        tvReturnDate = findViewById(R.id.tvReturnDate)
        ivSelectDate = findViewById(R.id.ivSelectDate)
        llLogisticsQuery = findViewById(R.id.llLogisticsQuery)
        etLogisticsUrl = findViewById(R.id.etLogisticsUrl)
        llScreenShot = findViewById(R.id.llScreenShot)
        flScreenShot = findViewById(R.id.flScreenShot)
        tvSubmit = findViewById(R.id.tvSubmit)
        llDate = findViewById(R.id.llDate)
        llQueryUrl = findViewById(R.id.llQueryUrl)
        tvLogisticsSideError = findViewById(R.id.tvLogisticsSideError)
        tvWaybillNumberError = findViewById(R.id.tvWaybillNumberError)
        tvReturnDateError = findViewById(R.id.tvReturnDateError)

        // "[[" and "]]" in the note text mark the bold parts
        findViewById<TextView>(com.ador.android.R.id.tvTitle).text = getString(R.string.ticket_return_info_nochange_notes).replace("[[","<strong>").replace("]]","</strong>").formatAsHtml()
    }

    /**
     * Empty hook for subclasses to load data once the views are bound.
     */
    open fun initData(){

    }


}
