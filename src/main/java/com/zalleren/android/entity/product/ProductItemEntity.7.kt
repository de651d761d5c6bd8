package com.zalleren.android.entity.product

import android.text.TextUtils
import androidx.annotation.DrawableRes
import com.telnedor.litbcore.utils.toSafeFloat
import com.telnedor.litbcore.utils.toSafeInt
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every nested type is Serializable so the whole item can be passed in a Bundle or Intent.
 */
class ProductItemEntity : Serializable {

    data class ImageAttr(
        val attributeValueDisplayType: Int = 1
    ) : Serializable {
        override fun toString(): String {
            return "ImageAttr(attributeValueDisplayType=$attributeValueDisplayType)"
        }
    }

    /**
     * Sizes are kept as strings and parsed only when read; Gson fills the URL fields from the
     * snake_case keys.
     */
    data class ProductItemImageInfo(
        var width: String? = null,
        var height: String? = null,
        @SerializedName("images_url_pre")
        var imagesUrlPre: String? = "",
        @SerializedName("images_url")
        var imagesUrl: String? = ""
    ) : Serializable {
        override fun toString(): String {
            return "ProductItemImageInfo(width=$width, height=$height, " +
                    "imagesUrlPre=$imagesUrlPre, imagesUrl=$imagesUrl)"
        }

        /**
         * 高度不大于0且宽度大于0时返回宽度，否则返回高度
         */
        fun getH(): String? {
            // A null height or width throws here through the !!; toSafeFloat itself only turns
            // non-numeric text into a float. Example: height "0", width "300" returns "300", so a
            // missing height falls back to the width.
            return if (height?.toSafeFloat()!! <= 0F && width?.toSafeFloat()!! > 0F) {
                width
            } else {
                height
            }
        }

        /**
         * 宽度不大于0且高度大于0时返回高度，否则返回宽度
         */
        fun getW(): String? {
            // Mirror of getH: width "0", height "400" returns "400"; both zero returns width "0".
            // A null width or height throws.
            return if (width?.toSafeFloat()!! <= 0F && height?.toSafeFloat()!! > 0F) {
                height
            } else {
                width
            }
        }
    }

    data class ProductPreSellInfo(
        var newPresellDiscount: MutableList<ProductPreSellDiscountInfo>? = null,
        var newPresellEndTimestamp: Long? = null,
        var presellTime: Long? = null,
        var presellProduct: String? = null,
        var presellTimeStr: String? = null
    ) : Serializable {
        override fun toString(): String {
            return "ProductPreSellInfo(newPresellDiscount=$newPresellDiscount, newPresellEndTimestamp=$newPresellEndTimestamp, presellTime=$presellTime, presellProduct=$presellProduct, presellTimeStr=$presellTimeStr)"
        }
    }


    data class ProductPreSellDiscountInfo (
        var priceDiscount: Double? = null,
        var progress: String? = null,
        var price: Double? = null
    ) : Serializable {

        fun getProgressNumber(): Int {
            // Null or empty progress counts as 0.
            return if (progress != null && !TextUtils.isEmpty(progress)) {
                // Strips every "%" before parsing, so "45%" gives 45; other text goes through
                // toSafeInt.
                progress!!.replace("%", "").toSafeInt()
            } else {
                0
            }
        }

        override fun toString(): String {
            return "ProductPreSellDiscountInfo(priceDiscount=$priceDiscount, progress=$progress, price=$price)"
        }
    }


    data class SkuServiceInfo(
        @DrawableRes
        var icon: Int? = null,
        var name: String? = null,
        var desc: String? = null
    ) : Serializable {
        override fun toString(): String {
            return "SkuServiceInfo(icon=$icon, name=$name, desc=$desc)"
        }
    }
}
