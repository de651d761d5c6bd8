/*
 * Describes an attachment. Every field is nullable and defaults to null. Parcelable lets it travel
 * in an Intent or Bundle.
 */
package com.zalleren.android.business.order.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttachmentInfo(
        val id: String? = null,
        val attachmentName: String? = null,
        val attachmentPath: String? = null,
        val ticketContentId: String? = null,
        val url: String? = null
) : Parcelable
