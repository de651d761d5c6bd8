package com.zalleren.android.business.pay

import com.zalleren.android.entity.pay.PayMethodType

/**
 * 普通形时的展示布局
 */
class PayMethodNormalModel: PayMethodMultiModel(PayMethodType.NORMAL)
