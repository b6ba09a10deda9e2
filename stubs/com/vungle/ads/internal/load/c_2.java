// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads.internal.load;

public class c_2 {
    public static void a(c_2 target) {
    }
}
