// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class a_2 {
    public static void b(a_2 target, AppSetIdInfo info) {
    }
}
