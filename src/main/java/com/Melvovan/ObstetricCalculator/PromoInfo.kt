/*
 * Immutable value holding a language code, an image and a URL.
 */
package com.Melvovan.ObstetricCalculator

data class PromoInfo(val lang: String, val image: String, val url: String)
