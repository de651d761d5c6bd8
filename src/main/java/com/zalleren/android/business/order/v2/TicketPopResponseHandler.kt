/*
 * Shows a centered dialog with a refund notice from a ticket response. Markers in the text are
 * turned into HTML and rendered into the message view. Links in it are colored and routed to
 * SpanLinkClickHandler, and the OK button closes the dialog.
 */
package com.zalleren.android.business.order.v2

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.TicketPopResponse
import com.zalleren.android.extensions.formatAsHtml

class TicketPopResponseHandler(
    private val context: OrderDetailActivityV2,
    private val recyclerView: RecyclerView
) : (TicketPopResponse?) -> Unit {
    override fun invoke(result: TicketPopResponse?) {
        val resultMsg: String = result?.text.orEmpty()
        // A null response or a missing title gives an empty title rather than null.
        val resultTitle: String = result?.title.orEmpty()

        // No text means no dialog, even when a title is present.
        if (resultMsg.isNotEmpty()) {
            CommonDialog.Builder(context)
                .setContentView(R.layout.dialog_view_arrival_time)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight(
                    (recyclerView.getScreenWidth() * 0.84).toInt(),
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                .setText(com.ador.android.R.id.btnSubmit, context.getString(R.string.OK))
                .setText(com.ador.android.R.id.tvTitle, resultTitle)
                .create()
                .also { dialog ->
                    dialog.setOnClickListener(com.ador.android.R.id.btnSubmit) { v ->
                        onSubmitClick(dialog, v)
                    }
                }
                .apply {
                    // Markers map to HTML: both [[..]] and {{..}} become bold, the braces also set
                    // a font color, and newlines become <br/>. Example: "Pay [[now]]\nok" becomes
                    // "Pay <strong>now</strong><br/>ok".
                    getView<TextView>(com.ador.android.R.id.tvMessage).formatAsHtml(
                        resultMsg
                            .replace("[[", "<strong>")
                            .replace("]]", "</strong>")
                            .replace("{{", "<strong><font color='#E33224'>")
                            .replace("}}", "</font></strong>")
                            .replace("\n", "<br/>"),
                        ContextCompat.getColor(context, R.color.color_2D6FFF),
                        SpanLinkClickHandler(this@TicketPopResponseHandler.context)
                    )
                }
                .show()
        }
    }

    companion object {
        /**
         * OK button handler: dismisses the notice dialog.
         */
        fun onSubmitClick(dialog: CommonDialog, v: View) {
            dialog.dismiss()
        }
    }
}
