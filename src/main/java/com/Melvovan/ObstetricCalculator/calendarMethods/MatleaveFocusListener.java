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

    public MatleaveFocusListener(MatleaveActivity obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (index) {
            case 0 :
                MatleaveActivity.f(activity, view, z);
                return;
            case 1 :
                MatleaveActivity.k(activity, view, z);
                return;
            case 2 :
                MatleaveActivity.i(activity, view, z);
                return;
            case 3 :
                MatleaveActivity.h(activity, view, z);
                return;
            case 4 :
                MatleaveActivity.o(activity, view, z);
                return;
            case 5 :
                MatleaveActivity.e(activity, view, z);
                return;
        }
        // Any index outside 0 to 5, negatives included, ends up in this handler.
        MatleaveActivity.q(activity, view, z);
    }
}
