/*
 * Routes a click to a static BiometryActivity handler chosen by the action code, passing the
 * stored activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import android.view.View;

public final class BiometryClickListener implements View.OnClickListener
{
	public final BiometryActivity activity;

	public BiometryClickListener(BiometryActivity activity, int action)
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
				BiometryActivity.onBackClicked(activity, view);
				break;

			// Every action other than 0 opens info.
			default:
				BiometryActivity.onInfoClicked(activity, view);
				break;
		}
	}
}
