/*
 * Names where promotion copy comes from, system-generated or configured, each with a numeric id.
 */
package com.zalleren.android.model

enum class PromotionDocSourceEnum(var id: Int, var desc: String) {
    GENERATED_PROMOTION_DOC(1, "由系统生成的推广文案"),
    ALLOCATED_PROMOTION_DOC(2, "有MC配置的推广文案")
}
