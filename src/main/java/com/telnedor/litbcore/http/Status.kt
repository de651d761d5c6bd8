/*
 * The three states a Resource can report.
 */
package com.telnedor.litbcore.http

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
