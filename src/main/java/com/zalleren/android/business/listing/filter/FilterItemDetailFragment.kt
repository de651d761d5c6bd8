/*
 * Shows one ListFilter's options in a FilterItemDetailLayout, which addToView places over a parent
 * view and back removes. The filter comes in as a serialized argument from getInstance, and
 * initView, run in onActivityCreated, sets the title and buttons, then builds the list. Confirm
 * reports the filter id with false and closes. Cancel resets the layout, disables itself and
 * reports the id with true, but stays open. The select-change listener only reaches the layout if
 * it is set before onActivityCreated, while the close and done listeners are read at click time.
 */
package com.zalleren.android.business.listing.filter

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.entity.listing.ListFilter
import com.zalleren.android.util.ToastUtil

class FilterItemDetailFragment : BaseFragmentV2() {

    /**
     * Falls back to an empty ListFilter when the argument is missing or not a ListFilter, so the
     * lazy value is never null.
     */
    val filter: ListFilter by lazy {
        arguments?.getSerializable("filter") as? ListFilter ?: ListFilter()
    }
    val layout: FilterItemDetailLayout by lazy {
        FilterItemDetailLayout(requireContext())
    }

    companion object{
        fun getInstance(filter: ListFilter): FilterItemDetailFragment {
            val fragment = FilterItemDetailFragment()
            val bundle = Bundle()
            bundle.putSerializable("filter", filter)
            fragment.arguments = bundle
            return fragment
        }

        /** The shared click of StaticDispatchClickListener.filterDetailClick: swallows the tap so it does not reach the views behind. */
        @JvmStatic
        fun onFilterDetailClick(view: android.view.View) {
        }
    }

    private fun back() {
        onCloseListener?.invoke()
        activity?.supportFragmentManager?.apply {
            removeToView(this)
        }
    }

    private fun createFilterList() {
        requireView().findViewById<LinearLayout>(R.id.lin_filter_root).removeAllViews()
        // The root is cleared before this check, so a fragment without a context ends with an
        // empty list.
        if (context == null) return
        layout.bindView(filter)
        requireView().findViewById<LinearLayout>(R.id.lin_filter_root).addView(layout)
        // Swallow clicks so they don't fall through to the views behind the layout
        layout.setOnClickListener { }
        // Cancel is enabled exactly when the layout reports isEnd as false.
        layout.setResetListener { isEnd ->
            requireView().findViewById<TextView>(R.id.text_cancel).isEnabled = !isEnd
        }
        onSelectChangeListener?.let {
            layout.setOnSelectChangeListener(it)
        }
        requireView().findViewById<TextView>(R.id.text_cancel).isEnabled = !layout.checkInitialState()

    }

    private fun initView() {
        // With no view, nothing is wired and a network-error toast is shown instead.
        view?.also {
            // The known names map to localized strings, and any other name is shown as it is.
            it.findViewById<TextView>(R.id.tvTitle).text = when (filter.name) {
                "Category" -> {
                    resources.getString(R.string.Category)
                }
                "Price" -> {
                    resources.getString(R.string.Price)
                }
                "View" -> {
                    resources.getString(R.string.View)
                }
                else -> {
                    filter.name
                }
            }
            it.findViewById<ImageView>(R.id.ivBack).setOnClickListener {
                back()
            }
            it.findViewById<TextView>(R.id.text_confirm).setOnClickListener {
                onDoneAndResetListener?.invoke(filter.filterId,false)
                back()
            }
            it.findViewById<TextView>(R.id.text_cancel).setOnClickListener {
                layout.reset()
                requireView().findViewById<TextView>(R.id.text_cancel).isEnabled = false
                onDoneAndResetListener?.invoke(filter.filterId,true)
            }
            createFilterList()
        } ?: ToastUtil.showToast(R.string.common_network_error)
    }

    private fun removeToView(activityFm: FragmentManager) {
        // Allowing state loss lets the removal go through even after the activity has saved its
        // state.
        activityFm.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    /**
     * Adds this fragment into parentViewId, tagged with the class name, and commits even after
     * state has been saved.
     */
    fun addToView(supportFragmentManager: FragmentManager,@IdRes parentViewId:Int) {
        supportFragmentManager.beginTransaction()
                .add(parentViewId, this, FilterItemDetailFragment::class.java.name)
                .commitAllowingStateLoss()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_product_filter
    }
    private var onCloseListener: (() -> Unit)? = null
    private var onDoneAndResetListener: ((String, Boolean) -> Unit)? = null
    private var onSelectChangeListener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener? = null

    fun setOnCloseListener(listener: () -> Unit){
        onCloseListener = listener
    }

    fun setOnDoneAndResetListener(listener: (String, Boolean) -> Unit) {
        onDoneAndResetListener = listener
    }

    fun setOnSelectChangeListener(onSelectChangeListener: FilterItemDetailLayout.OnFilterItemCheckedChangeListener) {
        this.onSelectChangeListener = onSelectChangeListener
    }

}
