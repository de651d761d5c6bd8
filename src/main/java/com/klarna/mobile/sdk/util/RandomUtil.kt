package com.klarna.mobile.sdk.util

import java.security.SecureRandom
import java.util.UUID

/**
 * Utility class for generating random values.
 */
internal object RandomUtil {

    private val secureRandom = SecureRandom()

    /**
     * @return a newly generated random [UUID]
     */
    fun newUuid(): UUID = UUID.randomUUID()

    /**
     * @return a pseudo-random integer using the
     * system's SecureRandom generator
     */
    fun nextRandomInt() = secureRandom.nextInt(Int.MAX_VALUE)

    fun randomInstanceId(): UUID = UUID.randomUUID()

    fun randomSessionId(): UUID = UUID.randomUUID()
}
