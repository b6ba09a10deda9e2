/*
 * Routes a click to a static FetalgrowthActivity handler picked by the action code set at
 * construction, passing the stored activity and clicked view.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import android.view.View;

public final class FetalgrowthClickListener implements View.OnClickListener
{
	public final FetalgrowthActivity activity;

	public FetalgrowthClickListener(FetalgrowthActivity activity, int action)
	{
		this.action = action;
		this.activity = activity;
	}

	public final int action;

	@Override
	public final void onClick(View view)
	{
		switch (action)
		{
			case 0:
				FetalgrowthActivity.onBackButtonClick(activity, view);
				break;

			// Any non-zero action opens info.
			default:
				FetalgrowthActivity.onInfoButtonClick(activity, view);
				break;
		}
	}
}
