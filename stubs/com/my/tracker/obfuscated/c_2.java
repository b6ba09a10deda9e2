// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

public class c_2 {
    public static void b(c_2 target) {
    }
}
