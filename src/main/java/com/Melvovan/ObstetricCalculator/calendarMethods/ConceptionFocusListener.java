package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Forwards focus changes to ConceptionActivity handlers by index, passing the gained-or-lost flag
 * through unchanged.
 */
public final class ConceptionFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final ConceptionActivity activity;

    public ConceptionFocusListener(ConceptionActivity obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (index) {
            case 0 :
                ConceptionActivity.dayFocusChanged(activity, view, z);
                return;
            case 1 :
                ConceptionActivity.monthFocusChanged(activity, view, z);
                return;
        }
        // Indexes other than 0 and 1 fall through to this handler.
        ConceptionActivity.yearFocusChanged(activity, view, z);
    }
}
