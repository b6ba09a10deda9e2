/*
 * Gives typed access to the views of the activity_fetal_movements layout. The two inflate methods
 * inflate that layout and pass the result to bind, which can also be called directly on a view
 * that is already inflated. bind looks up each of the seventeen child views by ID and hands them,
 * with the root, to the private constructor. A caller either gets an instance with every field set
 * or gets an exception, never a partial binding. All fields are final, so an instance never
 * changes after construction and keeps no state beyond these view references.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind or inflate, because the constructor is private. Each public field
 * refers to a view inside the root given to bind, so the fields stay valid for as long as that
 * view hierarchy is in use.
 */
public final class ActivityFetalMovementsBinding {

    @NonNull
    public final NativeBannerView fetalMovementsNativePh;

    @NonNull
    public final AppCompatImageButton fetalmovementsBackBtn;

    @NonNull
    public final LinearLayoutCompat fetalmovementsContainer;

    /**
     * The day, month and year entries each have a TextInputEditText field and a matching
     * TextInputLayout field. bind resolves each pair by separate IDs, so renaming or removing
     * either ID in the layout makes bind throw.
     */
    @NonNull
    public final TextInputEditText fetalmovementsDayInputField;

    @NonNull
    public final TextInputLayout fetalmovementsDayInputLayout;

    @NonNull
    public final AppCompatTextView fetalmovementsEddResult;

    @NonNull
    public final AppCompatTextView fetalmovementsGaResult;

    @NonNull
    public final AppCompatImageButton fetalmovementsInfoBtn;

    @NonNull
    public final AppCompatButton fetalmovementsMatleaveBtn;

    @NonNull
    public final TextInputEditText fetalmovementsMonthInputField;

    @NonNull
    public final TextInputLayout fetalmovementsMonthInputLayout;

    /**
     * bind looks up the two radio buttons separately and requires both. Which one is checked is
     * read from the views themselves; this binding stores no choice.
     */
    @NonNull
    public final AppCompatRadioButton fetalmovementsMultiparousRadio;

    @NonNull
    public final AppCompatRadioButton fetalmovementsNulliparousRadio;

    @NonNull
    public final AppCompatTextView fetalmovementsWeeksDaysStartBtn;

    @NonNull
    public final LinearLayoutCompat fetalmovementsWeeksSettingsGrp;

    @NonNull
    public final TextInputEditText fetalmovementsYearInputField;

    @NonNull
    public final TextInputLayout fetalmovementsYearInputLayout;

    /**
     * This field is private and typed as LinearLayoutCompat; getRootView returns it with that
     * type, and getRoot returns the same object as a plain View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The arguments follow the field order, with the root first. bind passes its local variables
     * in exactly this order, so any change to this parameter list must be matched at the call in
     * bind.
     */
    private ActivityFetalMovementsBinding(@NonNull LinearLayoutCompat linearLayoutCompat, @NonNull NativeBannerView nativeBannerView, @NonNull AppCompatImageButton appCompatImageButton, @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull AppCompatImageButton appCompatImageButton2, @NonNull AppCompatButton appCompatButton, @NonNull TextInputEditText textInputEditText2, @NonNull TextInputLayout textInputLayout2, @NonNull AppCompatRadioButton appCompatRadioButton, @NonNull AppCompatRadioButton appCompatRadioButton2, @NonNull AppCompatTextView appCompatTextView3, @NonNull LinearLayoutCompat linearLayoutCompat3, @NonNull TextInputEditText textInputEditText3, @NonNull TextInputLayout textInputLayout3) {
        this.rootView = linearLayoutCompat;
        this.fetalMovementsNativePh = nativeBannerView;
        this.fetalmovementsBackBtn = appCompatImageButton;
        this.fetalmovementsContainer = linearLayoutCompat2;
        this.fetalmovementsDayInputField = textInputEditText;
        this.fetalmovementsDayInputLayout = textInputLayout;
        this.fetalmovementsEddResult = appCompatTextView;
        this.fetalmovementsGaResult = appCompatTextView2;
        this.fetalmovementsInfoBtn = appCompatImageButton2;
        this.fetalmovementsMatleaveBtn = appCompatButton;
        this.fetalmovementsMonthInputField = textInputEditText2;
        this.fetalmovementsMonthInputLayout = textInputLayout2;
        this.fetalmovementsMultiparousRadio = appCompatRadioButton;
        this.fetalmovementsNulliparousRadio = appCompatRadioButton2;
        this.fetalmovementsWeeksDaysStartBtn = appCompatTextView3;
        this.fetalmovementsWeeksSettingsGrp = linearLayoutCompat3;
        this.fetalmovementsYearInputField = textInputEditText3;
        this.fetalmovementsYearInputLayout = textInputLayout3;
    }

    /**
     * Looks up each child by ID, one after another in nested null checks, so the first missing
     * view stops the search. On success it builds the binding. On failure control falls out of the
     * nesting to the exception at the end.
     */
    @NonNull
    public static ActivityFetalMovementsBinding bind(@NonNull View view) {
        // id always holds the ID of the lookup in progress, so when a lookup returns null the
        // exception names that first missing view. Keep each assignment paired with its lookup, or
        // the message will name the wrong view.
        int id = R.id.fetal_movements_native_ph;
        // ViewBindings.findChildViewById searches the descendants of view and returns null when
        // the ID is absent. The cast assumes the layout declares this ID with this widget type; a
        // different type would throw ClassCastException rather than reach the missing-view
        // message.
        NativeBannerView nativeBannerView = (NativeBannerView) ViewBindings.findChildViewById(view, R.id.fetal_movements_native_ph);
        if (nativeBannerView != null) {
            id = R.id.fetalmovements_back_btn;
            AppCompatImageButton appCompatImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.fetalmovements_back_btn);
            if (appCompatImageButton != null) {
                id = R.id.fetalmovements_container;
                LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.fetalmovements_container);
                if (linearLayoutCompat != null) {
                    id = R.id.fetalmovements_day_input_field;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetalmovements_day_input_field);
                    if (textInputEditText != null) {
                        id = R.id.fetalmovements_day_input_layout;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetalmovements_day_input_layout);
                        if (textInputLayout != null) {
                            id = R.id.fetalmovements_edd_result;
                            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fetalmovements_edd_result);
                            if (appCompatTextView != null) {
                                id = R.id.fetalmovements_ga_result;
                                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fetalmovements_ga_result);
                                if (appCompatTextView2 != null) {
                                    id = R.id.fetalmovements_info_btn;
                                    AppCompatImageButton appCompatImageButton2 = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.fetalmovements_info_btn);
                                    if (appCompatImageButton2 != null) {
                                        id = R.id.fetalmovements_matleave_btn;
                                        AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(view, R.id.fetalmovements_matleave_btn);
                                        if (appCompatButton != null) {
                                            id = R.id.fetalmovements_month_input_field;
                                            TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetalmovements_month_input_field);
                                            if (textInputEditText2 != null) {
                                                id = R.id.fetalmovements_month_input_layout;
                                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetalmovements_month_input_layout);
                                                if (textInputLayout2 != null) {
                                                    id = R.id.fetalmovements_multiparous_radio;
                                                    AppCompatRadioButton appCompatRadioButton = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.fetalmovements_multiparous_radio);
                                                    if (appCompatRadioButton != null) {
                                                        id = R.id.fetalmovements_nulliparous_radio;
                                                        AppCompatRadioButton appCompatRadioButton2 = (AppCompatRadioButton) ViewBindings.findChildViewById(view, R.id.fetalmovements_nulliparous_radio);
                                                        if (appCompatRadioButton2 != null) {
                                                            id = R.id.fetalmovements_weeks_days_start_btn;
                                                            AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.fetalmovements_weeks_days_start_btn);
                                                            if (appCompatTextView3 != null) {
                                                                id = R.id.fetalmovements_weeks_settings_grp;
                                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(view, R.id.fetalmovements_weeks_settings_grp);
                                                                if (linearLayoutCompat2 != null) {
                                                                    id = R.id.fetalmovements_year_input_field;
                                                                    TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.fetalmovements_year_input_field);
                                                                    if (textInputEditText3 != null) {
                                                                        id = R.id.fetalmovements_year_input_layout;
                                                                        TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.fetalmovements_year_input_layout);
                                                                        if (textInputLayout3 != null) {
                                                                            // Reached only when all seventeen lookups returned
                                                                            // non-null views. The cast requires the view passed
                                                                            // to bind to be a LinearLayoutCompat, which the
                                                                            // activity_fetal_movements root satisfies when it
                                                                            // comes through inflate.
                                                                            return new ActivityFetalMovementsBinding((LinearLayoutCompat) view, nativeBannerView, appCompatImageButton, linearLayoutCompat, textInputEditText, textInputLayout, appCompatTextView, appCompatTextView2, appCompatImageButton2, appCompatButton, textInputEditText2, textInputLayout2, appCompatRadioButton, appCompatRadioButton2, appCompatTextView3, linearLayoutCompat2, textInputEditText3, textInputLayout3);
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
        // Turns the failing integer ID into its full resource name, so the message names a layout
        // entry rather than a raw number.
        String resourceName = view.getResources().getResourceName(id);
        // For example, if fetalmovements_edd_result is missing, id was last set to
        // R.id.fetalmovements_edd_result, so that name appears after the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Convenience overload for a screen that sets the root as its own content: it passes no parent
     * and no attach request.
     */
    @NonNull
    public static ActivityFetalMovementsBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With a null parent, the layout's root view is inflated without parent layout params, and
        // nothing is attached.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the same object as getRootView, but typed as View so callers can use it wherever any
     * View is accepted.
     */
    @NonNull
    public View getRoot() {
        return getRootView();
    }

    /**
     * Covers both detached use and attaching to an existing container. The parent is only passed
     * through to the inflater and optionally added to, never stored in the binding.
     */
    @NonNull
    public static ActivityFetalMovementsBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching the view itself. The parent still
        // supplies layout params when present, and attachment happens only in the explicit addView
        // below.
        View view = layoutInflater.inflate(R.layout.activity_fetal_movements, viewGroup, false);
        // When attachToParent is true, viewGroup must be non-null, or addView throws a NullPointerException.
        if (attachToParent) {
            // Attaches the view before bind runs, so if bind then throws, the view is already in
            // the parent.
            viewGroup.addView(view);
        }
        // bind receives the inflated root, not the parent, so its child lookups search only this
        // layout's hierarchy.
        return bind(view);
    }

    /**
     * Returns the LinearLayoutCompat root captured in the constructor, the same view passed to
     * bind.
     */
    @NonNull
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }
}
