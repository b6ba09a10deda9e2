// Stand-in for Unity Ads SDK ScarBannerContainer (its member is a shrunk name): plain stand-in.
package com.unity3d.services.banners.view;

public class ScarBannerContainer {
    public static void a(ScarBannerContainer target) {
    }
}
