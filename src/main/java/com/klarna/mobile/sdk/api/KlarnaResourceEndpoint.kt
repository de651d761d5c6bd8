package com.klarna.mobile.sdk.api

/**
 * Which set of Klarna resources (wrapper, config, analytics endpoints) the SDK uses.
 */
enum class KlarnaResourceEndpoint(val alternative: Alternative) {
    ALTERNATIVE_1(Alternative.ALTERNATIVE_1),
    ALTERNATIVE_2(Alternative.ALTERNATIVE_2);

    enum class Alternative(val wrapperName: String) {
        ALTERNATIVE_1("alternative1"),
        ALTERNATIVE_2("alternative2")
    }

    companion object {
        val Default = ALTERNATIVE_1
    }
}
