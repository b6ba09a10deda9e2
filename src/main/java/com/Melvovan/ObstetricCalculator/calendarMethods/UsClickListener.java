/*
 * Dispatches clicks from four UsActivity buttons to its static handlers by the index chosen at
 * construction, forwarding the activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class UsClickListener implements View.OnClickListener {
    public final int index;
    public final UsActivity activity;

    public UsClickListener(UsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 info, 2 leave start; any other index, such as 3 or 9, reaches
        // onMatleaveClicked.
        switch (index) {
            case 0 :
                UsActivity.onBackClicked(activity, view);
                return;
            case 1 :
                UsActivity.onInfoClicked(activity, view);
                return;
            case 2 :
                UsActivity.onLeaveStartClicked(activity, view);
                return;
        }
        UsActivity.onMatleaveClicked(activity, view);
    }
}
