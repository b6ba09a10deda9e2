/*
 * Forwards focus changes from three date fields to ConceptionActivity's static handlers, passing
 * the activity, the view and hasFocus unchanged so handlers see both gaining and losing focus.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class ConceptionFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final ConceptionActivity activity;

    public ConceptionFocusListener(ConceptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 is day and 1 is month; any other index, such as 2 or 5, is handled as year.
        switch (index) {
            case 0 :
                ConceptionActivity.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                ConceptionActivity.onMonthFocusChanged(activity, view, hasFocus);
                return;
        }
        ConceptionActivity.onYearFocusChanged(activity, view, hasFocus);
    }
}
