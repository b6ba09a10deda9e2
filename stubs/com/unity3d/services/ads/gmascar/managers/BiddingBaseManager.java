// Stand-in for Unity Ads SDK BiddingBaseManager (its member is a shrunk name): plain stand-in.
package com.unity3d.services.ads.gmascar.managers;

public class BiddingBaseManager {
    public static void c(BiddingBaseManager target) {
    }
}
