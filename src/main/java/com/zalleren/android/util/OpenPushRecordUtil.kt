/*
 * Decides whether to show the "turn on notifications" prompt for a named scene, and remembers when
 * the user dismissed it. Dismissal times live in one JSON map, from scene name to epoch millis,
 * saved as a string under a single FileUtil key. saveCloseRecord writes a scene's time.
 * checkCanShowPushRemind allows the prompt only while notifications are off, and then only if
 * there is no time for that scene or more than seven days have passed. Whenever it allows the
 * prompt it removes that scene's entry, so later checks keep allowing it until a new dismissal is
 * saved.
 */
package com.zalleren.android.util

import android.app.Activity

import com.zalleren.android.model.OpenPushRecordEntity
import com.zalleren.util.GsonUtils

/**
 * 通知栏记录工具
 */
object OpenPushRecordUtil {
    /**
     * 7 days in milliseconds: 604,800,000.
     */
    private const val DEFAULT_REOPEN_TIME = 7 * 24 * 60 * 60 * 1000L
    private const val KEY_OPEN_PUSH_REMIND_RECORD = "close_open_push_remind_record"

    /**
     * 检查是否展示小助手弹窗
     *  return false 不展示
     */
    fun checkCanShowPushRemind(sceneName: String, activity: Activity): Boolean {
        val currentTime = System.currentTimeMillis()
        val recordResult = FileUtil.loadString(KEY_OPEN_PUSH_REMIND_RECORD, "")
        //未保存过记录，同时通知栏状态是关闭的，弹窗显示
        if (recordResult.isEmpty()) {
            val canShow = !AppUtil.isNotificationEnable(activity)
            if (canShow) {
                // With nothing stored this removal returns at once, because removeCloseRecord
                // exits on an empty record.
                removeCloseRecord(sceneName)
            }
            return canShow
        }

        val closePushRecord = GsonUtils.getGsonInstance()
            .fromJson(recordResult, OpenPushRecordEntity::class.java)
        val recordTime = closePushRecord.records[sceneName]

        //没有记录或者记录为0，通知栏状态是关闭的则弹窗显示
        val canShow = if (recordTime == null || recordTime == 0L) {
            val show = !AppUtil.isNotificationEnable(activity)
            if (show) {
                removeCloseRecord(sceneName)
            }
            show
        } else {
            // For example, a dismissal at time T checked at T + 8 days exceeds 604,800,000 ms, so
            // the prompt shows if notifications are still off; at T + 6 days it does not.
            val show = (currentTime - recordTime > DEFAULT_REOPEN_TIME)
                    && (!AppUtil.isNotificationEnable(activity))
            if (show) {
                removeCloseRecord(sceneName)
            }
            show
        }
        return canShow
    }

    fun saveCloseRecord(sceneName: String) {
        val currentTime = System.currentTimeMillis()
        var recordResult = FileUtil.loadString(KEY_OPEN_PUSH_REMIND_RECORD, "")
        // An empty record is seeded with the JSON of a new entity, so one parse path serves both
        // cases; a second save for the same scene overwrites its time.
        if (recordResult.isEmpty()) {
            val closePushRecord = OpenPushRecordEntity()
            recordResult = GsonUtils.getGsonInstance().toJson(closePushRecord)
        }
        val closePushRecord = GsonUtils.getGsonInstance()
            .fromJson(recordResult, OpenPushRecordEntity::class.java)
        closePushRecord.records[sceneName] = currentTime

        FileUtil.saveString(KEY_OPEN_PUSH_REMIND_RECORD,
            GsonUtils.getGsonInstance().toJson(closePushRecord))
    }

    /**
     * 移除指定场景的关闭记录
     */
    private fun removeCloseRecord(sceneName: String) {
        // Read-modify-write of the whole map; other scenes' entries are written back unchanged.
        val recordResult = FileUtil.loadString(KEY_OPEN_PUSH_REMIND_RECORD, "")
        if (recordResult.isEmpty()) {
            return
        }

        val closePushRecord = GsonUtils.getGsonInstance()
            .fromJson(recordResult, OpenPushRecordEntity::class.java)
        closePushRecord.records.remove(sceneName)
        FileUtil.saveString(KEY_OPEN_PUSH_REMIND_RECORD,
            GsonUtils.getGsonInstance().toJson(closePushRecord))
    }
}
