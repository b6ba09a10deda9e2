// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads;

import com.vungle.ads.internal.executor.f_2;

public final class l_2 {
    public static void b(f_2 executor) {
    }
}
