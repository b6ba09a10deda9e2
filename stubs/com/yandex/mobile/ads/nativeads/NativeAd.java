// Stands in for the Yandex Mobile Ads SDK interface com.yandex.mobile.ads.nativeads.NativeAd (here an empty ad).
package com.yandex.mobile.ads.nativeads;

public final class NativeAd {
    private NativeAdEventListener listener;

    NativeAd() {}

    /**
     * Never invoked here, unlike the SDK's ad.
     */
    public void setNativeAdEventListener(NativeAdEventListener listener) {
        this.listener = listener;
    }
}
