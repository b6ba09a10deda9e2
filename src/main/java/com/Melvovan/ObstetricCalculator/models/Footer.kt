/*
 * Holds the single line of text that FooterAdapter shows.
 */
package com.Melvovan.ObstetricCalculator.models

data class Footer(val text: String)
