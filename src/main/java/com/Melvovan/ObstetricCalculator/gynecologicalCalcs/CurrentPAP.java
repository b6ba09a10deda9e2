/*
 * Lists eight current PAP result constants, from None through ALL.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

public enum CurrentPAP
{
    None,
    NILM,
    ASCUS,
    LSIL,
    ASCH,
    AGC,
    HSIL,
    ALL
}
