package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Seven MatleaveActivity focus handlers keyed by index, each receiving the view and its new focus
 * state.
 */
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
        switch (index) {
            case 0 :
                MatleaveActivity.dayFocusChanged(activity, view, hasFocus);
                return;
            case 1 :
                MatleaveActivity.monthFocusChanged(activity, view, hasFocus);
                return;
            case 2 :
                MatleaveActivity.yearFocusChanged(activity, view, hasFocus);
                return;
            case 3 :
                MatleaveActivity.weeksFocusChanged(activity, view, hasFocus);
                return;
            case 4 :
                MatleaveActivity.daysFocusChanged(activity, view, hasFocus);
                return;
            case 5 :
                MatleaveActivity.leaveDaysFocusChanged(activity, view, hasFocus);
                return;
        }
        // Any index outside 0 to 5, negatives included, ends up in this handler.
        MatleaveActivity.daysBeforeDueFocusChanged(activity, view, hasFocus);
    }
}
