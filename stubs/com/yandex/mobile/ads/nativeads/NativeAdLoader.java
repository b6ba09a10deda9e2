// Stands in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.nativeads.NativeAdLoader.
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** No network: every load answers at once, on the main thread, with an empty ad. */
public class NativeAdLoader {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {}

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the ad unit ID, which the SDK's loader requests ads for.
     */
    public void loadAd(NativeAdRequestConfiguration configuration) {
        handler.post(() -> {
            if (listener != null) listener.onAdLoaded(new NativeAd());
        });
    }
}
