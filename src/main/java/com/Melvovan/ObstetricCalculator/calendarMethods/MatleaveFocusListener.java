/*
 * Routes focus changes from seven MatleaveActivity fields to its static handlers: a day, month and
 * year date triple, plus fields for weeks, days, leave days and days before due. The index fixed
 * at construction picks the handler.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class MatleaveFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final MatleaveActivity activity;

    public MatleaveFocusListener(MatleaveActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 to 5 map to day, month, year, weeks, days and leave days; any other value, e.g. 6 or
        // 15, lands on the days-before-due handler.
        switch (index) {
            case 0 :
                MatleaveActivity.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                MatleaveActivity.onMonthFocusChanged(activity, view, hasFocus);
                return;
            case 2 :
                MatleaveActivity.onYearFocusChanged(activity, view, hasFocus);
                return;
            case 3 :
                MatleaveActivity.onWeeksFocusChanged(activity, view, hasFocus);
                return;
            case 4 :
                MatleaveActivity.onDaysFocusChanged(activity, view, hasFocus);
                return;
            case 5 :
                MatleaveActivity.onLeaveDaysFocusChanged(activity, view, hasFocus);
                return;
        }
        MatleaveActivity.onDaysBeforeDueFocusChanged(activity, view, hasFocus);
    }
}
