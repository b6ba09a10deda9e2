// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

import java.util.List;

public class u_2 {
    public void b(List<Object> list) {
    }
}
