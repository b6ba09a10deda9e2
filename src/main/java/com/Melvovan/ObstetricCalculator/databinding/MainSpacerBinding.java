/*
 * Wraps an inflated main_spacer layout whose root is a LinearLayoutCompat and which has no child
 * views to look up; inflate builds the view tree and passes it to bind, which only checks and
 * casts the root.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;

public final class MainSpacerBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    private MainSpacerBinding(@NonNull LinearLayoutCompat rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static MainSpacerBinding bind(@NonNull View rootView) {
        // A null root throws with the message "rootView" before the cast is tried; a non-null root
        // of any other class fails the cast instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new MainSpacerBinding((LinearLayoutCompat) rootView);
    }

    @NonNull
    public static MainSpacerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static MainSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, the inflater still uses parent for layout parameters but does not add
        // the view; addView below attaches it only on request, so attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.main_spacer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }
}
