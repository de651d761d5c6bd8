/*
 * Reports which children of a ViewGroup are on screen, using click and show data stored as view
 * tags. The setters attach a CTRLogBean under a tag id. The report queues a scan that groups
 * visible, tagged children by area. It reports each group once as a SHOW event through
 * ReportUtils. The idSet shared across one scan keeps the same pids from being reported twice, and
 * cleared tags keep views from being reported again.
 */
package com.zalleren.android.analytics

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction

//是否完全可见
fun View.isCompletelyVisible(): Boolean {
    val rect = Rect()

    // The global visible rect must be at least as tall as the view, so a view clipped at the top
    // or bottom counts as not fully visible.
    return getGlobalVisibleRect(rect) && (rect.bottom - rect.top) >= height
}

//view点击事件的打点信息
fun View.setCtrClickEvent(info: CTRLogBean) {
    setTag(R.id.clickTag, info)
}

//view展示出现事件的打点信息
fun View.setCtrShowEvent(info: CTRLogBean) {
    setTag(R.id.eventTag, info)
}

@JvmOverloads
fun ViewGroup.visibleReport(idSet: HashSet<String> = hashSetOf()) {
    // Posting queues the scan on the view's message queue, so it runs after the work already
    // pending there, such as layout.
    post { reportVisibleChildren(idSet) }
}

//过滤到重复数据 idset
private fun ViewGroup.reportVisibleChildren(idSet: HashSet<String>) {
    val pidsList = arrayListOf<String>()
    val posList = arrayListOf<String>()
    val cidsList = arrayListOf<String>()
    val cidsAdvList = arrayListOf<String>()
    val ccidsAdvList = arrayListOf<String>()
    val pidsAdvMap = hashMapOf<String,String>()
    var currentArea = ""

    // Placeholder bean; a bean is sent only when both its mp and area are non-empty.
    var current:CTRLogBean = CTRLogBean("","","")

    fun formatParam(list: ArrayList<String>, separator: String): String {

        return list.filter { it.isNotBlank() }.joinToString(separator)
    }

    var index = 0

    while (index < childCount) {
        val child = getChildAt(index++)

        // A child group with no show tag is scanned by its own posted pass, with a new empty
        // idSet, so duplicates are not filtered across groups.
        if (child is ViewGroup && child.getTag(R.id.eventTag) == null) {
            // 没有打点信息的子viewgroup，递归处理其子view
            child.visibleReport()
        } else if (child.getLocalVisibleRect(Rect())) //判断view是否显示出来
        {


            (child.getTag(R.id.eventTag) as? CTRLogBean)?.let { logInfo -> //获取CTRLogBean
                if (logInfo.pids != null && logInfo.pids!!.isNotBlank())
                    // A repeated non-blank pids skips this child entirely, and its tag is left in
                    // place.
                    if (idSet.contains(logInfo.pids))
                        return@let
                    else idSet.add(logInfo.pids!!) //剔除过滤 按照pids


                // Grouping relies on children of the same area being adjacent. For areas A, A, B,
                // the A bean is sent when B appears, and the B bean is sent after the loop.
                if (currentArea != logInfo.area) { //区域变化时先上报上一个区域的内容
                    if (current.mp.isNotEmpty() && current.area.isNotEmpty()) {
                        if (pidsAdvMap.isNotEmpty()) {
                            current.pids_adv = pidsAdvMap.entries.joinToString("", transform = {
                                "${it.key}:${it.value};"
                            })
                        }
                        ReportUtils.sendReportEvent(current, ECtrLogAction.SHOW)
                    }

                    currentArea = logInfo.area
                    pidsList.clear()
                    posList.clear()
                    cidsAdvList.clear()
                    ccidsAdvList.clear()
                    pidsAdvMap.clear()

                    current = CTRLogBean("", "", "").also {
                        it.pos = ""
                        it.pids = ""
                        it.cids = ""
                        it.cids_adv = ""
                        it.ccids_adv = ""
                        //ps 因为没东西代表这几个为初始值 所以进行设置 "",""
                    }

                    cidsList.clear()
                }
                logInfo.pids?.let { pidsList.add(it) }
                logInfo.pos?.let { posList.add(it) }
                logInfo.cids?.let { cidsList.add(it) }
                // Each pids_adv key maps to all pids gathered so far in this area, including the
                // current one, for example "1,2".
                logInfo.pids_adv?.let { pidsAdvMap[it] = pidsList.joinToString(",") }
                logInfo.cids_adv?.let { cidsAdvList.add(it) }
                logInfo.ccids_adv?.let { ccidsAdvList.add(it) }


                // The child's own bean is overwritten with the area's accumulated, blank-filtered
                // lists, so the last bean of an area carries the whole group.
                logInfo.pids = formatParam(pidsList, ",")
                logInfo.pos = formatParam(posList, ",") //pos为 1,2,8,4
                logInfo.cids = formatParam(cidsList, ",")
                logInfo.cids_adv = formatParam(cidsAdvList, ";")
                logInfo.ccids_adv = formatParam(ccidsAdvList, ";")
                current = logInfo

                child.setTag(R.id.eventTag, null) //用过的内容 就标识null
            }
        }
    }

    // This flushes the last area, which no area change follows.
    var isSendLog = current.mp.isNotEmpty() && current.area.isNotEmpty()
    if(isSendLog){
        if (pidsAdvMap.isNotEmpty()) {
            current.pids_adv = pidsAdvMap.entries.joinToString("", transform = {
                "${it.key}:${it.value};"
            })
        }
        ReportUtils.sendReportEvent(current, ECtrLogAction.SHOW)
    }

}
