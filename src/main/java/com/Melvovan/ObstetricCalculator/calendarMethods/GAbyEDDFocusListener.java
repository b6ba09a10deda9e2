package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

/**
 * Sends focus changes to one of three GAbyEDDActivty handlers, chosen by index.
 */
public final class GAbyEDDFocusListener
        implements View.OnFocusChangeListener {
    public final int index;
    public final GAbyEDDActivty activity;

    public GAbyEDDFocusListener(GAbyEDDActivty obj, int i) {
        index = i;
        activity = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (index) {
            case 0 :
                GAbyEDDActivty.dayFocusChanged(activity, view, z);
                return;
            case 1 :
                GAbyEDDActivty.monthFocusChanged(activity, view, z);
                return;
        }
        // Index 2 and any other unlisted value land here.
        GAbyEDDActivty.yearFocusChanged(activity, view, z);
    }
}
