// Stand-in for Pangle (ByteDance) SDK internal (shrunk name): plain stand-in.
package com.bytedance.sdk.openadsdk.kpA.tLa;

public class nF {
    private String value;

    public void tLa(String value) {
        this.value = value;
    }
}
