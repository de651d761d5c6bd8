package com.telnedor.litbcore.widget.ezdialog

import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import androidx.annotation.AttrRes
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.widget.ezdialog.list.DialogAdapter
import java.util.Locale

internal fun EzDialog.resolveColor(
    @ColorRes res: Int? = null,
    @AttrRes attr: Int? = null,
    fallback: (() -> Int)? = null
): Int = EzDialogUtil.resolveColor(windowContext, res, attr, fallback)

/** Puts a layout (viewRes) or a view into the dialog's content area. */
fun EzDialog.customView(@LayoutRes viewRes: Int? = null, customView: View? = null): EzDialog {
    EzDialogUtil.assertOneSet("customView", customView, viewRes)
    val view = customView ?: LayoutInflater.from(windowContext).inflate(viewRes!!, null)
    return addContainerView(view)
}

/** The adapter of the dialog's list, null when the dialog shows none. */
fun EzDialog.getListAdapter(): RecyclerView.Adapter<*>? = (config[KEY_LIST] as? RecyclerView)?.adapter

/** Shows itemsString as a list; a tap calls selection(dialog, index, text). */
fun EzDialog.listItems(
    itemsString: List<String>,
    selection: (EzDialog, Int, String) -> Unit
): EzDialog {
    val recyclerView = RecyclerView(windowContext).apply {
        layoutManager = LinearLayoutManager(windowContext)
        adapter = DialogAdapter(this@listItems, itemsString, selection)
    }
    config[KEY_LIST] = recyclerView
    return addContainerView(recyclerView)
}

/** Shows a date picker; OK passes the picked date as yyyy-MM-dd to onDate. */
fun EzDialog.datePicker(onDate: (String) -> Unit) {
    val picker = DatePicker(windowContext)
    addContainerView(picker)
    positiveButton(android.R.string.ok, null, {
        onDate(String.format(Locale.US, "%04d-%02d-%02d", picker.year, picker.month + 1, picker.dayOfMonth))
    })
    negativeButton(android.R.string.cancel)
    show()
}

private const val KEY_LIST = "ez_dialog_list"
