/*
 * Lists five current HPV result constants, with None as the first.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

public enum CurrentHPV
{
    None,
    HPVneg,
    HPVpos,
    HPV16plus,
    HPV16minusHPV18plus
}
