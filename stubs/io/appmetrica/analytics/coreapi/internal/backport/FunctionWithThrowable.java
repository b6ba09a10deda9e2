// Stand-in for AppMetrica SDK io.appmetrica.analytics.coreapi.internal.backport.FunctionWithThrowable: plain stand-in.
package io.appmetrica.analytics.coreapi.internal.backport;

public interface FunctionWithThrowable<I, O> {
    O apply(I input) throws Throwable;
}
