// Stand-in for Vungle SDK internal (shrunk name): plain stand-in.
package com.vungle.ads.internal.executor;

public class f_2 {
}
