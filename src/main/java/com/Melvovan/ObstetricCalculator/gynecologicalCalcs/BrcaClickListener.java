/*
 * Dispatches clicks to BrcaActivity's static handlers, picking one by the index stored at
 * construction.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;

public final class BrcaClickListener implements View.OnClickListener {
    public final int index;
    public final BrcaActivity activity;

    public BrcaClickListener(BrcaActivity brcaActivity, int index) {
        this.index = index;
        this.activity = brcaActivity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 reaches the info handler; any other value, negatives included, reaches back.
        switch (this.index) {
            case 0:
                BrcaActivity.onInfoClicked(this.activity, view);
                return;
            default:
                BrcaActivity.onBackClicked(this.activity, view);
                return;
        }
    }
}
