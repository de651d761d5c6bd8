/*
 * Shows a bottom sheet of cart items that hit purchase limits, grouped by limit type, and lets the
 * user change selection and quantity before submitting. newInstance puts the groups in the
 * arguments. onStart flattens them through parseData into one adapter list: each title row is
 * followed by its group's item rows, with the group's position as groupId. The adapter's selection
 * and quantity callbacks change the shared CartItem objects, rebuild mChangeList and rerun
 * checkGroupEnable. The button sends every item to the view model; on a result it posts that
 * result on the EventBus and closes the sheet.
 */
package com.zalleren.android.business.cart.widget

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.AppCompatButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager
import com.zalleren.android.base.impl.IUiView
import com.zalleren.android.business.cart.LimitItemEntity
import com.zalleren.android.business.cart.PurchaseLimitAdapter
import com.zalleren.android.business.cart.PurchaseLimitEntity
import com.zalleren.android.business.cart.vm.CartLimitItemModel
import com.zalleren.android.business.cart.vm.CartLimitTitleModel
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.cart.vm.LimitItemType
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.model.CartEntity
import com.zalleren.android.ui.view.ProcessDialog
import com.zalleren.android.viewmodel.InjectorUtil
import java.io.Serializable
import kotlin.math.min
import org.greenrobot.eventbus.EventBus

class PurchaseLimitDialogFragment : BottomSheetDialogFragment(), IUiView {

    val adapter = PurchaseLimitAdapter()
    /**
     * Holds the CartItem of every item row, not only edited ones; updateChangeList rebuilds it and
     * onBtnClick reads it.
     */
    val mChangeList = mutableListOf<CartEntity.CartItem>()
    private var mWindow: Window? = null

    private var bottomSheetDialog : Dialog? = null
    private val viewModel: CartViewModel by viewModels { InjectorUtil.cartViewModelFactory }

    val dialog2: ProcessDialog by lazy {
        ProcessDialog(context)
    }

    /**
     * Recomputes enable flags for one group. A first pass marks each checked item's quantity
     * control by whether itemQty is within qtyOrderMax, where a missing value counts as 1; if
     * nothing is checked, only over-limit rows are disabled. The title of an OverSpuLimit group is
     * then enabled when no checked item is over its max, and other titles also need at least one
     * checked item. Passing groups get every item's quantity control enabled.
     */
    fun checkGroupEnable(groupId: Int, limitItemType: LimitItemType, checked: Boolean) {
        // These positions count from 0 within the group's filtered items, not within adapter.data.
        val startIndex: MutableList<Int> = mutableListOf<Int>()
        var check = false
        var enable = true
        adapter.data.filter { it is CartLimitItemModel && it.groupId == groupId }.forEachIndexed { index, it ->
            it as CartLimitItemModel
            if (it.item.checked == true) {
                (it.item.itemQty ?: 1).let { qty ->
                    val flag = qty <= it.item.qtyOrderMax ?: 1
                    it.qtyEnable = flag
                }
                // A checked row with itemQty 3 and qtyOrderMax 2 sets enable false, so the title
                // stays disabled whatever the group type.
                if ((it.item.itemQty ?: 1) > (it.item.qtyOrderMax ?: 1)) {
                    enable = false
                }
                startIndex.add(index)
                check = true
            }
        }

        // With nothing checked, enable stays true: an OverSpuLimit title is then enabled, while
        // titles of other types are disabled.
        if (!check) {
            startIndex.clear()
            adapter.data.filter { it is CartLimitItemModel && it.groupId == groupId }.forEachIndexed { index, it ->
                it as CartLimitItemModel
                (it.item.itemQty ?: 1).let { qty ->
                    val flag = qty <= it.item.qtyOrderMax ?: 1
                    if (!flag) {
                        it.qtyEnable = false
                        startIndex.add(index)
                    }
                }
            }
        }

        startIndex.forEach {
            adapter.notifyItemChanged(it)
        }


        var start = 0

        adapter.data.forEachIndexed { index, it ->
            if (it is CartLimitTitleModel) {
                if (it.groupId == groupId) {
                    if (it.limitType == LimitItemType.OverSpuLimit) {
                        it.isEnable = enable
                    } else it.isEnable = check && enable

                    // Titles come before their items, so this is the group's first adapter
                    // position.
                    start = index
                }
            }

            if (it is CartLimitItemModel) {
                if (it.groupId == groupId) {
                    if (it.limitType == LimitItemType.OverSpuLimit) {
                        if (enable) {
                            it.qtyEnable = true
                        }
                    } else if (check && enable) {
                        it.qtyEnable = true
                    }
                }
            }
        }

        adapter.data.filter {
            (it is CartLimitTitleModel && it.groupId == groupId) || (it is CartLimitItemModel && it.groupId == groupId) }
            .also {
                // The range covers the title plus the group's items; a title at 5 with three items
                // refreshes positions 5 to 8.
                adapter.notifyItemRangeChanged(start, it.size)
            }
    }

    companion object {
        /**
         * The list must be a Serializable implementation such as ArrayList, or the cast throws
         * ClassCastException.
         */
        fun newInstance(list: List<PurchaseLimitEntity>) = PurchaseLimitDialogFragment().apply {
            arguments = Bundle().apply {
                putSerializable("list", list as Serializable)
            }
        }
    }


    fun onBtnClick() {
        launchWithLoadingAndCollectCustom({
            // A null key becomes an empty string, a null quantity 1 and a null checked flag false.
            viewModel.purchaseLimitUpdate(mChangeList.map {
                LimitItemEntity(it.cartItemKey ?: "", it.itemQty ?: 1, it.checked ?: false)
            }.toMutableList())
        }, {
            // EventBus subscribers get the result before the sheet closes.
            EventBus.getDefault().post(it)
            dismiss()
        })
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        if(bottomSheetDialog != null){
            mWindow = dialog2.window
            // Back presses and outside taps no longer close the sheet; dismiss in onBtnClick is
            // the only close call in this class.
            setCancelable(false)
        }
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_purchase_limit, null, false)
    }

    override fun onStart() {
        super.onStart()
        @Suppress("UNCHECKED_CAST")
        parseData(arguments?.getSerializable("list") as MutableList<PurchaseLimitEntity>?)
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val btn_action = requireView().findViewById<AppCompatButton>(R.id.btn_action)
        btn_action?.setOnClickListener { onBtnClick() }
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // An OverSkuLimit group allows one checked item, so any other checked row in that group is
        // unchecked before the group is rechecked.
        adapter.setOnSelectItem { _, item, checked ->
            val groupId = item.groupId

            var singleIndex = -1
            adapter.data.forEachIndexed { index, it ->
                if (it is CartLimitItemModel) {
                    if (it.limitType == LimitItemType.OverSkuLimit && it.item.checked == true && it.item.cartItemKey != item.item.cartItemKey && it.groupId == item.groupId) {
                        it.item.checked = false
                        singleIndex = index
                    }
                }
            }

            updateChangeList()
            if (singleIndex != -1)
                adapter.notifyItemChanged(singleIndex)
            checkGroupEnable(groupId, item.limitType, checked)
        }

        // This only re-enables a row once its quantity is back within qtyOrderMax;
        // checkGroupEnable disables over-limit rows.
        adapter.setOnQtyChange { i, item ->
            (item.item.itemQty ?: 1).let {
                val flag = it <= item.item.qtyOrderMax ?: 1
                if (flag) {
                    item.qtyEnable = true
                    adapter.notifyItemChanged(i)
                }
            }
            updateChangeList()
            checkGroupEnable(item.groupId, item.limitType, item.item.checked ?: false)
        }

        // Expand the bottom sheet to at most 80% of the screen height once laid out
        view?.let { sheetView ->
            sheetView.post {
                // The inflated view sits inside the bottom sheet container, whose
                // CoordinatorLayout params carry the BottomSheetBehavior.
                val v = sheetView.parent as View
                val behavior = (v.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?
                behavior?.peekHeight = (PhoneInfoManager.instance.height * 0.8).toInt()
                behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                behavior?.skipCollapsed = true
                behavior?.isHideable = false
                sheetView.layoutParams.let {
                    // On a 2000 px screen the cap is 1600, so content 1200 tall keeps 1200 and
                    // content 1900 tall is cut to 1600.
                    it.height = min((PhoneInfoManager.instance.height * 0.8).toInt(), sheetView.height)
                    sheetView.layoutParams = it
                }

                // Clears the container's background so only the inflated layout's own background
                // shows.
                v.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }

    /**
     * Each group's list index becomes the groupId of its title and items, and every title starts
     * disabled.
     */
    fun parseData(list: List<PurchaseLimitEntity>?) {
        val temp = mutableListOf<MultiItemEntity>()
        list?.forEachIndexed { index, it ->
            //1：超过spu的库存上限
            //2：超过sku的库存上限
            //3：库存异常商品
            //4：其他
            val type = when (it.groupType) {
                1 -> LimitItemType.OverSpuLimit
                2 -> LimitItemType.OverSkuLimit
                3 -> LimitItemType.Invalid
                else -> {
                    LimitItemType.Other
                }
            }
            temp.add(
                CartLimitTitleModel(
                    type, it.abnormalTitle,
                    it.normalTitle,
                    false,
                    index
                )
            )
            temp.addAll(it.limitItemList.map { item ->
                CartLimitItemModel(item, type, index, item.itemQty ?:1 <= item.qtyOrderMax ?: 1)
            })
        }

        // Rows are replaced with no notify call; onStart attaches the adapter right after parsing.
        adapter.data.clear()
        adapter.data.addAll(temp)

        updateChangeList()
    }

    override fun hideLoadingDialog() {
        dialog2.dismiss()
    }

    override fun showLoadingDialog() {
        dialog2.show()
    }

    fun updateChangeList() {
        mChangeList.clear()
        // The list holds the same CartItem objects that the rows edit.
        mChangeList.addAll(adapter.data.filterIsInstance<CartLimitItemModel>().map { it.item })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
