/*
 * Lists seven management outcome constants, with None as the first.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

public enum Management
{
    None,
    FiveYearFollowUp,
    ThreeYearFollowUp,
    OneYearFollowUp,
    Colposcopy,
    ColposcopyTreatment,
    Treatment
}
