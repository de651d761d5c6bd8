/*
 * Holds one ticket reason entry; the Gson names map its JSON fields, and being Serializable it can
 * travel in a Bundle.
 */
package com.zalleren.android.business.order.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * canCreate and ticketId have no defaults, so callers must pass them; ticketId may be null.
 */
data class TicketItem(
    @SerializedName(value = "reasonId")
    var reasonId: Int = -256,
    @SerializedName(value = "displayName")
    var displayName: String = "",
    @SerializedName(value = "canCreate")
    var canCreate: Boolean,
    @SerializedName(value = "ticketId")
    var ticketId: String?
) : Serializable
