/*
 * Lets one CompoundButton listener class serve two kinds of checkbox by holding three untyped
 * values and a mode, then casting them at toggle time to the argument types of a static callback.
 * Mode 0 goes to the reason-type callback on MyLitbNewFragmentFeatureBV2, and every other mode
 * goes to the recommend-item callback on ProductAdapter.
 */
package com.zalleren.android.business.account.view

import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import com.google.android.flexbox.FlexboxLayout
import com.zalleren.android.business.product.adapter.ProductAdapter
import com.zalleren.android.entity.product.ProductRecommendEntity
import kotlin.jvm.internal.Ref

/**
 * 根据 mode 将选中状态变化分派到对应的回调
 */
class CheckedChangeHandler(
    private val first: Any,
    private val second: Any,
    private val third: Any,
    private val view: TextView,
    private val mode: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(btn: CompoundButton, isChecked: Boolean) {
        // The casts are only checked when the event fires, so objects that do not match the chosen
        // mode throw ClassCastException on the first toggle, not at construction.
        when (mode) {
            0 -> {
                MyLitbNewFragmentFeatureBV2.onReasonTypeChecked(
                    first as Ref.IntRef,
                    second as FlexboxLayout,
                    third as MyLitbNewFragmentFeatureBV2,
                    view as EditText,
                    btn,
                    isChecked
                )
            }
            else -> {
                ProductAdapter.onRecommendItemChecked(
                    first as ProductRecommendEntity.RecommendItem,
                    second as ProductAdapter,
                    third as ProductRecommendEntity.RecommendItem,
                    view as AppCompatCheckBox,
                    btn,
                    isChecked
                )
            }
        }
    }
}
