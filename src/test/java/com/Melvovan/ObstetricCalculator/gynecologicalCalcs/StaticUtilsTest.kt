/*
 * Pins the behaviour of this package's top-level helpers by example. The cases cover string
 * building, integer arithmetic with a divisor, time conversion with overflow, float hashing at
 * signed zero and NaN, and map filling. Where keys repeat, the later value wins.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.HashMap
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class StaticUtilsTest {
    @Test
    fun stringsAndNumbersFollowTheCommentedExamples() {
        // The number lands after the third string and before the fourth: a, b, the colon, 3, then
        // the exclamation mark.
        assertEquals("ab:3!", buildString(3, "a", "b", ":", "!").toString())
        assertEquals("a5b", concatWithLong("a", "b", 5))
        // The expected 11 agrees with 7 times 3 divided by 2 plus 1 under integer division.
        assertEquals(11, scaleAndOffset(7, 3, 2, 1))
        // A zero third argument throws ArithmeticException, the same way Int division by zero
        // does.
        assertThrows(ArithmeticException::class.java) { scaleAndOffset(7, 3, 0, 1) }
        assertEquals(2000L, createTimedValue("v", 2, TimeUnit.SECONDS).millis)
        // A conversion that overflows gives Long.MAX_VALUE rather than wrapping to a negative
        // number.
        assertEquals(Long.MAX_VALUE, createTimedValue("v", Long.MAX_VALUE, TimeUnit.DAYS).millis)
        assertEquals("null", appendExceptionMessage(Exception(), StringBuilder()))
        // Positive and negative zero must hash differently, while Float.NaN and the value built
        // from raw bits must hash the same.
        assertNotEquals(combineHash(0.0f, 1, 31), combineHash(-0.0f, 1, 31))
        assertEquals(combineHash(Float.NaN, 1, 31), combineHash(Float.fromBits(0x7fc00001), 1, 31))
    }

    @Test
    fun mapsKeepTheLaterValueForEqualKeys() {
        // Both pairs use key k, so only the later value 2 remains.
        assertEquals(hashMapOf<String?, String?>("k" to "2"), mapOfPairs("k", "1", "k", "2"))
        val map = HashMap<String, Any?>()
        // Arguments alternate between key then value and value then key, giving n to null and m to
        // 5. A null value is stored, not skipped.
        putEntries(map, "n", null, 5, "m")
        assertEquals(hashMapOf<String, Any?>("n" to null, "m" to 5), map)
        putEntries(map, "k", 1, 2, "k")
        assertEquals(2, map["k"])
        // The three components fill the lower bytes under 0xFF in the top byte, stored under key c
        // as an Int.
        putColor(1, 2, 3, map, "c")
        assertEquals(0xFF010203.toInt(), map["c"])
    }
}
