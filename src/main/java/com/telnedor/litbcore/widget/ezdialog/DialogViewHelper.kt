/*
 * DialogViewHelper owns a dialog's content view, either inflated from a layout id or set directly.
 * It finds child views by id and caches each one as a weak reference in a SparseArray. A repeated
 * lookup therefore skips findViewById while the view is still alive. setText and
 * setOnClickListener both go through that lookup.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import java.lang.ref.WeakReference

class DialogViewHelper {
    private val mViews = SparseArray<WeakReference<View>>()
    var mContentView: View? = null

    constructor()

    constructor(context: Context, viewLayoutId: Int) {
        // Inflating with a null root means no parent applies the layout's root layout_ attributes.
        mContentView = LayoutInflater.from(context).inflate(viewLayoutId, null)
    }

    fun getContentView(): View {
        // Throws NullPointerException if no content view was inflated or set.
        return mContentView!!
    }

    fun <T : View> getView(viewId: Int): T {
        val viewReference: WeakReference<View>? = mViews[viewId]
        var view: View? = viewReference?.get()
        // An absent entry and a cleared reference both lead to a fresh findViewById. A null result
        // is not cached.
        if (view == null) {
            view = mContentView?.findViewById(viewId)
            if (view != null) {
                mViews.put(viewId, WeakReference(view))
            }
        }
        return view as T
    }

    fun setContentView(view: View?) {
        mContentView = view
    }

    fun setOnClickListener(viewId: Int, onClickListener: View.OnClickListener?) {
        val view: View = getView(viewId)
        view.setOnClickListener(onClickListener)
    }

    fun setText(viewId: Int, charSequence: CharSequence?) {
        // The view found for this id is used as a TextView.
        val textView: TextView = getView(viewId)
        textView.text = charSequence
    }

}
