// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

import java.util.List;

public class p_2 {
    public static void l(p_2 target) {
    }

    public interface c_2 {
        void a(List<Object> list);
    }
}
