package com.Melvovan.ObstetricCalculator.gynecologicalCalcs;

import android.view.View;
import android.widget.AdapterView;

/**
 * index is set once and picks one of seven CinActivity item handlers; the click arguments are
 * passed on unchanged.
 */
public final class CinItemClickListener implements AdapterView.OnItemClickListener {
    public final int index;
    public final CinActivity activity;

    public CinItemClickListener(CinActivity cinActivity, int i) {
        this.index = i;
        this.activity = cinActivity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.index) {
            case 0:
                CinActivity.onFirstItemClick(this.activity, adapterView, view, i, j);
                return;
            case 1:
                CinActivity.onSecondItemClick(this.activity, adapterView, view, i, j);
                return;
            case 2:
                CinActivity.onThirdItemClick(this.activity, adapterView, view, i, j);
                return;
            case 3:
                CinActivity.onFourthItemClick(this.activity, adapterView, view, i, j);
                return;
            case 4:
                CinActivity.onFifthItemClick(this.activity, adapterView, view, i, j);
                return;
            case 5:
                CinActivity.onSixthItemClick(this.activity, adapterView, view, i, j);
                return;
            // Every index outside 0 to 5 reaches the seventh item handler.
            default:
                CinActivity.onSeventhItemClick(this.activity, adapterView, view, i, j);
                return;
        }
    }
}
