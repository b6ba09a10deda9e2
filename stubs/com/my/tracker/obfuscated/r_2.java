// Stand-in for MyTracker SDK internal (shrunk name): plain stand-in.
package com.my.tracker.obfuscated;

import com.google.android.gms.tasks.Task;

public final class r_2 {
    public static final class b_2 {
        public static void b(c_2 target, Task<?> task) {
        }
    }

    public static class c_2 {
    }
}
