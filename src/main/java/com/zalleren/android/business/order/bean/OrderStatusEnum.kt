/*
 * Maps raw order status values to a drawable icon and flags the statuses that carry a package
 * number. Each entry's status is an upper-case name, a mixed-case word or a numeric code.
 * equalsStatus matches an incoming value against one entry, ignoring case. showPackageNum reads
 * only the entry, never the raw value.
 */
package com.zalleren.android.business.order.bean

import androidx.annotation.DrawableRes
import com.zalleren.android.R

/**
 * status is the value compared with server data, and icon is a drawable id. Entries of one stage
 * share an icon: for example, all three awaiting-payment entries use the payment icon.
 */
enum class OrderStatusEnum(val status: String, @DrawableRes val icon: Int) {


    AWAITING_PAYMENT("AWAITING_PAYMENT", R.drawable.vector_drawable_ic_payment),

    PENDING("PENDING", R.drawable.vector_drawable_ic_myorders),
    PAYMENT_RECEIVED("PAYMENT_RECEIVED", R.drawable.vector_drawable_ic_myorders),
    PAYMENT_REVIEWING("PAYMENT_REVIEWING", R.drawable.vector_drawable_ic_myorders),
    PAYMENT_COMFIRMED("PAYMENT_CONFIRMED", R.drawable.vector_drawable_ic_myorders),


    PROCESSING("PROCESSING", R.drawable.vector_drawable_ic_processing),
    FULFILL("FULFILL", R.drawable.vector_drawable_ic_processing),
    FULFILL_AMAZON("FULFILL_AMAZON", R.drawable.vector_drawable_ic_processing),


    PURCHASED("PURCHASED", R.drawable.vector_drawable_ic_processing),
    SUP_SHIPPED("SUP_SHIPPED", R.drawable.vector_drawable_ic_processing),

    WH_RECEIVED("WH_RECEIVED", R.drawable.vector_drawable_ic_processing),
    QC_PASSED("QC_PASSED", R.drawable.vector_drawable_ic_processing),
    TRANSFERRING("TRANSFERRING", R.drawable.vector_drawable_ic_processing),
    PACKAGED("PACKAGED", R.drawable.vector_drawable_ic_readytoship),

    PACKAGING("PACKAGING", R.drawable.vector_drawable_ic_readytoship),

    SHIPPED("SHIPPED", R.drawable.vector_drawable_ic_shipping_delivery),

    CANCELED_V2("CANCELED", R.drawable.vector_drawable_ic_cancelled),

    /**
     * Matching ignores case, so "processing" equals both PROCESSING and PROCESSING_STATUS, and a
     * search in declaration order reaches PROCESSING first. SHIPPED and SHIPPED_STATUS overlap in
     * the same way.
     */
    PROCESSING_STATUS("Processing", R.drawable.vector_drawable_ic_processing),
    RECEIVED("RECEIVED", R.drawable.vector_drawable_ic_received),
    SHIPPED_STATUS("Shipped", R.drawable.vector_drawable_ic_shipping_delivery),
    DELIVERED("Delivered", R.drawable.vector_drawable_ic_received),
    UNKNOWN("UNKNOWN", R.drawable.vector_drawable_ic_myorders),
    /**
     * Numeric codes are compared as plain strings, so "02" does not match "2".
     */
    AWAITING_PAYMENT_V2("2", R.drawable.vector_drawable_ic_payment),
    PROCESSING_V2("3", R.drawable.vector_drawable_ic_processing),
    SHIPPED_V2("4", R.drawable.vector_drawable_ic_shipping_delivery),

    PAYMENT_COMFIRMED_V2("9", R.drawable.vector_drawable_ic_myorders),
    AYMENT_REVIEWING_V2("10", R.drawable.vector_drawable_ic_myorders),
    CANCELED("12", R.drawable.vector_drawable_ic_cancelled),
    ALL_ITEM_RECEIVED("23", R.drawable.vector_drawable_ic_received),
    AWAITING_PAYMENT_V3("26", R.drawable.vector_drawable_ic_payment),
    PENDING_V2("27", R.drawable.vector_drawable_ic_myorders);
}

/**
 * A status string or code matches the enum entry when it equals the entry's status, in any case
 * (the same match the callers use to look an entry up).
 */
fun equalsStatus(statusEnum: OrderStatusEnum, status: String?): Boolean {
    // A null status gives false, because a non-null string never equals null.
    return statusEnum.status.equals(status, true)
}

/**
 * A "Package n:" prefix is shown only once the order is packed into packages: packaged, shipped,
 * delivered or received.
 */
fun showPackageNum(statusEnum: OrderStatusEnum): Boolean {
    // Unlisted entries, including new ones, fall to else; for example, DELIVERED gives true and
    // PROCESSING gives false.
    return when (statusEnum) {
        OrderStatusEnum.PACKAGED, OrderStatusEnum.PACKAGING, OrderStatusEnum.SHIPPED,
        OrderStatusEnum.SHIPPED_STATUS, OrderStatusEnum.SHIPPED_V2, OrderStatusEnum.DELIVERED,
        OrderStatusEnum.RECEIVED, OrderStatusEnum.ALL_ITEM_RECEIVED -> true
        else -> false
    }
}
