/*
 * Receives the result of a native ad request. On success it fills nativeBannerView with the ad,
 * moves it into natPh, and shows natPh with fixed margins. On failure it only writes a debug log
 * entry.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class FetalgrowthLoadAdsListener(private val nativeBannerView: NativeBannerView, private val natPh: NativeBannerView) : NativeAdLoadListener {
    override fun onAdFailedToLoad(error: AdRequestError) {
        Log.d("YANDEX_NATIVE", "Native failed!")
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        nativeBannerView.setAd(nativeAd)
        // Clearing natPh first means it holds only the newly loaded banner.
        natPh.removeAllViews()
        natPh.addView(nativeBannerView)
        // setMargins takes raw pixels, so these margins do not scale with screen density.
        val params = natPh.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, 12, 0, 48)
        natPh.layoutParams = params
        natPh.visibility = View.VISIBLE
    }
}
