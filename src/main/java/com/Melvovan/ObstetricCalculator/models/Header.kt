/*
 * Holds the title and subtitle text that HeaderAdapter shows in its row.
 */
package com.Melvovan.ObstetricCalculator.models

data class Header(val title: String, val subtitle: String)
