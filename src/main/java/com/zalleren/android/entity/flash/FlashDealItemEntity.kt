/*
 * Holds one flash-sale time slot parsed from JSON, shown as a header row in a multi-type list,
 * together with its category entries. jsonCovertBean reads each field with the org.json opt
 * getters, so missing keys fall back to empty strings, false or zero. It scales both countdowns to
 * milliseconds and passes the category array to covertCategory. Any exception during parsing
 * yields null instead of a partial object.
 */
package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.annotations.SerializedName
import org.json.JSONArray
import org.json.JSONObject

data class FlashDealItemEntity(
        var flashId: String = "",
        var name: String = "",
        var nearest: Boolean = false,
        var startTime: Int = 0,
        var countdownToStart: Long = 0L,//倒计时毫秒数
        var countdownToEnd: Long = 0L,//倒计时毫秒数
        var endTime: Int = 0,//flash Endtime
        var categoryDescDtoList: MutableList<FlashDealCategoryEntity>? = null) : MultiItemEntity {
    /**
     * Every instance reports the HEADER ordinal, so an adapter keyed on itemType renders each slot
     * as a header row.
     */
    override val itemType: Int get() {
        return FlashProductListEnum.HEADER.ordinal
    }

    data class FlashDealCategoryEntity(
            var flashSaleCateId: String = "",
            var flashSaleCateName: String = "",
            var icon: String = "",
            var hoverIcon: String = "",
            @SerializedName("categoryEn")
            var categoryEn: String = "") {
    }

    companion object {
        // Countdown values arrive in seconds and are stored in milliseconds
        fun jsonCovertBean(jsonObject: JSONObject): FlashDealItemEntity? {
            return try {
                // For example, a countdownToEnd of 90 becomes 90000, while startTime and endTime
                // are kept unscaled.
                FlashDealItemEntity(jsonObject.optString("flashId"), jsonObject.optString("name"),
                        jsonObject.optBoolean("nearest"), jsonObject.optInt("startTime"), jsonObject.optLong("countdownToStart") * 1000,
                        jsonObject.optLong("countdownToEnd") * 1000, jsonObject.optInt("endTime"),
                        covertCategory(jsonObject.optJSONArray("categoryDescDtoList")))
            } catch (e: Exception) {
                null
            }
        }

        private fun covertCategory(jsonArray: JSONArray?): MutableList<FlashDealCategoryEntity>? {
            return try {
                // Null and empty arrays both give null rather than an empty list, so callers must
                // handle null.
                if (jsonArray == null || jsonArray.length() == 0) return null
                mutableListOf<FlashDealCategoryEntity>().apply {
                    (0 until jsonArray.length()).forEach {
                        // Elements are read in array order, and a failure on any one of them drops
                        // the whole list through the catch below.
                        jsonArray.optJSONObject(it).apply {
                            add(FlashDealCategoryEntity(optString("flashSaleCateId"), optString("flashSaleCateName"),
                                    optString("icon"), optString("hoverIcon"), optString("categoryEn")))
                        }

                    }
                }
            } catch (e: Exception) {
                null
            }
        }
    }
}
