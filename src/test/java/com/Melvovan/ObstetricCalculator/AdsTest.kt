/*
 * Robolectric test that ads appear on a normal launch and vanish once the adsDisabled preference
 * is set: the banner logs one load message, and the info screen's native placeholder either holds
 * a NativeBannerView or is gone and empty.
 */
package com.Melvovan.ObstetricCalculator

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.nativeads.template.NativeBannerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Opens InfoActivity for the lmp tag and idles the main looper so the native ad placement has
     * run before the placeholder is read.
     */
    private fun info(): ViewGroup {
        val intent = Intent(RuntimeEnvironment.getApplication(), InfoActivity::class.java).putExtra("tag", "lmp")
        val activity = Robolectric.buildActivity(InfoActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        return activity.findViewById(R.id.info_native_ph)
    }

    @Test
    fun bannerAndNativeAdArePlacedUntilAdsAreDisabled() {
        Screens.launch()
        assertEquals(listOf("Banner loaded!"), ShadowLog.getLogsForTag("YANDEX_BANNER").map { it.msg })
        val placeholder = info()
        assertEquals(View.VISIBLE, placeholder.visibility)
        assertTrue(placeholder.getChildAt(0) is NativeBannerView)

        RuntimeEnvironment.getApplication().getSharedPreferences("com.Melvovan.ObstetricCalculator", 0).edit()
            .putString("adsDisabled", "true").commit()
        // Clearing the log first makes the second check see only this launch's banner messages.
        ShadowLog.clear()
        Screens.launch()
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("YANDEX_BANNER").map { it.msg })
        val none = info()
        assertEquals(View.GONE, none.visibility)
        assertEquals(0, none.childCount)
    }
}
