/*
 * Dispatches clicks from six FetalMovementsActivity controls to its static handlers, choosing one
 * by the index captured at construction and passing along the activity and the clicked view.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class FetalMovementsClickListener
        implements View.OnClickListener {
    public final int index;
    public final FetalMovementsActivity activity;

    public FetalMovementsClickListener(FetalMovementsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 info, 2 nulliparous, 3 multiparous, 4 leave start; anything else, e.g. 5 or
        // -1, goes to onMatleaveClicked, so a mistyped index still reaches that handler rather
        // than failing.
        switch (index) {
            case 0 :
                FetalMovementsActivity.onBackClicked(activity, view);
                return;
            case 1 :
                FetalMovementsActivity.onInfoClicked(activity, view);
                return;
            case 2 :
                FetalMovementsActivity.onNulliparousClicked(activity, view);
                return;
            case 3 :
                FetalMovementsActivity.onMultiparousClicked(activity, view);
                return;
            case 4 :
                FetalMovementsActivity.onLeaveStartClicked(activity, view);
                return;
        }
        FetalMovementsActivity.onMatleaveClicked(activity, view);
    }
}
