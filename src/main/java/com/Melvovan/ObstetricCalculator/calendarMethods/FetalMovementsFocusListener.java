/*
 * Routes focus changes of the day, month and year fields to FetalMovementsActivity's static
 * handlers, keyed by an index fixed at construction, with hasFocus passed through unchanged.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class FetalMovementsFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final FetalMovementsActivity activity;

    public FetalMovementsFocusListener(FetalMovementsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only 0 and 1 are matched explicitly; every other index, such as 2 or 9, lands on the
        // year handler.
        switch (index) {
            case 0 :
                FetalMovementsActivity.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                FetalMovementsActivity.onMonthFocusChanged(activity, view, hasFocus);
                return;
        }
        FetalMovementsActivity.onYearFocusChanged(activity, view, hasFocus);
    }
}
