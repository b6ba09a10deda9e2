/*
 * Dispatches clicks from four LmpActivity buttons to its static handlers using the index set at
 * construction, passing the activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class LmpClickListener implements View.OnClickListener {
    public final int index;
    public final LmpActivity activity;

    public LmpClickListener(LmpActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 info, 2 leave start; all other values, such as 3 or -2, fall to
        // onMatleaveClicked.
        switch (index) {
            case 0 :
                LmpActivity.onBackClicked(activity, view);
                return;
            case 1 :
                LmpActivity.onInfoClicked(activity, view);
                return;
            case 2 :
                LmpActivity.onLeaveStartClicked(activity, view);
                return;
        }
        LmpActivity.onMatleaveClicked(activity, view);
    }
}
