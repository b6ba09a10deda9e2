// Stand-in for AppMetrica SDK internal (shrunk name): plain stand-in.
package io.appmetrica.analytics.impl;

public class e_2 {
    public void a() {
    }
}
