// Stand-in for AppLovin SDK internal (shrunk name): plain stand-in.
package com.applovin.impl.mediation;

public class g_2 {
    public static String c(g_2 adapter) {
        return adapter.getClass().getSimpleName();
    }
}
