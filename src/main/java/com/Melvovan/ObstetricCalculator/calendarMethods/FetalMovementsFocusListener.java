package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Index-dispatched focus listener; the boolean is the view's new focus state and reaches the
 * handler unchanged.
 */
public final class FetalMovementsFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final FetalMovementsActivity activity;

    public FetalMovementsFocusListener(FetalMovementsActivity obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (index) {
            case 0 :
                FetalMovementsActivity.dayFocusChanged(activity, view, z);
                return;
            case 1 :
                FetalMovementsActivity.monthFocusChanged(activity, view, z);
                return;
        }
        // Any index but 0 or 1 reaches this handler.
        FetalMovementsActivity.yearFocusChanged(activity, view, z);
    }
}
