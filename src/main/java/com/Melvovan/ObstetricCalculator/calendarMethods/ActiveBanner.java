/*
 * Four constants naming banner choices, NONE among them; no fields or behaviour.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

public enum ActiveBanner {
    NONE,
    PROMO,
    ADMOB,
    YANDEX
}
