/*
 * Wraps an inflated activity_brca layout and exposes 35 of its child views as final, non-null,
 * typed fields, plus the LinearLayoutCompat root. Callers use inflate, which inflates the layout
 * and may attach it to a parent, or they call bind directly when they already hold the inflated
 * view; both inflate paths end in bind. bind looks up each view by ID in a fixed order, stops at
 * the first one it cannot find, and throws a NullPointerException naming that ID. So an instance
 * exists only when every view was found, and it holds no other state.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds view references only and never reads or changes view state. Listeners, adapters, text and
 * visibility are left to whatever code receives the instance.
 */
public final class ActivityBrcaBinding {
    /**
     * The root stays private and is reached through getRoot or getRootLayout. bind casts its
     * argument to this type only at the very end, after every child lookup has succeeded, so a
     * root of another class fails there with ClassCastException.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Bound to R.id.brca5yrResult. Like every public field here it is final and set once in the
     * constructor, and bind never passes null for it, so callers can use it without a null check.
     */
    @NonNull
    public final AppCompatTextView brca5yrResult;

    /**
     * The text field and brcaAgeInputLayout are two separate lookups in bind, so the layout must
     * carry both IDs; having only one of them still makes bind throw.
     */
    @NonNull
    public final TextInputEditText brcaAgeInputField;

    @NonNull
    public final TextInputLayout brcaAgeInputLayout;

    /**
     * Several inputs are an AppCompatAutoCompleteTextView paired with a TextInputLayout. bind
     * checks the two IDs one after the other, the auto-complete view first because its ID sorts
     * first.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView brcaAtypicalDropdown;

    @NonNull
    public final TextInputLayout brcaAtypicalInputLayout;

    @NonNull
    public final AppCompatTextView brcaAtypicalLabel;

    /**
     * Both image buttons, this one and brcaInfoBtn, are cast to AppCompatImageButton. The view in
     * the layout must be that class or a subclass, or the cast throws instead of the missing-view
     * error.
     */
    @NonNull
    public final AppCompatImageButton brcaBackBtn;

    /**
     * Biopsies has two pairs of views: an auto-complete view with its TextInputLayout, and a
     * TextInputEditText with its own TextInputLayout. bind requires all four IDs, whichever ones
     * the screen actually uses.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView brcaBiopsiesDdDropdown;

    @NonNull
    public final TextInputLayout brcaBiopsiesDdInputLayout;

    /**
     * The TextInputEditText of the second Biopsies pair. It is checked after both views of the
     * auto-complete pair, because its ID sorts after theirs.
     */
    @NonNull
    public final TextInputEditText brcaBiopsiesIfInputField;

    @NonNull
    public final TextInputLayout brcaBiopsiesIfInputLayout;

    /**
     * A plain text view, but it is required just like the inputs. Removing it from the layout
     * makes bind fail with this ID.
     */
    @NonNull
    public final AppCompatTextView brcaBiopsiesNoLabel;

    /**
     * Ethnicity follows the auto-complete, TextInputLayout and label pattern. Its three IDs are
     * checked in that order.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView brcaEthnicityDropdown;

    @NonNull
    public final TextInputLayout brcaEthnicityInputLayout;

    @NonNull
    public final AppCompatTextView brcaEthnicityLabel;

    @NonNull
    public final AppCompatImageButton brcaInfoBtn;

    /**
     * The second result text view. It gets the same null guarantee as brca5yrResult, so code can
     * write to either one without a null check.
     */
    @NonNull
    public final AppCompatTextView brcaLifetimeResult;

    @NonNull
    public final AppCompatTextView brcaLivebirthAgeLabel;

    /**
     * Livebirth has the same four-view shape as Biopsies: an auto-complete pair and a
     * TextInputEditText pair. All four must be present for bind to succeed.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView brcaLivebirthDdDropdown;

    @NonNull
    public final TextInputLayout brcaLivebirthDdInputLayout;

    @NonNull
    public final TextInputEditText brcaLivebirthIfInputField;

    @NonNull
    public final TextInputLayout brcaLivebirthIfInputLayout;

    /**
     * Menarche has only a TextInputEditText and its TextInputLayout, with no auto-complete
     * alternative.
     */
    @NonNull
    public final TextInputEditText brcaMenarcheInputField;

    @NonNull
    public final TextInputLayout brcaMenarcheInputLayout;

    /**
     * Typed as NativeBannerView from the imported ads library, and bind casts to that class. The
     * layout element with this ID must therefore be that view type, and it is as mandatory as any
     * input.
     */
    @NonNull
    public final NativeBannerView brcaNativePh;

    @NonNull
    public final AppCompatAutoCompleteTextView brcaRaceDropdown;

    @NonNull
    public final TextInputLayout brcaRaceInputLayout;

    /**
     * Relatives again uses two pairs, an auto-complete view and a TextInputEditText, each inside
     * its own TextInputLayout, plus the brcaRelativesLabel text view.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView brcaRelativesDdDropdown;

    @NonNull
    public final TextInputLayout brcaRelativesDdInputLayout;

    @NonNull
    public final TextInputEditText brcaRelativesIfInputField;

    @NonNull
    public final TextInputLayout brcaRelativesIfInputLayout;

    @NonNull
    public final AppCompatTextView brcaRelativesLabel;

    /**
     * The last auto-complete pair in lookup order. Only brcaUsbornLabel is checked after it.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView brcaUsaDropdown;

    @NonNull
    public final TextInputLayout brcaUsaInputLayout;

    @NonNull
    public final AppCompatTextView brcaUsbornLabel;

    /**
     * Private, so instances come only from bind, which has already null-checked every argument.
     * Many parameters share a type, so if two same-typed arguments were swapped it would still
     * compile and bind the wrong view. The argument order at the single call in bind must
     * therefore match this parameter list.
     */
    private ActivityBrcaBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatTextView brca5yrResult,
            @NonNull TextInputEditText brcaAgeInputField, @NonNull TextInputLayout brcaAgeInputLayout,
            @NonNull AppCompatAutoCompleteTextView brcaAtypicalDropdown,
            @NonNull TextInputLayout brcaAtypicalInputLayout, @NonNull AppCompatTextView brcaAtypicalLabel,
            @NonNull AppCompatImageButton brcaBackBtn,
            @NonNull AppCompatAutoCompleteTextView brcaBiopsiesDdDropdown,
            @NonNull TextInputLayout brcaBiopsiesDdInputLayout, @NonNull TextInputEditText brcaBiopsiesIfInputField,
            @NonNull TextInputLayout brcaBiopsiesIfInputLayout, @NonNull AppCompatTextView brcaBiopsiesNoLabel,
            @NonNull AppCompatAutoCompleteTextView brcaEthnicityDropdown,
            @NonNull TextInputLayout brcaEthnicityInputLayout, @NonNull AppCompatTextView brcaEthnicityLabel,
            @NonNull AppCompatImageButton brcaInfoBtn, @NonNull AppCompatTextView brcaLifetimeResult,
            @NonNull AppCompatTextView brcaLivebirthAgeLabel,
            @NonNull AppCompatAutoCompleteTextView brcaLivebirthDdDropdown,
            @NonNull TextInputLayout brcaLivebirthDdInputLayout, @NonNull TextInputEditText brcaLivebirthIfInputField,
            @NonNull TextInputLayout brcaLivebirthIfInputLayout, @NonNull TextInputEditText brcaMenarcheInputField,
            @NonNull TextInputLayout brcaMenarcheInputLayout, @NonNull NativeBannerView brcaNativePh,
            @NonNull AppCompatAutoCompleteTextView brcaRaceDropdown,
            @NonNull TextInputLayout brcaRaceInputLayout,
            @NonNull AppCompatAutoCompleteTextView brcaRelativesDdDropdown,
            @NonNull TextInputLayout brcaRelativesDdInputLayout, @NonNull TextInputEditText brcaRelativesIfInputField,
            @NonNull TextInputLayout brcaRelativesIfInputLayout, @NonNull AppCompatTextView brcaRelativesLabel,
            @NonNull AppCompatAutoCompleteTextView brcaUsaDropdown,
            @NonNull TextInputLayout brcaUsaInputLayout, @NonNull AppCompatTextView brcaUsbornLabel) {
        // These are plain assignments with no copying or validation. Once the constructor returns,
        // the fields never change, although the views they point to remain mutable.
        this.rootView = rootView;
        this.brca5yrResult = brca5yrResult;
        this.brcaAgeInputField = brcaAgeInputField;
        this.brcaAgeInputLayout = brcaAgeInputLayout;
        this.brcaAtypicalDropdown = brcaAtypicalDropdown;
        this.brcaAtypicalInputLayout = brcaAtypicalInputLayout;
        this.brcaAtypicalLabel = brcaAtypicalLabel;
        this.brcaBackBtn = brcaBackBtn;
        this.brcaBiopsiesDdDropdown = brcaBiopsiesDdDropdown;
        this.brcaBiopsiesDdInputLayout = brcaBiopsiesDdInputLayout;
        this.brcaBiopsiesIfInputField = brcaBiopsiesIfInputField;
        this.brcaBiopsiesIfInputLayout = brcaBiopsiesIfInputLayout;
        this.brcaBiopsiesNoLabel = brcaBiopsiesNoLabel;
        this.brcaEthnicityDropdown = brcaEthnicityDropdown;
        this.brcaEthnicityInputLayout = brcaEthnicityInputLayout;
        this.brcaEthnicityLabel = brcaEthnicityLabel;
        this.brcaInfoBtn = brcaInfoBtn;
        this.brcaLifetimeResult = brcaLifetimeResult;
        this.brcaLivebirthAgeLabel = brcaLivebirthAgeLabel;
        this.brcaLivebirthDdDropdown = brcaLivebirthDdDropdown;
        this.brcaLivebirthDdInputLayout = brcaLivebirthDdInputLayout;
        this.brcaLivebirthIfInputField = brcaLivebirthIfInputField;
        this.brcaLivebirthIfInputLayout = brcaLivebirthIfInputLayout;
        this.brcaMenarcheInputField = brcaMenarcheInputField;
        this.brcaMenarcheInputLayout = brcaMenarcheInputLayout;
        this.brcaNativePh = brcaNativePh;
        this.brcaRaceDropdown = brcaRaceDropdown;
        this.brcaRaceInputLayout = brcaRaceInputLayout;
        this.brcaRelativesDdDropdown = brcaRelativesDdDropdown;
        this.brcaRelativesDdInputLayout = brcaRelativesDdInputLayout;
        this.brcaRelativesIfInputField = brcaRelativesIfInputField;
        this.brcaRelativesIfInputLayout = brcaRelativesIfInputLayout;
        this.brcaRelativesLabel = brcaRelativesLabel;
        this.brcaUsaDropdown = brcaUsaDropdown;
        this.brcaUsaInputLayout = brcaUsaInputLayout;
        // The last of 35 view assignments. Each final field is assigned exactly once, which Java
        // enforces, so adding a view means adding a field, a parameter and an assignment together.
        this.brcaUsbornLabel = brcaUsbornLabel;
    }

    /**
     * Returns the same object as getRootLayout, widened to View, for callers that need only a
     * plain View.
     */
    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Typed access to the root, so LinearLayoutCompat methods can be called without a cast.
     */
    @NonNull
    public LinearLayoutCompat getRootLayout() {
        return rootView;
    }

    /**
     * Delegates with parent null and attachToParent false. The root is returned detached, and
     * because there is no parent, LayoutInflater does not turn the root's layout attributes into
     * layout params.
     */
    @NonNull
    public static ActivityBrcaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_brca and hands the result to bind. When attachToParent is true
     * the root is added to parent, so a caller passing true must also pass a non-null parent.
     */
    @NonNull
    public static ActivityBrcaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, even when attaching. With attachToRoot true, LayoutInflater would
        // return the parent rather than the new root, and bind would then search and cast the
        // wrong view. Passing parent still lets the parent generate layout params for the root.
        View root = inflater.inflate(R.layout.activity_brca, parent, false);
        if (attachToParent) {
            // addView appends the root as the last child of parent, using the layout params
            // produced during inflation.
            parent.addView(root);
        }
        // bind runs after any addView. If a view is missing, the exception leaves the root already
        // attached to parent; nothing here undoes that.
        return bind(root);
    }

    /**
     * Checks the given tree for all 35 required IDs and builds the binding. Call it directly when
     * the layout was inflated elsewhere; both inflate methods also end here.
     */
    @NonNull
    public static ActivityBrcaBinding bind(@NonNull View rootView) {
        // id always holds the ID currently being looked up. When a check fails, control drops out
        // of the nested ifs with id naming exactly the first missing view, which is why it is set
        // before each lookup.
        int id = R.id.brca5yrResult;
        // findChildViewById searches the views under rootView and returns null when none has the
        // ID, and casting null passes through. A view that is found but has a different class
        // throws ClassCastException here, not the missing-view error.
        AppCompatTextView brca5yrResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brca5yrResult);
        // Each null check encloses the next lookup, so views are checked in this order, which is
        // alphabetical by ID, and no lookup runs after the first miss.
        if (brca5yrResult != null) {
            id = R.id.brcaAgeInputField;
            TextInputEditText brcaAgeInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.brcaAgeInputField);
            if (brcaAgeInputField != null) {
                id = R.id.brcaAgeInputLayout;
                TextInputLayout brcaAgeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaAgeInputLayout);
                if (brcaAgeInputLayout != null) {
                    // From here each auto-complete view and TextInputLayout pair follows the same
                    // pattern. For example, if brcaAtypicalDropdown is found but
                    // brcaAtypicalInputLayout is not, id ends as R.id.brcaAtypicalInputLayout and
                    // the message names that layout.
                    id = R.id.brcaAtypicalDropdown;
                    AppCompatAutoCompleteTextView brcaAtypicalDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaAtypicalDropdown);
                    if (brcaAtypicalDropdown != null) {
                        id = R.id.brcaAtypicalInputLayout;
                        TextInputLayout brcaAtypicalInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaAtypicalInputLayout);
                        if (brcaAtypicalInputLayout != null) {
                            id = R.id.brcaAtypicalLabel;
                            AppCompatTextView brcaAtypicalLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaAtypicalLabel);
                            if (brcaAtypicalLabel != null) {
                                // The back button is checked between the Atypical views and the
                                // Biopsies views because of its place in the alphabetical order.
                                id = R.id.brcaBackBtn;
                                AppCompatImageButton brcaBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.brcaBackBtn);
                                if (brcaBackBtn != null) {
                                    id = R.id.brcaBiopsiesDdDropdown;
                                    AppCompatAutoCompleteTextView brcaBiopsiesDdDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaBiopsiesDdDropdown);
                                    if (brcaBiopsiesDdDropdown != null) {
                                        id = R.id.brcaBiopsiesDdInputLayout;
                                        TextInputLayout brcaBiopsiesDdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaBiopsiesDdInputLayout);
                                        if (brcaBiopsiesDdInputLayout != null) {
                                            // Checked after the Biopsies auto-complete pair. A
                                            // layout that keeps that pair but lacks this field
                                            // still fails here, with id set to
                                            // R.id.brcaBiopsiesIfInputField.
                                            id = R.id.brcaBiopsiesIfInputField;
                                            TextInputEditText brcaBiopsiesIfInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.brcaBiopsiesIfInputField);
                                            if (brcaBiopsiesIfInputField != null) {
                                                id = R.id.brcaBiopsiesIfInputLayout;
                                                TextInputLayout brcaBiopsiesIfInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaBiopsiesIfInputLayout);
                                                if (brcaBiopsiesIfInputLayout != null) {
                                                    id = R.id.brcaBiopsiesNoLabel;
                                                    AppCompatTextView brcaBiopsiesNoLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaBiopsiesNoLabel);
                                                    if (brcaBiopsiesNoLabel != null) {
                                                        id = R.id.brcaEthnicityDropdown;
                                                        AppCompatAutoCompleteTextView brcaEthnicityDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaEthnicityDropdown);
                                                        if (brcaEthnicityDropdown != null) {
                                                            id = R.id.brcaEthnicityInputLayout;
                                                            TextInputLayout brcaEthnicityInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaEthnicityInputLayout);
                                                            if (brcaEthnicityInputLayout != null) {
                                                                id = R.id.brcaEthnicityLabel;
                                                                AppCompatTextView brcaEthnicityLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaEthnicityLabel);
                                                                if (brcaEthnicityLabel != null) {
                                                                    // The second image button is cast the same way as
                                                                    // brcaBackBtn. It must be an AppCompatImageButton or
                                                                    // a subclass.
                                                                    id = R.id.brcaInfoBtn;
                                                                    AppCompatImageButton brcaInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.brcaInfoBtn);
                                                                    if (brcaInfoBtn != null) {
                                                                        id = R.id.brcaLifetimeResult;
                                                                        AppCompatTextView brcaLifetimeResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaLifetimeResult);
                                                                        if (brcaLifetimeResult != null) {
                                                                            id = R.id.brcaLivebirthAgeLabel;
                                                                            AppCompatTextView brcaLivebirthAgeLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaLivebirthAgeLabel);
                                                                            if (brcaLivebirthAgeLabel != null) {
                                                                                id = R.id.brcaLivebirthDdDropdown;
                                                                                AppCompatAutoCompleteTextView brcaLivebirthDdDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaLivebirthDdDropdown);
                                                                                if (brcaLivebirthDdDropdown != null) {
                                                                                    id = R.id.brcaLivebirthDdInputLayout;
                                                                                    TextInputLayout brcaLivebirthDdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaLivebirthDdInputLayout);
                                                                                    if (brcaLivebirthDdInputLayout != null) {
                                                                                        // The same ordering as Biopsies. The Livebirth
                                                                                        // auto-complete pair must already have been found
                                                                                        // before this field is even looked up.
                                                                                        id = R.id.brcaLivebirthIfInputField;
                                                                                        TextInputEditText brcaLivebirthIfInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.brcaLivebirthIfInputField);
                                                                                        if (brcaLivebirthIfInputField != null) {
                                                                                            id = R.id.brcaLivebirthIfInputLayout;
                                                                                            TextInputLayout brcaLivebirthIfInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaLivebirthIfInputLayout);
                                                                                            if (brcaLivebirthIfInputLayout != null) {
                                                                                                // The indentation stops growing here, but the
                                                                                                // nesting does not. Every later check is still
                                                                                                // inside all the earlier ones, as the run of closing
                                                                                                // braces further down shows.
                                                                                                id = R.id.brcaMenarcheInputField;
                                                                                                TextInputEditText brcaMenarcheInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.brcaMenarcheInputField);
                                                                                                if (brcaMenarcheInputField != null) {
                                                                                                id = R.id.brcaMenarcheInputLayout;
                                                                                                TextInputLayout brcaMenarcheInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaMenarcheInputLayout);
                                                                                                if (brcaMenarcheInputLayout != null) {
                                                                                                // The ads view is as required as the inputs. If the
                                                                                                // layout lacks R.id.brcaNativePh, no binding is
                                                                                                // produced and the message ends in id/brcaNativePh.
                                                                                                id = R.id.brcaNativePh;
                                                                                                NativeBannerView brcaNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, R.id.brcaNativePh);
                                                                                                if (brcaNativePh != null) {
                                                                                                id = R.id.brcaRaceDropdown;
                                                                                                AppCompatAutoCompleteTextView brcaRaceDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaRaceDropdown);
                                                                                                if (brcaRaceDropdown != null) {
                                                                                                id = R.id.brcaRaceInputLayout;
                                                                                                TextInputLayout brcaRaceInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaRaceInputLayout);
                                                                                                if (brcaRaceInputLayout != null) {
                                                                                                id = R.id.brcaRelativesDdDropdown;
                                                                                                AppCompatAutoCompleteTextView brcaRelativesDdDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaRelativesDdDropdown);
                                                                                                if (brcaRelativesDdDropdown != null) {
                                                                                                id = R.id.brcaRelativesDdInputLayout;
                                                                                                TextInputLayout brcaRelativesDdInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaRelativesDdInputLayout);
                                                                                                if (brcaRelativesDdInputLayout != null) {
                                                                                                // The second Relatives pair. It is reached only
                                                                                                // after brcaRelativesDdDropdown and
                                                                                                // brcaRelativesDdInputLayout were both found.
                                                                                                id = R.id.brcaRelativesIfInputField;
                                                                                                TextInputEditText brcaRelativesIfInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.brcaRelativesIfInputField);
                                                                                                if (brcaRelativesIfInputField != null) {
                                                                                                id = R.id.brcaRelativesIfInputLayout;
                                                                                                TextInputLayout brcaRelativesIfInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaRelativesIfInputLayout);
                                                                                                if (brcaRelativesIfInputLayout != null) {
                                                                                                id = R.id.brcaRelativesLabel;
                                                                                                AppCompatTextView brcaRelativesLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaRelativesLabel);
                                                                                                if (brcaRelativesLabel != null) {
                                                                                                id = R.id.brcaUsaDropdown;
                                                                                                AppCompatAutoCompleteTextView brcaUsaDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, R.id.brcaUsaDropdown);
                                                                                                if (brcaUsaDropdown != null) {
                                                                                                id = R.id.brcaUsaInputLayout;
                                                                                                TextInputLayout brcaUsaInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.brcaUsaInputLayout);
                                                                                                if (brcaUsaInputLayout != null) {
                                                                                                // The last lookup. Only when brcaUsbornLabel is
                                                                                                // found do all 35 locals hold non-null views.
                                                                                                id = R.id.brcaUsbornLabel;
                                                                                                AppCompatTextView brcaUsbornLabel = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.brcaUsbornLabel);
                                                                                                if (brcaUsbornLabel != null) {
                                                                                                    // rootView is cast to LinearLayoutCompat only now,
                                                                                                    // after all child checks. The arguments follow the
                                                                                                    // constructor's parameter order exactly.
                                                                                                    return new ActivityBrcaBinding((LinearLayoutCompat) rootView, brca5yrResult,
                                                                                                            brcaAgeInputField, brcaAgeInputLayout, brcaAtypicalDropdown,
                                                                                                            brcaAtypicalInputLayout, brcaAtypicalLabel, brcaBackBtn,
                                                                                                            brcaBiopsiesDdDropdown, brcaBiopsiesDdInputLayout,
                                                                                                            brcaBiopsiesIfInputField, brcaBiopsiesIfInputLayout,
                                                                                                            brcaBiopsiesNoLabel, brcaEthnicityDropdown,
                                                                                                            brcaEthnicityInputLayout, brcaEthnicityLabel, brcaInfoBtn,
                                                                                                            brcaLifetimeResult, brcaLivebirthAgeLabel,
                                                                                                            brcaLivebirthDdDropdown, brcaLivebirthDdInputLayout,
                                                                                                            brcaLivebirthIfInputField, brcaLivebirthIfInputLayout,
                                                                                                            brcaMenarcheInputField, brcaMenarcheInputLayout,
                                                                                                            brcaNativePh, brcaRaceDropdown, brcaRaceInputLayout,
                                                                                                            brcaRelativesDdDropdown, brcaRelativesDdInputLayout,
                                                                                                            brcaRelativesIfInputField, brcaRelativesIfInputLayout,
                                                                                                            brcaRelativesLabel, brcaUsaDropdown, brcaUsaInputLayout,
                                                                                                            brcaUsbornLabel);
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
        // Reached only when a null check has failed, because the success path returns from inside
        // the nest. getResourceName turns the integer id into its package:type/entry name; for
        // example, a missing age layout gives a name ending in id/brcaAgeInputLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so neither bind nor inflate ever hands out a partly
        // filled binding. For example, a layout without the USA dropdown yields "Missing required
        // view with ID: " followed by a name ending in id/brcaUsaDropdown.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
