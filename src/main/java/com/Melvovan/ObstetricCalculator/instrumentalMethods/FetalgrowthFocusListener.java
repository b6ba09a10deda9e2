/*
 * Forwards a field's focus change to one of ten static FetalgrowthActivity handlers, chosen by the
 * field code fixed at construction, with the view and its focus state. The code is the only link
 * between a field and its handler, so the code used when attaching the listener must match this
 * table.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import android.view.View;

public final class FetalgrowthFocusListener implements View.OnFocusChangeListener
{
	public final FetalgrowthActivity activity;
	public final int field;

	public FetalgrowthFocusListener(FetalgrowthActivity activity, int field)
	{
		this.field = field;
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		switch (field)
		{
			case 0:
				FetalgrowthActivity.onUtpirtFocusChange(activity, view, hasFocus);
				break;

			case 1:
				FetalgrowthActivity.onUmbFocusChange(activity, view, hasFocus);
				break;

			case 2:
				FetalgrowthActivity.onMcaPiFocusChange(activity, view, hasFocus);
				break;

			case 3:
				FetalgrowthActivity.onMcaPsvFocusChange(activity, view, hasFocus);
				break;

			case 4:
				FetalgrowthActivity.onWeeksFocusChange(activity, view, hasFocus);
				break;

			case 5:
				FetalgrowthActivity.onDaysFocusChange(activity, view, hasFocus);
				break;

			case 6:
				FetalgrowthActivity.onHcFocusChange(activity, view, hasFocus);
				break;

			case 7:
				FetalgrowthActivity.onAcFocusChange(activity, view, hasFocus);
				break;

			case 8:
				FetalgrowthActivity.onFlFocusChange(activity, view, hasFocus);
				break;

			// Code 9 and every value outside 0 to 8, negatives included, reach
			// onUtpiltFocusChange.
			default:
				FetalgrowthActivity.onUtpiltFocusChange(activity, view, hasFocus);
				break;
		}
	}
}
