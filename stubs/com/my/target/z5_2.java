// Stand-in for myTarget SDK internal (shrunk name): plain stand-in.
package com.my.target;

public class z5_2 {
    public static void g(z5_2 target) {
    }

    public static final class b_2 {
        public interface a_2 {
            void a();
        }
    }
}
