// Stand-in for Yandex Mobile Ads Google mediation adapter internal (shrunk name): plain stand-in.
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

public interface g0_2 {
    View a(Context context);
}
