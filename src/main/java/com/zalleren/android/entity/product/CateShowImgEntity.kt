package com.zalleren.android.entity.product

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class is to show the entity model of CateShow
 */
data class CateShowImgEntity(
    @SerializedName("gallery")
    var gallery: CateShowImgGallery? = null,
    @SerializedName("grid")
    var grid: CateShowImgGrid? = null,
    @SerializedName("list")
    var list: CateShowImgList? = null,
    @SerializedName("tights")
    var tights: CateShowImgTights? = null
) : Serializable
