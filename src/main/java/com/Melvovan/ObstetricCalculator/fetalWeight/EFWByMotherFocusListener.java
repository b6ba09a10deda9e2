/*
 * Forwards focus changes to EFWByMotherActivity's static handlers, using an index fixed at
 * construction to choose which field handler receives the view and the new focus state.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight;

import android.view.View;

public final class EFWByMotherFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final EFWByMotherActivity activity;

    public EFWByMotherFocusListener(EFWByMotherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // 0 AC, 1 FH and 2 height; any other value, negatives included, goes to the weight
        // handler.
        switch (this.index) {
            case 0: {
                EFWByMotherActivity.onAcFocusChange(this.activity, view, hasFocus);
                break;
            }
            case 1: {
                EFWByMotherActivity.onFhFocusChange(this.activity, view, hasFocus);
                break;
            }
            case 2: {
                EFWByMotherActivity.onHeightFocusChange(this.activity, view, hasFocus);
                break;
            }
            default: {
                EFWByMotherActivity.onWeightFocusChange(this.activity, view, hasFocus);
            }
        }
    }
}
