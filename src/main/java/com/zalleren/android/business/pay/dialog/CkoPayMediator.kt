/*
 * Holds process-wide payment state shared between the card dialog and its callers: the result, the
 * chosen method, the client parameters and the generated tokens.
 */
package com.zalleren.android.business.pay.dialog

import com.zalleren.android.business.pay.widget.paymethod.PayResultInfo
import com.velsatia.protoapi.cashdesk.CkoClientParam
import com.velsatia.protoapi.cashdesk.CkoTokenDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO

object CkoPayMediator {
    var payResultInfo: PayResultInfo? = null
    var payMethodInfo: PayNameDTO? = null
    var ckoParams: CkoClientParam? = null

    /**
     * Created on first use and never replaced; clearToken empties it, while removeParams leaves it
     * untouched.
     */
    val ckoTokenList by lazy { mutableListOf<CkoTokenDTO>() }

    fun clearToken() {
        ckoTokenList.clear()
    }

    fun removeParams() {
        payResultInfo = null
        payMethodInfo = null
        ckoParams = null
    }
}
