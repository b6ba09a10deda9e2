// Stand-in for Unity Ads SDK com.unity3d.ads.IUnityAdsInitializationListener: plain stand-in.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
    void onInitializationComplete();
}
