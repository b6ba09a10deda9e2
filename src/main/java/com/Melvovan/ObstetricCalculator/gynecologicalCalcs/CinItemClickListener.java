/*
 * Routes dropdown item selections from CinActivity to its static handlers. The index fixed at
 * construction picks one of seven handlers, and the adapter view, item view, position and row id
 * pass through as received.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;
import android.widget.AdapterView;

public final class CinItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final CinActivity activity;

    public CinItemClickListener(CinActivity cinActivity, int index) {
        this.index = index;
        this.activity = cinActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // 0 history, 1 HPV, 2 genotype, 3 HPV16, 4 HPV18 and 5 HPV other. This listener has no age
        // entry, so each field's index here is one lower than in CinFocusListener.
        switch (this.index) {
            case 0:
                CinActivity.onHistorySelected(this.activity, adapterView, view, position, id);
                return;
            case 1:
                CinActivity.onHpvSelected(this.activity, adapterView, view, position, id);
                return;
            case 2:
                CinActivity.onGenotypeSelected(this.activity, adapterView, view, position, id);
                return;
            case 3:
                CinActivity.onHpv16Selected(this.activity, adapterView, view, position, id);
                return;
            case 4:
                CinActivity.onHpv18Selected(this.activity, adapterView, view, position, id);
                return;
            case 5:
                CinActivity.onHpvOtherSelected(this.activity, adapterView, view, position, id);
                return;
            // Every index outside 0 to 5 reaches the Pap item handler.
            default:
                CinActivity.onPapSelected(this.activity, adapterView, view, position, id);
                return;
        }
    }
}
