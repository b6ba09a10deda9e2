package com.Melvovan.ObstetricCalculator.fetalWeight;

import android.view.View;

/**
 * index selects which EFWByMotherActivity focus handler receives the view and its new focus state.
 */
public final class EFWByMotherFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final EFWByMotherActivity activity;

    public EFWByMotherFocusListener(EFWByMotherActivity efwByMotherActivity, int i) {
        this.index = i;
        this.activity = efwByMotherActivity;
    }

    @Override
    public final void onFocusChange(View view, boolean bl) {
        switch (this.index) {
            case 0: {
                EFWByMotherActivity.onAcFocusChange(this.activity, view, bl);
                break;
            }
            case 1: {
                EFWByMotherActivity.onFhFocusChange(this.activity, view, bl);
                break;
            }
            case 2: {
                EFWByMotherActivity.onHeightFocusChange(this.activity, view, bl);
                break;
            }
            // Every index outside 0 to 2 lands here, so the weight handler has no case of its own.
            default: {
                EFWByMotherActivity.onWeightFocusChange(this.activity, view, bl);
            }
        }
    }
}
