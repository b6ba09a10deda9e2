// Stand-in for Unity Ads SDK ShowOperationState (its member is a shrunk name): plain stand-in.
package com.unity3d.services.ads.operation.show;

public class ShowOperationState {
    public static void a(ShowOperationState target) {
    }
}
