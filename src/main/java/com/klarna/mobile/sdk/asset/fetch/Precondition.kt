package com.klarna.mobile.sdk.asset.fetch

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Model for storage of asset preconditions.
 *
 * @property lastModified The last-modified date of the resource.
 */
internal data class Precondition(
    @SerializedName("Last-Modified") private val lastModified: String
) {

    /**
     * @return raw last-modified date.
     */
    fun getLastModifiedRaw() = lastModified

    /**
     * @return parsed HTTP date from "Last-Modified" header.
     */
    fun parseDate(): Date? {
        return try {
            // HTTP-date layout, for example "Tue, 15 Nov 1994 08:12:31 GMT"; the English locale
            // keeps day and month names stable on any device locale.
            SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.ENGLISH).parse(lastModified)
        } catch (ignored: Throwable) {
            // Any parse failure, including a malformed string, gives null rather than an
            // exception.
            null
        }
    }

    /**
     * A new SimpleDateFormat is made per call because the class is not thread-safe.
     */
    companion object {

        /**
         * Format date as last-modified header to create precondition instance
         *
         * @param date assume to be last-modified
         * @return precondition instance
         */
        fun fromDate(date: Date): Precondition? {
            // Uses the same pattern as parseDate, so a formatted value parses back to the same
            // second.
            return try {
                Precondition(
                    lastModified = SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss zzz",
                        Locale.ENGLISH
                    ).format(date)
                )
            } catch (ignored: Throwable) {
                null
            }
        }

    }

}
