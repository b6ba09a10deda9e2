// Stand-in for Tapjoy SDK com.tapjoy.TJTaskHandler: plain stand-in.
package com.tapjoy;

public interface TJTaskHandler<T> {
    void onComplete(T result);
}
