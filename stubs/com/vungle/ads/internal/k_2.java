// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads.internal;

import listener.AdEventListener;

public final class k_2 {
    public static void a(AdEventListener listener) {
    }
}
