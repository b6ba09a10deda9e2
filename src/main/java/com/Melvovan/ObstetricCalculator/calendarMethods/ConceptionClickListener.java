/*
 * One click listener class serves four ConceptionActivity buttons: the index stored at
 * construction picks which static handler gets the activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class ConceptionClickListener implements View.OnClickListener {
    public final int index;
    public final ConceptionActivity activity;

    public ConceptionClickListener(ConceptionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0, 1 and 2 select back, info and leave start; every other index, for example 3 or 12,
        // reaches onMatleaveClicked.
        switch (index) {
            case 0 :
                ConceptionActivity.onBackClicked(activity, view);
                return;
            case 1 :
                ConceptionActivity.onInfoClicked(activity, view);
                return;
            case 2 :
                ConceptionActivity.onLeaveStartClicked(activity, view);
                return;
        }
        ConceptionActivity.onMatleaveClicked(activity, view);
    }
}
