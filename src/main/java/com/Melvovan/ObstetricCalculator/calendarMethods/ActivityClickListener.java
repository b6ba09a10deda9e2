/*
 * Routes a click to the static onDialogCancelClicked of one of five activities, choosing the
 * activity once by an index fixed at construction.
 */
package com.Melvovan.ObstetricCalculator.calendarMethods;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Shared across screens: the index alone picks which activity's handler runs, and the AlertDialog instance
 * is passed on unchanged.
 */
public final class ActivityClickListener
        implements View.OnClickListener {
    public final int index;
    public final AlertDialog dialog;

    public ActivityClickListener(AlertDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Indices 0 to 3 select Conception, FetalMovements, GivenDate and Lmp in that order; any
        // other value, such as 4, 7 or -1, is not rejected and falls through to UsActivity.
        switch (index) {
            case 0 :
                ConceptionActivity.onDialogCancelClicked(dialog, view);
                return;
            case 1 :
                FetalMovementsActivity.onDialogCancelClicked(dialog, view);
                return;
            case 2 :
                GivenDateActivity.onDialogCancelClicked(dialog, view);
                return;
            case 3 :
                LmpActivity.onDialogCancelClicked(dialog, view);
                return;
        }
        UsActivity.onDialogCancelClicked(dialog, view);
    }
}
