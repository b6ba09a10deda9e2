/*
 * Acts as one focus listener whose behaviour is picked by kind, with target's required type set by
 * that kind: a CRLActivity for 0, an EditText array for 1, a c_2 for 2 and an h for any other
 * value. The cast runs on each focus change, so a mismatched target throws ClassCastException at
 * the first focus change, not at construction.
 */
package com.Melvovan.ObstetricCalculator.instrumentalMethods;

import androidx.core.content.ContextCompat;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public final class ViewFocusDispatcher implements View.OnFocusChangeListener
{
	public final int kind;
	public final Object target;

	public ViewFocusDispatcher(Object target, int kind)
	{
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus)
	{
		switch (kind)
		{
			case 0:
				CRLActivity.onFocusChange((CRLActivity) target, view, hasFocus);
				break;

			case 1:
				// Hide the keyboard only when none of the fields keeps the focus
				EditText[] editTextArray = (EditText[]) target;
				// Returns early while any field in the array has focus, so moving between fields
				// keeps the keyboard up.
				for (EditText editText : editTextArray)
				{
					if (editText.hasFocus())
						return;
				}

				InputMethodManager inputMethodManager = ContextCompat.getSystemService(view.getContext(), InputMethodManager.class);
				// If no InputMethodManager is found, nothing is hidden.
				if (inputMethodManager != null)
					inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
				break;

			case 2:
				com.google.android.material.textfield.c_2 clearTextDelegate = (com.google.android.material.textfield.c_2) target;

				clearTextDelegate.t(clearTextDelegate.u());
				break;

			default:
				com.google.android.material.textfield.h dropdownDelegate = (com.google.android.material.textfield.h) target;

				dropdownDelegate.l = hasFocus;

				dropdownDelegate.q();

				if (!hasFocus)
				{
					dropdownDelegate.t(false);

					dropdownDelegate.m = false;
				}
				break;
		}
	}
}
