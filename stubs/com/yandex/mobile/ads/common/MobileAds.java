// Stands in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.common.MobileAds.
package com.yandex.mobile.ads.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MobileAds {
    private static boolean userConsent;

    private MobileAds() {}

    /** Nothing to set up without a network: the listener is called back on the main thread. */
    public static void initialize(Context context, InitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationCompleted);
    }

    /**
     * Only stored here; the SDK applies it to ad requests.
     */
    public static void setUserConsent(boolean consent) {
        userConsent = consent;
    }
}
