// Stand-in for myTarget SDK InstreamAd (its member a is a shrunk name): plain stand-in.
package com.my.target.instreamads;

import com.my.target.m_2;
import com.my.target.u2;

public class InstreamAd {
    public static void a(InstreamAd ad, u2 model, m_2 response) {
    }
}
