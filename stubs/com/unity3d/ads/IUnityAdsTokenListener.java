// Stand-in for Unity Ads SDK com.unity3d.ads.IUnityAdsTokenListener: plain stand-in.
package com.unity3d.ads;

public interface IUnityAdsTokenListener {
}
