// Stands in for the Yandex Mobile Ads SDK interface com.yandex.mobile.ads.nativeads.NativeAdEventListener.
package com.yandex.mobile.ads.nativeads;

import com.yandex.mobile.ads.common.ImpressionData;

public interface NativeAdEventListener {
    void onAdClicked();

    void onLeftApplication();

    void onReturnedToApplication();

    void onAdImpression(ImpressionData impressionData);
}
