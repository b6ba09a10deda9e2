/*
 * Receives banner ad events from the Yandex Mobile Ads SDK and logs a successful load or a load
 * failure's description under the Yandex_ads tag. Clicks, impressions, and leaving or returning to
 * the app are ignored.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import com.yandex.mobile.ads.banner.BannerAdEventListener
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData

class BannerAdYandexAdsEventListener: BannerAdEventListener {
    override fun onAdLoaded() {
        Log.i("Yandex_ads", "onAdLoaded")
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        Log.i("Yandex_ads", adRequestError.description)
    }

    override fun onAdClicked() {
        return
    }

    override fun onLeftApplication() {
        return
    }

    override fun onReturnedToApplication() {
        return
    }

    override fun onImpression(impressionData: ImpressionData?) {
        return
    }
}
