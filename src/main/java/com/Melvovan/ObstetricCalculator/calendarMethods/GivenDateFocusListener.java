package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Dispatches focus changes across five GivenDateActivity handlers; index and target are final, so
 * one instance serves one role.
 */
public final class GivenDateFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final GivenDateActivity activity;

    public GivenDateFocusListener(GivenDateActivity obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (index) {
            case 0 :
                GivenDateActivity.k(activity, view, z);
                return;
            case 1 :
                GivenDateActivity.m(activity, view, z);
                return;
            case 2 :
                GivenDateActivity.i(activity, view, z);
                return;
            case 3 :
                GivenDateActivity.n(activity, view, z);
                return;
        }
        // Every index outside 0 to 3 gets this handler.
        GivenDateActivity.j(activity, view, z);
    }
}
