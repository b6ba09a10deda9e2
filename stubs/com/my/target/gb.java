// Stand-in for myTarget SDK internal (shrunk name): plain stand-in.
package com.my.target;

public final class gb {
    public interface d_2 {
        void c();
    }
}
