/*
 * App event kinds; CampaignBean records an event as its ordinal, so constant order fixes that
 * code.
 */
package com.zalleren.android.network.campaign

enum class AppEventType(value: Int) {
    first_open(0),
    session_start(1),
    in_app_purchase(2),
    view_item_list(3),
    view_item(4),
    view_search_results(5),
    add_to_cart(6),
    ecommerce_purchase(7),
    custom(8),
    UNRECOGNIZED(-1)
}
