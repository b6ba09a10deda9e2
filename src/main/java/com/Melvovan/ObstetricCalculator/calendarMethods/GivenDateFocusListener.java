/*
 * Routes focus changes from five GivenDateActivity fields, the day, month and year of a date plus
 * weeks and days, to its static handlers, chosen by an index fixed at construction.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class GivenDateFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final GivenDateActivity activity;

    public GivenDateFocusListener(GivenDateActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 to 3 map to day, month, year and weeks; every other index, e.g. 4 or 11, goes to the
        // days handler.
        switch (index) {
            case 0 :
                GivenDateActivity.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                GivenDateActivity.onMonthFocusChanged(activity, view, hasFocus);
                return;
            case 2 :
                GivenDateActivity.onYearFocusChanged(activity, view, hasFocus);
                return;
            case 3 :
                GivenDateActivity.onWeeksFocusChanged(activity, view, hasFocus);
                return;
        }
        GivenDateActivity.onDaysFocusChanged(activity, view, hasFocus);
    }
}
