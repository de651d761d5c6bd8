package com.zalleren.android.business.communityv2

import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The engineId both community feeds send: a stored recommend type wins, else the stored engine
 * list's entry at the stored index, else -1.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityEngineIdTest {

    private fun engineId(): Int =
        CommunityRepository::class.java.getDeclaredMethod("getCurrentEngineId")
            .apply { isAccessible = true }.invoke(CommunityRepository()) as Int

    @Test
    fun storedIndexPicksFromTheStoredEngineList() {
        FileUtil.saveInt("pref_recommend_pr_type", -1)
        FileUtil.saveString("pref_engineid_array", "[101,102,103]")
        FileUtil.saveInt("pref_engineid_index", 1)
        assertEquals(102, engineId())

        FileUtil.saveInt("pref_engineid_index", 5)
        assertEquals(-1, engineId())

        FileUtil.saveInt("pref_recommend_pr_type", 7)
        assertEquals(7, engineId())
    }
}
