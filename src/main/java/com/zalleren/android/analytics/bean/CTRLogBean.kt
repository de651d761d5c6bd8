/*
 * Mutable CTR log record: three constructor values, plus optional fields that stay null until they
 * are set.
 */
package com.zalleren.android.analytics.bean

data class CTRLogBean(
    var mp: String,
    var entity: String?, var area: String
) {
    /**
     * Body properties are outside the data-class equals, hashCode, toString and copy, which use
     * only mp, entity and area.
     */
    var abtest: String? = null
    var ccid: String? = null
    var ccids_adv: String? = null
    var cid: String? = null
    var cids: String? = null
    var cids_adv: String? = null
    var cpid: String? = null
    var groupType: String? = null
    var key: String? = null
    var pid: String? = null
    var pids: String? = null
    var pids_adv: String? = null
    var pos: String? = null
    var query: String? = null
    var type: String? = null
    var uuid: String? = null
}
