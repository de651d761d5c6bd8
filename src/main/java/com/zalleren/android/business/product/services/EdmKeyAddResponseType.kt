/*
 * Captures BaseResultEntity<Any> so Gson keeps the entity's generic wrapper type.
 */
package com.zalleren.android.business.product.services

import com.google.gson.reflect.TypeToken
import com.zalleren.android.api.BaseResultEntity

internal class EdmKeyAddResponseType : TypeToken<BaseResultEntity<Any>?>()
