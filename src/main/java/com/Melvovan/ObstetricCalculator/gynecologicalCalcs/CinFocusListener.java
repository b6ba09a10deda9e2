/*
 * Forwards focus changes from CinActivity input fields to its static handlers. An index fixed at
 * construction selects one of eight handlers, and the view and focus state pass through unchanged.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;

public final class CinFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final CinActivity activity;

    public CinFocusListener(CinActivity cinActivity, int index) {
        this.index = index;
        this.activity = cinActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 age, 1 history, 2 HPV, 3 genotype, 4 HPV16, 5 HPV18 and 6 HPV other. These numbers
        // differ from CinItemClickListener's, where history is 0, and the two sets have to match
        // their own construction sites.
        switch (this.index) {
            case 0:
                CinActivity.onAgeFocusChanged(this.activity, view, hasFocus);
                return;
            case 1:
                CinActivity.onHistoryFocusChanged(this.activity, view, hasFocus);
                return;
            case 2:
                CinActivity.onHpvFocusChanged(this.activity, view, hasFocus);
                return;
            case 3:
                CinActivity.onGenotypeFocusChanged(this.activity, view, hasFocus);
                return;
            case 4:
                CinActivity.onHpv16FocusChanged(this.activity, view, hasFocus);
                return;
            case 5:
                CinActivity.onHpv18FocusChanged(this.activity, view, hasFocus);
                return;
            case 6:
                CinActivity.onHpvOtherFocusChanged(this.activity, view, hasFocus);
                return;
            // Values outside 0 to 6 all go to the Pap field's handler, so only 0 to 6 have
            // cases of their own.
            default:
                CinActivity.onPapFocusChanged(this.activity, view, hasFocus);
                return;
        }
    }
}
