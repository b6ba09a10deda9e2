package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import static java.lang.Math.pow;

import androidx.lifecycle.ViewModel;

import kotlin.math.MathKt;

/**
 * Estimates gestational age from any non-empty mix of BPD, HC, AC and FL. Each combination of
 * filled fields has its own formula.
 */
public final class BiometryViewModel extends ViewModel {
	/**
	 * You should validate if they are not zero before trying to display them
	 */
	private int weeksResult = 0, daysResult = 0;
	/**
	 * Stored in millimetres. calculate() divides each by 10 before applying the formulas.
	 */
	private float bpd = 0F, hc = 0F, ac = 0F, fl = 0F;

	/**
	 * Calculates the gestational age from the stored biometry values
	 *
	 * @return True if the results were calculated. False if not enough fields were filled.
	 */
	public final boolean calculate() {

		// All four at zero means nothing was entered. A negative value counts as empty; NaN
		// values count as neither filled nor empty, so they fall through to the final else.
		if (bpd == 0F && hc == 0F && ac == 0F && fl == 0F)
			return false;

		// Convert the values to centimeters
		float bpdCm = bpd / 10F,
				hcCm = hc / 10F,
				acCm = ac / 10F,
				flCm = fl / 10F;

		// A field counts as filled only when it is above zero, and the filled set picks exactly
		// one branch. For example, BPD 50 mm alone gives 9.54 + 1.482 * 5 + 0.1676 * 25 = 21.14
		// weeks, or 147.98 before roundToInt.
		float gestationalAgeWeeks;

		// Combinations
		// 1
		if (bpdCm > 0 && hcCm <= 0F && acCm <= 0F && flCm <= 0F)
			gestationalAgeWeeks = 9.54F + 1.482F * bpdCm + 0.1676F * (float) pow(bpdCm, 2);

			// 2
		else if (bpdCm <= 0F && hcCm > 0F && acCm <= 0F && flCm <= 0F)
			gestationalAgeWeeks = 8.96F + 0.54F * hcCm + 0.0003F * (float) pow(hcCm, 3);

			// 3
		else if (bpdCm <= 0F && hcCm <= 0F && acCm > 0F && flCm <= 0F)
			gestationalAgeWeeks = 8.14F + 0.753F * acCm + 0.0036F * (float) pow(acCm, 2);

			// 4
		else if (bpdCm <= 0F && hcCm <= 0F && acCm <= 0F && flCm > 0F)
			gestationalAgeWeeks = 10.35F + 2.46F * flCm + 0.17F * (float) pow(flCm, 2);

			// 5
		else if (bpdCm > 0F && hcCm <= 0F && acCm > 0F && flCm <= 0F)
			gestationalAgeWeeks = 9.57F + 0.524F * acCm + 0.122F * (float) pow(bpdCm, 2);

			// 6
		else if (bpdCm > 0F && hcCm > 0F && acCm <= 0F && flCm <= 0F)
			gestationalAgeWeeks = 10.32F + 0.009F * (float) pow(hcCm, 2) + 1.32F * bpdCm + 0.00012F * (float) pow(hcCm, 3);

			// 7
		else if (bpdCm > 0F && hcCm <= 0F && acCm <= 0F && flCm > 0F)
			gestationalAgeWeeks = 10.5F + 0.197F * bpdCm * flCm + 0.95F * flCm + 0.73F * bpdCm;

			// 8
		else if (bpdCm <= 0F && hcCm > 0F && acCm > 0F && flCm <= 0F)
			gestationalAgeWeeks = 10.31F + 0.012F * (float) pow(hcCm, 2) + 0.385F * acCm;

			// 9
		else if (bpdCm <= 0F && hcCm > 0F && acCm <= 0F && flCm > 0F)
			gestationalAgeWeeks = 11.19F + 0.07F * hcCm * flCm + 0.263F * hcCm;

			// 10
		else if (bpdCm <= 0F && hcCm <= 0F && acCm > 0F && flCm > 0F)
			gestationalAgeWeeks = 10.47F + 0.442F * acCm + 0.314F * (float) pow(flCm, 2) - 0.0121F * (float) pow(flCm, 3);

			// 11
		else if (bpdCm > 0F && hcCm <= 0F && acCm > 0F && flCm > 0F)
			gestationalAgeWeeks = 10.61F + 0.175F * bpdCm * flCm + 0.297F * acCm + 0.71F * flCm;

			// 12
		else if (bpdCm > 0F && hcCm > 0F && acCm <= 0F && flCm > 0F)
			gestationalAgeWeeks = 11.38F + 0.07F * hcCm * flCm + 0.98F * bpdCm;

			// 13
		else if (bpdCm <= 0F && hcCm > 0F && acCm > 0F && flCm > 0F)
			gestationalAgeWeeks = 10.33F + 0.031F * hcCm * flCm + 0.361F * hcCm + 0.0298F * acCm * flCm;

			// 14
		else if (bpdCm > 0F && hcCm > 0F && acCm > 0F && flCm <= 0F)
			gestationalAgeWeeks = 10.58F + 0.005F * (float) pow(hcCm, 2) + 0.3635F * acCm + 0.02864F * bpdCm * acCm;

			// 15
		else if (bpdCm > 0F && hcCm > 0F && acCm > 0F && flCm > 0F)
			gestationalAgeWeeks = 10.85F + 0.06F * hcCm * flCm + 0.67F * bpdCm + 0.168F * acCm;

			// If none of the above combinations was used, return false (it's invalid)
		else return false;

		// Convert to days
		int gestationalDays = MathKt.roundToInt(gestationalAgeWeeks * 7);

		// Transform the results to something the user can understand
		weeksResult = (int) Math.floor(gestationalDays / 7f);
		// The remainder stays in 0..6 while gestationalDays is not negative, for example 75 days
		// gives 10 weeks and 5 days.
		daysResult = gestationalDays - 7 * weeksResult;

		return true;
	}

	// Getters and setters
	public final float getAc() {
		return ac;
	}

	public final void setAc(float ac) {
		this.ac = ac;
	}

	public final float getBpd() {
		return bpd;
	}

	public final void setBpd(float bpd) {
		this.bpd = bpd;
	}

	public final int getDaysResult() {
		return daysResult;
	}

	public final void setDaysResult(int daysResult) {
		this.daysResult = daysResult;
	}

	public final float getFl() {
		return fl;
	}

	public final void setFl(float fl) {
		this.fl = fl;
	}

	public final float getHc() {
		return hc;
	}

	public final void setHc(float hc) {
		this.hc = hc;
	}

	public final int getWeeksResult() {
		return weeksResult;
	}

	public final void setWeeksResult(int weeksResult) {
		this.weeksResult = weeksResult;
	}
}
