/*
 * Builds the return progress list from a ticket response and shows it in a dialog. Early-history
 * entries are grouped into one ReturnHistory row placed first, followed by one ReturnWithProgress
 * row for each other entry. The list's adapter gets three callbacks: view return info, fill return
 * info and show refund method. Each callback is bound to the activity, and the first two are also
 * bound to the order id.
 */
package com.zalleren.android.business.order.v2

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnHistory
import com.zalleren.android.business.order.bean.ReturnWithProgress
import com.zalleren.android.business.order.bean.TicketListResponseEntity
import com.zalleren.android.business.order.v2.returnorexchange.ReturnOrExchangeListAdapter
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT

class RefundProgressHandler(
    private val context: OrderDetailActivityV2,
    private val orderId: String
) : (TicketListResponseEntity?) -> Unit {
    override fun invoke(result: TicketListResponseEntity?) {
        ArrayList<MultiItemEntity>().apply {
            (result?.progressList?.filter { it.isEarlyHistory == true }?.toMutableList() ?: arrayListOf())
                .also {
                    if (it.isNotEmpty()) {
                        add(ReturnHistory(it))
                    }
                }
            (result?.progressList?.filter { it.isEarlyHistory == false }
                ?.map {
                    ReturnWithProgress(it)
                }?.toMutableList() ?: arrayListOf())
                .also {
                    if (it.isNotEmpty()) {
                        addAll(it)
                    }
                }
        }.let {
            // A null result or an empty progress list still shows the dialog, with an empty list.
            CommonDialog
                .Builder(context)
                .setContentView(R.layout.dialog_roe_progress_list)
                .setText(com.ador.android.R.id.tvTitle, context.getString(R.string.ticket_return_progress))
                .fromBottom(false)
                .setWidthAndHeight(MATCH_PARENT, WRAP_CONTENT)
                .create()
                .also { dialog ->
                    dialog.setOnClickListener(com.ador.android.R.id.ivClose) { v -> onCloseClick(dialog, v) }
                }.apply {
                    this.getView<RecyclerView>(R.id.rvReturnProgress).also { rv ->

                        val adapter = ReturnOrExchangeListAdapter()
                        adapter.setOnViewReturnInfo(ViewReturnInfoHandler(this@RefundProgressHandler.context, orderId))
                        adapter.setOnFillReturnInfo(FillReturnInfoHandler(this@RefundProgressHandler.context, orderId))
                        // The refund method handler receives the list view, which its notice
                        // dialog later uses to size itself from the screen width.
                        adapter.setShowRefundMethod(ShowRefundMethodHandler(this@RefundProgressHandler.context, rv))
                        adapter.setNewInstance(it)
                        rv.adapter = adapter
                    }
                }
        }
            .show()
    }

    companion object {
        /**
         * Close button handler: dismisses the progress dialog.
         */
        fun onCloseClick(roeDialog: CommonDialog, v: View) {
            roeDialog.dismiss()
        }
    }
}
