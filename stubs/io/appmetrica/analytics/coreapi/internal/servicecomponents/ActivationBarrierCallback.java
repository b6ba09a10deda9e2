// Stand-in for AppMetrica SDK io.appmetrica.analytics.coreapi.internal.servicecomponents.ActivationBarrierCallback: plain stand-in.
package io.appmetrica.analytics.coreapi.internal.servicecomponents;

public interface ActivationBarrierCallback {
    void onWaitFinished();
}
