// Stand-in for Pangle (ByteDance) SDK internal (shrunk name): plain stand-in.
package com.bytedance.sdk.component.adexpress.dynamic.JMV;

public class cJ {
    private final Values values;

    public cJ(String text) {
        values = new Values(text);
    }

    public Values DGv() {
        return values;
    }

    public static final class Values {
        private final String text;

        Values(String text) {
            this.text = text;
        }

        public String tLa() {
            return text;
        }
    }
}
