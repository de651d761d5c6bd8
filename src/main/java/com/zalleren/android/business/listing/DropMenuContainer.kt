/*
 * Builds a vertical drop-down panel: a 1dp divider above a white frame with rounded bottom corners
 * that holds one child view per adapter item. Call setAdapter first to fill the frame with hidden
 * item views. After that, setCurrentItem shows one child and reports the change through the two
 * callbacks, and getCurrentItem looks up a child by the same index.
 */
package com.zalleren.android.business.listing

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.RoundLayout
import com.zalleren.android.R

class DropMenuContainer @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attributes, defStyle) {
    private var mAdapter: BaseMenuAdapter? = null
    private lateinit var mMenuContainerView: FrameLayout
    /**
     * setCurrentItem calls these with a child index. Close fires for every child that is not
     * selected, even one that was already hidden.
     */
    var onMenuOpen: ((Int) -> Unit)? = null
    var onMenuClose: ((Int) -> Unit)? = null
    private fun initLayout() {
        orientation = VERTICAL
        //划线
        val viewLine = View(context).apply{
            setBackgroundColor(resources.getColor(R.color.color_f2f2f2))
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, 1.getDp())
        }
        //内容
        mMenuContainerView =  RoundLayout(context).apply {
            setRadius(0f, 0f, 12.getDp(), 12.getDp())
        }
        val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        mMenuContainerView.layoutParams = params
        mMenuContainerView.setBackgroundColor(Color.WHITE)
        addView(viewLine)
        addView(mMenuContainerView)
    }
    /**
     * Returns null when the position is outside the frame's children.
     */
    fun getCurrentItem(position: Int): View? {
        return mMenuContainerView.children.elementAtOrNull(position)
    }
    fun setAdapter(adapter: BaseMenuAdapter?) {
        // A null adapter throws IllegalArgumentException. Items whose view is null are skipped, so
        // the child indices used by setCurrentItem and getCurrentItem shift past a skipped item.
        requireNotNull(adapter) { "adapter can not be null" }

        //先清空menu
        mAdapter = adapter
        mMenuContainerView.removeAllViews()
        //添加内容菜单
        for (i in 0 until mAdapter!!.getItemCount()) {
            val view = mAdapter!!.getItemView(i, mMenuContainerView)
            if (view != null) {
                view.visibility = View.GONE
                mMenuContainerView.addView(view)
                // The cast comes after addView because, while adding, the frame replaces missing
                // or foreign layout params with its own FrameLayout type.
                val layoutParams = view.layoutParams as FrameLayout.LayoutParams
                layoutParams.gravity = Gravity.CENTER
                // The first item wraps its content, and every later item gets a fixed 300dp
                // height.
                layoutParams.height = if (i == 0) LayoutParams.WRAP_CONTENT else 300.getDp()
                view.layoutParams = layoutParams
            }
        }
    }

    fun setCurrentItem(position: Int) {
        // For example, with three children and position 1, the calls are onMenuClose(0),
        // onMenuOpen(1), onMenuClose(2). A position out of range hides every child, and only close
        // fires.
        mMenuContainerView.children.forEachIndexed { index, view ->
            view.visibility = if (index == position) View.VISIBLE else View.GONE
            (view.visibility == View.VISIBLE).also {
                if (it) {
                    onMenuOpen?.invoke(index)
                } else {
                    onMenuClose?.invoke(index)
                }
            }
        }
    }

    init {
        initLayout()
    }
}
