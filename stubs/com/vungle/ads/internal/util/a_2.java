// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads.internal.util;

public class a_2 {
    public static void a(a_2 target) {
    }
}
