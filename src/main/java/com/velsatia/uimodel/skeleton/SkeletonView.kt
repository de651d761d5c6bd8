/*
 * Puts a loading placeholder on screen in one of two modes, chosen by whether layoutId is nonzero.
 * With a layout id, it inflates that layout into rootView's parent and starts shimmer on the
 * listed child ids. With no layout id, it swaps the bound RecyclerView's adapter and layout
 * manager for a SkeletonAdapter. The constructor copies the Builder's values, including the
 * RecyclerView's layout manager at that moment, and hide() restores that manager along with the
 * given adapter. hide() relies on state that only show() sets, so show() must run first on the
 * same instance.
 */
package com.velsatia.uimodel.skeleton

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.supercharge.shimmerlayout.ShimmerLayout

class SkeletonView(builder: Builder) {

    private var parentView: ViewGroup? = null
    /**
     * This is the inflated overlay; it stays null until show() inflates it in layout mode.
     */
    var targetView: View? = null

    private var isGrid = true
    private var recyclerView: RecyclerView?
    private var skeletonAdapter = SkeletonAdapter()
    private var mActualAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>?
    private var rootView: View?
    private var layoutId: Int
    private var shimmerViewIds: ArrayList<Int> = ArrayList()
    private var layoutManager: RecyclerView.LayoutManager? = null

    companion object {}

    init {
        this.recyclerView = builder.recyclerView
        // The manager is captured at construction, before show() replaces it, so hide() can put
        // the original one back.
        layoutManager = builder.recyclerView?.layoutManager
        mActualAdapter = builder.adapter
        this.layoutId = builder.layoutId
        this.isGrid = builder.isGrid
        rootView = builder.rootView
        shimmerViewIds = builder.viewIds
    }

    private fun initShimmerLayout(shimmerLayout: ShimmerLayout?) {
        shimmerLayout?.setShimmerColor(Color.argb(178, 255, 255, 255))
        shimmerLayout?.setShimmerAngle(30)
        shimmerLayout?.setShimmerAnimationDuration(1500)
        shimmerLayout?.startShimmerAnimation()
    }

    fun hide() {
        // hide() only undoes what this same instance's show() did, so Builder.hide() hides the
        // instance its show() made; one made there without a show() has nothing to remove.
        if (layoutId != 0) {
            parentView?.removeView(targetView)
        } else {
            // The swap is skipped when the real adapter is already attached, so a second hide()
            // does not reset the layout manager again.
            if (recyclerView?.adapter != mActualAdapter) {
                recyclerView?.layoutManager = layoutManager
                recyclerView?.adapter = mActualAdapter
            }
        }
    }

    fun show(context: Context) {
        if (layoutId != 0) {
            // If rootView is unset or detached, nothing is inflated and parentView stays null, so
            // the later removeView call in hide() is skipped.
            if (rootView?.parent != null) {
                parentView = rootView?.parent as ViewGroup
                // Inflating with attachToRoot false takes layout params from parentView without
                // adding the view yet; it is added as the last child only after its shimmers are
                // set up.
                targetView = LayoutInflater.from(context).inflate(layoutId, parentView, false)

                if (shimmerViewIds.isNotEmpty()) {
                    shimmerViewIds.forEach {
                        // findViewById returns null for an id that is not in this layout, and
                        // initShimmerLayout's safe calls then do nothing.
                        initShimmerLayout(targetView?.findViewById<ShimmerLayout?>(it))
                    }
                }
                parentView?.addView(targetView)
            }

        } else {
            // isGrid is set before the adapter is attached, so every holder is created with the
            // matching layout.
            skeletonAdapter.isGrid = isGrid
            // Two columns matches the even/odd margin rule in SkeletonAdapter's holder.
            val layoutManager = GridLayoutManager(context, 2)
            layoutManager.orientation = GridLayoutManager.VERTICAL

            recyclerView?.layoutManager = if(!isGrid){
                LinearLayoutManager(context)
            }else{
                layoutManager
            }
            recyclerView?.adapter = skeletonAdapter
        }
    }

    /**
     * Collects the settings; show() builds a SkeletonView from them, and hide() hides that one.
     */
    class Builder(internal var context: Context) {

        internal var isGrid = true
        internal var recyclerView: RecyclerView? = null
        internal var adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null

        internal var layoutId = 0
        internal var rootView: View? = null
        internal var viewIds: ArrayList<Int> = ArrayList()
        /**
         * Holds the last instance show() returned. Calling show() again replaces it, so
         * Builder.hide() can then no longer reach the earlier instance's overlay.
         */
        private var shown: SkeletonView? = null

        fun onBindRecyclerView(recyclerView: RecyclerView): Builder {
            this.recyclerView = recyclerView
            return this
        }

        fun setAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>): Builder {
            this.adapter = adapter
            return this
        }

        fun setIsGrid(isGrid: Boolean): Builder {
            this.isGrid = isGrid
            return this
        }

        fun onBindView(rootView: View): Builder {
            this.rootView = rootView
            return this
        }

        fun loadView(layoutId: Int): Builder {
            this.layoutId = layoutId
            return this
        }

        fun addShimmerViews(vararg viewIds: Int): Builder {
            // Ids accumulate across calls and duplicates are kept, so a repeated id has its
            // shimmer configured and started twice.
            this.viewIds.addAll(viewIds.toList())
            return this
        }

        fun show(): SkeletonView {
            // Each call builds a new SkeletonView from the Builder's current values, so setters
            // called after show() affect only later instances.
            val skeletonScreen = SkeletonView(this)
            skeletonScreen.show(context)
            shown = skeletonScreen
            return skeletonScreen
        }

        fun hide(): SkeletonView {
            val skeletonScreen = shown ?: SkeletonView(this)
            skeletonScreen.hide()
            return skeletonScreen
        }
    }
}
