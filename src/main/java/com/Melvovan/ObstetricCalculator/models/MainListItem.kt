/*
 * One main-list row: a drawable resource id for icon, plus a title and a tag.
 */
package com.Melvovan.ObstetricCalculator.models

data class MainListItem(val icon: Int, val title: String, val tag: String)
