/*
 * Forwards focus changes of LmpActivity's day, month and year fields to its static handlers, with
 * hasFocus passed unchanged for gain and loss alike.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class LmpFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final LmpActivity activity;

    public LmpFocusListener(LmpActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 is day, 1 is month; any other index, such as 2 or 7, is treated as year.
        switch (index) {
            case 0 :
                LmpActivity.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                LmpActivity.onMonthFocusChanged(activity, view, hasFocus);
                return;
        }
        LmpActivity.onYearFocusChanged(activity, view, hasFocus);
    }
}
