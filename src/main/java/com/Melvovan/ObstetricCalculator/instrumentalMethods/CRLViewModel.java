package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import static java.lang.Math.pow;

import android.util.Log;

import androidx.lifecycle.ViewModel;

import kotlin.math.MathKt;

/**
 * Runs six CRL dating formulas on one length in millimetres. Each result is kept as whole weeks
 * plus leftover days.
 */
public final class CRLViewModel extends ViewModel {
	// The values you must display on screen
	private int mcLennanWeeks = 0, mcLennanDays = 0,
			robinsonWeeks = 0, robinsonDays = 0,
			sahotaWeeks = 0, sahotaDays = 0,
			verburgWeeks = 0, verburgDays = 0,
			hadlockWeeks = 0, hadlockDays = 0,
			intergrowthWeeks = 0, intergrowthDays = 0;
	/**
	 * Stored in millimetres. Only the Hadlock formula uses the centimetre value.
	 */
	private float mmInput = 0F;

	/**
	 * Calculates the gestational formula based on the CRL, using 6 different formulas:
	 * McLennan,
	 * Robinson,
	 * Sahota,
	 * Verburg,
	 * Hadlock and
	 * Intergrowth International Consortium
	 *
	 * @return true if successful
	 */
	public final boolean calculate() {
		// Accepts only lengths above 0 and up to 350 mm. A NaN fails this check, and a value of
		// zero would break Math.log. All twelve fields are assigned only after every formula has
		// run, so a false return leaves earlier results untouched.
		if (!(mmInput > 0F && mmInput <= 350F))
			return false;

		// McLennan Days and Week
		int mcLennanDays = MathKt.roundToInt(32.61967F + (2.62975F * mmInput) - (Math.log(mmInput) * 0.42399F * mmInput));

		// Logs the total days before they are split into weeks and days.
		Log.i("CRL", "McLennan days: " + mcLennanDays);

		// Transform days to week-day format
		int mcLennanWeeks = (int) Math.floor((double) mcLennanDays / 7);
		// From here mcLennanDays holds only the leftover days within the week. The same split
		// follows each formula below.
		mcLennanDays -= 7 * mcLennanWeeks;

		// Robinson Days and Weeks
		int robinsonDays = MathKt.roundToInt(23.73F + (8.052F * (float) Math.sqrt(1.037F * mmInput)));

		Log.i("CRL", "Robinson days: " + robinsonDays);

		// Transform days to week-day format
		int robinsonWeeks = (int) Math.floor((double) robinsonDays / 7);
		robinsonDays -= 7 * robinsonWeeks;

		// Sahota Days and Weeks
		int sahotaDays = MathKt.roundToInt(26.643F + 7.822F * (float) Math.sqrt(mmInput));

		Log.i("CRL", "Sahota days: " + sahotaDays);

		// Transform days to week-day format
		int sahotaWeeks = (int) Math.floor((double) sahotaDays / 7);
		// With mmInput 49, Sahota gives 26.643 + 7.822 * 7 = 81.397 before roundToInt.
		sahotaDays -= 7 * sahotaWeeks;

		// Verburg Days and Weeks
		int verburgDays = MathKt.roundToInt(Math.exp(1.4653F + 0.001737F * mmInput + 0.2313F * Math.log(mmInput)) * 7);

		// Verburg and Hadlock multiply by 7, so their expressions give weeks. McLennan, Robinson,
		// Sahota and Intergrowth give days directly.
		Log.i("CRL", "Verburg days: " + verburgDays);

		// Transform days to week-day format
		int verburgWeeks = (int) Math.floor((double) verburgDays / 7);
		verburgDays -= 7 * verburgWeeks;

		// Transform input as received in mm to cm
		float cmInput = mmInput / 10f;

		// Hadlock Days and Weeks
		int hadlockDays = MathKt.roundToInt((float) Math.pow(2.718281F, (float) ((1.684969F + 0.315646F * cmInput - 0.049306F * (float) pow(cmInput, 2) + 0.004057F * (float) pow(cmInput, 3)) - 0.000120456F * pow(mmInput / 10.0, 4))) * 7);

		// In the Hadlock exponent, mmInput / 10.0 equals cmInput. Every power term therefore uses
		// the length in centimetres.
		Log.i("CRL", "Hadlock days: " + hadlockDays);

		// Transform days to week-day format
		int hadlockWeeks = (int) Math.floor((double) hadlockDays / 7);
		hadlockDays -= 7 * hadlockWeeks;

		// Intergrowth Days and Weeks
		int intergrowthDays = MathKt.roundToInt((40.9041f + (3.21585f * (float) Math.pow(mmInput, 0.5f)) + (0.348956f * mmInput)));

		// With mmInput 49, Intergrowth gives 40.9041 + 3.21585 * 7 + 0.348956 * 49 ≈ 80.51 before
		// roundToInt.
		Log.i("CRL", "Intergrowth days: " + intergrowthDays);

		// Transform days to week-day format
		int intergrowthWeeks = (int) Math.floor((double) intergrowthDays / 7);
		intergrowthDays -= 7 * intergrowthWeeks;

		// Pass all data to their respective variables
		this.mcLennanWeeks = mcLennanWeeks;
		this.mcLennanDays = mcLennanDays;
		this.robinsonWeeks = robinsonWeeks;
		this.robinsonDays = robinsonDays;
		this.sahotaWeeks = sahotaWeeks;
		this.sahotaDays = sahotaDays;
		this.verburgWeeks = verburgWeeks;
		this.verburgDays = verburgDays;
		this.hadlockWeeks = hadlockWeeks;
		this.hadlockDays = hadlockDays;
		this.intergrowthWeeks = intergrowthWeeks;
		this.intergrowthDays = intergrowthDays;

		return true;
	}

	// Getters and setters
	public final int getHadlockDays() {
		return hadlockDays;
	}

	public final void setHadlockDays(int hadlockDays) {
		this.hadlockDays = hadlockDays;
	}

	public final int getHadlockWeeks() {
		return hadlockWeeks;
	}

	public final void setHadlockWeeks(int hadlockWeeks) {
		this.hadlockWeeks = hadlockWeeks;
	}

	public final int getIntergrowthDays() {
		return intergrowthDays;
	}

	public final void setIntergrowthDays(int intergrowthDays) {
		this.intergrowthDays = intergrowthDays;
	}

	public final int getIntergrowthWeeks() {
		return intergrowthWeeks;
	}

	public final void setIntergrowthWeeks(int intergrowthWeeks) {
		this.intergrowthWeeks = intergrowthWeeks;
	}

	public final int getMcLennanDays() {
		return mcLennanDays;
	}

	public final void setMcLennanDays(int mcLennanDays) {
		this.mcLennanDays = mcLennanDays;
	}

	public final int getMcLennanWeeks() {
		return mcLennanWeeks;
	}

	public final void setMcLennanWeeks(int mcLennanWeeks) {
		this.mcLennanWeeks = mcLennanWeeks;
	}

	public final float getMmInput() {
		return mmInput;
	}

	public final void setMmInput(float mmInput) {
		this.mmInput = mmInput;
	}

	public final int getRobinsonDays() {
		return robinsonDays;
	}

	public final void setRobinsonDays(int robinsonDays) {
		this.robinsonDays = robinsonDays;
	}

	public final int getRobinsonWeeks() {
		return robinsonWeeks;
	}

	public final void setRobinsonWeeks(int robinsonWeeks) {
		this.robinsonWeeks = robinsonWeeks;
	}

	public final int getSahotaDays() {
		return sahotaDays;
	}

	public final void setSahotaDays(int sahotaDays) {
		this.sahotaDays = sahotaDays;
	}

	public final int getSahotaWeeks() {
		return sahotaWeeks;
	}

	public final void setSahotaWeeks(int sahotaWeeks) {
		this.sahotaWeeks = sahotaWeeks;
	}

	public final int getVerburgDays() {
		return verburgDays;
	}

	public final void setVerburgDays(int verburgDays) {
		this.verburgDays = verburgDays;
	}

	public final int getVerburgWeeks() {
		return verburgWeeks;
	}

	public final void setVerburgWeeks(int verburgWeeks) {
		this.verburgWeeks = verburgWeeks;
	}
}
