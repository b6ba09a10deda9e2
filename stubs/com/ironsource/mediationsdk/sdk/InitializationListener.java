// Stand-in for ironSource SDK com.ironsource.mediationsdk.sdk.InitializationListener: plain stand-in.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
