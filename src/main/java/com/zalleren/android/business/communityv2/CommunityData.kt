/*
 * Two fixed integer lists; the second is the first plus 2.
 */
package com.zalleren.android.business.communityv2

class CommunityData {
    companion object {
        val FOUR_TYPES = listOf(1, 3, 4, 5)

        val FIVE_TYPES = listOf(1, 3, 4, 5, 2)

    }
}
