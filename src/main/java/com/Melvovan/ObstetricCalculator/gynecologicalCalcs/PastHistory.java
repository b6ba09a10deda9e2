/*
 * Lists seven past history constants, with None as the first.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

public enum PastHistory
{
    None,
    NoHistory,
    HpvNegative,
    CotestNegative,
    HpvPosNilm,
    HpvNegLsil,
    HpvNegAscus
}
