package com.zalleren.android.business.order.v2.returnorexchange

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.order.bean.BottomViewAll
import com.zalleren.android.business.order.bean.CheckTicketPop
import com.zalleren.android.business.order.bean.CurrentRequestTickets
import com.zalleren.android.business.order.bean.ProductTicketEntity
import com.zalleren.android.business.order.bean.ReturnHistory
import com.zalleren.android.business.order.bean.ReturnProgressTitle
import com.zalleren.android.business.order.bean.ReturnReasonEntity
import com.zalleren.android.business.order.bean.ReturnWithProgress
import com.zalleren.android.business.order.bean.ToReturnProduct
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.extensions.formatAsHtml
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.viewmodel.InjectorUtil
import com.zalleren.android.R
import kotlin.collections.ArrayList

class ReturnOrExchangeListActivity : BaseActivityV2() {

    private val orderId by lazy { intent?.getStringExtra("orderId") ?: "" }
    private val mp by lazy { intent?.getStringExtra("mp") ?: "" }
    private var longOrderId: String? = null
    private var selectedReason: ReturnReasonEntity.ReturnReason? = null

    private val mAdapter by lazy {
        ReturnOrExchangeListAdapter().apply {
            // Swaps the "view all" footer at pos for the full product list of the first
            // non-in-progress group, read from the view model rather than re-fetched.
            setOnViewAllClick { pos ->
                removeAt(pos)
                // An empty list is added when the view model holds no products, so the footer is
                // still replaced.
                addData(ToReturnProduct(viewModel.products?.firstOrNull()?.products?.toMutableList() ?: ArrayList()))
            }
            // Operation code 1 means return and 2 means exchange; the same value picks the reason
            // list and is passed on to the apply and apologize pages.
            setOnReturnClick {
                returnOrExchangeClick(it, 1)
            }
            setOnExchangeClick {
                returnOrExchangeClick(it, 2)
            }
            setOnViewReturnInfo {
                val intent = Intent(this@ReturnOrExchangeListActivity, ReturnRelatedInfoViewActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("requestId", it)
                startActivity(intent)
            }

            // Launched for a result so that a RESULT_OK from the fill page reloads the ticket
            // list.
            setOnFillReturnInfo { requestId ->
                val intent = Intent(this@ReturnOrExchangeListActivity, ReturnRelatedInfoFillActivity::class.java)
                intent.putExtra("orderId", orderId)
                intent.putExtra("requestId", requestId)
                refreshListLauncher.launch(intent)
            }

            // Shows the dialog only when the refund text is non-empty; a null response or an empty
            // text shows nothing.
            setShowRefundMethod { requestId ->
                launchWithLoadingAndCollectCustom({ viewModel.getRefundInfo(requestId.toString()) }) { data ->
                    val msg = data?.text ?: ""
                    val title = data?.title ?: ""
                    // The title falls back to an empty string, so the dialog can show with no
                    // title.
                    if (msg.isNotEmpty()) {
                        val dialog = CommonDialog.Builder(this@ReturnOrExchangeListActivity)
                            .setContentView(R.layout.dialog_view_arrival_time)
                            .setGravity(Gravity.CENTER)
                            .setWidthAndHeight((getScreenWidth() * 0.84).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
                            .setText(com.ador.android.R.id.btnSubmit, getString(R.string.OK))
                            .setText(com.ador.android.R.id.tvTitle, title)
                            .create()
                        dialog.setOnClickListener(com.ador.android.R.id.btnSubmit) {
                            dialog.dismiss()
                        }
                        // [[..]] marks bold text, {{..}} bold red text
                        (dialog.getView(com.ador.android.R.id.tvMessage) as TextView).formatAsHtml(
                            msg
                                .replace("[[", "<strong>")
                                .replace("]]", "</strong>")
                                .replace("{{", "<strong><font color='#E33224'>")
                                .replace("}}", "</font></strong>")
                                .replace("\n", "<br/>"),
                            ContextCompat.getColor(this@ReturnOrExchangeListActivity, R.color.color_2D6FFF)) { span ->
                            val url = span?.url ?: ""
                            // Only links starting with "http" are opened in the web page; others
                            // are ignored.
                            if (url.startsWith("http")) {
                                startWebActivity(url)
                            }
                        }
                        dialog.show()
                    }
                }
            }
        }
    }

    private val rvReturnInfo by lazy {
        findViewById<RecyclerView>(R.id.rvReturn)
    }

    /**
     * Built on first access; the adapter's click lambdas and fetchTicketList read it lazily, so
     * its position after mAdapter is fine.
     */
    val viewModel: ReturnOrExchangeViewModel by viewModels {
        InjectorUtil.returnOrExchangeViewModelFactory
    }

    // Reloads the list when a launched page reports a change
    val refreshListLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        onRefreshResult(it)
    }

    /**
     * Rebuilds the whole list in a fixed order: progress title, early history as a single grouped
     * row, in-progress tickets, related tickets, then either the product list or a "view all"
     * footer.
     */
    private fun fetchTicketList() {
        launchWithLoadingAndCollectCustom({
            viewModel.getRoeTicketsList(orderId)
        }) {
            // Kept for the apply and apologize pages, which receive it when launched later; it
            // stays null until this call returns.
            longOrderId = it?.longOrderId
            viewModel.setProducts(it?.notInProgressProducts)
            val finalList = mutableListOf<Any?>()
            var progressList = it?.progressList
            if (!progressList.isNullOrEmpty()) {
                // The title row is added only when some progress exists, ahead of every progress
                // item.
                finalList.add(ReturnProgressTitle())
            }

            // Items whose isEarlyHistory() is null fall into neither this list nor the in-progress
            // list, so they are not shown.
            val historyList =
                progressList?.filter { item -> item.isEarlyHistory == true }?.toMutableList()
                    ?: ArrayList()
            if (historyList.isNotEmpty()) {
                finalList.add(ReturnHistory(historyList))
            }
            val progressTicketList =
                progressList?.filter { item -> item.isEarlyHistory == false }
                    ?.map { item -> ReturnWithProgress(item) }?.toMutableList()
                    ?: ArrayList()

            if (progressTicketList.isNotEmpty()) {
                finalList.addAll(progressTicketList)
            }

            val relatedTickets =
                it?.relatedTickets?.map { item -> CurrentRequestTickets(item) }?.toMutableList()
                    ?: ArrayList()

            if (relatedTickets.isNotEmpty()) {
                finalList.addAll(relatedTickets)
            }

            // Products appear only if at least one group has a non-empty product list.
            if (it?.notInProgressProducts?.any { item ->
                    item.products?.isEmpty() == false
                } == true) {
                // With related tickets present, only a footer is shown, and tapping it swaps in
                // the products; with none, the first group's products are shown directly.
                if (relatedTickets.isEmpty()) {
                    finalList.add(ToReturnProduct(it.notInProgressProducts.firstOrNull()?.products ?: ArrayList()))
                } else {
                    finalList.add(BottomViewAll())
                }
            }
            // Replaces the adapter contents, so a refresh after RESULT_OK never duplicates rows.
            mAdapter.setList(finalList)
        }
    }

    /**
     * Opens the bottom reason picker with a reason step and, where a reason has children, a
     * sub-reason step.
     */
    private fun fetchTicketReasons(productTicketEntity: ProductTicketEntity,operation: Int) {
        launchWithLoadingAndCollectCustom({
            viewModel.getRoeTicketReasons(productTicketEntity.productId ?: "")
        }) { data ->
            val items = data?.items ?: ArrayList()
            // No dialog opens when there are no reasons.
            if (items.isEmpty()) return@launchWithLoadingAndCollectCustom

            // Request 3 marks a reason valid for both return and exchange, so it appears in both
            // lists.
            val returnList = items.filter {
                it.request == 1 || it.request == 3
            }.toMutableList()

            val exchangeList = items.filter {
                it.request == 2 || it.request == 3
            }.toMutableList()

            val dialog = CommonDialog.Builder(this)
                .setContentView(R.layout.dialog_return_exchange_reason)
                .fullWidth()
                .setCancelable(false)
                .fromBottom(false)
                .create()


            val rvReason = (dialog.getView(R.id.rvReason) as RecyclerView)
            val rvSubReason = (dialog.getView(R.id.rvSubReason) as RecyclerView)
            val ivBack = (dialog.getView(com.ador.android.R.id.ivBack) as ImageView)
            val tvTitle = (dialog.getView(R.id.tvReasonTitle) as TextView)

            val reasonAdapter = ReturnReasonAdapter()
            val subReasonAdapter = ReturnSubReasonAdapter()

            dialog.setOnClickListener(com.ador.android.R.id.ivClose) {
                dialog.dismiss()
            }

            ivBack.setOnClickListener {
                onBackToReasonClick(rvSubReason, rvReason, tvTitle, this, it)
            }

            rvReason.adapter = reasonAdapter


            rvSubReason.adapter = subReasonAdapter

            // Any operation other than 1 gets the exchange reasons.
            reasonAdapter.setNewInstance(
                when (operation) {
                    1 -> {
                        returnList.toMutableList()
                    }
                    else -> {
                        exchangeList.toMutableList()
                    }
                }
            )

            reasonAdapter.setOnItemClickListener { _, _, position ->
                val item = reasonAdapter.getItem(position)
                // Stored so the sub-reason step can send the parent's id with the chosen child.
                selectedReason = item
                // A reason with sub-reasons switches the dialog to the sub-reason list and keeps
                // it open; otherwise the tip is requested and the dialog closes.
                if (!item.subReasonList.isNullOrEmpty()) {
                    subReasonAdapter.setNewInstance(item.subReasonList)
                    rvSubReason.visibility = View.VISIBLE
                    rvReason.visibility = View.GONE
                    ivBack.visibility = View.VISIBLE
                    tvTitle.text = item.name
                } else {
                    // The apologize page opens only when the tip response carries a roeSceneId;
                    // otherwise nothing follows the dialog closing.
                    launchWithLoadingAndCollectCustom({
                        viewModel.getTipByReason(
                            orderId, item.subReasonId.toString(), productTicketEntity.productId ?: ""
                        )
                    }) { response ->

                        if (response?.roeSceneId != null) {
                            val params = CheckTicketPop(title = response.title,
                                text = response.text,
                                roeSceneId = response.roeSceneId,
                                roeSceneKey = response.roeSceneKey)
                            val returnOrderId = response.returnOrderId

                            refreshListLauncher.launch(
                                Intent(this, ApologizeActivity::class.java).putExtra(
                                    "params", ApologizeActivity.ApologizeParams(
                                        params,
                                        operation,
                                        productTicketEntity,
                                        orderId,
                                        longOrderId,
                                        ReturnReasonEntity.ReturnReason(subReasonId = item.subReasonId),
                                        returnOrderId,
                                        mp
                                    )
                                )
                            )
                        }
                    }
                    // Dismissed right after the request starts, without waiting for its result.
                    dialog.dismiss()
                }
            }

            // The tip is looked up by the parent reason id, and the chosen sub-reason goes along
            // only as twoSubReasonId.
            subReasonAdapter.setOnItemClickListener { _, _, position ->
                val subReason = subReasonAdapter.getItem(position)
                launchWithLoadingAndCollectCustom({
                    viewModel.getTipByReason(
                        orderId,
                        selectedReason?.subReasonId.toString(),
                        productTicketEntity.productId ?: ""
                    )
                }) { response ->
                    if (response?.roeSceneId != null) {
                        val params = CheckTicketPop(title = response.title,
                            text = response.text,
                            roeSceneId = response.roeSceneId,
                            roeSceneKey = response.roeSceneKey)
                        val returnOrderId = response.returnOrderId
                        refreshListLauncher.launch(
                            Intent(this, ApologizeActivity::class.java).putExtra(
                                "params", ApologizeActivity.ApologizeParams(
                                    params,
                                    operation,
                                    productTicketEntity,
                                    orderId,
                                    longOrderId,
                                    ReturnReasonEntity.ReturnReason(
                                        subReasonId = selectedReason?.subReasonId,
                                        twoSubReasonId = subReason.subReasonId
                                    ),
                                    returnOrderId, mp
                                )
                            )
                        )
                    }
                }
                // Closed immediately, as in the single-level case.
                dialog.dismiss()
            }
            dialog.show()

        }
    }

    /**
     * Brings back the first reason step. The back icon is made INVISIBLE rather than GONE, which
     * keeps its layout space.
     */
    private fun onBackToReasonClick(
        rvSubReason: RecyclerView,
        rvReason: RecyclerView,
        tvTitle: TextView,
        activity: ReturnOrExchangeListActivity,
        view: View
    ) {
        rvSubReason.visibility = View.GONE
        rvReason.visibility = View.VISIBLE
        view.visibility = View.INVISIBLE
        tvTitle.text = activity.getString(R.string.ticket_select_return_reason)
    }

    private fun initView() {
        title = getString(R.string.ticket_return_or_exchange)
        rvReturnInfo.layoutManager = LinearLayoutManager(this)
        rvReturnInfo.adapter = mAdapter
    }

    // Status 0 opens the apply page, 1 the apologize page, 2 the reason picker
    fun preCheckTickets(productTicketEntity: ProductTicketEntity,operation: Int) {
        // Missing product, package or SKU values are sent as empty strings.
        launchWithLoadingAndCollectCustom({
            viewModel.preCheckTickets(
                orderId, productTicketEntity.productId?:"",productTicketEntity.packageNo?:"",productTicketEntity.skuCode?:""
            )
        }) {
            when (it?.status) {
                0 -> {
                    refreshListLauncher.launch(
                        Intent(
                            this, ReturnOrExchangeApplyActivity::class.java
                        ).putExtra(
                            "params", ReturnOrExchangeApplyActivity.RoeApplyParams(
                                productTicketEntity, operation, orderId, longOrderId
                            )
                        )
                    )
                }
                1 -> {
                    // Status 1 without info does nothing.
                    if(it.info != null){
                        refreshListLauncher.launch(
                            Intent(
                                this, ApologizeActivity::class.java
                            ).putExtra(
                                "params", ApologizeActivity.ApologizeParams(
                                    it.info,
                                    operation,
                                    productTicketEntity,
                                    orderId,
                                    longOrderId,
                                    ticketId = it.info.returnOrderId, mp = mp
                                )
                            )
                        )
                    }
                }
                2 -> {
                    fetchTicketReasons(productTicketEntity,operation)
                }
            }
        }
    }

    /**
     * Any other result code, including a cancel, leaves the list as it is.
     */
    private fun onRefreshResult(it: ActivityResult) {
        if (it.resultCode == RESULT_OK) {
           fetchTicketList()
        }
    }

    /**
     * Checks delivery first; a received package goes straight to the pre-check, otherwise the user
     * is asked to confirm receipt.
     */
    fun returnOrExchangeClick(productTicketEntity: ProductTicketEntity,operation: Int) {
        launchWithLoadingAndCollectCustom({
            viewModel.isPackageReceived(orderId, productTicketEntity.packageNo)
        }) {
            // A null response is reported as a network error and nothing else happens.
            if (it != null) {
                if (it.isPackageReceived == true) {
                    preCheckTickets(productTicketEntity, operation)

                } else {
                    // The user has to confirm delivery before applying
                    showConfirmDialog(productTicketEntity, operation)
                }
            } else {
                toast(getString(R.string.common_network_error))
            }
        }
    }

    private fun showConfirmDialog(productTicketEntity: ProductTicketEntity,operation: Int) {
        val dialog = CommonDialog.Builder(this)
            .setContentView(R.layout.dialog_confirm_return_or_exchange)
            .fullWidth()
            .setGravity(Gravity.BOTTOM)
            .create()

        dialog.setOnClickListener(R.id.tvReceived) {
            onConfirmReceivedClick(this, productTicketEntity, dialog, operation, it)
        }
        dialog.setOnClickListener(com.ador.android.R.id.ivClose) {
            onCloseClick(dialog, it)
        }
        dialog.setOnClickListener(com.ador.android.R.id.tvCancel) {
            onCancelClick(dialog, it)
        }

        dialog.show()
    }

    private fun onConfirmReceivedClick(
        activity: ReturnOrExchangeListActivity, entity: ProductTicketEntity,
        dialog: CommonDialog, operation: Int, it: View
    ) {
        // The pre-check runs only if confirmation succeeds; the dialog closes at once without
        // waiting for that result.
        activity.viewModel.confirmDelivery(
            activity.orderId,
            entity.packageNo
        ) {
            if (it) {
                activity.preCheckTickets(entity, operation)
            }
        }
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: CommonDialog, it: View) {
        dialog.dismiss()
    }

    private fun onCloseClick(dialog: CommonDialog, it: View) {
        dialog.dismiss()
    }

    fun startWebActivity(url: String) {
            startActivity(Intent(this,WebViewCookiesActivity::class.java).apply {
                putExtra("url", url)
                // The title background is passed as a color resource id, not a resolved color.
                putExtra("extra_status_dark", true)
                putExtra("extra_title_bg_color", R.color.white)
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_or_exchange_list)
        initView()
        // Loaded on every creation, so a recreated activity fetches the list again.
        fetchTicketList()

    }
}
