/*
 * Forwards a measurement field's focus change to the matching static BiometryActivity handler,
 * picked by the field code set at construction, with the view and its new focus state.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import android.view.View;

public final class BiometryFocusListener implements View.OnFocusChangeListener
{
	public final BiometryActivity activity;
	public final int field;

	public BiometryFocusListener(BiometryActivity activity, int field)
	{
		this.field = field;
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View view, boolean focused)
	{
		switch (field)
		{
			case 0:
				BiometryActivity.onBpdFocusChanged(activity, view, focused);
				break;

			case 1:
				BiometryActivity.onHcFocusChanged(activity, view, focused);
				break;

			case 2:
				BiometryActivity.onAcFocusChanged(activity, view, focused);
				break;

			// Any code other than 0, 1 or 2 reaches the FL handler.
			default:
				BiometryActivity.onFlFocusChanged(activity, view, focused);
				break;
		}
	}
}
