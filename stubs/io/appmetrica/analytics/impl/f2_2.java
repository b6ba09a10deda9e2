// Stand-in for AppMetrica SDK internal (shrunk name): plain stand-in.
package io.appmetrica.analytics.impl;

public class f2_2 {
    public static void a(f2_2 target) {
    }
}
