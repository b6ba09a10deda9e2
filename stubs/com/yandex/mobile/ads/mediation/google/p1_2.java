// Stand-in for Yandex Mobile Ads Google mediation adapter internal (shrunk name): plain stand-in.
package com.yandex.mobile.ads.mediation.google;

public class p1_2 {
}
