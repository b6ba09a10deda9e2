package com.Melvovan.ObstetricCalculator.gynecologicalCalcs

class CinProfile {

    /**
     * Defaults are 0.0, but the full constructor may set either risk to null.
     */
    var ImmediateRisk: Double? = 0.0
    var FiveYearRisk: Double? = 0.0

    /**
     * After the no-argument constructor, these four throw on read until they are assigned.
     */
    lateinit var History: PastHistory
    lateinit var HPVstatus: CurrentHPV
    lateinit var PAPstatus: CurrentPAP
    lateinit var Management: Management

    constructor(
        history: PastHistory,
        hpvStatus: CurrentHPV,
        papStatus: CurrentPAP,
        AI: Double?,
        FI: Double?,
        management: Management
    ) {
        this.History = history
        this.HPVstatus = hpvStatus
        this.PAPstatus = papStatus
        this.ImmediateRisk = AI
        this.FiveYearRisk = FI
        this.Management = management
    }

    constructor()

}
