// Stand-in for Yandex Mobile Ads IronSource mediation adapter internal (shrunk name): plain stand-in.
package com.yandex.mobile.ads.mediation.ironsource;

public final class isg {
    public static void b(o0_2.isa target) {
    }
}
