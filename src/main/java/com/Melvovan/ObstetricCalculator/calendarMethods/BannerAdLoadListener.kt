/*
 * Handles the result of a native ad request. On success it binds the ad to bannerView, makes that
 * view the container's only child, sets the container's margins and shows it. On failure it only
 * logs.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class BannerAdLoadListener constructor(

    private val bannerView: NativeBannerView,
    private val adContainer: NativeBannerView

) : NativeAdLoadListener {

    override fun onAdLoaded(nativeAd: NativeAd) {
        Log.d("YANDEX_NATIVE", "Native loaded!")

        bannerView.setAd(nativeAd)

        adContainer.removeAllViews()
        adContainer.addView(bannerView)

        // The cast throws unless the container's parent gives it margin layout params. The margin
        // values are raw pixels, not dp.
        val params = (adContainer.layoutParams as ViewGroup.MarginLayoutParams)
        params.setMargins(0, 12, 0, 48)
        adContainer.layoutParams = params

        adContainer.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        Log.d("YANDEX_NATIVE", "Native failed!")
    }
}
