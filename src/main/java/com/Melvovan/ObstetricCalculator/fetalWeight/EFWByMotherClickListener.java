/*
 * Routes clicks from EFWByMotherActivity views to that activity's static handlers. Each listener
 * stores an activity and an index fixed at construction, and onClick chooses the handler by index
 * and passes the activity and clicked view through.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight;

import android.view.View;

public final class EFWByMotherClickListener implements View.OnClickListener {
    public final int index;
    public final EFWByMotherActivity activity;

    public EFWByMotherClickListener(EFWByMotherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 weight units, 1 back, 2 info, 3 AC units and 4 FH units; every other value, negatives
        // included, reaches the height units handler.
        switch (this.index) {
            case 0:
                EFWByMotherActivity.onWeightUnitsClick(this.activity, view);
                return;
            case 1:
                EFWByMotherActivity.onBackClick(this.activity, view);
                return;
            case 2:
                EFWByMotherActivity.onInfoClick(this.activity, view);
                return;
            case 3:
                EFWByMotherActivity.onAcUnitsClick(this.activity, view);
                return;
            case 4:
                EFWByMotherActivity.onFhUnitsClick(this.activity, view);
                return;
            default:
                EFWByMotherActivity.onHeightUnitsClick(this.activity, view);
                return;
        }
    }
}
