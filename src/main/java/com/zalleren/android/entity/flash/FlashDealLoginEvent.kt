/*
 * Empty class with no members; any instance carries only its type.
 */
package com.zalleren.android.entity.flash

class FlashDealLoginEvent
