// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads;

public class w_2 {
    public static void b(w_2 target) {
    }
}
