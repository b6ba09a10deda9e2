// Stand-in for Unity Ads SDK UnityAdsImplementation (its member is a shrunk name): plain stand-in.
package com.unity3d.services.ads;

import com.unity3d.ads.IUnityAdsTokenListener;

public class UnityAdsImplementation {
    public static void a(IUnityAdsTokenListener target) {
    }
}
