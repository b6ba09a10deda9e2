// Stand-in for myTarget SDK internal (shrunk name): plain stand-in.
package com.my.target;

public final class x5_2 {
    public static class e_2 {
        public void a() {
        }
    }
}
