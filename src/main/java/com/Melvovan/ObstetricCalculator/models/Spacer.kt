/*
 * Holds a row height in dp that SpacerAdapter converts to pixels.
 */
package com.Melvovan.ObstetricCalculator.models

data class Spacer(val height: Int)
