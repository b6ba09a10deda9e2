// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

public class b0_2 {
    public void a() {
    }
}
