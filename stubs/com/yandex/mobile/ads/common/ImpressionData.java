// Stands in for the Yandex Mobile Ads SDK interface com.yandex.mobile.ads.common.ImpressionData.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
