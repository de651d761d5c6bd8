/*
 * Returns a new set of seven lowercase courtesy titles on each call; checkNormalAddress compares
 * names against checkNameList entries ignoring case.
 */
package com.zalleren.android.business.address.v2.layouts

internal object CheckNameListProvider : () -> HashSet<String> {
    override fun invoke(): HashSet<String> {
        val checkNameList = HashSet<String>()
        checkNameList.add("sir")
        checkNameList.add("mr")
        checkNameList.add("lady")
        checkNameList.add("madam")
        checkNameList.add("miss")
        checkNameList.add("ms")
        checkNameList.add("mrs")
        return checkNameList
    }
}
