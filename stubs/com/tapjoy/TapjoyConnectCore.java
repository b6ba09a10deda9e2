// Stand-in for Tapjoy SDK TapjoyConnectCore (its members a are shrunk names): plain stand-in.
package com.tapjoy;

public class TapjoyConnectCore {
    public static void a(TapjoyConnectCore core, String result) {
    }

    public static void a(TJSetUserIDListener listener) {
    }
}
