/*
 * Shows a scrolling column of category images, one per TopCategory, each as wide as the screen and
 * as tall as its ratio gives. Tapping an image either follows its link through the router or, when
 * the link is empty, shows a loading dialog, records the tapped index and asks the view model for
 * that category. The observer registered in onCreate then hides the dialog and opens the
 * second-level category screen if the result has children, otherwise the product list. Show events
 * go out half a second after each resume and whenever the scroll state becomes 1, and showSet lets
 * each index be reported only once per fragment instance.
 */
package com.zalleren.android.business.category

import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.visibleReport
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.entity.category.SecondCategoryParams
import com.zalleren.android.entity.category.TopCategory
import com.zalleren.android.ui.ObservableVerticalScrollView
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.util.AppUtil
import com.zalleren.android.viewmodel.CategoryViewModel

class CategoryHomeChildFragment : BaseFragment() {

    var data: List<TopCategory>? = null

    var llRoot: LinearLayout? = null

    var svRoot: ObservableVerticalScrollView? = null

    val categoryViewModel: CategoryViewModel by lazy {
        ViewModelProvider(this)[CategoryViewModel::class.java]
    }
    /**
     * Index of the last image whose category was requested. The observer reads imgUrl and ratio at
     * this index, so it is set before loadCategories is called.
     */
    var clickIndex = 0

    var categoryName: String? = null

    /**
     * Indexes, stored as strings, of images already reported as shown.
     */
    var showSet = HashSet<String>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_category_home_child, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fragment the system recreates gets its list and name back from the arguments.
        (arguments?.getSerializable("data") as? ArrayList<TopCategory>)?.let { data = it }
        arguments?.getString("categoryName")?.let { categoryName = it }
        // The fragment itself is the lifecycle owner, so this single observer stays registered
        // across view recreation until the fragment is destroyed.
        initObserve()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    fun initObserve() {
        categoryViewModel.categoryLiveData.observe(this) { category ->
            hideLoadingDialog()
            context?.let {
                // A null or empty child list counts as zero and leads to the product list instead.
                if ((category.categoryChildren?.size ?: 0) > 0) {
                    SecondCategoryActivity.openActivity(
                        it,
                        SecondCategoryParams(
                            category.categoryId?.toString(),
                            data?.getOrNull(clickIndex)?.imgUrl,
                            categoryName,
                            data?.getOrNull(clickIndex)?.ratio,
                            category
                        )
                    )
                } else {
                    ProductListActivity.openCategoryActivity(
                        category.categoryId.toString(),
                        it,
                        category.categoryName
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The delay gives the images time to be laid out before their visibility is measured.
        svRoot?.postDelayed({
            reportShowEvent()
        }, 500)
    }

    fun initView(view: View) {
        llRoot = view.findViewById<LinearLayout>(com.ador.android.R.id.llRoot)
        svRoot = view.findViewById(com.ador.android.R.id.svRoot)

        // Images are added in list order, so child index i of the container matches data[i]. Both
        // clickIndex and reportShowEvent rely on this.
        data?.forEachIndexed { index, category ->
            val layout = LayoutInflater.from(view.context)
                .inflate(R.layout.item_category_img, llRoot, false) as? ImageView
            layout?.loadBitmap(category.imgUrl)
            layout?.setOnClickListener {
                if (TextUtils.isEmpty(category.imgLink)) {
                    showLoadingDialog()
                    clickIndex = index
                    // The response arrives through categoryLiveData and is handled in initObserve.
                    categoryViewModel.loadCategories(category.categoryId.toString())
                } else {
                    LitbRouter.navigation(category.imgLink ?: "")
                }
                ReportUtils.sendReportEvent(
                    ReportUtils.createCategoryHomeEvent(
                        categoryName.toString(),
                        category.categoryId ?: "0",
                        index.toString()
                    ), ECtrLogAction.CLICK)
            }
            if (layout != null) {
                val params: LinearLayout.LayoutParams =
                    layout.layoutParams as LinearLayout.LayoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                // For example, a screen width of 1080 and a ratio of 2.0 give a height of 540. A
                // null ratio falls back to 1.0, which makes the image square.
                params.height = (AppUtil.getScreenWidth() / (category.ratio ?: 1.0)).toInt()
                layout.layoutParams = params
            }
            llRoot?.addView(layout)
        }

        svRoot?.onScrollStateChanged = { state ->
            if (state == 1) {
                reportShowEvent()
            }
        }
        svRoot?.visibleReport()
    }

    fun reportShowEvent() {
        val childView = svRoot?.getChildAt(0)
        (childView as ViewGroup).run {
            var index = 0
            if (childCount > 0) {
                while (index < childCount) {
                    val visibleRect = Rect()
                    // getLocalVisibleRect returns true when any part of the child lies inside the
                    // visible area, so a partly shown image counts as seen.
                    val isVisible = getChildAt(index).getLocalVisibleRect(visibleRect)
                    if (isVisible && !showSet.contains(index.toString())) {
                        val bean = ReportUtils.createCategoryHomeEvent(
                            categoryName.toString(),
                            data?.get(index)?.categoryId ?: "0",
                            index.toString()
                        )
                        // Once recorded, the index is skipped on later resumes and scrolls for as
                        // long as this instance lives.
                        showSet.add(index.toString())
                        ReportUtils.sendReportEvent(bean, ECtrLogAction.SHOW)
                    }
                    index += 1
                }
            }
        }
    }

    companion object {
        fun newInstance(
            list: List<TopCategory>?,
            categoryName: String?
        ): CategoryHomeChildFragment {
            val args = Bundle()
            // The list is copied into an ArrayList because putSerializable needs a Serializable
            // value, and the List interface does not guarantee one.
            args.putSerializable("data", list?.let { ArrayList(it) })
            args.putString("categoryName", categoryName)

            val fragment = CategoryHomeChildFragment()
            // Data and name are set as fields and also saved in the arguments bundle, so onCreate
            // restores them if the system recreates the fragment.
            fragment.data = list
            fragment.categoryName = categoryName
            fragment.arguments = args
            return fragment
        }
    }
}
