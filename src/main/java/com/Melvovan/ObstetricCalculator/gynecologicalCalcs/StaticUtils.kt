/*
 * Stateless top-level helpers that build strings, maps, layout params, spans and billing results,
 * or pass log messages and parcel data to Android, Play Billing, Google Mobile Services and ad SDK
 * classes. They share no state and need no call order. Several append to a StringBuilder the
 * caller passes in and return its whole content, so any text already in the builder appears in the
 * result and the builder stays changed.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import android.graphics.Color
import android.os.Bundle
import android.os.Parcel
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.widget.RelativeLayout

import com.android.billingclient.api.BillingResult
import com.applovin.impl.mediation.g_2
import com.applovin.impl.pc
import com.applovin.impl.sdk.j_2
import com.applovin.impl.sdk.p_2
import com.applovin.impl.sj
import com.applovin.mediation.MaxAdListener
import com.bytedance.sdk.component.adexpress.dynamic.JMV.cJ
import com.bytedance.sdk.openadsdk.kpA.tLa.nF
import com.google.android.gms.ads.internal.zzv
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.ads.zzdt

import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * The listener's string form is appended to the caller's builder, and the full text goes to
 * logger.a with the tag.
 */
fun logListener(
    builder: StringBuilder,
    listener: MaxAdListener,
    logger: p_2,
    tag: String
) {
    builder.append(listener)
    logger.a(tag, builder.toString())
}

/**
 * If key1 equals key2, value2 overwrites value1; a null value1 is stored as null.
 */
fun putEntries(map: HashMap<String, Any?>, key1: String, value1: Int?, value2: Int, key2: String) {
    map.put(key1, value1)
    map.put(key2, value2)
}

fun matchesText(item: cJ, expected: String): Boolean {
    // TextUtils.equals returns false instead of throwing when the item's text is null.
    return TextUtils.equals(item.DGv().tLa(), expected)
}

fun logErrorWithCode(code: Int, message: String, tag: String) {
    // The code follows the message with no separator, so "failed: " and 3 give "failed: 3".
    zzdt.zzf(tag, message + code)
}

fun combineHash(result: Float, mask: Int, multiplier: Int): Int {
    // Uses the raw float bits, so 0.0f and -0.0f differ; 0.0f with mask 1 and multiplier 31 gives
    // 31, and larger bit patterns wrap around on Int overflow.
    return multiplier * (java.lang.Float.floatToIntBits(result) + mask)
}

fun scaleAndOffset(base: Int, numerator: Int, denominator: Int, offset: Int): Int {
    // Multiplication runs before the integer division: 7, 3, 2, 1 gives 21 / 2 + 1 = 11. A zero
    // denominator throws ArithmeticException.
    return base * numerator / denominator + offset
}

fun createRuleParams(width: Int, height: Int, bottomMarginRule: Int): android.widget.RelativeLayout.LayoutParams {
    val layoutParams =
        android.widget.RelativeLayout.LayoutParams(width, height)
    // The one-argument addRule sets a verb that needs no anchor view.
    layoutParams.addRule(bottomMarginRule)
    return layoutParams
}

fun buildBillingResult(code: Int, message: String): BillingResult {
    val responseCode: Int = code
    val builder = BillingResult.newBuilder()
        .setResponseCode(responseCode)
        .setDebugMessage(message)
    return builder.build()
}

fun createTimedValue(
    value: String,
    timeout: Long,
    unit: TimeUnit
): sj {
    // The timeout is converted to milliseconds before being passed on, so 2 with TimeUnit.SECONDS
    // becomes 2000.
    return sj.a(value, unit.toMillis(timeout))
}

fun createWithValue(value: String): nF {
    val instance = nF()
    instance.tLa(value)
    return instance
}

/**
 * The parcel is recycled after the binder is read, so the caller must not use it afterwards.
 */
fun readWrapper(parcel: Parcel): IObjectWrapper {
    val source = parcel
    val iObjectWrapper =
        IObjectWrapper.Stub.asInterface(source.readStrongBinder())
    source.recycle()
    return iObjectWrapper
}

fun getExtraParameter(sdk: j_2, key: String): Any? {
    return sdk.i0().getExtraParameters().get(key)
}
fun getBrcaString(
    activity: BrcaActivity,
    resId: Int,
    message: String
): String {
    // Resolves resId against the activity's resources and throws Resources.NotFoundException if no
    // such string exists.
    return activity.getResources().getString(resId)
}

fun getCinString(activity: CinActivity, resId: Int, message: String): String {
    return activity.getResources().getString(resId)
}

fun buildMediationMessage(adapter: g_2, builder: StringBuilder, text: String, bundle: Bundle): String {
    // Appends g_2.c(adapter), then text, then the bundle's string form, after whatever the builder
    // already holds.
    builder.append(g_2.c(adapter))
    builder.append(text)
    builder.append(bundle)
    return builder.toString()
}

fun appendExceptionMessage(exception: Exception, stringBuilder: StringBuilder): String {
    // An exception with no message appends the text "null".
    stringBuilder.append(exception.message)
    return stringBuilder.toString()
}

fun concatWithLong(timestamp: String, prefix: String, duration: Long): String {
    // The output order is timestamp, duration, prefix, unlike the parameter order: "a", "b", 5
    // gives "a5b".
    return timestamp + duration + prefix
}

fun appendLongAndChar(builder: StringBuilder, value: Long, suffix: Char): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun appendLongAndString(builder: StringBuilder, timestamp: Long, eventName: String): String {
    builder.append(timestamp)
    builder.append(eventName)
    return builder.toString()
}

fun appendThrowableMessage(throwable: Throwable, builder: StringBuilder): String {
    builder.append(throwable.message)
    return builder.toString()
}

/**
 * buildString(3, "x", "k", "=", ";") gives "xk=3;", with number placed after separator.
 */
fun buildString(number: Int, init: String, keyword: String, separator: String, position: String): StringBuilder {
    return StringBuilder(init)
            .append(keyword)
            .append(separator)
            .append(number)
            .append(position)
}

fun mapOfPair(key1: String?, value1: String?): HashMap<String?, String?> {
    val map = HashMap<String?, String?>()
    map[key1] = value1
    return map
}

/**
 * When key1 equals key2, only value2 remains; null keys and values are allowed.
 */
fun mapOfPairs(key1: String?, value1: String?, key2: String?, value2: String?): HashMap<String?, String?> {
    return hashMapOf(
        key1 to value1,
        key2 to value2
    )
}

fun putColor(red: Int, green: Int, blue: Int, map: HashMap<String, Any?>, key: String) {
    // Color.rgb packs the channels into an opaque ARGB int, so 255, 0, 0 gives 0xFFFF0000.
    val color = Color.rgb(red, green, blue)
    map.put(key, color)
}

fun applyStyleSpan(style: Int, ssb: SpannableStringBuilder, start: Int, end: Int, flags: Int) {
    // style is a Typeface style such as BOLD; flags decide whether the span grows when text is
    // inserted at its edges.
    ssb.setSpan(StyleSpan(style), start, end, flags)
}

fun logMessageWithCode(
    code: Int,
    message: String,
    tag: String
) {
    pc.d(tag, message + code)
}

/**
 * Equal keys leave only value2.
 */
fun putIntEntries(value1: Int, map: HashMap<String, Any?>, key1: String, value2: Int, key2: String) {
    map.put(key1, value1)
    map.put(key2, value2)
}

fun putCurrentTime(bundle: Bundle, onlyRunOnLastLaunch: String) {
    // Stores the Long from zzv.zzC().currentTimeMillis() under the given key.
    bundle.putLong(onlyRunOnLastLaunch, zzv.zzC().currentTimeMillis())
}

fun logConcatenated(tag: String, message: String, logger: p_2, prefix: String) {
    // Only tag and message are joined; prefix is passed separately as the first argument.
    logger.a(prefix, tag + message)
}

fun logPrefixed(tag: String, suffix: String, prefix: String) {
    // tag and suffix are joined with no separator and passed to pc.d with prefix.
    pc.d(prefix, tag + suffix)
}
