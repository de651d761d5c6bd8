/*
 * User statuses numbered 0 to 3; the number isn't stored as a property.
 */
package com.zalleren.android.entity.listing

enum class UserStatus(type: Int) {
    UserStatusUnknown(0),
    UserStatusNewUser(1),
    UserStatusOldUser(2),
    UserStatusUserPlacedOrders(3)
}
