// Stand-in for AppMetrica SDK internal (shrunk name): plain stand-in.
package io.appmetrica.analytics.impl;

public class N5_2 {
    public static void a(N5_2 target) {
    }
}
