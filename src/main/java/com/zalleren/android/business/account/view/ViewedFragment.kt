/*
 * Shows the browsing history as a two-column staggered grid in a RecyclerView that the fragment
 * builds in code, with no layout file. Once the view exists, the load-more listener is wired and
 * the first page is requested. The presenter then calls back initData for that page, and
 * loadMoreData, loadMoreComplete or loadMoreEnd for later pages, all of which act on the one
 * adapter.
 */
package com.zalleren.android.business.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zalleren.android.business.account.MineViewedAdapter
import com.zalleren.android.business.account.contract.MineViewedContract
import com.zalleren.android.business.account.presenter.MineViewedPresenterImpl
import com.zalleren.android.entity.home.HomeProductEntity

/**
 * The "Viewed" list of the account page and of [ViewedActivity]: the browsing history, a page at a
 * time from [MineViewedPresenterImpl], as two columns of product cards; scrolling to the end loads
 * the next page.
 */
class ViewedFragment : Fragment(), MineViewedContract.MineViewedView {

    /**
     * Lazy, so the presenter is created on first use in onViewCreated and holds this fragment as
     * its view.
     */
    private val presenter by lazy { MineViewedPresenterImpl(this) }
    private val adapter by lazy { MineViewedAdapter() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
            adapter = this@ViewedFragment.adapter
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.loadMoreModule.setOnLoadMoreListener { presenter.loadMoreHistoryData() }
        presenter.getHistoryData()
    }

    override fun initData(data: MutableList<HomeProductEntity>?) {
        adapter.setList(data)
    }

    override fun loadMoreData(data: MutableList<HomeProductEntity>?) {
        // A null page adds nothing, but the load-more state is still completed so the next scroll
        // can request again.
        data?.let { adapter.addData(it) }
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun loadMoreComplete() {
        adapter.loadMoreModule.loadMoreComplete()
    }

    override fun loadMoreEnd() {
        adapter.loadMoreModule.loadMoreEnd()
    }

    companion object {
        fun newInstance() = ViewedFragment()
    }
}
