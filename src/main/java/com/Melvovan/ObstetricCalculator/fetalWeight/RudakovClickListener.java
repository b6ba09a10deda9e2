/*
 * Dispatches clicks to RudakovActivity's static handlers. The index given at construction chooses
 * one of eight targets, and the stored activity and clicked view are passed through unchanged.
 */
package com.Melvovan.ObstetricCalculator.fetalWeight;

import android.view.View;

public final class RudakovClickListener implements View.OnClickListener {
    public final int index;
    public final RudakovActivity activity;

    public RudakovClickListener(RudakovActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 back, 1 info, 2 length units, 3 width units, 4 less-38, 5 more-38 and 6 nulliparous;
        // every other value, negatives included, reaches the multiparous handler. Reordering these
        // cases changes which handler listeners that already exist will reach.
        switch (this.index) {
            case 0: {
                RudakovActivity.onBackClick(this.activity, view);
                break;
            }
            case 1: {
                RudakovActivity.onInfoClick(this.activity, view);
                break;
            }
            case 2: {
                RudakovActivity.onLengthUnitsClick(this.activity, view);
                break;
            }
            case 3: {
                RudakovActivity.onWidthUnitsClick(this.activity, view);
                break;
            }
            case 4: {
                RudakovActivity.onLess38Click(this.activity, view);
                break;
            }
            case 5: {
                RudakovActivity.onMore38Click(this.activity, view);
                break;
            }
            case 6: {
                RudakovActivity.onNulliparousClick(this.activity, view);
                break;
            }
            default: {
                RudakovActivity.onMultiparousClick(this.activity, view);
            }
        }
    }
}
