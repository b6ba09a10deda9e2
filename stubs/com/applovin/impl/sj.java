// Stand-in for AppLovin SDK internal (shrunk name): plain stand-in: a value with a time in milliseconds.
package com.applovin.impl;

public final class sj {
    public final String value;
    public final long millis;

    private sj(String value, long millis) {
        this.value = value;
        this.millis = millis;
    }

    public static sj a(String value, long millis) {
        return new sj(value, millis);
    }
}
