/*
 * Reports exposure beacons for the visible children of a scrollable container and sends each
 * child's bean at most once until reTrack clears the remembered keys. The constructor adds a
 * lifecycle observer that sets up scroll callbacks, or reports at once for a plain ViewGroup. Each
 * trigger posts reportExposedChildren onto the container's queue. That scan reads the CTRLogBean
 * tag of each visible child, sends "content_explore" beans on their own, and folds the rest into
 * the last aggregated bean, which is sent once as a combined beacon.
 */
package com.zalleren.android.analytics

import android.graphics.Rect
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.ui.ObservableVerticalScrollView
import com.zalleren.android.ui.view.ObservableHorizonScrollView

/**
 * 去重上报容器(RecyclerView/ScrollView/ViewGroup)子视图
 * 引入Lifecycle Event, 在 onResume时触发滑动上报
 */
class DeduplicationReport(
    private val scrollableView: ViewGroup?,
    private val lifecycle: Lifecycle? = null,
) {

    /**
     * Keys already sent, shared by all scans of this instance, including nested groups, and
     * emptied only by reTrack.
     */
    private val exposedKeys = ArrayList<String>()

    init {
        // With no lifecycle nothing is set up, so only startTrack on one of the two observable
        // scroll views can report; the observer runs on every lifecycle event.
        lifecycle?.addObserver(LifecycleEventObserver { _, event ->

            if (scrollableView is RecyclerView) {
                // A new listener is added on every lifecycle event and keeps the event it was
                // created with, so only listeners added at ON_RESUME report when scrolling goes
                // idle.
                scrollableView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        if (newState == RecyclerView.SCROLL_STATE_IDLE && event == Lifecycle.Event.ON_RESUME) {
                            deduplicationReport(recyclerView)
                        }
                    }
                })
            } else if (scrollableView is ObservableHorizonScrollView) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    // Assigning replaces any earlier callback; the scan runs when the view passes
                    // state 1.
                    scrollableView.onScrollStateChanged = {
                        if (it == 1) {
                            deduplicationReport(scrollableView)
                        }
                    }
                }
            } else if (scrollableView is ObservableVerticalScrollView) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    scrollableView.onScrollStateChanged = {
                        if (it == 1) {
                            deduplicationReport(scrollableView)
                        }
                    }
                }
            } else {
                // Any other container is scanned on every lifecycle event, not only ON_RESUME.
                scrollableView?.let {
                    deduplicationReport(it)
                }
            }
        })
    }

    /**
     * 去掉重复item
     */
    private fun deduplicationReport(viewGroup: ViewGroup) {
        // Posting runs the scan after the work already queued on the view's thread, so a scan
        // requested during a scroll callback does not run inside it.
        viewGroup.post { reportExposedChildren(viewGroup, this) }
    }

    fun reTrack() {
        // Only forgets keys; reported views had their tags cleared and stay skipped until a new
        // bean is set on them.
        exposedKeys.clear()
    }

    fun startTrack() {
        if (scrollableView is RecyclerView) {
            if (null != scrollableView.layoutManager && scrollableView.layoutManager!!.canScrollVertically()) {
                // The one-pixel scroll starts a scroll that ends in the idle state, which the
                // listeners added at ON_RESUME react to; without such a listener nothing is
                // reported.
                scrollableView.smoothScrollBy(0, 1)
            } else {
                scrollableView.smoothScrollBy(1, 0)
            }
        } else if (scrollableView is ObservableVerticalScrollView || scrollableView is ObservableHorizonScrollView) {
            // Any other ViewGroup, or a null container, does nothing here.
            deduplicationReport(scrollableView!!)
        }
    }

    companion object {
        /**
         * 上报可见且未曝光过的子视图
         *      area为"content_explore"的直接单独上报
         *      其余的pids等字段拼接后, 聚合为一个beacon上报
         */
        @JvmStatic
        fun reportExposedChildren(group: ViewGroup, report: DeduplicationReport) {

            // These lists keep growing across children, so the last aggregated bean ends up
            // carrying the values of all of them.
            val list = mutableListOf<String>()
            val listPos = mutableListOf<String>()
            val listCids = mutableListOf<String>()
            val listCidsAdv = mutableListOf<String>()
            val listCcidsAdv = mutableListOf<String>()
            // Maps each pids_adv value to the pids joined so far, e.g. a first child with pids "1"
            // and pids_adv "x" gives "x" -> "1".
            val listPidsAdv = hashMapOf<String, String>()
            // 需要上报的bean, 用于最后聚合(pp/adv)的beacon上报
            var resultHtml: CTRLogBean? = CTRLogBean("", "", "")
            // cids_adv values grouped by groupType; HashMap iteration decides the order of the
            // groups in the output.
            val hashMap = HashMap<CharSequence?, MutableList<String>>()

            //该区域下的埋点直接单独上报
            val contentExplore = listOf("content_explore")
            val concateItem: (List<String>, String) -> String =
                { list: List<String>, separator: String ->
                    list.filter { it.isNotBlank() }.joinToString(separator = separator)
                }

            for (i in 0 until group.childCount) {
                val view = group.getChildAt(i)
                // An untagged nested group is scanned by its own posted pass, which sends its own
                // aggregated beacon; a tagged ViewGroup is handled like any other child.
                if (view is ViewGroup && view.getTag(R.id.eventTag) == null) {
                    // 嵌套ViewGroup，递归调用
                    report.deduplicationReport(view)
                    continue
                }
                // Children with no part on screen keep their tag, so a later scan can still report
                // them.
                if (!view.getLocalVisibleRect(Rect())) {
                    continue
                }
                val bean = view.getTag(R.id.eventTag)
                if (null == bean || bean !is CTRLogBean) {
                    continue
                }
                val key = bean.key
                val currentGroupType = bean.groupType
                // key为空或已上报过
                if (key == null || report.exposedKeys.contains(key)) {
                    // Resetting to an empty bean while nothing has been aggregated yet keeps the
                    // final send from firing (mp and area are empty) unless a later child is aggregated.
                    if (resultHtml?.mp.isNullOrEmpty()) {
                        resultHtml = CTRLogBean("", "", "")
                    }
                    continue
                }

                // content_explore区域直接上报
                if (contentExplore.contains(bean.area)) {
                    ReportUtils.sendReportEvent(bean, ECtrLogAction.SHOW)
                    view.setTag(R.id.eventTag, null)
                    report.exposedKeys.add(key)
                } else {
                    bean.pids?.let { list.add(it) }
                    bean.pos?.let { listPos.add(it) }
                    bean.cids?.let { listCids.add(it) }

                    bean.pids_adv?.let {
                        // The value is the pids of every aggregated child up to and including this
                        // one.
                        listPidsAdv[it] = list.joinToString(",")
                    }
                    bean.cids_adv?.let {
                        listCidsAdv.add(it)
                    }
                    // The value is added only when not blank.
                    bean.ccids_adv?.let {
                        if (it.isNotBlank()) {
                            listCcidsAdv.add(it)
                        }
                    }

                    // E.g. children with pids "1" and then "2": the second bean gets "1,2"; blank
                    // entries are dropped.
                    bean.pids = concateItem(list, ",")
                    bean.pos = concateItem(listPos, ",")
                    bean.cids = concateItem(listCids, ",")
                    if (currentGroupType.isNullOrEmpty()) {
                        bean.cids_adv = concateItem(listCidsAdv, ";")
                    } else {
                        if (hashMap.containsKey(currentGroupType)) {
                            // Adds this bean's own cids_adv before it is overwritten below.
                            hashMap[currentGroupType]?.add(bean.cids_adv ?: "")
                        } else {
                            hashMap[currentGroupType] = mutableListOf<String>().apply {
                                add(bean.cids_adv ?: "")
                            }
                        }

                        LogUtils.d("test_list", hashMap.toString())

                        // 按groupType分组拼接
                        val combineString = hashMap.entries.joinToString(",") {
                            "${it.key}${it.value.joinToString()}"
                        }
                        // E.g. group "g" holding "a" and "b" gives "ga, b"; several groups are
                        // joined with ",".
                        bean.cids_adv = combineString
                    }
                    bean.ccids_adv = concateItem(listCcidsAdv, ";")


                    //clear event beacon
                    view.setTag(R.id.eventTag, null)

                    report.exposedKeys.add(key)
                    // The child's bean object itself becomes the carrier, so the final send
                    // mutates and reports the last aggregated bean.
                    resultHtml = bean
                }
            }
            // 聚合后的beacon上报
            resultHtml?.let {
                // Fails for the empty starter bean, so nothing is sent when no child was
                // aggregated.
                if (it.mp.isNotEmpty() && it.area.isNotEmpty()) {
                    it.key = ""
                    it.groupType = ""
                    if (listPidsAdv.isNotEmpty()) {
                        // E.g. entries "x" -> "1" and "y" -> "1,2" give "x:1;y:1,2;", in HashMap
                        // order.
                        it.pids_adv = listPidsAdv.entries.joinToString(separator = "") {
                            "${it.key}:${it.value};"
                        }
                    }
                    ReportUtils.sendReportEvent(it, ECtrLogAction.SHOW)
                }
            }
        }
    }
}
