/*
 * Result of an upload, with a count, a success flag and detail text, plus one record per uploaded
 * picture.
 */
package com.zalleren.android.business.order.bean

import java.io.Serializable

data class UploadResponse(
    val totalCount: Int? = null,
    val items: List<UploadPictureInfo>? = null,
    val detail: String? = null,
    val success: Boolean? = null,
    val addon: String? = null
) : Serializable {
  /**
   * Also Serializable, so an UploadResponse can be serialized with its items.
   */
  data class UploadPictureInfo(
      val id: String? = null,
      val attachmentName: String? = null,
      val attachmentPath: String? = null,
      val ticketContentId: String? = null,
      val url: String? = null
  ) : Serializable
}
