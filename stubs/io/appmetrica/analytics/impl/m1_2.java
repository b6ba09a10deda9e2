// Stand-in for AppMetrica SDK internal (shrunk name): plain stand-in.
package io.appmetrica.analytics.impl;

public class m1_2 {
    public static void a(Object[] args) {
    }

    public void e() {
    }
}
