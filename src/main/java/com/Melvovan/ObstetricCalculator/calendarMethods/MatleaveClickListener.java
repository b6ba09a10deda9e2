/*
 * Dispatches clicks from six MatleaveActivity controls, navigation plus four save actions, to its
 * static handlers, selected by the index captured at construction.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class MatleaveClickListener
        implements View.OnClickListener {
    public final int index;
    public final MatleaveActivity activity;

    public MatleaveClickListener(MatleaveActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 info, 2 weeks save, 3 days save, 4 leave-days save; any other index, for
        // example 5 or 20, goes to the days-before-due save.
        switch (index) {
            case 0 :
                MatleaveActivity.onBackClicked(activity, view);
                return;
            case 1 :
                MatleaveActivity.onInfoClicked(activity, view);
                return;
            case 2 :
                MatleaveActivity.onWeeksSaveClicked(activity, view);
                return;
            case 3 :
                MatleaveActivity.onDaysSaveClicked(activity, view);
                return;
            case 4 :
                MatleaveActivity.onLeaveDaysSaveClicked(activity, view);
                return;
        }
        MatleaveActivity.onDaysBeforeDueSaveClicked(activity, view);
    }
}
