// Stands in for the Yandex Mobile Ads SDK class com.yandex.mobile.ads.nativeads.template.NativeBannerView.
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import com.yandex.mobile.ads.nativeads.NativeAd;

/** Shows a native ad; the stand-in's ads are empty, so it shows nothing of its own. */
public class NativeBannerView extends FrameLayout {
    private NativeAd ad;

    public NativeBannerView(Context context) {
        super(context);
    }

    public NativeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAd(NativeAd ad) {
        this.ad = ad;
    }
}
