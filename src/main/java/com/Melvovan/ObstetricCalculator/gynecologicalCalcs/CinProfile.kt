/*
 * Groups one CIN case: history, current HPV and Pap results, nullable immediate and five-year
 * risks, and management. After the empty constructor both risks are 0.0, and reading any lateinit
 * field before it is assigned throws UninitializedPropertyAccessException.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

class CinProfile {

    var immediateRisk: Double? = 0.0
    var fiveYearRisk: Double? = 0.0

    lateinit var history: PastHistory
    lateinit var HPVstatus: CurrentHPV
    lateinit var PAPstatus: CurrentPAP
    lateinit var management: Management

    constructor(
        history: PastHistory,
        hpvStatus: CurrentHPV,
        papStatus: CurrentPAP,
        AI: Double?,
        FI: Double?,
        management: Management
    ) {
        this.history = history
        this.HPVstatus = hpvStatus
        this.PAPstatus = papStatus
        this.immediateRisk = AI
        this.fiveYearRisk = FI
        this.management = management
    }

    constructor()

}
