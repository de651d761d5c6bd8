/*
 * Keeps the chosen product ids in selectList, which is filled by the adapter's check callback or
 * by select-all and reflected in the delete button's enabled state. setEditMode switches edit mode
 * on and off, and leaving it clears the selection. Removal goes through removeSelected, which
 * deletes from the account or from LocalFavorites; dropSelected then takes the same ids out of the
 * adapter and leaves edit mode. A single item's remove reuses this path with a one-id selection.
 * The companion's functions take the fragment as their first argument so that outside listeners
 * can drive it.
 */
package com.zalleren.android.business.favorite

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status
import com.zalleren.android.R
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.business.mine.InvalidEntity
import com.zalleren.android.business.mine.MyFavouriteAdapter
import com.zalleren.android.business.mine.NormalEntity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.model.NarrowSearchResult
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.favorite.FavoriteRemoveRequest
import com.zalleren.android.request.favorite.FavoritesGetRequest
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.LocalFavorites

/**
 * 心愿单 (wishlist tab): the user's favourites — from the account when signed in, the local list
 * otherwise — with an edit mode to select and remove them, as FavouriteBActivity shows them in a
 * screen of its own. The buttons reach the handlers below through FavoriteClickListener (0 edit /
 * cancel, 1 delete, 2 select all, 3 back, 4 empty page action) and FavoriteCheckedListener.
 */
class FavoriteFragment : BaseFragmentV2() {

    /**
     * Holds NormalEntity and InvalidEntity rows; both kinds can be selected and removed.
     */
    private val adapter = MyFavouriteAdapter()

    /**
     * Item ids of the selected rows, without duplicates; selectAll(false) empties it whenever edit
     * mode ends.
     */
    private val selectList = ArrayList<String>()

    override fun getLayoutId(): Int = R.layout.activity_favourite_b

    override fun onFirstViewCreated() {
        super.onFirstViewCreated()
        findViewById<RecyclerView>(R.id.recyclerView)?.also {
            it.layoutManager = GridLayoutManager(it.context, 2)
            it.adapter = adapter
        }
        // Edit and cancel share one action, since onEditClick flips the current mode.
        findViewById<View>(R.id.iv_edit)?.setOnClickListener(FavoriteClickListener(this, 0))
        findViewById<View>(R.id.tv_cancel)?.setOnClickListener(FavoriteClickListener(this, 0))
        findViewById<View>(R.id.tv_delete)?.setOnClickListener(FavoriteClickListener(this, 1))
        findViewById<View>(R.id.cb_select_all)?.setOnClickListener(FavoriteClickListener(this, 2))
        findViewById<View>(R.id.leftbutton)?.setOnClickListener(FavoriteClickListener(this, 3))
        adapter.onItemChecked = { pid, isChecked -> onItemChecked(pid, isChecked) }
        // Any earlier selection is replaced by just this id, so only this item is removed.
        adapter.onItemRemove = { pid ->
            selectList.clear()
            selectList.add(pid)
            removeSelected()
        }
        // Loaded once, when the view is first created.
        loadData()
    }

    private fun loadData() {
        if (!AppUtil.isLogin(context)) {
            // Signed out, the local favourites are shown and no request is made.
            showFavorites(LocalFavorites.getInstance().favoriteList.orEmpty())
            return
        }
        FavoritesGetRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                // A result of any other type shows an empty list.
                showFavorites((result as? NarrowSearchResult)?.productItems.orEmpty())
            }
        }).get(1, 20, "item_id,item_status,currency,sale_price,original_price,item_name,item_imgs_small", true)
    }

    private fun showFavorites(items: List<com.zalleren.android.model.ProductInfo>) {
        // The adapter's list is replaced in place and then redrawn in one go.
        adapter.data.clear()
        adapter.data.addAll(items.map { NormalEntity(it) })
        adapter.isLoading = false
        adapter.notifyDataSetChanged()
        // An empty list has nothing to edit, so the edit icon is hidden.
        findViewById<View>(R.id.iv_edit)?.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onItemChecked(pid: String, isChecked: Boolean) {
        if (isChecked) {
            // Checking an id that is already selected leaves the list unchanged.
            if (!selectList.contains(pid)) selectList.add(pid)
        } else {
            selectList.remove(pid)
        }
        // Delete is enabled only while at least one item is selected.
        findViewById<View>(R.id.tv_delete)?.isEnabled = selectList.isNotEmpty()
    }

    private fun setEditMode(edit: Boolean) {
        adapter.isEditStatus = edit
        findViewById<View>(R.id.tv_cancel)?.visibility = if (edit) View.VISIBLE else View.GONE
        findViewById<View>(R.id.iv_edit)?.visibility = if (edit) View.GONE else View.VISIBLE
        findViewById<View>(R.id.iv_to_cart)?.visibility = if (edit) View.GONE else View.VISIBLE
        findViewById<View>(R.id.rl_bottom)?.visibility = if (edit) View.VISIBLE else View.GONE
        // Leaving edit mode unticks every row and empties the selection, so a later delete cannot
        // reach ids chosen before.
        if (!edit) {
            selectAll(false)
        }
        adapter.notifyDataSetChanged()
    }

    private fun selectAll(select: Boolean) {
        selectList.clear()
        // Both row kinds are ticked or unticked; when select is true, the ids of both are then
        // collected, e.g. 3 valid and 2 invalid rows give 5 ids.
        adapter.data.forEach {
            if (it is NormalEntity) it.item.is_selected = select
            if (it is InvalidEntity) it.item.is_selected = select
        }
        if (select) {
            selectList.addAll(adapter.data.filterIsInstance<NormalEntity>().map { it.item.item_id })
            selectList.addAll(adapter.data.filterIsInstance<InvalidEntity>().map { it.item.item_id })
        }
        findViewById<View>(R.id.tv_delete)?.isEnabled = selectList.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    /**
     * Signed in, the selection is removed from the account, then from the list; signed out, from
     * the local favourites.
     */
    private fun removeSelected() {
        if (selectList.isEmpty()) return
        if (AppUtil.isLogin(context)) {
            // The ids go as one comma-joined string, e.g. "12,34"; the rows are dropped only after
            // the request succeeds.
            FavoriteRemoveRequest(object : RequestResultListener {
                override fun onSuccess(requestType: RequestType?, result: Any?) {
                    dropSelected()
                }
            }).removeItems(selectList.joinToString(","))
        } else {
            // Signed out, each id is removed from the local list and the rows drop at once.
            selectList.forEach { LocalFavorites.getInstance().remove(it) }
            dropSelected()
        }
    }

    private fun dropSelected() {
        // Rows of either kind whose id is in selectList are removed; setEditMode(false) clears the
        // selection next.
        adapter.data.removeAll {
            it is NormalEntity && selectList.contains(it.item.item_id) ||
                it is InvalidEntity && selectList.contains(it.item.item_id)
        }
        setEditMode(false)
        // Set after setEditMode(false), which shows the edit icon, so an emptied list hides it
        // again.
        findViewById<View>(R.id.iv_edit)?.visibility =
            if (adapter.getAllFavItem().isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun onEditClick(fragment: FavoriteFragment, view: View) {
            // Flips between edit and normal mode.
            fragment.setEditMode(!fragment.adapter.isEditStatus)
        }

        @JvmStatic
        fun onDeleteClick(fragment: FavoriteFragment, view: View) {
            fragment.removeSelected()
        }

        @JvmStatic
        fun onSelectAllClick(fragment: FavoriteFragment, view: View) {
            // Reads the box's state after the tap; a view that is not a CheckBox clears the
            // selection.
            fragment.selectAll((view as? CheckBox)?.isChecked == true)
        }

        @JvmStatic
        fun onBackClick(fragment: FavoriteFragment, view: View) {
            fragment.activity?.onBackPressed()
        }

        /** The empty page's action: back to shopping on the home tab. */
        @JvmStatic
        fun onEmptyActionClick(fragment: FavoriteFragment, view: View) {
            // Does nothing once the fragment is detached and has no context.
            val ctx = fragment.context ?: return
            ctx.startActivity(Intent(ctx, RootActivity::class.java).putExtra(RootActivity.ON_NEW_INTENT, RootActivity.GO_HOME))
        }

        /** The select-all box: a tap selects or clears every favourite. */
        @JvmStatic
        fun onItemCheckedChanged(fragment: FavoriteFragment, button: CompoundButton, isChecked: Boolean) {
            // isPressed is true only for a user's touch, so a checked change made from code does
            // not select or clear everything.
            if (button.isPressed) {
                fragment.selectAll(isChecked)
            }
        }

        @JvmStatic
        fun onFavoriteItemClick(fragment: FavoriteFragment, productId: String, view: View) {
            // The tap is ignored while the fragment is detached.
            val ctx = fragment.context ?: return
            NativeJumper.jumpProductDetail(ctx, productId)
        }

        /** A favourites entry elsewhere: opens the favourites screen. */
        @JvmStatic
        fun onFavoriteClick(view: View) {
            FavouriteBActivity.openFavouriteActivity("", view.context)
        }

        /** The favourite-state answer needs no handling on this page, as on FavouriteBActivity. */
        @JvmStatic
        fun onFavoriteState(resource: Resource<*>?) {
            when (resource?.status) {
                Status.SUCCESS, Status.ERROR, Status.LOADING, null -> {}
            }
        }
    }
}
