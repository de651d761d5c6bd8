package com.zalleren.android.business.product.v1

import io.sentry.Sentry
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import com.zalleren.android.featureAB.FeatureABChooseActivity
import com.zalleren.android.model.LitbShareItem

object SentryOptionsConfigurator : Sentry.OptionsConfiguration<SentryOptions> {
    override fun configure(options: SentryOptions) {
        // The cast throws ClassCastException unless Sentry is initialised through SentryAndroid,
        // which supplies SentryAndroidOptions.
        options as SentryAndroidOptions
    }

    /**
     * Adds a share target (its name and icon) to a share popup's list; the share popups call it
     * here.
     */
    @JvmStatic
    fun addLitbShareItem(name: String, drawable: Int, list: MutableList<LitbShareItem>) {
        list.add(LitbShareItem(name, drawable))
    }

    /**
     * Adds one experiment row (storage key, shown key, description) to the feature-AB debug
     * screen's list; FeatureABChooseActivity calls it here.
     */
    @JvmStatic
    fun addFeatureABSetting(
        localSPKey: String,
        featureABKey: String,
        featureDescribe: String?,
        datas: ArrayList<FeatureABChooseActivity.FeatureABSettingData>
    ) {
        datas.add(FeatureABChooseActivity.FeatureABSettingData(localSPKey, featureABKey, featureDescribe))
    }
}
