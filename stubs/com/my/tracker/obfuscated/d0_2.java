// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

public class d0_2 {
    public static void a(d0_2 target) {
    }
}
