/*
 * Computes fetal weight estimates and growth and Doppler centiles from ultrasound inputs that
 * callers write into the public fields before calling a calculate method. Each public calculate
 * method returns false when weeks is not positive or its own inputs are unset. Otherwise it writes
 * its value and centile fields and returns true, and any exception it catches leaves the centile
 * at 0.0. Centiles come from three routes: quantile curve tables interpolated by
 * findCentileForMeasurement, z-scores snapped to the nearest whole centile in centileZ, and a
 * bisection over a skewed distribution for the second weight. Results use different scales: some
 * are fractions, others whole centiles from 1 to 99.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods

import android.util.Log
import androidx.lifecycle.ViewModel
import java.math.BigDecimal
import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.log10
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

/**
 * State lives in plain var fields with no observers, so a result stays as it is until the same
 * calculate method runs again.
 */
class FetalgrowthViewModel: ViewModel() {
    /**
     * One row of a centile curve table. At the given quantile, the natural log of the measurement
     * is b0 + b1·ga + b2·ga² + b3·ga³ + b4·ga⁴, with ga in weeks. The calculations never read
     * fetalDimension.
     */
    data class Coefficients(
        val fetalDimension: String,
        val quantile: Double,
        val b0: Double,
        val b1: Double,
        val b2: Double,
        val b3: Double,
        val b4: Double
    )

    /**
     * Weight curves with b4 zero, so each is a cubic in ga. Rows must stay in ascending quantile
     * order with rising curve values, because findCentileForMeasurement takes the first and last
     * rows as bounds and brackets values between neighbouring rows. Example: at 30 weeks the 0.5
     * row gives ln y ≈ 7.329, so y ≈ 1523.
     */
    private val coefficientsList = listOf<Coefficients>(
        Coefficients("EFW", 0.01, -5.01496264869835E-02, 3.74471599175392E-01, -5.34930256943893E-03, 2.37443636844450E-05, 0.0),
        Coefficients("EFW", 0.025, -2.30518383014592E-01, 4.00511116318458E-01, -6.17993235833267E-03, 3.16595762972649E-05, 0.0),
        Coefficients("EFW", 0.05, -1.62057103557898E-01, 3.93965369913166E-01, -5.79733056422172E-03, 2.55319128239087E-05, 0.0),
        Coefficients("EFW", 0.1, -4.55887642525626E-02, 3.89314052082164E-01, -5.74527674062641E-03, 2.65557891064333E-05, 0.0),
        Coefficients("EFW", 0.25, -1.22587679920620E-02, 3.93836404898322E-01, -5.92304885519551E-03, 2.88630178965880E-05, 0.0),
        Coefficients("EFW", 0.5, 1.57310086966445E-01, 3.83067935520509E-01, -5.54046846639963E-03, 2.46570062800598E-05, 0.0),
        Coefficients("EFW", 0.75, 2.93297386426919E-01, 3.76096229210412E-01, -5.29255036113726E-03, 2.18372277641981E-05, 0.0),
        Coefficients("EFW", 0.9, 3.53142227490073E-01, 3.76486874470206E-01, -5.28742945785833E-03, 2.14760212556463E-05, 0.0),
        Coefficients("EFW", 0.95, 2.85025055968914E-01, 3.90621472299378E-01, -5.82929182402995E-03, 2.79088693116937E-05, 0.0),
        Coefficients("EFW", 0.975, 4.08170594889372E-01, 3.81068214664342E-01, -5.50913922743603E-03, 2.46713147783532E-05, 0.0),
        Coefficients("EFW", 0.99, 7.95843425960750E-01, 3.42142215761221E-01, -4.14863204456851E-03, 1.02097735855226E-05, 0.0)
    )

    /**
     * Head curves, also cubic and in the same ascending order, compared against the undivided hc.
     * Example: at 30 weeks the 0.5 row gives ln y ≈ 5.638, so y ≈ 281.
     */
    private val coefficientsListHc = listOf<Coefficients>(
        Coefficients("HC", 0.01, 1.51782795874402E+00, 2.99296859125438E-01, -7.52376152126206E-03, 6.71793733846660E-05, 0.0),
        Coefficients("HC", 0.025, 1.59317517131532E+00, 2.94598005524330E-01, -7.38603725667070E-03, 6.56951770216148E-05, 0.0),
        Coefficients("HC", 0.05, 1.74883945698398E+00, 2.78405280785763E-01, -6.77990950687641E-03, 5.83587774721548E-05, 0.0),
        Coefficients("HC", 0.1, 1.83059537388222E+00, 2.72442511749740E-01, -6.59546864496838E-03, 5.63957469365128E-05, 0.0),
        Coefficients("HC", 0.25, 1.94181945227701E+00, 2.65847571674450E-01, -6.44544904011178E-03, 5.54517813431795E-05, 0.0),
        Coefficients("HC", 0.5, 2.09924879247164E+00, 2.53373656106037E-01, -6.05647816678282E-03, 5.14256072059917E-05, 0.0),
        Coefficients("HC", 0.75, 2.20777451923048E+00, 2.45212320927953E-01, -5.78557948587613E-03, 4.83972618799514E-05, 0.0),
        Coefficients("HC", 0.9, 2.31776999721364E+00, 2.36651510200538E-01, -5.50781288608926E-03, 4.53975879344267E-05, 0.0),
        Coefficients("HC", 0.95, 2.39550106176494E+00, 2.29586666082063E-01, -5.25318141633775E-03, 4.23738937924844E-05, 0.0),
        Coefficients("HC", 0.975, 2.50074069629423E+00, 2.20067854715719E-01, -4.93623111462443E-03, 3.89066000946519E-05, 0.0),
        Coefficients("HC", 0.99, 2.50189533265806E+00, 2.23785148311865E-01, -5.14245402239348E-03, 4.20117020605557E-05, 0.0)
    )

    /**
     * Abdominal curves, cubic, ascending by quantile, compared against the undivided ac by
     * calculateAc.
     */
    private val coefficientsListAc = listOf<Coefficients>(
        Coefficients("AC", 0.01, 1.19682766661905E+00, 3.09985569982485E-01, -7.79821008212983E-03, 7.21601862187339E-05, 0.0),
        Coefficients("AC", 0.025, 1.19202778944614E+00, 3.14756681991964E-01, -8.01581308902169E-03, 7.51395976546808E-05, 0.0),
        Coefficients("AC", 0.05, 1.09869954558741E+00, 3.30079995799838E-01, -8.62095843727276E-03, 8.25440120054722E-05, 0.0),
        Coefficients("AC", 0.1, 1.24418122481299E+00, 3.16315401650234E-01, -8.14092689297361E-03, 7.72501495178619E-05, 0.0),
        Coefficients("AC", 0.25, 1.44520878528145E+00, 2.99433786203949E-01, -7.59672485585945E-03, 7.16689934123440E-05, 0.0),
        Coefficients("AC", 0.5, 1.58552931028045E+00, 2.89936781915424E-01, -7.32651929135797E-03, 6.92616316439940E-05, 0.0),
        Coefficients("AC", 0.75, 1.71452506914277E+00, 2.81367067786763E-01, -7.08195596502471E-03, 6.70862304338410E-05, 0.0),
        Coefficients("AC", 0.9, 1.78078382317074E+00, 2.79278890414784E-01, -7.06437889832890E-03, 6.75104548969352E-05, 0.0),
        Coefficients("AC", 0.95, 1.83213806223649E+00, 2.77106952998102E-01, -7.03388540291938E-03, 6.76124200964958E-05, 0.0),
        Coefficients("AC", 0.975, 2.03674472691951E+00, 2.57138461817474E-01, -6.34918788914223E-03, 6.00537451131960E-05, 0.0),
        Coefficients("AC", 0.99, 2.12378932803127E+00, 2.48505815693966E-01, -6.01677942684253E-03, 5.62286023490798E-05, 0.0)
    )

    /**
     * The only table with a nonzero b4, so its curves are quartic in ga. Example: at 30 weeks the
     * 0.5 row gives ln y ≈ 4.033, so y ≈ 56.
     */
    private val coefficientsListFl = listOf<Coefficients>(
        Coefficients("FL", 0.01, -7.63357391915398E+00, 1.32616480908407E+00, -6.03406386286656E-02, 1.27059302964739E-03, -1.01590910980777E-05),
        Coefficients("FL", 0.025, -7.27187176976836E+00, 1.28298928826162E+00, -5.80601892487905E-02, 1.21314319801879E-03, -9.60171505470123E-06),
        Coefficients("FL", 0.05, -7.07052933404414E+00, 1.26780052700097E+00, -5.77556347769781E-02, 1.21608381996396E-03, -9.70361787292646E-06),
        Coefficients("FL", 0.1, -6.69175407354157E+00, 1.22500911064189E+00, -5.59206182067860E-02, 1.18320191905997E-03, -9.50365006831978E-06),
        Coefficients("FL", 0.25, -6.07953118554742E+00, 1.15245170563351E+00, -5.25510654314434E-02, 1.11418613323875E-03, -8.98022809747130E-06),
        Coefficients("FL", 0.5, -5.54922620776446E+00, 1.09559990166124E+00, -5.01310925949098E-02, 1.06780725695860E-03, -8.63970606288493E-06),
        Coefficients("FL", 0.75, -4.68666987282664E+00, 9.78111793398168E-01, -4.39319069083821E-02, 9.23466440030720E-04, -7.39427758542544E-06),
        Coefficients("FL", 0.9, -4.31219596825529E+00, 9.40387053082540E-01, -4.24709867520927E-02, 8.99777424092650E-04, -7.26284658350453E-06),
        Coefficients("FL", 0.95, -4.12398207550525E+00, 9.20344210800571E-01, -4.15728969581384E-02, 8.81055511995407E-04, -7.10843959625547E-06),
        Coefficients("FL", 0.975, -3.64483930811801E+00, 8.57028131514986E-01, -3.84005685481303E-02, 8.12062784461527E-04, -6.55932416998498E-06),
        Coefficients("FL", 0.99, -3.40004123807778E+00, 8.34596760116344E-01, -3.76568882663223E-02, 8.03601513837836E-04, -6.55323852770109E-06),
)

    /**
     * Standard normal z-score for each whole centile from 1 to 99, symmetric about 0 at 50. The
     * centile helpers pick the key whose z is nearest the computed z. Any z beyond about ±2.33
     * therefore returns 1 or 99, and z = 1.0 returns 84 (z 0.994).
     */
    private val centileZ = mapOf(
        1 to -2.32634793163089,
        2 to -2.0537489567374583,
        3 to -1.8807936512593537,
        4 to -1.750686113602832,
        5 to -1.6448536673267895,
        6 to -1.5547736317738563,
        7 to -1.4757910630620987,
        8 to -1.4050715973008998,
        9 to -1.3407548782095653,
        10 to -1.2815514341608472,
        11 to -1.2265280119740998,
        12 to -1.1749867019850437,
        13 to -1.126391051416321,
        14 to -1.0803192722620318,
        15 to -1.036433328543592,
        16 to -0.9944578293577838,
        17 to -0.9541652060712389,
        18 to -0.9153650470258659,
        19 to -0.8778962597086898,
        20 to -0.841621202756776,
        21 to -0.8064212197649989,
        22 to -0.7721931896475005,
        23 to -0.738846826696429,
        24 to -0.7063025419612956,
        25 to -0.6744897306863396,
        26 to -0.64334538717033,
        27 to -0.6128129741040342,
        28 to -0.5828414917417198,
        29 to -0.5533847054859978,
        30 to -0.5244005001441191,
        31 to -0.49585033628369896,
        32 to -0.46769878948608984,
        33 to -0.4399131573592713,
        34 to -0.41246312227627996,
        35 to -0.38532046019731564,
        36 to -0.35845878779208695,
        37 to -0.33185334153364227,
        38 to -0.3054807835814514,
        39 to -0.2793190301808587,
        40 to -0.2533470990313287,
        41 to -0.22754497265728169,
        42 to -0.20189347528322701,
        43 to -0.17637416109269646,
        44 to -0.15096921205605343,
        45 to -0.1256613437595208,
        46 to -0.10043371786742841,
        47 to -0.07526986001010397,
        48 to -0.050153582017460285,
        49 to -0.025068907518155978,
        50 to 0.0,
        51 to 0.025068907518155978,
        52 to 0.050153582017460285,
        53 to 0.07526986001010397,
        54 to 0.10043371786742841,
        55 to 0.1256613437595208,
        56 to 0.15096921205605343,
        57 to 0.17637416109269619,
        58 to 0.20189347528322676,
        59 to 0.22754497265728138,
        60 to 0.2533470990313287,
        61 to 0.2793190301808587,
        62 to 0.3054807835814514,
        63 to 0.33185334153364227,
        64 to 0.35845878779208695,
        65 to 0.38532046019731564,
        66 to 0.41246312227628035,
        67 to 0.4399131573592717,
        68 to 0.4676987894860901,
        69 to 0.49585033628369896,
        70 to 0.5244005001441191,
        71 to 0.5533847054859978,
        72 to 0.5828414917417198,
        73 to 0.6128129741040342,
        74 to 0.64334538717033,
        75 to 0.6744897306863396,
        76 to 0.7063025419612956,
        77 to 0.738846826696429,
        78 to 0.7721931896475005,
        79 to 0.8064212197649989,
        80 to 0.841621202756776,
        81 to 0.8778962597086898,
        82 to 0.9153650470258656,
        83 to 0.9541652060712389,
        84 to 0.9944578293577838,
        85 to 1.036433328543592,
        86 to 1.0803192722620318,
        87 to 1.126391051416321,
        88 to 1.1749867019850437,
        89 to 1.2265280119740998,
        90 to 1.2815514341608472,
        91 to 1.3407548782095653,
        92 to 1.4050715973008998,
        93 to 1.4757910630621003,
        94 to 1.5547736317738563,
        95 to 1.6448536673267895,
        96 to 1.750686113602832,
        97 to 1.8807936512593537,
        98 to 2.0537489567374583,
        99 to 2.32634793163089
    )

    /**
     * Hadlock weight rounded to a whole number, and its centile as a fraction on the weight
     * table's quantile scale: 0.0 below and 1.0 above the outer curves.
     */
    var efwHadlock: Int =0
    var percHadlock: Double=0.0

    /**
     * Second weight and its centile from the bisection, a fraction strictly between 0 and 1.
     */
    var efwIntergrowth: Int = 0
    var percIntergrowth: Double = 0.0
    /**
     * mcaPi is an input and also the CPR numerator; mcaPiPerc is a whole centile from 1 to 99.
     */
    var mcaPi = 0.0
    var mcaPiPerc=0.0

    /**
     * mcaPsv is an input; mcaPsvPerc is a whole centile from 1 to 99, and mcaPsvMom is a ratio to
     * an age-dependent expected value.
     */
    var mcaPsv = 0.0
    var mcaPsvPerc=0.0
    var mcaPsvMom = 0.0

    /**
     * Right and left uterine inputs; their centiles are fractions from 0.01 to 0.99, unlike the
     * other Doppler centiles.
     */
    var utpirt = 0.0
    var utpirtPerc=0.0

    var utpilt = 0.0
    var utpiLtPerc=0.0

    /**
     * calculateUtpiAvg overwrites utpiAvg with the mean of both sides, so a value set here
     * beforehand is lost.
     */
    var utpiAvg = 0.0
    var utpiAvgPerc=0.0

    /**
     * Written by calculateCpr as mcaPi / umb; cprPerc is a whole centile from 1 to 99.
     */
    var cpr =0.0
    var cprPerc=0.0

    /**
     * hc is used raw by calculateHc and divided by ten by both weight formulas. hcPerc is 0.0, 1.0
     * or a fraction in between.
     */
    var hc = 0.0
    var hcPerc =0.0

    var ac = 0.0
    var acPerc=0.0

    var fl = 0.0
    var flPerc = 0.0

    /**
     * umb is an input and the CPR denominator; umbPerc is a whole centile from 1 to 99.
     */
    var umb = 0.0
    var umbPerc = 0.0

    /**
     * weeks must be positive for every calculation. days is combined either as weeks + days/7.0
     * (weeks, for the curve tables, weights and PSV) or as weeks*7.0 + days (days, for the CPR,
     * MCA PI, umbilical and uterine formulas). days is not range checked.
     */
    var weeks = 0
    var days = 0

    /**
     * Each method runs on its own: intergrowth needs no fl. A method that lacks its inputs leaves
     * its weight at 0, so only the other one is shown.
     */
    fun calculateEFWs(): Boolean{
        // Clearing both weights first stops a method that returns early from leaving a weight from
        // an earlier call.
        efwHadlock = 0
        efwIntergrowth = 0
        // Held in a val so the Hadlock calculation always runs; inside the || after
        // calculateEFWintergrowth() it would be skipped whenever that call returned true. The
        // result is true if either method ran.
        val hadlockDone = calculateEFWhadlock()
        return calculateEFWintergrowth() || hadlockDone
    }

    /**
     * Needs hc, ac and fl. Any of them at exactly 0.0, or weeks not positive, returns false and
     * leaves efwHadlock as calculateEFWs reset it.
     */
    private fun calculateEFWhadlock(): Boolean{
        if(weeks<=0) return false
        if(hc==0.0) return false
        if(ac==0.0) return false
        if(fl==0.0) return false
        // Each input is divided by ten first. Example: hc 300, ac 300 and fl 60 give 30, 30 and 6,
        // so x = 1.326 + 0.321 + 1.314 + 0.948 − 0.587 = 3.322 and the weight is 10^3.322 ≈ 2100.
        val hc10=hc/10
        val ac10=ac/10
        val fl10=fl/10
        var x=1.326+(0.0107*hc10)+(0.0438*ac10)+(0.158*fl10)-(0.00326*ac10*fl10)
        efwHadlock = 0
        // roundToInt throws on NaN, and the catch then keeps the weight at 0.
        try {
            efwHadlock = 10.0.pow(
                      x
                  ).roundToInt()
        }catch (e: Exception){
        }

        percHadlock=0.0
        // Weeks with the days as a fraction, matching the ga of the weight table. Example: 30
        // weeks 3 days gives 30.43.
        val gestationalAge=weeks+days/7.0
        try {
            // The rounded weight is placed on the curves. A weight of 0 falls below the lowest
            // curve and yields 0.0.
            val quantile = findCentileForMeasurement(coefficientsList, efwHadlock.toDouble(), gestationalAge)
            Log.i("EFW1", "Quantile for given EFW: ${quantile}")
            percHadlock=quantile
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * Evaluates the row's polynomial at ga, taking each power separately, and gives the natural
     * log of the measurement.
     */
    private fun calculateLogY(coefficients: Coefficients, ga: Double): Double {
        return coefficients.b0 +
                coefficients.b1 * ga +
                coefficients.b2 * ga.pow(2) +
                coefficients.b3 * ga.pow(3) +
                coefficients.b4 * ga.pow(4)
    }

    /**
     * Curve value in measurement units, e raised to calculateLogY.
     */
    private fun calculateY(coefficients: Coefficients, ga: Double): Double {
        val logY = calculateLogY(coefficients, ga)
        return exp(logY)
    }

    /**
     * Moves from y0 to y1 along a straight line in natural-log space as x goes from x0 to x1,
     * returning y0 at x0 and y1 at x1. A y of 0 makes ln infinite.
     */
    private fun interpolateLogY(y0: Double, y1: Double, x0: Double, x1: Double, x: Double): Double {
        val logY0 = ln(y0)
        val logY1 = ln(y1)
        return exp(logY0 + (x - x0) * (logY1 - logY0) / (x1 - x0))
    }

    /**
     * Outside the outer curves this returns 0.0 or 1.0. Inside, it returns a value on the
     * table's own quantile scale, from 0.01 to 0.99.
     */
    private fun findCentileForMeasurement(coefficientsList: List<Coefficients>, measurement: Double, ga: Double): Double {
        // first() and last() throw on an empty list; the callers catch this and keep their centile
        // at 0.0.
        val minY = calculateY(coefficientsList.first(), ga)
        val maxY = calculateY(coefficientsList.last(), ga)

        // A measurement exactly equal to an outer curve does not return here but goes through the
        // loop.
        if (measurement < minY) {
            return 0.0
        } else if (measurement > maxY) {
            return 1.0
        } else {
            var closestQuantile = 0.0
            var minDifference = Double.MAX_VALUE

            // Walks adjacent rows; a measurement on a shared boundary matches two intervals.
            for (i in 1 until coefficientsList.size) {
                val coeffs0 = coefficientsList[i - 1]
                val coeffs1 = coefficientsList[i]

                val y0 = calculateY(coeffs0, ga)
                val y1 = calculateY(coeffs1, ga)

                // The closed range is empty when y0 > y1, so crossing neighbour curves match
                // nothing. If no pair matches, the result is 0.0.
                if (measurement in y0..y1) {
                    val quantile0 = coeffs0.quantile
                    val quantile1 = coeffs1.quantile

                    // Compute the logarithmically interpolated y value between y0 and y1
                    val interpolatedY = interpolateLogY(y0, y1, quantile0, quantile1, measurement)

                    // difference only decides between intervals that both contain the measurement.
                    val difference = abs(interpolatedY - measurement)

                    // The first matching interval is taken whatever its difference.
                    if (minDifference == Double.MAX_VALUE || difference < minDifference) {
                        minDifference = difference
                        // Linear in the measurement between the two bracketing curves. Example: y0
                        // 1400 at 0.25 and y1 1600 at 0.5, with a measurement of 1500, give 0.25 +
                        // 100·0.25/200 = 0.375.
                        closestQuantile = quantile0 + (measurement - y0) * (quantile1 - quantile0) / (y1 - y0)
                        Log.i("HC", "closestQuantile ${closestQuantile}")
                    }
                }
            }

            return closestQuantile
        }
    }

    /**
     * Returns the whole centile key (1 to 99) as a Double, not a fraction; ga is in days. The 0.0
     * fallback applies only to an empty map, which centileZ is not.
     */
    private fun centileCpr(cpr: Double,ga: Double): Double{
        val z = cprZ(cpr,ga)
        val closestEntry = centileZ.entries.minByOrNull { abs(it.value - z) }
        return closestEntry?.key?.toDouble() ?: 0.0
    }

    /**
     * Mean and standard deviation of log10 CPR are polynomials in ga in days. They are built with
     * BigDecimal from the decimal text of ga and converted to Double at the end. Example: 210 days
     * gives mean ≈ 0.2797 and sd ≈ 0.0824, so a CPR of about 1.90 scores z ≈ 0, centile 50.
     */
    private fun cprZ(CPR: Double, ga: Double): Double{
        val m = BigDecimal(ga.toString())
        val t1 = (BigDecimal("0.0003969296").multiply(m))
        val t2 = BigDecimal("0.3564455")
        val t3 = (BigDecimal("3199398E-11").multiply(m).multiply(m))
        val t4 = (BigDecimal("9.265749E-8").multiply(m).multiply(m).multiply(m))
        val mean = t1.subtract(t2).add(t3).subtract(t4).toDouble()
        val s1 = (BigDecimal("0.1948405"))
        val s2 = (BigDecimal("0.001220327").multiply(m))
        val s3 = (BigDecimal("326213E-11").multiply(m).multiply(m))
        val sd = s1.subtract(s2).add(s3).toDouble()
        return (log10(CPR) - mean) / sd
    }

    /**
     * Scores log10 of the MCA value against a cubic mean in days with a fixed sd of 0.06349.
     */
    private fun mcaZ(MCA: Double, ga: Double): Double{
        val m = BigDecimal(ga.toString())
        val t1 = BigDecimal("0.3117131")
        val t2 = (BigDecimal("0.007099515").multiply(m))
        val t3 = (BigDecimal("6345179E-11").multiply(m).multiply(m))
        val t4 = (BigDecimal("1.442668E-7").multiply(m).multiply(m).multiply(m))
        val mean = t1.subtract(t2).add(t3).subtract(t4).toDouble()
        val sd = 0.06349
        return (log10(MCA) - mean) / sd
    }

    /**
     * PSV divided by e^(2.31 + 0.046·ga), with ga in weeks. Example: at 30 weeks e^3.69 ≈ 40.0, so
     * a PSV of 60 gives 1.5.
     */
    private fun psvMom(PSV:Double, ga: Double): Double{
        return PSV/ Math.E.pow(2.31+0.046*ga)
    }

    /**
     * Scales PSV linearly between the curves 10^(0.963 + 0.0223·ga) and 10^(1.045981 + 0.0223·ga):
     * a value on the first gives 0 and on the second 1. Their ratio stays about 1.21 at every ga.
     * Example: at 30 weeks the curves are 42.9 and 51.9, which map to centiles 50 and 84.
     */
    private fun psvZ(PSV:Double, ga: Double): Double{
        val y0 = 10.0.pow(0.963+0.0223*ga)
        val y1 = 10.0.pow(1.045981+ 0.0223*ga)
        return (PSV - y0)/ (y1-y0)
    }

    /**
     * Compares log10 of the input with log10 of the linear q50 and divides by the quadratic named
     * mean, so that quadratic acts as the spread; ga is in days. Example: 210 days gives q50 ≈
     * 1.016, so an input of 1.016 scores z ≈ 0.
     */
    private fun uaZ(UA: Double, ga: Double): Double{
        val m = BigDecimal(ga.toString())
        val t1 = BigDecimal("0.0871258999174847")
        val t2 = (BigDecimal("0.000293587139447361").multiply(m))
        val t3 = (BigDecimal("9.35493584242832E-7").multiply(m).multiply(m))
        val mean = t1.subtract(t2).add(t3).toDouble()
        val q50 = 1.64737123 - 0.003004566 * ga
        val z = (log10(UA) - log10(q50)) / (mean)
        return z
    }

    /**
     * Scores log10 of the uterine value against a quadratic mean and an almost constant sd, both
     * in days.
     */
    private fun utpiZ(UTPI: Double, ga: Double): Double{
        val mean = BigDecimal(".625710181487661").subtract(BigDecimal(".0053761907652857").multiply(BigDecimal(ga.toString()))).add(
            BigDecimal("886906485714508E-20").multiply(BigDecimal(ga.toString()).multiply(BigDecimal(ga.toString())))).toDouble()
        val sd = BigDecimal(".132424838").subtract(BigDecimal("1.04066E-7").multiply(BigDecimal(ga.toString()))).toDouble()

        return (log10(UTPI) - mean) / sd
    }

    /**
     * Whole centile from 1 to 99, the nearest z in centileZ to uaZ.
     */
    private fun centileUa(umb: Double,ga: Double): Double{

        val z = uaZ(umb,ga)
        val closestEntry = centileZ.entries.minByOrNull { Math.abs(it.value - z) }
        return closestEntry?.key?.toDouble() ?: 0.0
    }

    /**
     * Whole centile from 1 to 99 from psvZ; ga here is in weeks.
     */
    private fun centilePsv(psv: Double,ga: Double): Double{

        val z = psvZ(psv,ga)
        val closestEntry = centileZ.entries.minByOrNull { Math.abs(it.value - z) }
        return closestEntry?.key?.toDouble() ?: 0.0
    }

    /**
     * Whole centile from 1 to 99 from mcaZ; ga here is in days.
     */
    private fun centileMcaPi(mca: Double,ga: Double): Double{

        val z = mcaZ(mca,ga)
        val closestEntry = centileZ.entries.minByOrNull { Math.abs(it.value - z) }
        return closestEntry?.key?.toDouble() ?: 0.0
    }

    /**
     * Returns the nearest whole centile from centileZ as a fraction (0.01 to 0.99).
     */
    private fun centileUtpi(utpi: Double, ga: Double): Double{

        // Example: z = 1.0 matches key 84 and returns 0.84.
        val z = utpiZ(utpi,ga)
        val closestEntry = centileZ.entries.minByOrNull { Math.abs(it.value - z) }
        return (closestEntry?.key?.toDouble() ?: 0.0) / 100.0
    }

    /**
     * Skewness of the weight distribution as a function of ga in weeks; centileGA uses it as the
     * Box-Cox power.
     */
    private fun skewnessGA(Ga: Double): Double{
        return -4.257629- Ga.pow(-2.0)*2162.234+0.0002301829* Ga.pow(3.0)
    }
    /**
     * Centre of the distribution on the log-weight scale. Example: at 30 weeks it gives about
     * 7.241, and exp of that is about 1396.
     */
    private fun meanGA(Ga: Double): Double{
        return 4.956737+Ga.pow(3.0)*0.0005019687-Ga.pow(3.0)*0.0001227065* ln(Ga)
    }
    /**
     * Coefficient of variation: the bracketed polynomial in ga, scaled by 10^-4.
     */
    private fun coefficientOfVariationGA(Ga: Double): Double{
        return Math.pow(10.0,-4.0)*(-6.997171+Ga.pow(3.0)*0.057559-
                Ga.pow(3.0)*0.01493946* ln(Ga))
    }

    /**
     * Approximates the standard normal quantile of p with rational functions in three regions
     * split at 0.02425 and 0.97575; p = 0.5 returns 0. A p of exactly 0 or 1 makes the log
     * infinite, but the bisection never passes either value.
     */
    private fun inverseCumulativeProbability(p: Double): Double{

        val a = doubleArrayOf(-3.969683028665376e+01, 2.209460984245205e+02,
            -2.759285104469687e+02, 1.383577518672690e+02,
            -3.066479806614716e+01, 2.506628277459239e+00)

        val b = doubleArrayOf(-5.447609879822406e+01, 1.615858368580409e+02,
            -1.556989798598866e+02, 6.680131188771972e+01,
            -1.328068155288572e+01)

        val c = doubleArrayOf(-7.784894002430293e-03, -3.223964580411365e-01,
            -2.400758277161838e+00, -2.549732539343734e+00,
            4.374664141464968e+00, 2.938163982698783e+00)

        val d = doubleArrayOf(7.784695709041462e-03, 3.224671290700398e-01,
            2.445134137142996e+00, 3.754408661907416e+00)

        val pLow = 0.02425
        val pHigh = 1 - pLow

        return when {
            p < pLow -> {
                //Rational approximation for lower region
                val q = sqrt(-2 * Math.log(p))
                (((((c[0] * q + c[1]) * q + c[2]) * q + c[3]) * q + c[4]) * q + c[5]) /
                        ((((d[0] * q + d[1]) * q + d[2]) * q + d[3]) * q + 1)
            }

            // The upper tail applies the lower-region formula to 1 − p and flips the sign, keeping
            // the result symmetric.
            pHigh < p -> {
                //Rational approximation for upper region
                val q = sqrt(-2 * Math.log(1 - p))
                -(((((c[0] * q + c[1]) * q + c[2]) * q + c[3]) * q + c[4]) * q + c[5]) /
                        ((((d[0] * q + d[1]) * q + d[2]) * q + d[3]) * q + 1)
            }

            else -> {
                //Rational approximation for central region
                val q = p - 0.5
                val r = q * q
                (((((a[0] * r + a[1]) * r + a[2]) * r + a[3]) * r + a[4]) * r + a[5]) * q /
                        (((((b[0] * r + b[1]) * r + b[2]) * r + b[3]) * r + b[4]) * r + 1)
            }
        }
    }

    /**
     * Box-Cox form mean·(1 + L·S·z)^(1/L), or mean·exp(S·z) when the skewness is exactly 0. The
     * result is on the log scale, since the caller applies exp.
     */
    private fun centileGA(Ga: Double,CumulativeProbability: Double): Double{
        val skewness = skewnessGA(Ga);
        val mean = meanGA(Ga);
        val coefVar = coefficientOfVariationGA(Ga);
        val pnorm = inverseCumulativeProbability(CumulativeProbability);

        return if (skewness == 0.0){
            mean * exp((coefVar * pnorm))
        }else{
            mean * (((pnorm * coefVar * skewness) + 1).pow((1 / skewness)))
        }
    }

    /**
     * Bisects the cumulative probability, assuming the predicted weight rises with it: a
     * prediction below the target raises low, anything else lowers high. With tolerance 0.01 the
     * interval halves seven times to width 0.0078125. A weight below every prediction returns
     * 0.00390625 and one above returns 0.99609375.
     */
    private fun findCentileForEFWintergrowth(ga: Double, efw: Double, tolerance: Double = 0.01): Double  {
        var low = 0.0
        var high = 1.0

        while (high - low > tolerance) {
            val mid = (low + high) / 2

            // A NaN prediction does not compare below efw, so it moves high down.
            val estimatedEfw = exp(centileGA(ga, mid))

            if (estimatedEfw < efw) {
                low = mid
            } else {
                high = mid
            }
            Log.i("EFW1","Brute: [${(low+high)/2}]")
        }

        return (low + high) / 2
    }


    /**
     * Needs only hc and ac; fl is not read, so this weight can exist when the Hadlock one cannot.
     */
    private fun calculateEFWintergrowth(): Boolean{
        if(weeks<=0) return false
        if(hc==0.0) return false
        if(ac==0.0) return false
        // Dividing by 10f and then by 100 gives a thousandth of each input, with Float literals
        // widened to Double. Example: hc 300 and ac 300 give z = ac1 = 0.3, so ln weight = 5.08482
        // − 1.45979 + 3.11414 + 0.94091 = 7.68008 and the weight ≈ 2165.
        val hcCm: Double = hc/10f
        val acCm: Double = ac/10f
        val z = (hcCm / 100)
        val ac1 = (acCm / 100)
        efwIntergrowth = 0
        // roundToInt throws on NaN, for example from ln of a negative ac1; the weight then stays
        // 0.
        try{
            efwIntergrowth = exp(
                5.08482f - (54.06633f * (ac1).pow(3.0)) - (95.80076f * (acCm / 100f).pow(3) *
                        ln(ac1)) +
                        (z * 3.13637f)
            ).roundToInt()
        }catch (e: Exception){
        }

        percIntergrowth = 0.0
        try{
            val gestationalAge=weeks+days/7.0
            // Uses the rounded weight with ga in weeks; a weight of 0 ends at 0.00390625.
            percIntergrowth = findCentileForEFWintergrowth(gestationalAge,efwIntergrowth.toDouble())
        }catch (e: Exception){
        }
        return true
    }

    /**
     * Both inputs must be positive, so the division has a nonzero divisor and log10 in cprZ gets a
     * positive argument.
     */
    fun calculateCpr(): Boolean{
        if(weeks<=0) return false
        if(umb<=0) return false
        if(mcaPi<=0) return false
        cpr = mcaPi/umb
        try {
            cpr = cpr
        } catch (e: Exception) {
        }
        cprPerc=0.0
        try {
            // The CPR formulas take ga in days: 30 weeks 0 days is 210.
            val gestationalAge=weeks*7.0+days
            cprPerc=centileCpr(cpr,gestationalAge)

        }catch (e: Exception){
        }
        return true
    }

    /**
     * The result is a whole centile from 1 to 99, with ga in days.
     */
    fun calculateMcaPI(): Boolean{
        if(weeks<=0) return false
        if(mcaPi<=0) return false
        mcaPiPerc=0.0
        try {
            val gestationalAge=weeks*7.0+days
            mcaPiPerc=centileMcaPi(mcaPi,gestationalAge)

        }catch (e: Exception){
        }
        return true
    }

    /**
     * The result is a whole centile from 1 to 99, with ga in days.
     */
    fun calculateUmb(): Boolean{
        if(weeks<=0) return false
        if(umb<=0) return false
        umbPerc=0.0
        try {
            val gestationalAge = weeks*7.0+days
            umbPerc = centileUa(umb,gestationalAge)
        }catch (e: Exception){
        }
        return true
    }

    /**
     * Both the centile and the ratio use ga in weeks, unlike the other Doppler methods.
     */
    fun calculatePsv(): Boolean{
        if(weeks<=0) return false
        if(mcaPsv<=0) return false
        mcaPsvPerc=0.0
        try{
            val gestationalAge=weeks+days/7.0
            mcaPsvPerc=centilePsv(mcaPsv,gestationalAge)
        } catch (e:Exception){
        }
        mcaPsvMom=0.0
        try{
            val gestationalAge=weeks+days/7.0
            mcaPsvMom=psvMom(mcaPsv,gestationalAge)
        } catch (e:Exception){
        }
        return true
    }

    /**
     * The result is a fraction from 0.01 to 0.99, with ga in days.
     */
    fun calculateUtpirt(): Boolean{
        if(weeks<=0) return false
        if(utpirt<=0) return false
        utpirtPerc=0.0
        try {
            val gestationalAge = weeks*7.0+days
            utpirtPerc = centileUtpi(utpirt,gestationalAge)
        }catch (e: Exception){
        }
        return true
    }

    fun calculateUtpiLt(): Boolean{
        if(weeks<=0) return false
        if(utpilt<=0) return false
        utpiLtPerc=0.0
        try {
            val gestationalAge = weeks*7.0+days
            utpiLtPerc = centileUtpi(utpilt,gestationalAge)
        }catch (e: Exception){
        }
        return true
    }

    /**
     * Needs both sides. The average is stored before its centile is found, so it stays set even if
     * centileUtpi throws.
     */
    fun calculateUtpiAvg(): Boolean{
        if(weeks<=0) return false
        if(utpirt<=0) return false
        if(utpilt<=0) return false
        utpiAvg = (utpilt+utpirt)/2
        utpiAvgPerc=0.0
        try {
            val gestationalAge = weeks*7.0+days
            utpiAvgPerc = centileUtpi(utpiAvg,gestationalAge)
        }catch (e: Exception){
        }
        return true
    }

    /**
     * The raw hc is passed in without the /10 scaling used by the EFW formulas. The result is 0.0,
     * 1.0, or a fraction, as described at findCentileForMeasurement.
     */
    fun calculateHc(): Boolean {
        if(weeks<=0) return false
        // Only exactly 0.0 is rejected; a negative value falls below the lowest curve and gives
        // 0.0.
        if(hc==0.0) return false
        hcPerc=0.0
        try {
            val gestationalAge=weeks+days/7.0
            val quantile = findCentileForMeasurement(coefficientsListHc, hc, gestationalAge)
            hcPerc = quantile
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * The raw ac is compared against the abdominal table with ga in weeks; the result is 0.0, 1.0
     * or a fraction in between.
     */
    fun calculateAc(): Boolean {
        if(weeks<=0) return false
        if(ac==0.0) return false
        acPerc=0.0
        try {
            val gestationalAge=weeks+days/7.0
            val quantile = findCentileForMeasurement(coefficientsListAc, ac, gestationalAge)
            acPerc = quantile
        } catch (e: Exception) {
        }
        return true
    }

    /**
     * The raw fl is compared against the quartic femur table with ga in weeks; the result is 0.0,
     * 1.0 or a fraction in between.
     */
    fun calculateFl(): Boolean {
        if(weeks<=0) return false
        if(fl==0.0) return false
        flPerc=0.0
        try {
            val gestationalAge=weeks+days/7.0
            val quantile = findCentileForMeasurement(coefficientsListFl, fl, gestationalAge)
            flPerc = quantile
        } catch (e: Exception) {
        }
        return true
    }
}
