/*
 * Turns a set of integer-coded inputs (age, past screening history, current HPV result with
 * optional genotype flags, and current cytology) into a lookup key. It then reads two risk values
 * and a management choice from a fixed table of CinProfile rows. Callers set the public input
 * fields, call calculate(), and then read risk1, risk2 and management. calculate() resets the
 * outputs, checks age, translates each code into an enum on a scratch CinProfile, and takes the
 * first table row whose three keys equal the scratch profile's. Inputs persist between calls, so
 * each call sees whatever values earlier code left in them.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

import androidx.lifecycle.ViewModel

/**
 * Holds inputs and outputs as plain mutable properties rather than observable state, so nothing is
 * pushed to the screen. Whatever drives the UI must call calculate() and read the results itself.
 * Because it extends ViewModel, one instance keeps these values for as long as its lifecycle owner
 * keeps it.
 */
class CinViewModel : ViewModel() {

    /**
     * Age in whole years. calculate() only proceeds when it lies in 25..65 inclusive, so the
     * default 0 makes calculate() return false until a caller sets it.
     */
    var age = 0
    /**
     * History code: 0 through 5 map in order to NoHistory, HpvNegative, CotestNegative,
     * HpvPosNilm, HpvNegLsil and HpvNegAscus. Any other value maps to PastHistory.None and makes
     * calculate() return false.
     */
    var history = 0
    /**
     * Current HPV code: 0 maps to HPVneg and 1 to HPVpos, and any other value gives
     * CurrentHPV.None and a false result. Only the value 1 enables the genotype refinement driven
     * by the fields below.
     */
    var hpv = 0
    /**
     * Cytology code: 0 to 5 map in order to NILM, ASCUS, LSIL, ASCH, AGC and HSIL. Any other value
     * gives CurrentPAP.None and a false result.
     */
    var pap = 0
    /**
     * Read only when hpv is 1. A value of 0 switches on the per-genotype flags below. Any other
     * value, including this default of 1, leaves the status as plain HPVpos.
     */
    var genotype = 1
    /**
     * Genotype flags, read only when hpv is 1 and genotype is 0, and only the values 0 and 1 are
     * handled. In every handled combination where hpv16 is 0 the status becomes HPV16plus, and
     * with hpv16 at 1 and hpv18 at 0 it becomes HPV16minusHPV18plus. With the defaults of 1 for
     * all three, the status stays CurrentHPV.None and calculate() returns false.
     */
    var hpv16 = 1
    var hpv18 = 1
    var hpvOther = 1
    /**
     * Lookup table keyed by the triple of past history, current HPV status and current cytology.
     * Each row also carries two risk numbers, either of which may be null, and a Management value.
     * Rows are grouped by history, then HPV status, then cytology, but calculate() relies on order
     * only by taking the first match, so a later row whose key already appears would never be
     * returned. The numbers reach risk1 and risk2 as they are, with no scaling or rounding in this
     * class.
     */
    val profilesSet : Array<CinProfile> = arrayOf(CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.NILM, 0.0, 0.12, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.ASCUS, 0.04, 0.4, Management.ThreeYearFollowUp),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.LSIL, 1.05, 1.96, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.ASCH, 3.42, 3.78, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.AGC, 1.07, 1.46, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.HSIL, 25.21, 27.37, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVneg, CurrentPAP.ALL, 0.01, 0.14, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVpos, CurrentPAP.NILM, 2.13, 4.8, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVpos, CurrentPAP.ASCUS, 4.45, 7.27, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVpos, CurrentPAP.LSIL, 4.27, 6.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVpos, CurrentPAP.ASCH, 25.73, 33.34, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVpos, CurrentPAP.AGC, 26.27, 34.53, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPVpos, CurrentPAP.HSIL, 48.86, 53.16, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16plus, CurrentPAP.NILM, 5.3, 8.82, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16plus, CurrentPAP.ASCUS, 8.99, 13.31, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16plus, CurrentPAP.LSIL, 11.27, 15.36, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16plus, CurrentPAP.ASCH, 27.76, 33.24, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16plus, CurrentPAP.AGC, 36.14, 42.65, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16plus, CurrentPAP.HSIL, 60.17, 63.93, Management.Treatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.NILM, 3.0, 4.5, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCUS, 3.54, 4.63, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.LSIL, 3.05, 3.89, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCH, 15.33, 17.85, Management.Colposcopy),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.AGC, 33.03, 41.17, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.NoHistory, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.HSIL, 30.25, 30.25, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.NILM, 0.001, 0.086, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.ASCUS, 0.014, 0.364, Management.ThreeYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.LSIL, 0.440, 0.787, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.ASCH, 2.766, 3.293, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.AGC, 0.778, 0.876, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.HSIL, 13.799, 13.804, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVneg, CurrentPAP.ALL, 0.007, 0.099, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVpos, CurrentPAP.NILM, 0.735, 2.289, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVpos, CurrentPAP.ASCUS, 2.026, 3.784, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVpos, CurrentPAP.LSIL, 2.096, 3.78, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVpos, CurrentPAP.ASCH, 13.564, 17.617, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVpos, CurrentPAP.AGC, 13.793, 21.266, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPVpos, CurrentPAP.HSIL, 32.278, 33.652, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16plus, CurrentPAP.NILM, 2.96, 7.11, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16plus, CurrentPAP.ASCUS, 5.34, 10.16, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16plus, CurrentPAP.LSIL, 6.7, 11.29, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16plus, CurrentPAP.ASCH, 23.55, 25.23, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16plus, CurrentPAP.AGC, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16plus, CurrentPAP.HSIL, 23.55, 25.23, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.NILM, 2.49, 3.77, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCUS, 2.45, 4.22, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.LSIL, 3.48, 3.48, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCH, 19.1, 21.86, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.AGC, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.HSIL, 19.1, 21.86, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.NILM, 0.0, 0.08, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.ASCUS, 0.01, 0.27, Management.ThreeYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.LSIL, 0.04, 0.25, Management.ThreeYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.ASCH, 2.48, 3.1, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.AGC, 0.75, 0.85, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.HSIL, 12.5, 12.5, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVneg, CurrentPAP.ALL, 0.01, 0.09, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVpos, CurrentPAP.NILM, 0.68, 2.25, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVpos, CurrentPAP.ASCUS, 1.98, 3.6, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVpos, CurrentPAP.LSIL, 2.01, 3.78, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVpos, CurrentPAP.ASCH, 12.67, 17.01, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVpos, CurrentPAP.AGC, 14.87, 22.56, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPVpos, CurrentPAP.HSIL, 31.34, 32.82, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16plus, CurrentPAP.NILM, 2.45, 7.34, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16plus, CurrentPAP.ASCUS, 4.4, 9.21, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16plus, CurrentPAP.LSIL, 5.65, 10.41, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16plus, CurrentPAP.ASCH, 23.16, 24.87, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16plus, CurrentPAP.AGC, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16plus, CurrentPAP.HSIL, 23.16, 24.87, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.NILM, 2.66, 4.4, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCUS, 2.88, 4.2, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.LSIL, 3.48, 3.48, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCH, 18.58, 22.1, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.AGC, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.CotestNegative, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.HSIL, 18.58, 22.1, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.NILM, 0.01, 0.9, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.ASCUS, 0.35, 2.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.LSIL, 2.33, 2.33, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.ASCH, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.AGC, 8.33, 8.34, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.HSIL, 44.45, 44.46, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVneg, CurrentPAP.ALL, 0.06, 0.99, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVpos, CurrentPAP.NILM, 4.06, 7.2, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVpos, CurrentPAP.ASCUS, 5.36, 9.49, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVpos, CurrentPAP.LSIL, 4.97, 8.47, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVpos, CurrentPAP.ASCH, 22.06, 28.59, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVpos, CurrentPAP.AGC, 32.64, 40.14, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPVpos, CurrentPAP.HSIL, 43.96, 49.49, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVneg, CurrentPAP.NILM, 0.00, 0.40, Management.ThreeYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVneg, CurrentPAP.ASCUS, 0.00, 4.00, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVneg, CurrentPAP.LSIL, 0.00, 4.41, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVneg, CurrentPAP.ASCH, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVneg, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVneg, CurrentPAP.HSIL, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVpos, CurrentPAP.NILM, 0.00, 8.62, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVpos, CurrentPAP.ASCUS, 5.26, 6.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVpos, CurrentPAP.LSIL, 7.94, 7.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVpos, CurrentPAP.ASCH, 50.00, 50.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVpos, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPVpos, CurrentPAP.HSIL, 33.33, 33.33, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16plus, CurrentPAP.NILM, 0.00, 8.62, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16plus, CurrentPAP.ASCUS, 5.26, 6.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16plus, CurrentPAP.LSIL, 7.94, 7.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16plus, CurrentPAP.ASCH, 50.00, 50.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16plus, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16plus, CurrentPAP.HSIL, 33.33, 33.33, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.NILM, 0.00, 8.62, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCUS, 5.26, 6.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.LSIL, 7.94, 7.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCH, 50.00, 50.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegLsil, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.HSIL, 33.33, 33.33, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVneg, CurrentPAP.NILM, 0.00, 0.14, Management.FiveYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVneg, CurrentPAP.ASCUS, 0.06, 0.78, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVneg, CurrentPAP.LSIL, 2.39, 3.10, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVneg, CurrentPAP.ASCH, 5.66, 5.66, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVneg, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVneg, CurrentPAP.HSIL, 11.11, 11.11, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVpos, CurrentPAP.NILM, 0.96, 2.36, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVpos, CurrentPAP.ASCUS, 2.13, 6.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVpos, CurrentPAP.LSIL, 2.59, 2.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVpos, CurrentPAP.ASCH, 23.81, 23.81, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVpos, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPVpos, CurrentPAP.HSIL, 36.36, 36.36, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16plus, CurrentPAP.NILM, 0.96, 2.36, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16plus, CurrentPAP.ASCUS, 2.13, 6.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16plus, CurrentPAP.LSIL, 2.59, 2.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16plus, CurrentPAP.ASCH, 23.81, 23.81, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16plus, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16plus, CurrentPAP.HSIL, 36.36, 36.36, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.NILM, 0.96, 2.36, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCUS, 2.13, 6.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.LSIL, 2.59, 2.59, Management.OneYearFollowUp),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCH, 23.81, 23.81, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.AGC, 0.00, 0.00, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvNegAscus, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.HSIL, 36.36, 36.36, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16plus, CurrentPAP.NILM, 15.63, 24.11, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16plus, CurrentPAP.ASCUS, 14.30, 27.10, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16plus, CurrentPAP.LSIL, 20.88, 25.94, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16plus, CurrentPAP.ASCH, 41.58, 56.96, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16plus, CurrentPAP.AGC, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16plus, CurrentPAP.HSIL, 41.58, 56.96, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.NILM, 3.55, 7.9, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCUS, 8.77, 11.88, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.LSIL, 0.00, 13.39, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.ASCH, 39.77, 49.17, Management.ColposcopyTreatment),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.AGC, null, null, Management.Colposcopy),
                                                  CinProfile(PastHistory.HpvPosNilm, CurrentHPV.HPV16minusHPV18plus, CurrentPAP.HSIL, 39.77, 49.17, Management.ColposcopyTreatment)
                                                )
    /**
     * Output taken from the matched row's immediateRisk. Nullable because some rows carry null
     * risks, so after calculate() returns true it may be null even though management is set. It is
     * reset to 0.0 at the start of every call.
     */
    var risk1: Double? = 0.0
    /**
     * Output taken from the matched row's fiveYearRisk. It has the same null and reset behaviour
     * as risk1.
     */
    var risk2: Double? = 0.0
    /**
     * Management from the matched row. It stays Management.None whenever calculate() returns
     * false, because it is reset before any check.
     */
    var management : Management = Management.None

     /**
      * Returns true only when age is in range, all three codes translate to non-None enums and a
      * table row matches, and then the three outputs hold that row's values. Every false return
      * leaves risk1 and risk2 at 0.0 and management at None. Example: age 40, history 0, hpv 1,
      * genotype 1, pap 1 gives NoHistory, HPVpos and ASCUS. That matches the row holding 4.45 and
      * 7.27 with Management.Colposcopy, so the call returns true.
      */
     fun calculate() : Boolean{

        // Clearing the outputs first means a failed call never leaves the previous result in the
        // fields, even for a caller that reads them without checking the return value.
        risk1 = 0.0
        risk2 = 0.0
        management = Management.None

        // Both bounds are inclusive: 25 and 65 pass, while 24 and 66 fall through to the final
        // return false with the outputs already cleared.
        if ((age in 25..65)){

        // Stays null unless the scan below finds a row, and that null is what becomes a false
        // result.
        var matchedProfile: CinProfile? = null

        // Scratch profile built fresh on each call, so its keys reflect only the current inputs.
        // Only its history, HPVstatus and PAPstatus are set and compared.
        var profile: CinProfile? = CinProfile()

        // Every possible history value hits a branch, so history is always assigned here. Unknown
        // codes are rejected later by the None check rather than at this point.
        when (history ) {
            0 -> profile!!.history = PastHistory.NoHistory
            1 -> profile!!.history = PastHistory.HpvNegative
            2 -> profile!!.history = PastHistory.CotestNegative
            3 -> profile!!.history = PastHistory.HpvPosNilm
            4 -> profile!!.history = PastHistory.HpvNegLsil
            5 -> profile!!.history = PastHistory.HpvNegAscus
                else -> profile!!.history = PastHistory.None
        }

        // Sets the base HPV status. For hpv 1 the two blocks below may overwrite it, so they must
        // stay after this one.
        when (  hpv ) {
            0 -> profile?.HPVstatus = CurrentHPV.HPVneg
            1 -> profile?.HPVstatus = CurrentHPV.HPVpos
            else -> profile?.HPVstatus = CurrentHPV.None
        }

        // With genotype 0 the status is set to None here as a placeholder. The flag block that
        // follows must replace it, or the None check rejects the input.
        if(hpv ==1){
            when (genotype) {
                0 -> profile?.HPVstatus = CurrentHPV.None
                1 -> profile?.HPVstatus = CurrentHPV.HPVpos
                else -> profile?.HPVstatus = CurrentHPV.HPVpos
            }
        }
        // Runs after the genotype switch, so its result overrides the placeholder. The branches
        // are mutually exclusive and cover all eight combinations of 0 and 1 for the three flags.
        // A flag holding any other value matches no branch and keeps the None placeholder.
        if(hpv ==1 && genotype ==0){
            if (hpv16 ==1 && hpv18==1 && hpvOther==1){
                // All three flags at 1 yields None, so calculate() returns false for this
                // combination.
                profile?.HPVstatus = CurrentHPV.None
            } else if (hpv16 ==0 && hpv18==1 && hpvOther==1){
                // hpv16 at 0 with the other two flags at 1 gives HPV16plus. With history 0 and pap
                // 0 this matches the row holding 5.3 and 8.82 with Colposcopy.
                profile?.HPVstatus = CurrentHPV.HPV16plus
            } else if (hpv16 ==0 && hpv18==0 && hpvOther==1){
                // hpv16 and hpv18 both at 0 still give HPV16plus, so hpv16 at 0 outweighs hpv18 in
                // this block.
                profile?.HPVstatus = CurrentHPV.HPV16plus
            } else if (hpv16 ==0 && hpv18==0 && hpvOther==0){
                // All three at 0 also gives HPV16plus, so hpvOther does not change the outcome
                // when hpv16 is 0.
                profile?.HPVstatus = CurrentHPV.HPV16plus
            } else if (hpv16 ==1 && hpv18==0 && hpvOther==1){
                // hpv16 at 1 and hpv18 at 0 gives HPV16minusHPV18plus. With history 1 and pap 0
                // this matches the row holding 2.49 and 3.77 with Colposcopy.
                profile?.HPVstatus = CurrentHPV.HPV16minusHPV18plus
            } else if (hpv16 ==1 && hpv18==0 && hpvOther==0){
                // Same status as the previous branch, so hpvOther makes no difference once hpv16
                // is 1 and hpv18 is 0.
                profile?.HPVstatus = CurrentHPV.HPV16minusHPV18plus
            } else if (hpv16 ==1 && hpv18==1 && hpvOther==0){
                // hpv16 and hpv18 at 1 with hpvOther at 0 leads to the general HPVpos rows of the
                // table instead of a genotype-specific row.
                profile?.HPVstatus = CurrentHPV.HPVpos
            } else if (hpv16 ==0 && hpv18==1 && hpvOther==0){
                // Completes the hpv16-at-0 cases: with hpv18 at 1 and hpvOther at 0 the result is
                // again HPV16plus.
                profile?.HPVstatus = CurrentHPV.HPV16plus
            }

        }

        // Every pap value hits a branch. Codes outside 0..5 produce CurrentPAP.None, which the
        // check below rejects.
        when (  pap ) {
            0 -> profile?.PAPstatus = CurrentPAP.NILM
            1 -> profile?.PAPstatus = CurrentPAP.ASCUS
            2 -> profile?.PAPstatus = CurrentPAP.LSIL
            3 -> profile?.PAPstatus = CurrentPAP.ASCH
            4 -> profile?.PAPstatus = CurrentPAP.AGC
            5 -> profile?.PAPstatus = CurrentPAP.HSIL
            else -> profile?.PAPstatus = CurrentPAP.None
        }

        // Gate for the lookup: a None key means an input could not be translated, so the scan is
        // skipped and the method falls through to return false.
        if ((profile?.history != PastHistory.None) && (profile?.HPVstatus != CurrentHPV.None) && (profile?.PAPstatus != CurrentPAP.None)) {

            for (row in profilesSet) {
                // All three keys must be equal, so there is no partial or nearest match. A key
                // missing from the table yields no row at all.
                if (((row.history == profile?.history) && (row.HPVstatus == profile.HPVstatus) && (row.PAPstatus == profile.PAPstatus))) {
                    matchedProfile = row
                    // Stopping at the first hit makes the earliest row in profilesSet win if two
                    // rows ever share a key.
                    break
                }
            }

            // A match is enough for success even when the row's risks are null. For example,
            // HpvNegative with HPV16plus and AGC returns true with both risks null and management
            // Colposcopy.
            if (matchedProfile !=null){
                // The two risks and the management are copied together, so after a true return the
                // three outputs always come from the same row.
                risk1 = matchedProfile.immediateRisk
                risk2 = matchedProfile.fiveYearRisk
                management = matchedProfile.management
                // Returning here skips the trailing return false, so only this path reports
                // success.
                return true
            } else return false
        }
    }
    // Reached when age is out of range or when any key translated to None. In both cases the
    // outputs still hold the values cleared at the top of the method.
    return false
    }
}
