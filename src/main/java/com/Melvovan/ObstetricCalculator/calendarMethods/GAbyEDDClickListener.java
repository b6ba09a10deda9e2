/*
 * Sends clicks to one of two static GAbyEDDActivty handlers: index 0 goes to back, and any other
 * index, for example 1 or 4, goes to info.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

public final class GAbyEDDClickListener implements View.OnClickListener {
    public final int index;
    public final GAbyEDDActivty activity;

    public GAbyEDDClickListener(GAbyEDDActivty activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0 :
                GAbyEDDActivty.onBackClicked(activity, view);
                return;
        }
        GAbyEDDActivty.onInfoClicked(activity, view);
    }
}
