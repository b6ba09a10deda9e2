package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Picks one of six FetalMovementsActivity click handlers from the index, which is fixed at
 * construction, so each role needs its own instance.
 */
public final class FetalMovementsClickListener
        implements View.OnClickListener {
    public final int index;
    public final FetalMovementsActivity activity;

    public FetalMovementsClickListener(FetalMovementsActivity obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 :
                FetalMovementsActivity.o(activity, view);
                return;
            case 1 :
                FetalMovementsActivity.k(activity, view);
                return;
            case 2 :
                FetalMovementsActivity.m(activity, view);
                return;
            case 3 :
                FetalMovementsActivity.l(activity, view);
                return;
            case 4 :
                FetalMovementsActivity.h(activity, view);
                return;
        }
        // Every index outside 0 to 4 ends up here.
        FetalMovementsActivity.f(activity, view);
    }
}
