/*
 * Routes focus changes from GAbyEDDActivty's day, month and year fields to its static handlers,
 * chosen by the index given at construction.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class GAbyEDDFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final GAbyEDDActivty activity;

    public GAbyEDDFocusListener(GAbyEDDActivty activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 is day, 1 is month, and any remaining value, such as 2 or 6, is treated as year.
        switch (index) {
            case 0 :
                GAbyEDDActivty.onDayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                GAbyEDDActivty.onMonthFocusChanged(activity, view, hasFocus);
                return;
        }
        GAbyEDDActivty.onYearFocusChanged(activity, view, hasFocus);
    }
}
