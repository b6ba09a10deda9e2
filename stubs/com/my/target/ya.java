// Stand-in for myTarget SDK internal (shrunk name): plain stand-in.
package com.my.target;

public class ya {
    public void a() {
    }
}
