/*
 * Holds typed references to every view of the activity_biometry layout that the screen uses: four
 * input fields with their TextInputLayouts (AC, BPD, FL, HC), a result text view, back and info
 * buttons, and a NativeBannerView. The inflate overloads inflate that layout and hand the root to
 * bind. bind looks up each child by id in a fixed order and builds the instance only when all
 * twelve are present. An instance therefore never holds a partly found set of views, and the root
 * must be a LinearLayoutCompat.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so bind is the only way in; every field is final and set once.
 */
public final class ActivityBiometryBinding {
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final TextInputEditText fetometryAcInputField;
    @NonNull
    public final TextInputLayout fetometryAcInputLayout;
    @NonNull
    public final AppCompatImageButton fetometryBackBtn;
    @NonNull
    public final TextInputEditText fetometryBpdInputField;
    @NonNull
    public final TextInputLayout fetometryBpdInputLayout;
    @NonNull
    public final TextInputEditText fetometryFlInputField;
    @NonNull
    public final TextInputLayout fetometryFlInputLayout;
    @NonNull
    public final AppCompatTextView fetometryGaResult;
    @NonNull
    public final TextInputEditText fetometryHcInputField;
    @NonNull
    public final TextInputLayout fetometryHcInputLayout;
    @NonNull
    public final AppCompatImageButton fetometryInfoBtn;
    /**
     * Same lookup rule as the other fields: if the layout lacks this id, bind throws instead of
     * leaving it null.
     */
    @NonNull
    public final NativeBannerView fetometryNativePh;

    /**
     * Argument order must match the call in bind exactly: several arguments share a type (four
     * TextInputEditText, four TextInputLayout, two AppCompatImageButton), so a swap would compile
     * yet wire the wrong view to a field.
     */
    private ActivityBiometryBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull AppCompatImageButton appCompatImageButton, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull TextInputEditText textInputEditText3, @NonNull TextInputLayout textInputLayout3, @NonNull AppCompatTextView appCompatTextView, @NonNull TextInputEditText textInputEditText4, @NonNull TextInputLayout textInputLayout4, @NonNull AppCompatImageButton appCompatImageButton2, @NonNull NativeBannerView nativeBannerView) {
        this.rootView = linearLayoutCompat;
        this.fetometryAcInputField = textInputEditText;
        this.fetometryAcInputLayout = textInputLayout;
        this.fetometryBackBtn = appCompatImageButton;
        this.fetometryBpdInputField = textInputEditText2;
        this.fetometryBpdInputLayout = textInputLayout2;
        this.fetometryFlInputField = textInputEditText3;
        this.fetometryFlInputLayout = textInputLayout3;
        this.fetometryGaResult = appCompatTextView;
        this.fetometryHcInputField = textInputEditText4;
        this.fetometryHcInputLayout = textInputLayout4;
        this.fetometryInfoBtn = appCompatImageButton2;
        this.fetometryNativePh = nativeBannerView;
    }

    /**
     * Lookups nest so each runs only after all earlier ones succeeded, and they go through the ids
     * in alphabetical order. A view found under the right id but of another class throws
     * ClassCastException at its cast rather than the missing-view error.
     */
    @NonNull
    public static ActivityBiometryBinding bind(@NonNull View view) {
        // id tracks the id currently being looked up, so the exception below names the first one
        // that came back null.
        int id = R.id.fetometry_ac_input_field;
        TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetometry_ac_input_field);
        if (textInputEditText != null) {
            id = R.id.fetometry_ac_input_layout;
            TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetometry_ac_input_layout);
            if (textInputLayout != null) {
                id = R.id.fetometry_back_btn;
                AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.fetometry_back_btn);
                if (appCompatImageButton != null) {
                    id = R.id.fetometry_bpd_input_field;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetometry_bpd_input_field);
                    if (textInputEditText2 != null) {
                        id = R.id.fetometry_bpd_input_layout;
                        TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetometry_bpd_input_layout);
                        if (textInputLayout2 != null) {
                            id = R.id.fetometry_fl_input_field;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetometry_fl_input_field);
                            if (textInputEditText3 != null) {
                                id = R.id.fetometry_fl_input_layout;
                                TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetometry_fl_input_layout);
                                if (textInputLayout3 != null) {
                                    id = R.id.fetometry_ga_result;
                                    AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fetometry_ga_result);
                                    if (appCompatTextView != null) {
                                        id = R.id.fetometry_hc_input_field;
                                        TextInputEditText textInputEditText4 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetometry_hc_input_field);
                                        if (textInputEditText4 != null) {
                                            id = R.id.fetometry_hc_input_layout;
                                            TextInputLayout textInputLayout4 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetometry_hc_input_layout);
                                            if (textInputLayout4 != null) {
                                                id = R.id.fetometry_info_btn;
                                                AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.fetometry_info_btn);
                                                if (appCompatImageButton2 != null) {
                                                    id = R.id.fetometry_native_ph;
                                                    NativeBannerView nativeBannerView = (NativeBannerView) ViewBindings.findChildViewById(view, R.id.fetometry_native_ph);
                                                    if (nativeBannerView != null) {
                                                        // The root is cast only here, after all twelve
                                                        // lookups, so a wrong root type fails with
                                                        // ClassCastException even when every child exists.
                                                        return new ActivityBiometryBinding((LinearLayoutCompat) view, textInputEditText, textInputLayout, appCompatImageButton, textInputEditText2, textInputLayout2, textInputEditText3, textInputLayout3, appCompatTextView, textInputEditText4, textInputLayout4, appCompatImageButton2, nativeBannerView);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int id into its
        // resource name. If fetometry_bpd_input_field were missing, the message names that id and
        // no later id is tried.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent and no attach, so the root gets no parent-derived layout params and
     * the caller must place it, for example via setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityBiometryBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passing true for attachToParent needs a non-null viewGroup; with null, addView throws
     * NullPointerException.
     */
    @NonNull
    public static ActivityBiometryBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root rather than
        // the parent, which is what bind needs; the parent, when given, only supplies layout
        // params.
        View root = layoutInflater.inflate(R.layout.activity_biometry, viewGroup, false);
        if (attachToParent) {
            // Attaching by hand appends the root as the parent's last child, after its layout
            // params were set from that parent.
            viewGroup.addView(root);
        }
        // This is the same bind path as any other caller, so a layout missing a required id fails
        // here even after the root was added to the parent.
        return bind(root);
    }

    /**
     * Returns the root with its concrete LinearLayoutCompat type; getRoot hands back the same
     * object typed as View.
     */
    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return this.rootView;
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }
}
