/*
 * Models one poster advert and parses a JSON array into such records; each reports the AD ordinal
 * as its item type so a multi-item adapter can pick its view.
 */
package com.zalleren.android.entity.flash

import com.chad.library.adapter.base.entity.MultiItemEntity
import org.json.JSONArray

/**
 *海报。
 */
data class AdvertisingEntity(
    var positionId: String? = null,
    var adGifUrl: String? = null,
    var adUrl: String? = null,
    var sDate: String? = null,
    var acCode: String? = null,
    var eDate: String? = null,
    var seqNum: Int =0
):MultiItemEntity
{

    // Ordinal of AD, so reordering that enum changes this value.
    override val itemType: Int get() {
        return FlashProductListEnum.AD.ordinal
    }

    companion object{
        fun jsonCovertBean(jsonArray: JSONArray?): MutableList<AdvertisingEntity>? {
            return try {
                // Null or empty input gives null, not an empty list.
                if(null == jsonArray || 0 ==jsonArray.length()) return null
                val list: ArrayList<AdvertisingEntity> = ArrayList()
                var i=0
                val l=jsonArray.length()
                while (i < l){
                    // Absent keys become empty strings or 0; a non-object element is null here, so
                    // the next call throws and the catch returns null for the whole array.
                    val jsonObj=jsonArray.optJSONObject(i)
                    list.add(AdvertisingEntity(
                        jsonObj.optString("positionId"),
                        jsonObj.optString("adGifUrl"),
                        jsonObj.optString("adUrl"),
                        jsonObj.optString("sDate"),
                        jsonObj.optString("acCode"),
                        jsonObj.optString("eDate"),
                        jsonObj.optInt("seqNum")
                    ))
                    i++
                }
                list
            } catch (e: Exception) {
                null
            }
        }
    }
}
