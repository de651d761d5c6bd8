/*
 * Holds all countries plus a separate top list, both empty by default.
 */
package com.zalleren.android.model

data class CountryV2(val countries:List<CountryV2Item> = ArrayList(),
                     val topCountries:List<CountryV2Item> = ArrayList())
