// Stand-in for Yandex Mobile Ads Google mediation adapter internal (shrunk name): plain stand-in.
package com.yandex.mobile.ads.mediation.google;

import android.content.Context;
import android.view.View;

public final class d_2 {
    public static View b(p1_2 source, Context context) {
        return new View(context);
    }

    public static View c(o1_2 source, Context context) {
        return new View(context);
    }
}
