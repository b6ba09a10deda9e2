// Stand-in for MyTracker SDK OfferRequest (its member c is a shrunk name): plain stand-in.
package com.my.tracker.recsys;

public class OfferRequest {
    public static void c(OfferRequest request) {
    }
}
