/*
 * Routes focus changes from five UsActivity fields, day, month and year plus weeks and days, to
 * its static handlers, chosen by the construction-time index with hasFocus passed through.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class UsFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final UsActivity activity;

    public UsFocusListener(UsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 to 3 select day, month, year and weeks; every other index, e.g. 4 or -1, goes to
        // onDaysFocusChanged.
        switch (index) {
            case 0 :
                UsActivity.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                UsActivity.onMonthFocusChanged(activity, view, hasFocus);
                return;
            case 2 :
                UsActivity.onYearFocusChanged(activity, view, hasFocus);
                return;
            case 3 :
                UsActivity.onWeeksFocusChanged(activity, view, hasFocus);
                return;
        }
        UsActivity.onDaysFocusChanged(activity, view, hasFocus);
    }
}
