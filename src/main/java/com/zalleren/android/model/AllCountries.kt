package com.zalleren.android.model

/**
 * Wraps a list of CountryItem values, defaulting to a new empty mutable list for each instance.
 */
data class AllCountries(val countries : MutableList<CountryItem> = mutableListOf())
