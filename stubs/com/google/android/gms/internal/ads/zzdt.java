// Stand-in for Google Mobile Ads SDK internal (shrunk name), logs to logcat.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdt {
    public static void zzf(String tag, String message) {
        Log.e(tag, message);
    }
}
