/*
 * Forwards focus changes to RudakovActivity, picking between two static handlers by the index set
 * at construction.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight;

import android.view.View;

public final class RudakovFocusListener implements View.OnFocusChangeListener {
    public final int index;
    public final RudakovActivity activity;

    public RudakovFocusListener(RudakovActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only index 0 reaches the length handler; every other value goes to the width handler.
        switch (this.index) {
            case 0: {
                RudakovActivity.onLengthFocusChanged(this.activity, view, hasFocus);
                break;
            }
            default: {
                RudakovActivity.onWidthFocusChanged(this.activity, view, hasFocus);
            }
        }
    }
}
