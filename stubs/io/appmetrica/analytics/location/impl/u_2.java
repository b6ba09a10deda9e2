// Stand-in for AppMetrica SDK internal (shrunk name): plain stand-in.
package io.appmetrica.analytics.location.impl;

import android.location.LocationManager;

public class u_2 {
    public static Object a(u_2 source, LocationManager manager) {
        return manager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
    }
}
