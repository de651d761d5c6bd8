/*
 * Base bottom sheet that opens SkuCustomActivity so the user can customize a SKU, then turns that
 * activity's result into a SkuCustomSelectInfo for the subclass. handleCustomProduct puts the SKU,
 * the product info and the attribute string into static fields of SkuCustomActivity and launches
 * it through a launcher registered when the fragment is built. When the result is RESULT_OK and
 * carries data, handleCustomSkuResult reads the extras, builds a styled summary of the chosen
 * options and passes everything to refreshCustomSku, which each subclass implements.
 */
package com.zalleren.android.business.product

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.business.product.v1.NewSelectCustomSku
import com.zalleren.android.business.product.v1.SkuCustomActivity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuCustomSelectInfo.CustomSpannableStringBuilder
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku

abstract class AbsSkuBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Registered as a field initializer so the launcher exists before the fragment starts, which
     * AndroidX requires. The callback forwards every result, cancels included, to
     * handleCustomSkuResult.
     */
    private val activityCustomSkuLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleCustomSkuResult(it)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    open fun handleCustomProduct(sku: Sku, productInfo: ProductInfo?, attr: String) {
        if (productInfo == null) return
        // Inputs reach SkuCustomActivity through its static fields rather than intent extras, so
        // they are set before launch. A null productInfo returns earlier, so nothing is set and
        // nothing is launched.
        SkuCustomActivity.CustomeSku = sku
        val intent = Intent(context, SkuCustomActivity::class.java)
        SkuCustomActivity.mPinf = productInfo
        SkuCustomActivity.mCustomString = attr
        activityCustomSkuLauncher.launch(intent)
    }

    private fun handleCustomSkuResult(result: ActivityResult) {
        val intent = result.data
        if (result.resultCode == Activity.RESULT_OK && intent != null) {
            // Missing string extras become empty strings and missing prices become 0.0. A missing
            // option list leaves the summary empty.
            val customSku = intent.getStringExtra("custom_sku") ?: ""
            val customSkuName = intent.getStringExtra("custom_sku_name") ?: ""
            val customSkuSelectedResult = intent.getStringExtra("custom_sku_selected_result") ?: ""
            val customSkuType = intent.getStringExtra("custom_sku_type") ?: ""
            val customSkuPrice = intent.getDoubleExtra("custom_sku_price", 0.0)
            val customSkuPromotionalPrice = intent.getDoubleExtra("custom_sku_promotioanl_price", 0.0)
            val newSelectSkuList = intent.getSerializableExtra("custom_sku_selected_NEW_result") as ArrayList<NewSelectCustomSku>?
            val ssb = CustomSpannableStringBuilder()
            newSelectSkuList?.forEachIndexed { index, newSelectCustomSku ->
                val spannableString = SpannableString(newSelectCustomSku.title + ":" + newSelectCustomSku.valueid)
                context?.let {
                    // The grey span covers the colon and value that follow the title. For example,
                    // title "Size" with valueid "L" gives "Size:L", and the span runs from 4 to 6,
                    // covering ":L".
                    spannableString.setSpan(
                        ForegroundColorSpan(ContextCompat.getColor(it, R.color.color_999999)),
                        newSelectCustomSku.title?.length ?: 1,
                        spannableString.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                ssb.append(spannableString)
                // Commas go only between entries. Three options give A,B,C with no trailing comma.
                if (index + 1 != newSelectSkuList.size) {
                    ssb.append(",")
                }
            }

            val skuCustomSelectInfo = SkuCustomSelectInfo(
                customSku,
                customSkuName,
                customSkuSelectedResult,
                customSkuType,
                customSkuPrice,
                customSkuPromotionalPrice,
                0.0,
                ssb
            )
            refreshCustomSku(skuCustomSelectInfo)
        }
    }

    abstract fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo)

}
