/*
 * Routes item selections from BrcaActivity dropdown lists to its static handlers. An index fixed
 * at construction picks the handler, and the adapter view, item view, position and row id are
 * passed through as received.
 */
package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;
import android.widget.AdapterView;

public final class BrcaItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final BrcaActivity activity;

    public BrcaItemClickListener(BrcaActivity brcaActivity, int index) {
        this.index = index;
        this.activity = brcaActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // 0 relatives, 1 race, 2 US born, 3 ethnicity, 4 biopsies and 5 atypical; every other
        // value reaches the live-birth handler. This numbering is separate from
        // BrcaFocusListener's, so the same field can use different indices in the two listeners.
        switch (this.index) {
            case 0:
                BrcaActivity.onRelativesSelected(this.activity, adapterView, view, position, id);
                return;
            case 1:
                BrcaActivity.onRaceSelected(this.activity, adapterView, view, position, id);
                return;
            case 2:
                BrcaActivity.onUsBornSelected(this.activity, adapterView, view, position, id);
                return;
            case 3:
                BrcaActivity.onEthnicitySelected(this.activity, adapterView, view, position, id);
                return;
            case 4:
                BrcaActivity.onBiopsiesSelected(this.activity, adapterView, view, position, id);
                return;
            case 5:
                BrcaActivity.onAtypicalSelected(this.activity, adapterView, view, position, id);
                return;
            default:
                BrcaActivity.onLiveBirthSelected(this.activity, adapterView, view, position, id);
                return;
        }
    }
}
