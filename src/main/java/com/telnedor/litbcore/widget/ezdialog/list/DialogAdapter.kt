/*
 * Builds each row as a plain TextView in code, with no layout file, and binds the string at its
 * position. A tap passes the dialog, the row's current index and its text to selection.
 */
package com.telnedor.litbcore.widget.ezdialog.list

import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.EzDialog

/** The rows of an EzDialog list; a tap on a row calls selection at once. */
class DialogAdapter(
    private val dialog: EzDialog,
    private val items: List<String>,
    private val selection: (EzDialog, Int, String) -> Unit
) : RecyclerView.Adapter<DialogAdapter.ItemViewHolder>() {

    class ItemViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val density = parent.resources.displayMetrics.density
        val textView = TextView(parent.context).apply {
            // Rows fill the list's width, with a 48dp minimum height and 16dp side padding in px,
            // e.g. 144 and 48 at density 3.
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
            minHeight = (48 * density).toInt()
            setPadding((16 * density).toInt(), 0, (16 * density).toInt(), 0)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        }
        return ItemViewHolder(textView)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.textView.text = items[position]
        holder.textView.setOnClickListener {
            // Reads the position when the tap happens rather than the one seen at bind time.
            val index = holder.bindingAdapterPosition
            selection(dialog, index, items[index])
        }
    }

    override fun getItemCount(): Int = items.size

    /** The list acts on a tap, so the positive button has nothing left to confirm. */
    fun positiveButtonClicked() {
    }
}
