/*
 * Binds vbac_dropdown_item, a layout whose root view is itself an AppCompatTextView. Because of
 * this, bind makes no child lookups and exposes that single view under two names.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.Melvovan.ObstetricCalculator.R;

public final class VbacDropdownItemBinding {
    /**
     * dropdownTextview and rootView refer to the same object, so any change made through one is
     * visible through the other.
     */
    @NonNull
    public final AppCompatTextView dropdownTextview;
    @NonNull
    private final AppCompatTextView rootView;

    private VbacDropdownItemBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView dropdownTextview) {
        this.rootView = rootView;
        this.dropdownTextview = dropdownTextview;
    }

    @NonNull
    public static VbacDropdownItemBinding bind(@NonNull View rootView) {
        // A null root throws with the message "rootView"; a non-null root that is not an
        // AppCompatTextView fails the cast on the next line.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        AppCompatTextView appCompatTextView = (AppCompatTextView) rootView;
        // The same instance fills both constructor arguments.
        return new VbacDropdownItemBinding(appCompatTextView, appCompatTextView);
    }

    @NonNull
    public static VbacDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static VbacDropdownItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters here; the view is added to it only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.vbac_dropdown_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public AppCompatTextView getRootView() {
        return this.rootView;
    }
}
