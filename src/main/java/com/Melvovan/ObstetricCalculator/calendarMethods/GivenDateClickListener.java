/*
 * Maps four GivenDateActivity buttons onto its static click handlers through a construction-time
 * index, handing each handler the activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class GivenDateClickListener
        implements View.OnClickListener {
    public final int index;
    public final GivenDateActivity activity;

    public GivenDateClickListener(GivenDateActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0, 1 and 2 select back, info and leave start; any other index, such as 3 or 8, reaches
        // onMatleaveClicked.
        switch (index) {
            case 0 :
                GivenDateActivity.onBackClicked(activity, view);
                return;
            case 1 :
                GivenDateActivity.onInfoClicked(activity, view);
                return;
            case 2 :
                GivenDateActivity.onLeaveStartClicked(activity, view);
                return;
        }
        GivenDateActivity.onMatleaveClicked(activity, view);
    }
}
