/*
 * Mutable record of a category's id, name, URL, status and level, printable via toString.
 */
package com.zalleren.android.entity.listing

class BigwordResp {
    var categoryId : String ? =null
    var categoryName : String ? =null
    var categoryUrl : String ? =null
    var status : String ? =null
    /**
     * Non-null; stays 0 unless assigned.
     */
    var level : Int = 0


    override fun toString(): String {
        return "BigwordResp(categoryId=$categoryId, categoryName=$categoryName, categoryUrl=$categoryUrl, status=$status, level=$level)"
    }


}
