/*
 * Receives native ad load results. On success it binds the ad to the banner view, swaps that view
 * into the placeholder, sets vertical margins and makes the placeholder visible; on failure it
 * only logs.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class VBAC2ActivityLoadAdsListener(
    private val nativeBannerView: NativeBannerView,
    private val natPh: NativeBannerView

) : NativeAdLoadListener {
    override fun onAdLoaded(loadedNativeAd: NativeAd) {
        Log.d("YANDEX_NATIVE", "Native loaded!")
        nativeBannerView.setAd(loadedNativeAd)
        // Clearing first leaves the banner as the placeholder's only child.
        natPh.removeAllViews()
        natPh.addView(nativeBannerView)

        val topMargin = 12
        val bottomMargin = 48

        val lp = natPh.layoutParams
        val mlp = lp as ViewGroup.MarginLayoutParams

        // These margins are raw pixels, 12 on top and 48 below, and the cast above needs the
        // placeholder's parent to give it margin layout params.
        mlp.setMargins(0, topMargin, 0, bottomMargin)
        natPh.layoutParams = mlp

        natPh.visibility = View.VISIBLE
    }

    override fun onAdFailedToLoad(adRequestError: AdRequestError) {
        Log.d("YANDEX_NATIVE", "Native failed!")
    }
}
