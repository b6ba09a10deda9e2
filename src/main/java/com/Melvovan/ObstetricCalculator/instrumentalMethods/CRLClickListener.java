/*
 * Routes a click to CRLActivity.goBack for action 0 or to openInfo for any other action, passing
 * the stored activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import android.view.View;

public final class CRLClickListener implements View.OnClickListener
{
	public final CRLActivity activity;

	public CRLClickListener(CRLActivity activity, int action)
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
				CRLActivity.goBack(activity, view);
				break;

			default:
				CRLActivity.openInfo(activity, view);
				break;
		}
	}
}
