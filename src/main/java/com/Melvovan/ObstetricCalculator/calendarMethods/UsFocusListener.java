package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Focus dispatch for UsActivity across five handlers, keyed by the index given at construction.
 */
public final class UsFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final UsActivity activity;

    public UsFocusListener(UsActivity obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (index) {
            case 0 :
                UsActivity.dayFocusChanged(activity, view, z);
                return;
            case 1 :
                UsActivity.monthFocusChanged(activity, view, z);
                return;
            case 2 :
                UsActivity.yearFocusChanged(activity, view, z);
                return;
            case 3 :
                UsActivity.weeksFocusChanged(activity, view, z);
                return;
        }
        // Indexes outside 0 to 3 fall through to this call.
        UsActivity.daysFocusChanged(activity, view, z);
    }
}
