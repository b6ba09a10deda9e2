// Stand-in for Tapjoy SDK com.tapjoy.TJSetUserIDListener: plain stand-in.
package com.tapjoy;

public interface TJSetUserIDListener {
}
