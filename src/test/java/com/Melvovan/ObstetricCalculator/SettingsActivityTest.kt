/*
 * Checks that, with no billing store answering, the settings screen shows its purchase text and
 * buy button, and tapping buy changes neither the button nor the adsDisabled preference.
 */
package com.Melvovan.ObstetricCalculator

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    @Test
    fun withNoStoreNoPriceNotPurchasedAndBuyTurnsNothingOff() {
        val main = Screens.launch().get()
        main.findViewById<View>(R.id.settings_button).performClick()
        // The settings screen is built from the intent the settings button recorded, so it gets
        // what the app sends.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // Idling lets any billing callbacks queued during creation run before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(settings.getString(R.string.iap_settings_text), settings.findViewById<TextView>(R.id.settings_iap_text).text.toString())
        val buy = settings.findViewById<View>(R.id.setting_iap_btn)
        assertEquals(View.VISIBLE, buy.visibility)
        buy.performClick()
        ShadowLooper.idleMainLooper()
        // The store has sent no details for the SKU, so nothing is bought and ads stay on.
        assertEquals(View.VISIBLE, buy.visibility)
        assertNull(settings.getSharedPreferences("com.Melvovan.ObstetricCalculator", 0).getString("adsDisabled", null))
    }
}
