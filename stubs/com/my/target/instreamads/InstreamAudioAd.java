// Stand-in for myTarget SDK InstreamAudioAd (its member a is a shrunk name): plain stand-in.
package com.my.target.instreamads;

import com.my.target.c3_2;
import com.my.target.m_2;

public class InstreamAudioAd {
    public static void a(InstreamAudioAd ad, c3_2 model, m_2 response) {
    }
}
