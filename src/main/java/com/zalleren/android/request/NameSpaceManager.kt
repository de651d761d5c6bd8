/*
 * Builds request entries from NameSpaceConfig's namespace groups, posts them in one body to a
 * batch endpoint through HttpManager, and on success stores each returned attribute value with
 * FileUtil. Country entries carry the stored "pref_country_code2" value and language entries the
 * stored "pref_language" value, both read while the list is built. The three fetch methods differ
 * only in which groups go into the body.
 */
package com.zalleren.android.request

import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbService
import com.zalleren.android.util.FileUtil

/**
 * Requests namespace configuration values in batch and caches each returned value locally.
 */
class NameSpaceManager private constructor(){
    /**
     * The companion is initialized on first access to SingleHolder.instance, so the single manager
     * is created lazily, once, under JVM class initialization.
     */
    class SingleHolder {
        companion object {
            val instance = NameSpaceManager()
        }
    }

    companion object {
        fun getInstance(): NameSpaceManager {
            return SingleHolder.instance
        }
    }

    private fun defaultRequest(): LitbRequestWrapper {
        return LitbService.with()
            .path("/namespace/getNameSpacesBatchInfo")
    }

    fun fetchAllNameSpaceConfig(success: () -> Unit = {}) {
        val countryRelatedNameSpace = NameSpaceConfig.getCountryRelatedNameSpace()
        val languageRelatedNameSpace = NameSpaceConfig.getLanguageRelatedNameSpace()
        val normalNameSpace = NameSpaceConfig.getNormalNameSpace()

        // Config entries destructure as (name, namespace), but NameSpaceEntity takes namespace
        // first; the country code is reloaded for every entry.
        val countryNameSpaceList = countryRelatedNameSpace.map { (name, namespace) ->
            NameSpaceEntity(namespace, name, nsCountryCode = FileUtil.loadString("pref_country_code2"))
        }.toMutableList()

        val languageNameSpaceList = languageRelatedNameSpace.map { (name, namespace) ->
            NameSpaceEntity(namespace, name, nsLanguageCode = FileUtil.loadString("pref_language"))
        }.toMutableList()

        val normalNameSpaceList = normalNameSpace.map { (name, namespace) ->
            NameSpaceEntity(namespace, name)
        }

        // The body lists country entries, then language, then normal; duplicates across groups are
        // kept.
        val requestCollections = ArrayList<NameSpaceEntity>().apply {
            addAll(countryNameSpaceList)
            addAll(languageNameSpaceList)
            addAll(normalNameSpaceList)
        }

        val wrapper = defaultRequest()
        wrapper.addBody(requestCollections)
        wrapper.onSuccess<List<NameSpaceEntity>> { info ->
            // each value is cached under its namespace followed by its attribute name
            info?.forEach {
                // For example, namespace "home" with attribute "banner" is saved under
                // "homebanner", overwriting any earlier value.
                FileUtil.saveString(it.namespace + it.attrName, it.attrValue)
            }
            // Runs after every value is saved, and also when the response list is null and nothing
            // was saved.
            success.invoke()
        }
        wrapper.onFailure {
            // Failure only prints the error, so success is never called and stored values stay as
            // they were.
            it?.printStackTrace()
        }
        HttpManager.getInstance().postWithBody(wrapper)
    }

    /**
     * Same flow restricted to country-related entries; values of other groups are left untouched.
     */
    fun fetchCountryNameSpaceConfig(success: () -> Unit = {}) {
        val countryRelatedNameSpace = NameSpaceConfig.getCountryRelatedNameSpace()

        val countryNameSpaceList = countryRelatedNameSpace.map { (name, namespace) ->
            NameSpaceEntity(namespace, name, nsCountryCode = FileUtil.loadString("pref_country_code2"))
        }.toMutableList()

        val wrapper = defaultRequest()
        wrapper.addBody(countryNameSpaceList)
        wrapper.onSuccess<List<NameSpaceEntity>> { info ->
            info?.forEach {
                FileUtil.saveString(it.namespace + it.attrName, it.attrValue)
            }
            success.invoke()
        }
        wrapper.onFailure {
            it?.printStackTrace()
        }
        HttpManager.getInstance().postWithBody(wrapper)
    }

    /**
     * Same flow restricted to language-related entries, each tagged with the stored language code.
     */
    fun fetchLanguageNameSpaceConfig(success: () -> Unit = {}) {
        val languageRelatedNameSpace = NameSpaceConfig.getLanguageRelatedNameSpace()

        val languageNameSpaceList = languageRelatedNameSpace.map { (name, namespace) ->
            NameSpaceEntity(namespace, name, nsLanguageCode = FileUtil.loadString("pref_language"))
        }.toMutableList()

        val wrapper = defaultRequest()
        wrapper.addBody(languageNameSpaceList)
        wrapper.onSuccess<List<NameSpaceEntity>> { info ->
            info?.forEach {
                FileUtil.saveString(it.namespace + it.attrName, it.attrValue)
            }
            success.invoke()
        }
        wrapper.onFailure {
            it?.printStackTrace()
        }
        HttpManager.getInstance().postWithBody(wrapper)
    }
}
