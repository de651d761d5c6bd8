/*
 * Click handler that reads the product id and list position stored as view tags and requests the
 * product's ProductInfo, passing a stored key for that id. On a non-null success result, it opens
 * SkuContentActivity with the product, id and position as extras, then logs the product page. Only
 * onSuccess is overridden, so no other outcome opens a screen.
 */
package com.zalleren.android.business.toplist

import android.content.Intent
import android.view.View
import com.zalleren.android.R
import com.zalleren.android.business.product.v1.SkuContentActivity
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.item.ItemShippingReachableGet
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil

class AddCartListener() : View.OnClickListener {
    override fun onClick(v: View?) {
        // A missing tag gives 0, and a tag of another type throws a ClassCastException that is
        // caught here, so position falls back to 0 in both cases.
        val position = try {
            (v?.getTag(R.id.position) ?: 0) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
        val productId = (v?.getTag(R.id.pid) ?: "") as String
        // Stored string looked up by a name built from the product id, then passed to the request.
        val key: String = FileUtil.loadString("pref_edm_key_" + productId)
        ItemShippingReachableGet(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                (result as ProductInfo?)?.let {
                    it.item_id = productId
                    val infoIntent = Intent(v?.context, SkuContentActivity::class.java)
                    infoIntent.putExtra("success_add_tips_mode", 2)
                    infoIntent.putExtra("productId", productId)
                    infoIntent.putExtra("bundle_key_productinfo", it)
                    infoIntent.putExtra("bundle_key_position", position)
                    infoIntent.putExtra("from_page_name", "BestSellerList")
                    SkuContentActivity.setTrackSection("BestSeller")
                    v?.context?.startActivity(infoIntent)
                    JupiterLogUtil.getInstance().sendMsgJupiterLog("sku/%s_%s?page=%s", it.item_name, productId, "BestSellerList")
                }
            }
        }).get(productId,key, "", true)

    }

}
