// Stand-in for Google Mobile Ads SDK internal (shrunk name): hands out the basement clock.
package com.google.android.gms.ads.internal;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

public final class zzv {
    public static Clock zzC() {
        return DefaultClock.getInstance();
    }
}
