/*
 * Computes a percentage risk over an interval of years from the positional integers in Data, using
 * per-race yearly rate tables and coefficient lists held as local constants. Absolute_Risk first
 * calls Relative_Risk, which calls Recode_Check to turn Data into categories and combines them
 * with a coefficient row into two multipliers. Absolute_Risk returns null if Relative_Risk returns
 * null. Otherwise it calls Recode_Check again and continues only when Error_Ind is 0. It then
 * builds 14×5 rate tables, flattens them with Transpose into 70 yearly values, and accumulates the
 * yearly event probability. Every method reads the shared Data field, so it must be set before any
 * call.
 */
package com.Melvovan.ObstetricCalculator.obstetricCalcs

import kotlin.math.exp

class BrcaCore {
    /**
     * Positional inputs read by every method. [1] and [2] bound the interval: Recode_Check
     * requires 20 ≤ [1] < [2] ≤ 90. [3] and [4] feed the NB category, [5] the AM category, [6] the
     * AF category and [7] the relatives count. [8] is a race code from 1 to 11 that picks table
     * and coefficient rows. The value 99 is handled as unknown in several positions.
     */
    var Data: Array<Int> = arrayOf(17,35,40,4,99,11,25,0,3)

    /**
     * Mode 0 scales each year's rate by the multipliers from Relative_Risk, while mode 1 uses a
     * multiplier of 1 for every year. Returns null when Relative_Risk gives null or Recode_Check
     * flags an error, otherwise a percentage.
     */
    fun Absolute_Risk(mode: Int): Float? {
        //Data$Age_Start
        //Data$Age_Interview
        //Data$Race
        val Data_C00 = listOf(.00001,.000076,.000266,.000661, .001265,.001866,.002211,.002721,.003348,.003923,.004178,.004439,.004421,.004109)
        val Data_AA0 = listOf(.0000122,.0000741,.0002297,.0005649,.0011645,.0019525,.0026154,.0030279,.0036757,.0042029,.0047308,.0049425,.0047976,.0040106)
        val Data_AA1 = listOf(.00002696,.00011295,.00031094,.00067639,.00119444,.00187394,.00241504,.00291112,.00310127,.0036656,.00393132,.00408951,.00396793,.00363712)
        val Data_NA0 = listOf(.0000166,.0000741,.000274,.0006099,.0012225,.0019027,.0023142,.0028357,.0031144,.0030794,.0033344,.0035082,.0025308,.0020414)
        val Data_NW0 = listOf(.00001,.000076,.000266,.000661,.001265,.001866,.002211,.002721,.003348,.003923,.004178,.004439,.004421,.004109)
        val Data_NW1 = listOf(.0000102,.0000531,.0001578,.0003602,.0007617,.0011599,.0014111,.0017245,.0020619,.0023603,.0025575,.0028227,.0028295,.0025868)
        val Data_PO0 = listOf(4.059636e-06,4.5944465e-05,0.000188279352,0.000492930493,0.000913603501,0.001471537353,0.001421275482,0.001970946494,0.001674745804,0.001821581075,0.001834477198,0.001919911972,0.002233371071,0.002247315779)
        val Data_PO1 = listOf(1e-12,9.9483924e-05,0.000287041681,0.000545285759,0.001152211095,0.001859245108,0.002606291272,0.003221751682,0.004006961859,0.003521715275,0.003593038294,0.003589303081,0.003538507159,0.002051572909)
        val Data_PO2 = listOf(7.500161e-06,8.1073945e-05,0.000227492565,0.000549786433,0.001129400541,0.001813873795,0.002223665639,0.002680309266,0.00289121923,0.002534421279,0.002457159409,0.00228661692,0.001814802825,0.00175087913)
        val Data_PO3 = listOf(4.5080582e-05,9.8570724e-05,0.00033997086,0.000852591429,0.001668562761,0.002552703284,0.003321774046,0.005373001776,0.005237808549,0.005581732512,0.005677419355,0.006513409962,0.003889457523,0.002949061662)
        val Data_PO4 = listOf(1e-12,7.1525212e-05,0.000288799028,0.000602250698,0.000755579402,0.000766406354,0.001893124938,0.002365580107,0.00284393307,0.002920921732,0.002330395655,0.002036291235,0.001482683983,0.001012248203)
        val Data_PO5 = listOf(1.2355409e-05,5.9526456e-05,0.000184320831,0.000454677273,0.000791265338,0.001048462801,0.001372467817,0.001495473711,0.001646746198,0.001478363563,0.001216010125,0.0010676637,0.001376104012,0.000661576644)
        val Data_AA0Hi = listOf(.000493,.000531,.000625,.000825,.001307,.002181,.003655,.005852,.009439,.015028,.023839,.038832,.066828,.144908)
        val Data_AA1Hi = listOf(.0004412,.0005254,.0006746,.0009092,.0012534,.001957,.0032984,.0054622,.0091035,.0141854,.0225935,.0361146,.0613626,.1420663)
        val Data_NA0Hi = listOf(.00074354,.00101698,.00145937,.00215933,.00315077,.00448779,.00632281,.00963037,.01471818,.02116304,.03266035,.04564087,.06835185,.13271262)
        val Data_NW0Hi = listOf(.0003561,.0004038,.0005281,.0008875,.0013987,.0020769,.0030912,.004696,.007605,.0120555,.0193805,.0288386,.0429634,.0740349)
        val Data_NW0Hi1 = listOf(.000493,.000531,.000625,.000825,.001307,.002181,.003655,.005852,.009439,.015028,.023839,.038832,.066828,.144908)
        val Data_NW1Hi0 = listOf(.0003129,.0002908,.0003515,.0004943,.0007807,.001284,.0020325,.0034533,.0058674,.0096888,.0154429,.0254675,.0448037,.1125678)
        val Data_PO0Hi = listOf(.000210649076,.000192644865,.000244435215,.000317895949,.000473261994,.000800271380,.001217480226,.002099836508,.003436889186, .006097405623,.010664526765,.020148678452,.037990796590,.098333900733)
        val Data_PO1Hi = listOf(.000173593803,.000295805882,.000228322534,.000363242389,.000590633044,.001086079485,.001859999966,.003216600974,.004719402141, .008535331402,.012433511681,.020230197885,.037725498348,.106149118663)
        val Data_PO2Hi = listOf(.000229120979,.000262988494,.000314844090,.000394471908,.000647622610,.001170202327,.001809380379,.002614170568,.004483330681, .007393665092,.012233059675,.021127058106,.037936954809,.085138518334)
        val Data_PO3Hi = listOf(.000563507269,.000369640217,.001019912579,.001234013911,.002098344078,.002982934175,.005402445702,.009591474245,.016315472607,.020152229069,.027354838710,.050446998723,.072262026612,.145844504021)
        val Data_PO4Hi = listOf(.000465500812,.000600466920,.000851057138,.001478265376,.001931486788,.003866623959,.004924932309,.008177071806,.008638202890,.018974658371,.029257567105,.038408980974,.052869579345,.074745721133)
        val Data_PO5Hi = listOf(.000212632332,.000242170741,.000301552711,.000369053354,.000543002943,.000893862331,.001515172239,.002574669551,.004324370426, .007419621918,.013251765130,.022291427490,.041746550635,.087485802065)
        val Breast = .5788413
        val cWC = listOf(.7294988, .74397137)
        val cAA = listOf(.749294788397,.778215491668)
        val cAM = listOf(.428864989813, .450352338746)
        val cHAX = listOf( .47519806426735, .50316401683903)

        /* Save Data Frame Into a Matrix */
        val Chb: Array<Array<Float>> = Array(Data_AA0.size) { Array(5) { 0.0f } }
        for ((i, value) in Data_AA0.withIndex()) {
            for (j in 0 until 5) {
                Chb[i][j] = Data_AA0[i].toFloat()
            }
        }

        // Same layout built from Data_AA1Hi; mode 1 substitutes it for PC2.
        val ChbHi: Array<Array<Float>> = Array(Data_AA1Hi.size) { Array(5) { 0.0f } }
        for ((i, value) in Data_AA1Hi.withIndex()) {
            for (j in 0 until 5) {
                ChbHi[i][j] = Data_AA1Hi[i].toFloat()
            }
        }

        // One row per race code (row = code − 1) and one column per table entry. Data_AA0 supplies
        // only the loop length, since every list has 14 entries.
        val RR: Array<Array<Float>> = Array(11) { Array(Data_AA0.size) { 0.0f } }
        for ((i, value) in Data_AA0.withIndex()) {
            RR[0][i]=Data_C00[i].toFloat()
            RR[1][i]=Data_AA1[i].toFloat()
            RR[2][i]=Data_NA0[i].toFloat()
            RR[3][i]=Data_NW0[i].toFloat()
            RR[4][i]=Data_NW1[i].toFloat()
            RR[5][i]=Data_PO0[i].toFloat()
            RR[6][i]=Data_PO1[i].toFloat()
            RR[7][i]=Data_PO2[i].toFloat()
            RR[8][i]=Data_PO3[i].toFloat()
            RR[9][i]=Data_PO4[i].toFloat()
            RR[10][i]=Data_PO5[i].toFloat()
        }

        // Companion table to RR that feeds PC2; its row order matches RR, so the same code − 1
        // index selects both.
        val RRHi: Array<Array<Float>> = Array(11) { Array(Data_AA0.size) { 0.0f } }
        for ((i, value) in Data_AA0Hi.withIndex()) {
            RRHi[0][i]=Data_AA0Hi[i].toFloat()
            RRHi[1][i]=Data_NA0Hi[i].toFloat()
            RRHi[2][i]=Data_NW0Hi[i].toFloat()
            RRHi[3][i]=Data_NW0Hi1[i].toFloat()
            RRHi[4][i]=Data_NW1Hi0[i].toFloat()
            RRHi[5][i]=Data_PO0Hi[i].toFloat()
            RRHi[6][i]=Data_PO1Hi[i].toFloat()
            RRHi[7][i]=Data_PO2Hi[i].toFloat()
            RRHi[8][i]=Data_PO3Hi[i].toFloat()
            RRHi[9][i]=Data_PO4Hi[i].toFloat()
            RRHi[10][i]=Data_PO5Hi[i].toFloat()
        }

        // Column 0 scales the multiplier used before index 30 of the yearly arrays and column 1
        // the one from index 30 on. Rows follow race code − 1, with rows 5 to 10 sharing cHAX.
        // Only mode 0 reads it.
        val BetaRR: Array<Array<Float>> = Array(11) { Array(2) { 0.0f } }
        for (i in 0 until 2) {
            BetaRR[0][i]=Breast.toFloat()
            BetaRR[1][i]=cWC[i].toFloat()
            BetaRR[2][i]=cAA[i].toFloat()
            BetaRR[3][i]=Breast.toFloat()
            BetaRR[4][i]=cAM[i].toFloat()
            BetaRR[5][i]=cHAX[i].toFloat()
            BetaRR[6][i]=cHAX[i].toFloat()
            BetaRR[7][i]=cHAX[i].toFloat()
            BetaRR[8][i]=cHAX[i].toFloat()
            BetaRR[9][i]=cHAX[i].toFloat()
            BetaRR[10][i]=cHAX[i].toFloat()
        }

        // A null here (no usable NB category) ends the method with null before any table is read.
        val RR2: Array<Float> = Relative_Risk() ?: return null
        print(RR2)

        /* Step 1: Determine which individuals have complete data */
        var AbsoluteRisk: Float? = null
        // Recode_Check runs a second time here; the block runs only when Error_Ind is exactly 0,
        // so null or 1 leaves AbsoluteRisk null.
        val flag1 = Recode_Check().Error_Ind
        if (!(flag1 == null || flag1 != 0) ) {
            val Data2: Array<Int> = Data
            // RR2[0] lacks the BetaR[4] term and RR2[1] includes it; in mode 0 they serve the
            // early and later yearly indices respectively.
            val RRC0: Float = RR2[0]
            val RRC23: Float = RR2[1]
            // One multiplier per yearly index; index k of the flattened tables corresponds to year
            // 20 + k, so 70 entries span 20 through 89.
            val RRC34 = arrayOfNulls<Float>(70)

            // With i = T1 + ii and lookups at i − 2, year ii reads index Data2[1] − 21 + ii. With
            // the default Data, T1 = 16 and T2 = 5, so indices 15 to 19 are read, all from row 3
            // of the 14×5 tables.
            val T1 = Data2[1] - 19
            val T2 = Data2[2] - Data2[1]

            var PH2: Array<Array<Float>> = Array(14) { Array(5) { 0f } }
            var PC2: Array<Array<Float>> = Array(14) { Array(5) { 0f } }
            var PH: Array<Float?> = arrayOfNulls(70)
            var PC: Array<Float?> = arrayOfNulls(70)

            if (mode == 0) {
                // Error_Ind 0 guarantees Data2[8] lies between 1 and 11, so ii selects one of the
                // 11 BetaRR rows.
                val ii = Data2[8] - 1
                val RR34At50 = BetaRR[ii][0]
                val weight = BetaRR[ii][1]
                // Indices 0 to 29 (years 20 to 49) get column 0 × RR2[0], and indices 30 to 69 get
                // column 1 × RR2[1]. For race code 3 that is 0.7493 × RR2[0] before and 0.7782 ×
                // RR2[1] after.
                val RRCBefore50 = RR34At50 * RRC0
                val RRCAfter50 = weight * RRC23
                run {
                    var i = 0
                    while (i < 30) {
                        RRC34[i] = RRCBefore50
                        i++
                    }
                }
                var i = 30
                while (i < 70) {
                    RRC34[i] = RRCAfter50
                    i++
                }
                /* Fill in 10-yr, age age spec cancer incid table */
                run {
                    var i = 0
                    while (i < 14) {
                        var j = 0
                        while (j < 5) {
                            // Table entry i fills all five columns of row i, so after flattening,
                            // five consecutive yearly indices share one rate.
                            PH2[i][j] = RR[Data2[8] - 1][i]
                            j++
                        }
                        j = 0
                        while (j < 5) {
                            PC2[i][j] = RRHi[Data2[8] - 1][i]
                            j++
                        }
                        i++
                    }
                }
                /* Flatten the tables into one value per year of age */
                PH = Transpose(PH2)
                PC = Transpose(PC2)
            }

            // Mode 1 uses RR2 only for its null check above; every year gets multiplier 1.
            if (mode == 1) {
                var i = 0
                while (i < 70) {
                    RRC34[i] = 1f
                    i++
                }
                /* Fill in 10-yr, age age spec cancer incid table */
                var j = 0
                while (j < 14) {
                    var k = 0
                    while (k < 5) {
                        PH2[j][k] = RR[Data2[8] - 1][j]
                        k++
                    }
                    k = 0
                    while (k < 5) {
                        PC2[j][k] = RRHi[Data2[8] - 1][j]
                        k++
                    }
                    j++
                }
                // Race codes 1 and 4 replace the row-selected tables with Chb and ChbHi, whose
                // rows come from Data_AA0 and Data_AA1Hi.
                if (Data2[8] == 1 || Data2[8] == 4) {
                    PC2 = ChbHi
                    PH2 = Chb
                }
                /* Flatten the tables into one value per year of age */
                PH = Transpose(PH2)
                PC = Transpose(PC2)
            }

            /* Accumulate the risk year by year over the projection interval */
            var Cumulative = 0f
            var Risk = 0f
            // Lam is the combined hazard PC + RRC34 × PH, and weight is PH's share of Lam times
            // the survival exp(−Cumulative) so far. Each year adds (1 − exp(−Lam × a0)) × weight.
            // With a0 = 1, PH = 0.001, PC = 0.002, RRC34 = 1 and Cumulative = 0: Lam = 0.003,
            // weight = 1/3, and the year adds ≈ 0.000999.
            for (ii in 1..T2) {
                val i = T1 + ii
                /* Fraction of the year at risk */
                var a0 = 0f
                if (T2>1 && ii>1 && ii<T2) {
                    a0 = 1f
                }
                if (T2>1 && ii==1) {
                    a0 = (1-(Data2[1]-Data2[1])).toFloat()
                }
                if (T2>1 && ii==T2) {
                    a0 = ((Data2[2]-Data2[2]) * (if (Data2[2] > Data2[2]) 1 else 0) + (if (Data2[2] == Data2[2]) 1 else 0)).toFloat()
                }
                if (T2==1) {
                    a0 = (Data2[2]-Data2[1]).toFloat()
                }
                val LamC: Float = PH[i - 2]!!
                val Lam: Float = PC[i - 2]!! + RRC34[i - 2]!! * LamC
                val weight: Float = PH[i - 2]!! * RRC34[i - 2]!! / Lam * exp(-Cumulative)
                // Probability of the event in this year, given survival so far
                Risk = (1 - exp(-Lam * a0)) * weight + Risk
                // Cumulative is updated after Risk so the current year's weight uses survival up
                // to the start of that year only.
                Cumulative += Lam * a0
            }
            // Converts the probability to a percentage. T2 is at least 1 here because Error_Ind 0
            // requires Data2[1] < Data2[2].
            AbsoluteRisk = 100 * Risk
        }

        return AbsoluteRisk
    }


    /**
     * Recodes Data into string categories and an error flag. Error_Ind becomes 1 for a bad
     * interval, an NB category of "A" or "B", any category left null, or a race code outside 1 to
     * 11. The race-specific recodes after that check never change Error_Ind.
     */
    fun Recode_Check(): RecodeCheck {
            val c: RecodeCheck = RecodeCheck()

            var T1Val: Float? = Data[1].toFloat()
            var T2Val: Float? = Data[2].toFloat()

            // T1Val is cleared when Data[1] is below 20, 90 or more, or not below Data[2]. T2Val
            // is cleared when Data[2] exceeds 90 or the order fails.
            if (Data[1].toInt() < 20 || Data[1].toInt() >= 90 || Data[1].toInt() >= Data[2].toInt()) {
                T1Val = null
            }
            if (Data[2].toInt() > 90 || Data[1].toInt() >= Data[2].toInt()) {
                T2Val = null
            }

            var ErrorInd = if (T1Val == null) 1 else 0
            if (T2Val == null) {
                ErrorInd = 1
            }

            var NBCatVal: String?
            if ((Data[3].toInt() != 0 && Data[3].toInt() != 99) || Data[4].toInt() == 99) {
                NBCatVal = "-1"
            } else {
                NBCatVal = "A"
            }

            if (NBCatVal == "A") {
                ErrorInd = 1
            }

            // "B" marks Data[3] in 1 to 98 paired with a Data[4] other than 0, 1 or 99; it
            // overrides "-1" and is kept to the end.
            if (Data[3].toInt() > 0 && Data[3].toInt() < 99 && Data[4].toInt() != 0 && Data[4].toInt() != 1 && Data[4].toInt() != 99) {
                NBCatVal = "B"
            }

            if (NBCatVal == "B") {
                ErrorInd = 1
            }

            // Only "-1" is refined. Data[3] of 0 or 99 gives "0" (reachable only when Data[4] is
            // 99), 1 gives "1", and 2 or more other than 99 gives "2". Anything left, such as a
            // negative Data[3], becomes null.
            if (NBCatVal == "-1" && (Data[3].toInt() == 0 || Data[3].toInt() == 99)) {
                NBCatVal = "0"
            }

            if (NBCatVal == "-1" && Data[3].toInt() == 1) {
                NBCatVal = "1"
            }

            if (NBCatVal == "-1" && (Data[3].toInt() >= 2 && Data[3].toInt() != 99)) {
                NBCatVal = "2"
            }

            if (NBCatVal == "-1") {
                NBCatVal = null
            }

            var AMCatVal: String? = null
            // Later checks override earlier ones. Values from 14 up to Data[1], or 99, give "0";
            // 12 to 13 give "1"; 1 to 11 give "2". A value above Data[1] other than 99 clears the
            // category, and 0 or negatives stay null.
            if ((Data[5].toInt() >= 14 && Data[5].toInt() <= Data[1].toInt()) || Data[5].toInt() == 99) {
                AMCatVal = "0"
            }

            if (Data[5].toInt() >= 12 && Data[5].toInt() < 14) {
                AMCatVal = "1"
            }

            if (Data[5].toInt() > 0 && Data[5].toInt() < 12) {
                AMCatVal = "2"
            }

            if (Data[5].toInt() > Data[1].toInt() && Data[5].toInt() != 99) {
                AMCatVal = null
            }

            // Race code 2 caps the AM category at "1".
            if (Data[8].toInt() == 2 && AMCatVal == "2") {
                AMCatVal = "1"
            }

            var AFCatVal: String? = null
            // Below 20 or 99 gives "0"; 20 to 24 gives "1"; 25 to 29 or 98 gives "2"; 30 to 97
            // gives "3".
            if (!(Data[6].toInt() >= 20 && Data[6].toInt() != 99)) {
                AFCatVal = "0"
            }

            if (Data[6].toInt() >= 20 && Data[6].toInt() < 25) {
                AFCatVal = "1"
            }

            if (Data[6].toInt() >= 25 && Data[6].toInt() < 30 || Data[6].toInt() == 98) {
                AFCatVal = "2"
            }

            if (Data[6].toInt() in 30..97) {
                AFCatVal = "3"
            }

            // Cleared when Data[6] is below a known Data[5] or above Data[1] (98 and 99 excepted).
            // Race code 2 then forces "0" regardless, so that code never errors on this category.
            if (Data[6].toInt() < Data[5].toInt() && Data[5].toInt() != 99) {
                AFCatVal = null
            }

            if (Data[6].toInt() > Data[1].toInt() && Data[6].toInt() < 98) {
                AFCatVal = null
            }

            if (Data[8].toInt() == 2) {
                AFCatVal = "0"
            }

            var NumRelatives: String? = null
            // 0 or 99 gives "0", 1 gives "1", and 2 to 98 gives "2". Negatives or values above 99
            // stay null and set the error flag. Race codes 6 to 11 cap this at "1".
            if (Data[7].toInt() == 0 || Data[7].toInt() == 99) {
                NumRelatives = "0"
            }

            if (Data[7].toInt() == 1) {
                NumRelatives = "1"
            }

            if (Data[7].toInt() >= 2 && Data[7].toInt() < 99) {
                NumRelatives = "2"
            }

            if ((Data[8].toInt() in 6..11) && NumRelatives == "2") {
                NumRelatives = "1"
            }

            // Non-numeric categories ("A", "B") and null give 0, so only "1" and "2" pass the > 0
            // tests below.
            val numericValue: Float = if (NBCatVal != null && NBCatVal.toDoubleOrNull() != null) NBCatVal.toDouble().toFloat() else 0f
            var HyperPCat: Float? = null

            // NB "0" gives 1. For "1" or "2", Data[4] of 0, 1 or 99 gives 0.93, 1.82 or 1. Any
            // other case leaves 0, which Relative_Risk passes to its log term.
            if (NBCatVal == "0") HyperPCat = 1f
            if (NBCatVal != "A" && numericValue > 0 && Data[4].toInt() == 0) HyperPCat = 0.93f
            if (NBCatVal != "A" && numericValue > 0 && Data[4].toInt() == 1) HyperPCat = 1.82f
            if (NBCatVal != "A" && numericValue > 0 && Data[4].toInt() == 99) HyperPCat = 1f

            // The set_* strings hold the raw Data[4], "A" or "B" when the NB category is one of
            // those, and otherwise the two-decimal R_Hyp text.
            var Set_HyperP_missing = "${Data[4]}"
            var RHyp: String
            if (HyperPCat != null) {
                RHyp = String.format("%.2f", HyperPCat)
            } else {
                HyperPCat = 0f
                RHyp = "0"
            }

            if (NBCatVal == "A") Set_HyperP_missing = "A"
            var Set_R_Hyp_missing = "A"
            if (NBCatVal != "A") Set_R_Hyp_missing = RHyp
            if (NBCatVal == "B") Set_HyperP_missing = "B"
            if (NBCatVal == "B") Set_R_Hyp_missing = "B"

            val UnknownCharRaceCat = arrayOf(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
            // Codes outside 1 to 11 become "U", which sets the error flag below.
            var Set_Race_missing = if (Data[8] !in UnknownCharRaceCat) "U" else "${Data[8]}"

            if (NBCatVal == null || AMCatVal == null || AFCatVal == null || NumRelatives == null || Set_Race_missing == "U") {
                ErrorInd = 1
            }

            // These per-race adjustments run after the error check. Code 2 forces AF "0" and caps
            // AM at "1". Codes 3 and 5 set NB to "0" when Data[3] is 0 or 99 (even over "A"), cap
            // NB and relatives at "1", and fold AF categories down; code 3 also forces AM "0".
            if (Data[8] == 2) {
                AFCatVal = "0"
            }

            if (Data[8] == 2 && AMCatVal == "2") {
                AMCatVal = "1"
            }

            if ((Data[8] == 3 || Data[8] == 5) && (Data[3] == 0 || Data[3] == 99)) {
                NBCatVal = "0"
            }

            if ((Data[8] == 3 || Data[8] == 5) && NBCatVal == "2") {
                NBCatVal = "1"
            }

            if (Data[8] == 3) {
                AMCatVal = "0"
            }

            // The "2"→"1" fold runs before the "3"→"2" fold, so a "3" ends as "2" rather than "1".
            if ((Data[8] == 3 || Data[8] == 5) && Data[6] != 98 && AFCatVal == "2") {
                AFCatVal = "1"
            }

            if ((Data[8] == 3 || Data[8] == 5) && AFCatVal == "3") {
                AFCatVal = "2"
            }

            if ((Data[8] == 3 || Data[8] == 5) && NumRelatives == "2") {
                NumRelatives = "1"
            }

            if (Data[8] in 6..11 && NumRelatives == "2") {
                NumRelatives = "1"
            }

            // Each code from 1 to 11 maps to a two-letter label; Relative_Risk only tests for
            // "??".
            var CharRace: String? = null
            when (Data[8].toInt()) {
                1 -> CharRace = "Wh"
                2 -> CharRace = "AA"
                3 -> CharRace = "HU"
                4 -> CharRace = "NA"
                5 -> CharRace = "HF"
                6 -> CharRace = "Ch"
                7 -> CharRace = "Ja"
                8 -> CharRace = "Fi"
                9 -> CharRace = "Hw"
                10 -> CharRace = "oP"
                11 -> CharRace = "oA"
            }
            if (Data[8] !in UnknownCharRaceCat) CharRace = "??"

            c.Error_Ind = ErrorInd
            c.set_T1_missing = T1Val
            c.set_T2_missing = T2Val
            c.NB_Cat = NBCatVal
            c.AM_Cat = AMCatVal
            c.AF_Cat = AFCatVal
            c.NR_Cat = NumRelatives
            c.R_Hyp = HyperPCat
            c.set_HyperP_missing = Set_HyperP_missing
            c.set_R_Hyp_missing = Set_R_Hyp_missing
            c.set_Race_missing = Set_Race_missing
            c.CharRace = CharRace

            return c

    }


    /**
     * Plain result holder; every field starts null and Recode_Check assigns all twelve.
     */
    class RecodeCheck {
        var Error_Ind: Int? = null
        var set_T1_missing: Float? = null
        var set_T2_missing: Float? = null
        var NB_Cat: String? = null
        var AM_Cat: String? = null
        var AF_Cat: String? = null
        var NR_Cat: String? = null
        var R_Hyp: Float? = null
        var set_HyperP_missing: String? = null
        var set_R_Hyp_missing: String? = null
        var set_Race_missing: String? = null
        var CharRace: String? = null
    }
    /**
     * Returns two multipliers built from the Recode_Check categories, or null when the NB category
     * is missing, "A" or "B".
     */
    fun Relative_Risk(): Array<Float>? {
        val cWC: List<Double> = listOf(0.5292641686,0.0940103059,0.2186262218,0.9583027845,-0.2880424830,-0.1908113865)
        val cAA: List<Double> = listOf(0.1822121131,0.2672530336,0.0000000000,0.4757242578,-0.1119411682,0.0000000000)
        val cNA: List<Double> = listOf(0.0970783641,0.0000000000,0.2318368334,0.1666854410,0.0000000000,0.0000000000)
        val cAM: List<Double> = listOf(0.4798624017,0.2593922322,0.4669246218,0.9076679727,0.0000000000,0.0000000000)
        val cAB: List<Double> = listOf(0.5292641686,0.0940103059,0.2186262218,0.9583027845,-0.2880424830,-0.1908113865)
        val cCH: List<Double> = listOf(0.55263612260619,0.07499257592975,0.27638268294593,0.79185633720481,0.0000000000,0.0000000000)

        // Eleven rows, one per race code (row = code − 1), with rows 5 to 10 all using cCH. The
        // six columns weight NB, AM, AF, relatives, an NB term used only in RR1, and the AF ×
        // relatives product.
        val Beta: Array<Array<Float>> = Array(11) { Array(6) { 0f } }


        for (i in 0 until 6) {
            Beta[0][i] = cWC[i].toFloat()
            Beta[1][i] = cAA[i].toFloat()
            Beta[2][i] = cNA[i].toFloat()
            Beta[3][i] = cAB[i].toFloat()
            Beta[4][i] = cAM[i].toFloat()
            Beta[5][i] = cCH[i].toFloat()
            Beta[6][i] = cCH[i].toFloat()
            Beta[7][i] = cCH[i].toFloat()
            Beta[8][i] = cCH[i].toFloat()
            Beta[9][i] = cCH[i].toFloat()
            Beta[10][i] = cCH[i].toFloat()
        }
        //Converting cleaned & valid data types into Variables
        val C = Recode_Check()
        // Clearing "A" and "B" means toInt below sees only "0", "1" or "2", and it makes the
        // method return null for those categories.
        if (C.NB_Cat == "A" || C.NB_Cat == "B") {
            C.NB_Cat = null
        }
        val V1 = C.NB_Cat?.toInt()
        // Missing AM, AF or relatives categories count as 0, and a missing R_Hyp as 0.
        val V2 = C.AM_Cat?.toIntOrNull() ?: 0
        val V3 = C.AF_Cat?.toIntOrNull() ?: 0
        val V4 = C.NR_Cat?.toIntOrNull() ?: 0
        val V5 = C.R_Hyp ?: 0f
        val V6 = V3 * V4
        val V7 = C.CharRace
        val LogVR: Float

        var BetaR:FloatArray = FloatArray(6)

        if (V1 != null) { //Check if data valid
            var RR0 = 0f
            var RR1 = 0f
            // A "??" race label skips the computation, so both returned values are 0.
            if (V7 != "??") {
                for (i in 0..5) {
                    BetaR[i] = Beta[Data[8] - 1][i]
                }
                // An R_Hyp of 0 makes the log term negative infinity, so RR0 and RR1 come out as 0.
                LogVR = BetaR[0] * V1 + BetaR[1] * V2 + BetaR[2] * V3 + BetaR[3] * V4 + BetaR[5] * V6 + Math.log(V5.toDouble()).toFloat()
                // RR1 equals RR0 × exp(BetaR[4] × V1). With the default Data (race code 3: NB 1,
                // AM 0, AF 1, relatives 0, R_Hyp 1), LogVR = 0.0971 + 0.2318 ≈ 0.3289. BetaR[4] is
                // 0 in that row, so RR0 = RR1 ≈ 1.39.
                val Beta0 = (LogVR + BetaR[4] * V1)
                RR0 = exp(LogVR.toDouble()).toFloat()
                RR1 = exp(Beta0.toDouble()).toFloat()
            }
            return arrayOf(RR0, RR1)
        }
        return null
    }




    /**
     * Despite its name, flattens row-major: entry [i][j] goes to index i × cols + j. For the 14×5
     * rate tables, index 7 holds row 1 column 2, so each block of five consecutive indices repeats
     * one row.
     */
    fun Transpose(matrix: Array<Array<Float>>): Array<Float?> {
        val rows = matrix.size
        // Requires at least one row, and every row at least as long as row 0.
        val cols = matrix[0].size
        val totalSize = rows * cols
        val flatArray: Array<Float?> = arrayOfNulls(totalSize)


        for (i in 0 until totalSize) {
            flatArray[i] = 0f
        }
        // Row-major flattening
        for (i in 0 until rows) {
            for (j in 0 until cols) {
                flatArray[i * cols + j] = matrix[i][j]
            }
        }

        return flatArray
    }
}
