package com.zalleren.android.model

import java.io.Serializable

/**
 * One entry of a cart snapshot's shipping cost by country (CartEntity.shippingCalByCountrys);
 * nothing reads its content.
 */
class ShippingByCountry : Serializable
