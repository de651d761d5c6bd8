package com.zalleren.android.analytics

import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.util.FileUtil
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackFeatureValuesTest {

    /**
     * The A/B answer stores each branch as text (AbtestFeaturesGroup); the analytics user
     * properties and the gRPC cookie's feature_ab_result read it as text.
     */
    @Test
    fun featureValuesReadTheBranchesAsStored() {
        FileUtil.saveStringReturn(FeatureAbHelper.CART_AUTO_REFRESH, "B")
        Track.getSingleton().setFeatureValues()
        assertTrue(FeatureAbHelper.instance.featureAbValue().contains("${FeatureAbHelper.CART_AUTO_REFRESH}:B;"))
    }
}
