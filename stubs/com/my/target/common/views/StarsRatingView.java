// Stand-in for myTarget SDK StarsRatingView (its member a is a shrunk name): plain stand-in.
package com.my.target.common.views;

public class StarsRatingView {
    public static void a(StarsRatingView view) {
    }
}
