package com.klarna.mobile.sdk.payload

import com.klarna.mobile.sdk.asset.fetch.AssetFile
import com.klarna.mobile.sdk.asset.fetch.Precondition

/**
 * Payload related to asset validation.
 *
 * @property assetName Filename/Context of the asset being fetched.
 * @property newPrecondition Precondition from the asset being fetched.
 * @property cachedPrecondition Precondition from cached asset.
 * @property sameContents Whether the new and cached assets are the same.
 */
internal data class AssetValidationPayload(
    val assetName: AssetFile,
    val newPrecondition: Precondition?,
    val cachedPrecondition: Precondition?,
    val sameContents: Boolean
) : Payload {

    /**
     * A getter, so the string is returned on each read rather than stored in a field.
     */
    override val name: String
        get() = "assetValidation"

    /**
     * Only the lastModified value of each precondition is kept.
     */
    override fun toMap(): Map<String, String?> {
        return mutableMapOf(
            "assetName" to assetName.fileName,
            "newPrecondition" to newPrecondition?.getLastModifiedRaw(),
            "cachedPrecondition" to cachedPrecondition?.getLastModifiedRaw(),
            "sameContents" to sameContents.toString()
        )
    }
}
