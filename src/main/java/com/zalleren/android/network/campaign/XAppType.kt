/*
 * App type choices; CampaignBean stores the litb ordinal as its default appType.
 */
package com.zalleren.android.network.campaign

enum class XAppType(value: Int) {
    litb(0),
    telnedor(1),
    mini(2),
    UNRECOGNIZED(-1)
}
