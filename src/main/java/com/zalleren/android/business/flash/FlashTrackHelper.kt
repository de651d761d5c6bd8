/*
 * Records flash-sale analytics events. Each named method passes a fixed screen name, category,
 * action and label to track. track builds an event record and a log record from the same three
 * strings through TrackDataManager, then inserts both together as "track_type_event" under the
 * screen name.
 */
package com.zalleren.android.business.flash

import com.zalleren.android.analytics.TrackDataManager

object FlashTrackHelper {
    fun flashItemonListingShow() {
        track("android_listing", "flashitemonlistingANDROID", "flashitemonlisting_show_android", "show")
    }

    /**
     * Lets Java callers omit screenName, in which case it defaults to "product.detail".
     */
    @JvmOverloads
    fun itemOnFlashChannelClick(screenName: String = "product.detail") {
        track(screenName, "flashitemdetailANDROID", "itemonflashchannel_click_android", "click")
    }

    fun flashItemAtcOnDetailPageShow() {
        track("product.detail", "flashitemdetailANDROID", "flashitematcondetailpage_show_android", "show")
    }

    fun flashItemAtcOnDetailPageClick() {
        track("product.detail", "flashitemdetailANDROID", "flashitematcondetailpage_click_android", "click")
    }

    fun remindMeShow() {
        track("flashsale", "flashsalechannelANDROID", "remindme_show_android", "show")
    }

    /**
     * This is public, so other callers can send events with their own strings.
     */
    fun track(screenName: String, eventCategory: String, eventAction: String, eventLabel: String) {
        val trackEventEntity = TrackDataManager.getInstance()
            .generateEventTrackData(eventCategory, eventAction, eventLabel)
        val trackEventLogEntity = TrackDataManager.getInstance()
            .generateEventLogData(eventCategory, eventAction, eventLabel)
        TrackDataManager.getInstance().insertTrackData(
            40,
            "track_type_event",
            screenName, trackEventEntity, trackEventLogEntity
        )
    }

}
