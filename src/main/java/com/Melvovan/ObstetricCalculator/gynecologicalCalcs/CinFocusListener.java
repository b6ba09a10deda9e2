package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;

/**
 * index is fixed at construction and picks one of the eight CinActivity field focus handlers.
 */
public final class CinFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final CinActivity activity;

    public CinFocusListener(CinActivity cinActivity, int i) {
        this.index = i;
        this.activity = cinActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (this.index) {
            case 0:
                CinActivity.onFirstFieldFocusChange(this.activity, view, z);
                return;
            case 1:
                CinActivity.onSecondFieldFocusChange(this.activity, view, z);
                return;
            case 2:
                CinActivity.onThirdFieldFocusChange(this.activity, view, z);
                return;
            case 3:
                CinActivity.onFourthFieldFocusChange(this.activity, view, z);
                return;
            case 4:
                CinActivity.onFifthFieldFocusChange(this.activity, view, z);
                return;
            case 5:
                CinActivity.onSixthFieldFocusChange(this.activity, view, z);
                return;
            case 6:
                CinActivity.onSeventhFieldFocusChange(this.activity, view, z);
                return;
            // Values outside 0 to 6 all go to the eighth field's handler, so only 0 to 6 have
            // cases of their own.
            default:
                CinActivity.onEighthFieldFocusChange(this.activity, view, z);
                return;
        }
    }
}
