/*
 * Shows one second-level category tree passed in through the launching intent. It builds a row per
 * child category, with collapsible third-level rows under it, and a banner sized from the screen
 * width and a ratio. openActivity writes the extras, and the lazy properties read them back on
 * first access. initView builds every view once in onCreate, after which a SHOW report event is
 * sent. Row taps and the shop-all buttons open ProductListActivity and send CLICK report events
 * carrying this screen's cid.
 */
package com.zalleren.android.business.category

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.category.ChildCategory
import com.zalleren.android.entity.category.SecondCategoryParams
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AppUtil

class SecondCategoryActivity : BaseActivityV2(), View.OnClickListener {

    /**
     * The safe cast gives null when the extra is missing or of another type; initView then builds
     * no rows.
     */
    val category by lazy { intent.getSerializableExtra("categoryTree") as? ChildCategory }
    /**
     * Each extra key is the property's own name, so openActivity and these readers stay matched
     * because both sides use ::name.
     */
    val cid: String? by lazy { intent.getStringExtra(SecondCategoryActivity::cid.name) }
    val imgUrl: String? by lazy { intent.getStringExtra(SecondCategoryActivity::imgUrl.name) }
    val tabName: String? by lazy { intent.getStringExtra(SecondCategoryActivity::tabName.name) }
    /**
     * When the extra is absent, the ratio falls back to 1.0, which makes the banner height equal
     * to the screen width.
     */
    val ratio: Double by lazy { intent.getDoubleExtra(SecondCategoryActivity::ratio.name, 1.0) }

    companion object {
        fun openActivity(context: Context, params: SecondCategoryParams) {
            val intent = Intent(context, SecondCategoryActivity::class.java)
            intent.putExtra(SecondCategoryActivity::cid.name, params.cid)
            intent.putExtra(SecondCategoryActivity::imgUrl.name, params.imgUrl)
            intent.putExtra(SecondCategoryActivity::tabName.name, params.tabName)
            intent.putExtra(SecondCategoryActivity::ratio.name, params.ratio)
            intent.putExtra("categoryTree", params.categoryTree)
            context.startActivity(intent)
        }

        // 点击右箭头展开子类目
        private fun toggleChildren(llChild: LinearLayout, ivArrow: ImageView, divider: View, view: View) {
            // The visibility of llChild is the only open/closed state. Expanding hides the divider
            // and collapsing shows it again.
            if (llChild.visibility == View.GONE) {
                ivArrow.setImageResource(R.drawable.arrow_top)
                llChild.visibility = View.VISIBLE
                divider.visibility = View.GONE
            } else {
                ivArrow.setImageResource(R.drawable.arrow_bottom)
                llChild.visibility = View.GONE
                divider.visibility = View.VISIBLE
            }
        }

        // 第三级类目被点击
        private fun onThirdItemClick(childCategory: ChildCategory, activity: SecondCategoryActivity, view: View) {
            ProductListActivity.openCategoryActivity(
                childCategory.categoryId.toString(),
                activity,
                childCategory.categoryName
            )
            // The event pairs this screen's cid (empty when absent) with the tapped child's id
            // under the "gotolist" label.
            ReportUtils.sendReportEvent(
                ReportUtils.createCategoryTreeEvent(activity.cid ?: "", "gotolist", childCategory.categoryId?.toString()),
                ECtrLogAction.CLICK
            )
        }

        // 第二级类目被点击
        private fun onSecondItemClick(
            childCategory: ChildCategory,
            activity: SecondCategoryActivity,
            view: View
        ) {
            // initView attaches this handler only to rows whose categoryId is non-null.
            ProductListActivity.openCategoryActivity(
                childCategory.categoryId.toString(),
                activity,
                childCategory.categoryName
            )
            ReportUtils.sendReportEvent(
                ReportUtils.createCategoryTreeEvent(activity.cid ?: "", "gotolist", childCategory.categoryId?.toString()),
                ECtrLogAction.CLICK
            )
        }
    }

    private fun createThirdView(
        parent: ViewGroup,
        childCategory: ChildCategory,
        index: Int,
        children: List<ChildCategory>?
    ): View {
        // attachToRoot is false because initView adds the returned view to llChild itself.
        val root = LayoutInflater.from(this)
            .inflate(R.layout.item_second_child_category, parent, false)
        val tvChildName = root.findViewById<TextView>(R.id.tvChildName)
        tvChildName.text = childCategory.categoryName
        root.setOnClickListener { onThirdItemClick(childCategory, this, it) }
        // Only the last child hides its separator line. For example, with 3 children, index 2
        // hides it while indexes 0 and 1 show it. A null list gives size 0, and index never equals
        // -1, so the line stays visible.
        if (index == (if (children != null) children.size else 0) - 1) {
            root.findViewById<View>(com.ador.android.R.id.line).visibility = View.GONE
        } else {
            root.findViewById<View>(com.ador.android.R.id.line).visibility = View.VISIBLE
        }
        return root
    }

    /**
     * The ids come from two R classes, so each branch must match the class used in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.ador.android.R.id.ivBack -> finish()
            com.ador.android.R.id.ivSearch -> startActivity(Intent(this, SearchWordsActivity::class.java))
            // Both views open the list for this screen's own cid and differ only in the report
            // label, "top" versus "topimage".
            R.id.tvShopAll, R.id.tvAllTopCategory -> {
                if (v.id == R.id.tvAllTopCategory) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCategoryTreeEvent(cid ?: "", "top"),
                        ECtrLogAction.CLICK
                    )
                } else {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCategoryTreeEvent(cid ?: "", "topimage"),
                        ECtrLogAction.CLICK
                    )
                }
                ProductListActivity.openCategoryActivity(this.cid.toString(), this, category?.categoryName)
            }
        }
    }

    /**
     * initView runs before the SHOW event, so the lazy extras are already read when the event
     * builds its cid.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_second_category)
        initView()
        ReportUtils.sendReportEvent(ReportUtils.createCategoryTreeEvent(cid ?: ""), ECtrLogAction.SHOW)
    }

    fun initView() {
        val ivBack = findViewById<ImageView>(com.ador.android.R.id.ivBack)
        val ivSearch = findViewById<LitbIconView>(com.ador.android.R.id.ivSearch)
        val tvMiddleSearch = findViewById<TextView>(R.id.tvMiddleSearch)
        val clBanner = findViewById<ConstraintLayout>(R.id.clBanner)
        val ivBanner = findViewById<ImageView>(com.ador.android.R.id.ivBanner)
        val tvShopAll = findViewById<TextView>(R.id.tvShopAll)
        val tvAllTopCategory = findViewById<TextView>(R.id.tvAllTopCategory)
        val llItems = findViewById<LinearLayout>(com.ador.android.R.id.llItems)
        ivBack.setOnClickListener(this)
        ivSearch.setOnClickListener(this)
        tvShopAll.setOnClickListener(this)
        tvAllTopCategory.setOnClickListener(this)
        // The loop variable below is also named category and shadows the property inside the loop
        // body.
        val childCategory = category
        childCategory?.categoryChildren?.let{
            categoryChildren->
            for (category in categoryChildren) {
                val root = LayoutInflater.from(this)
                    .inflate(R.layout.item_second_category, llItems, false) as ConstraintLayout
                val tvCategoryName = root.findViewById<TextView>(R.id.tvCategoryName)
                val ivArrow = root.findViewById<ImageView>(R.id.ivArrow)
                tvCategoryName.text = category.categoryName
                llItems.addView(root)
                val children = category.categoryChildren
                // The arrow appears only for rows that have at least one grandchild. All
                // third-level views are built up front rather than on first expand.
                if ((if (children != null) children.size else 0) > 0) {
                    ivArrow.visibility = View.VISIBLE
                    val llChild = root.findViewById<LinearLayout>(R.id.llChild)
                    val line = root.findViewById<View>(com.ador.android.R.id.line)
                    val children1 = category.categoryChildren
                    if (children1 != null) {
                        for (i in children1.indices) {
                            val thirdCateView = createThirdView(llChild, children1[i], i, category.categoryChildren)
                            llChild.addView(thirdCateView)
                        }
                    }
                    // Rows start collapsed, so the first tap on the arrow takes the expanding
                    // branch of toggleChildren.
                    llChild.visibility = View.GONE
                    ivArrow.setOnClickListener { toggleChildren(llChild, ivArrow, line, it) }
                } else {
                    ivArrow.visibility = View.GONE
                }
                // Rows without an id get no click listener, although their arrow still toggles.
                if (category.categoryId != null) {
                    root.setOnClickListener { onSecondItemClick(category, this, it) }
                }
            }
        }

        // The cast requires clBanner's parent to be a LinearLayout. The height is the screen width
        // divided by ratio, for example 1080 / 2.0 = 540 px.
        val params = clBanner.layoutParams as LinearLayout.LayoutParams
        params.height = (AppUtil.getScreenWidth() / ratio).toInt()
        params.width = LinearLayout.LayoutParams.MATCH_PARENT
        clBanner.layoutParams = params
        // The shop-all button only becomes visible from the load callback.
        ivBanner.loadBitmap(imgUrl) { tvShopAll.visibility = View.VISIBLE }
        tvMiddleSearch.text = tabName
        // The label joins the shop-all string and the top category name with a single space.
        tvAllTopCategory.text = getString(R.string.shop_all) + " " + category?.categoryName
    }
}
