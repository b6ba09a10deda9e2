/*
 * Handles the result of a Yandex native ad request. A failure is only logged. A successful load
 * binds the ad to the banner view, makes that view the only child of the placeholder, gives the
 * placeholder margins and shows it.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import android.util.Log
import android.view.View
import android.view.ViewGroup

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.template.NativeBannerView

class BrcaLoadAdsListener(private val nativeBannerView: NativeBannerView,
                          private val natPh: NativeBannerView
) : NativeAdLoadListener {

    override fun onAdFailedToLoad(error: AdRequestError) {
        Log.d("YANDEX_NATIVE","Native failed!")
    }

    override fun onAdLoaded(nativeAd: NativeAd) {
        Log.d("YANDEX_NATIVE","Native loaded!")
        nativeBannerView.setAd(nativeAd)
        // Clearing the placeholder first means a repeated load still leaves exactly one banner
        // inside it.
        natPh.removeAllViews()
        natPh.addView(
            nativeBannerView
        )
        val params = natPh.layoutParams as ViewGroup.MarginLayoutParams
        // setMargins takes raw pixels, so the real gap changes with screen density.
        params.setMargins(0,12,0,48)
        natPh.layoutParams = params
        natPh.visibility = View.VISIBLE
    }
}
