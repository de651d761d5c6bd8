/*
 * Stateless singleton usable as a (ProductTicketEntity) -> Unit callback; invoking it leaves the
 * ticket untouched and returns Unit.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import com.zalleren.android.business.order.bean.ProductTicketEntity

// Default return-click handler; does nothing.
internal object OnReturnClick : (ProductTicketEntity) -> Unit {
    override fun invoke(it: ProductTicketEntity) {

    }
}
