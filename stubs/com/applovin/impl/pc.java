// Stand-in for AppLovin SDK internal (shrunk name): plain stand-in, logs to logcat.
package com.applovin.impl;

import android.util.Log;

public final class pc {
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
