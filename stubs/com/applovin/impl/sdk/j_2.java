// Stand-in for AppLovin SDK internal (shrunk name): plain stand-in.
package com.applovin.impl.sdk;

import com.applovin.sdk.AppLovinSdkSettings;

public class j_2 {
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public AppLovinSdkSettings i0() {
        return settings;
    }
}
