// Stand-in for Unity Ads SDK BannerView (its member is a shrunk name): plain stand-in.
package com.unity3d.services.banners;

public class BannerView {
    public static void a(BannerView target) {
    }
}
