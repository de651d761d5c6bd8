/*
 * Checkout funnel steps numbered 1 to 6 in the order a purchase passes through them, each paired
 * with its option label.
 */
package com.zalleren.android.analytics

enum class GAICheckoutStep(val step: Int, val option: String) {
    //点击结账按钮
    CHECKOUT_BUTTON_CLICK(1, "checkout_Button_Click"),

    //结账页面加载完成
    CHECKOUT_PAGE_LOAD_COMPLETED(2, "checkout_Page_Load_Completed"),

    //点击继续按钮
    CONTINUE_BUTTON_CLICK(3, "continue_Button_Click"),

    //支付页面加载完成
    PAYMENT_PAGELOAD_COMPLETED(4, "payment_PageLoad_Completed"),

    //点击支付按钮
    PAY_CLICK(5, "pay_Click"),

    //支付成功页面加载完成
    PAY_SUCCESS_PAGELOAD_COMPLETED(6, "pay_Success_PageLoad_Completed")
}
