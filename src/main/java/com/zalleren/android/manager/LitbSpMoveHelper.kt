/*
 * Migrates the old "zalleren" SharedPreferences into an MMKV store of the same id once, recording
 * completion with a flag kept in MMKV itself. moveTask checks that flag, marks empty preferences
 * done at once, and otherwise runs the import on a new thread. FileUtil.mUseSharedPreferences is
 * set to false only once the migration is known to be done or unneeded. moveFormat is a separate
 * step that copies the old preferences into a "Cache" file under converted keys and then clears
 * the old file.
 */
package com.zalleren.android.manager

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.telnedor.litbcore.utils.CaseUtils
import com.telnedor.litbcore.utils.ObjectUtil
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.tencent.mmkv.MMKV

object LitbSpMoveHelper {

    /**
     * The same name serves as the MMKV id and as the SharedPreferences file name.
     */
    private const val OLD_APP_PREF_KEY = "zalleren"
    /**
     * Existing installs stored the flag under this exact string, so changing it would make the
     * migration run again.
     */
    private const val SP_TO_MMKV_MOVED = "sp_to_mmkv_movde"

    /**
     * While the background import runs, this code leaves FileUtil.mUseSharedPreferences at its
     * current value.
     */
    fun moveTask() {
        val mmkv = MMKV.mmkvWithID(OLD_APP_PREF_KEY, 0)

        if (mmkv.decodeBool(SP_TO_MMKV_MOVED, false)) {
            FileUtil.mUseSharedPreferences = false
            return
        }

        val preferences = AppUtil.getAppContext().getSharedPreferences(
            OLD_APP_PREF_KEY,
            Context.MODE_PRIVATE
        )
        // The empty branch returns, so mmkvMoveTask only ever holds the Runnable from the else
        // branch.
        val mmkvMoveTask = if (preferences.all.isEmpty()) {
            mmkv.encode(SP_TO_MMKV_MOVED, true)
            FileUtil.mUseSharedPreferences = false
            return
        } else {
            getMoveTask(preferences, mmkv)
        }
        // Nothing joins the thread, so moveTask returns before the import finishes.
        val thread = Thread(mmkvMoveTask)
        thread.start()

    }

    private fun runMoveTask(mmkv: MMKV, oldSp: SharedPreferences) {
        val startTime = System.currentTimeMillis()
        // importFromSharedPreferences returns how many entries it copied, which is used only in
        // the log line.
        val moveItemCount = mmkv.importFromSharedPreferences(oldSp)
        Log.d(
            "LITB_MMKV",
            "本次MMKV迁移了" + moveItemCount + "条数据，耗时：" + (System.currentTimeMillis() - startTime) + "ms"
        )
        // The flag is written only after the import, so a process killed mid-import repeats the
        // import on the next call.
        mmkv.encode(SP_TO_MMKV_MOVED, true)
        FileUtil.mUseSharedPreferences = false
    }

    /**
     * Runs regardless of the MMKV flag; keys go through CaseUtils.toCamelCase with '_' as the
     * delimiter.
     */
    fun moveFormat() {
        val context: Context = BoxApplication.getInstance().getApplicationContext()
        val oldPreferences = context.getSharedPreferences(OLD_APP_PREF_KEY, Context.MODE_PRIVATE)
        val preferences = context.getSharedPreferences(
            OLD_APP_PREF_KEY + "Cache",
            Context.MODE_PRIVATE
        )
        val all = oldPreferences.getAll()
        if (all != null) {
            for ((key, value) in all) {
                val preferenceKey = key.toString()
                // Each entry gets its own editor and a synchronous commit, so entries already
                // written stay written if a later one fails.
                val editor = preferences.edit()
                // Any other value type, such as a string set, is stored as the String from
                // ObjectUtil.toString.
                when (value) {
                    is String -> editor.putString(
                        CaseUtils.toCamelCase(
                            preferenceKey,
                            false,
                            '_'
                        ), value
                    )
                    is Int -> editor.putInt(
                        CaseUtils.toCamelCase(
                            preferenceKey,
                            false,
                            '_'
                        ), value
                    )
                    is Long -> editor.putLong(
                        CaseUtils.toCamelCase(
                            preferenceKey,
                            false,
                            '_'
                        ), value
                    )
                    is Float -> editor.putFloat(
                        CaseUtils.toCamelCase(
                            preferenceKey,
                            false,
                            '_'
                        ), value
                    )
                    is Boolean -> editor.putBoolean(
                        CaseUtils.toCamelCase(
                            preferenceKey,
                            false,
                            '_'
                        ), value
                    )
                    else -> editor.putString(
                        CaseUtils.toCamelCase(
                            preferenceKey,
                            false,
                            '_'
                        ), ObjectUtil.toString(value)
                    )
                }
                editor.commit()
            }
        }
        // The clear and the commit act on the same editor.
        oldPreferences.edit().clear().commit()
    }

    /**
     * Wraps runMoveTask without running it; the caller decides which thread invokes it.
     */
    fun getMoveTask(oldSp: SharedPreferences, mmkv: MMKV): Runnable {
        return Runnable { runMoveTask(mmkv, oldSp) }
    }
}
