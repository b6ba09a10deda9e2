// Stand-in for AppLovin SDK internal (shrunk name): plain stand-in, logs to logcat.
package com.applovin.impl.sdk;

import android.util.Log;

public class p_2 {
    public void a(String tag, String message) {
        Log.d(tag, message);
    }
}
