// Stand-in for AppMetrica SDK internal (shrunk name): plain stand-in.
package io.appmetrica.analytics.impl;

import android.app.usage.UsageStatsManager;

public final class C2_2 {
    public static Object c(e2 source, UsageStatsManager manager) {
        return manager.getAppStandbyBucket();
    }
}
