// Stand-in for myTarget SDK internal (shrunk name): plain stand-in.
package com.my.target;

public final class z0_2 {
    public interface a_2 {
        void a();
    }
}
