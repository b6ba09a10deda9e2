/*
 * Forwards focus changes from BrcaActivity input fields to the activity's static handlers. An
 * index fixed at construction chooses among twelve handlers, and the view and focus state pass
 * through unchanged.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;

public final class BrcaFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final BrcaActivity activity;

    public BrcaFocusListener(BrcaActivity brcaActivity, int index) {
        this.index = index;
        this.activity = brcaActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Each number must match the index used where the listener is created, so inserting or
        // reordering cases silently redirects every listener that already exists. These numbers
        // differ from BrcaItemClickListener's for the same field; for example, relatives is 1 here
        // but 0 there.
        switch (this.index) {
            case 0:
                // Index 0 and index 9 reach two separate live-birth handlers.
                BrcaActivity.onLiveBirthIfFocusChanged(this.activity, view, hasFocus);
                return;
            case 1:
                BrcaActivity.onRelativesFocusChanged(this.activity, view, hasFocus);
                return;
            case 2:
                BrcaActivity.onRelativesIfFocusChanged(this.activity, view, hasFocus);
                return;
            case 3:
                BrcaActivity.onAgeFocusChanged(this.activity, view, hasFocus);
                return;
            case 4:
                BrcaActivity.onUsBornFocusChanged(this.activity, view, hasFocus);
                return;
            case 5:
                BrcaActivity.onRaceFocusChanged(this.activity, view, hasFocus);
                return;
            case 6:
                BrcaActivity.onBiopsiesFocusChanged(this.activity, view, hasFocus);
                return;
            case 7:
                BrcaActivity.onEthnicityFocusChanged(this.activity, view, hasFocus);
                return;
            case 8:
                BrcaActivity.onBiopsiesIfFocusChanged(this.activity, view, hasFocus);
                return;
            case 9:
                BrcaActivity.onLiveBirthDropdownFocusChanged(this.activity, view, hasFocus);
                return;
            case 10:
                BrcaActivity.onMenarcheFocusChanged(this.activity, view, hasFocus);
                return;
            // Values 11 and up, and negatives, all reach the atypical handler.
            default:
                BrcaActivity.onAtypicalFocusChanged(this.activity, view, hasFocus);
                return;
        }
    }
}
