/*
 * Sends clicks from CinActivity's buttons to its static back and info handlers, using an index
 * fixed at construction to choose between them.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;

/**
 * Index 0 calls the back handler; every other value, negatives included, calls the info handler.
 */
public final class CinClickListener implements View.OnClickListener {
    /**
     * index and activity are final, so a listener's target never changes after construction;
     * reaching another handler needs a new listener.
     */
    public final int index;
    public final CinActivity activity;

    public CinClickListener(CinActivity cinActivity, int index) {
        this.index = index;
        this.activity = cinActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                CinActivity.onBackClicked(this.activity, view);
                return;
            default:
                CinActivity.onInfoClicked(this.activity, view);
                return;
        }
    }
}
