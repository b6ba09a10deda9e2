// Stand-in for Yandex Mobile Ads Unity Ads mediation adapter internal (shrunk name): plain stand-in.
package com.yandex.mobile.ads.mediation.unityads;

public class uat {
    public static void b(uat target) {
    }
}
