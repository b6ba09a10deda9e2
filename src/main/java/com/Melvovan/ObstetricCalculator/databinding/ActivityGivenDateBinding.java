/*
 * Binds the given-date screen's layout to typed references for its root and nineteen named child
 * views. Callers either inflate the layout through one of the inflate overloads, which both end in
 * bind, or pass an existing view tree straight to bind. bind looks up each id under the root in a
 * fixed order, casts each view to its widget type, and calls the private constructor only once
 * every lookup has succeeded. As a result, every public field of an instance is non-null. If any
 * view is absent, bind throws before any instance exists.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond the view references captured at bind time, and offers no setters, so one
 * instance always points at the same view tree.
 */
public final class ActivityGivenDateBinding {
  /**
   * The root is kept private and exposed only through getRoot, so callers cannot swap it. The cast
   * in bind means it must be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton givendateBackBtn;

  @NonNull
  public final LinearLayoutCompat givendateContainer;

  /**
   * Text fields and their TextInputLayout partners are bound as separate fields, paired only by
   * name. The day, days, month, weeks and year inputs each follow this field-plus-layout pattern.
   */
  @NonNull
  public final TextInputEditText givendateDayInputField;

  @NonNull
  public final TextInputLayout givendateDayInputLayout;

  @NonNull
  public final TextInputEditText givendateDaysInputField;

  @NonNull
  public final TextInputLayout givendateDaysInputLayout;

  @NonNull
  public final AppCompatTextView givendateEddResult;

  @NonNull
  public final AppCompatTextView givendateGaResult;

  @NonNull
  public final AppCompatImageButton givendateInfoBtn;

  @NonNull
  public final AppCompatButton givendateMatleaveBtn;

  @NonNull
  public final TextInputEditText givendateMonthInputField;

  @NonNull
  public final TextInputLayout givendateMonthInputLayout;

  /**
   * Typed as the native banner template view from the imported ads library. If the layout declares
   * a different class under this id, the cast in bind fails.
   */
  @NonNull
  public final NativeBannerView givendateNativePh;

  @NonNull
  public final AppCompatTextView givendateWeeksDaysStartBtn;

  @NonNull
  public final TextInputEditText givendateWeeksInputField;

  @NonNull
  public final TextInputLayout givendateWeeksInputLayout;

  @NonNull
  public final LinearLayoutCompat givendateWeeksSettingsGrp;

  @NonNull
  public final TextInputEditText givendateYearInputField;

  @NonNull
  public final TextInputLayout givendateYearInputLayout;

  /**
   * Private, so bind is the only way to build an instance. That keeps the non-null guarantee in
   * one place. Arguments follow the same alphabetical order as the fields.
   */
  private ActivityGivenDateBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton givendateBackBtn,
      @NonNull LinearLayoutCompat givendateContainer,
      @NonNull TextInputEditText givendateDayInputField,
      @NonNull TextInputLayout givendateDayInputLayout,
      @NonNull TextInputEditText givendateDaysInputField,
      @NonNull TextInputLayout givendateDaysInputLayout,
      @NonNull AppCompatTextView givendateEddResult, @NonNull AppCompatTextView givendateGaResult,
      @NonNull AppCompatImageButton givendateInfoBtn,
      @NonNull AppCompatButton givendateMatleaveBtn,
      @NonNull TextInputEditText givendateMonthInputField,
      @NonNull TextInputLayout givendateMonthInputLayout, @NonNull NativeBannerView givendateNativePh,
      @NonNull AppCompatTextView givendateWeeksDaysStartBtn,
      @NonNull TextInputEditText givendateWeeksInputField,
      @NonNull TextInputLayout givendateWeeksInputLayout,
      @NonNull LinearLayoutCompat givendateWeeksSettingsGrp,
      @NonNull TextInputEditText givendateYearInputField,
      @NonNull TextInputLayout givendateYearInputLayout) {
    // Stores the view references as given; no view is created, copied or changed here.
    this.rootView = rootView;
    this.givendateBackBtn = givendateBackBtn;
    this.givendateContainer = givendateContainer;
    this.givendateDayInputField = givendateDayInputField;
    this.givendateDayInputLayout = givendateDayInputLayout;
    this.givendateDaysInputField = givendateDaysInputField;
    this.givendateDaysInputLayout = givendateDaysInputLayout;
    this.givendateEddResult = givendateEddResult;
    this.givendateGaResult = givendateGaResult;
    this.givendateInfoBtn = givendateInfoBtn;
    this.givendateMatleaveBtn = givendateMatleaveBtn;
    this.givendateMonthInputField = givendateMonthInputField;
    this.givendateMonthInputLayout = givendateMonthInputLayout;
    this.givendateNativePh = givendateNativePh;
    this.givendateWeeksDaysStartBtn = givendateWeeksDaysStartBtn;
    this.givendateWeeksInputField = givendateWeeksInputField;
    this.givendateWeeksInputLayout = givendateWeeksInputLayout;
    this.givendateWeeksSettingsGrp = givendateWeeksSettingsGrp;
    this.givendateYearInputField = givendateYearInputField;
    this.givendateYearInputLayout = givendateYearInputLayout;
  }

  /**
   * Returns the top-level view of the bound tree, typically passed to setContentView or added to a
   * container.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflated root gets no layout
   * params derived from a parent.
   */
  @NonNull
  public static ActivityGivenDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null, or the
   * addView call throws a NullPointerException.
   */
  @NonNull
  public static ActivityGivenDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is passed only so the root's layout
    // params are generated for that parent type; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_given_date, parent, false);
    if (attachToParent) {
      // Attaches only after inflation has finished. The binding is still built from root, not from
      // parent.
      parent.addView(root);
    }
    // Any missing child view surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere. rootView must be a LinearLayoutCompat, otherwise the final
   * cast throws ClassCastException even when every child was found.
   */
  @NonNull
  public static ActivityGivenDateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // break missingId jumps past the return to the error code after this block. That is the only
    // way to leave the block without returning a binding.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the view that failed.
      // Later lookups are never attempted.
      id = R.id.givendate_back_btn;
      // A view found under this id but of another class throws ClassCastException here instead of
      // taking the missing-view path.
      AppCompatImageButton givendateBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (givendateBackBtn == null) {
        break missingId;
      }

      id = R.id.givendate_container;
      LinearLayoutCompat givendateContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (givendateContainer == null) {
        break missingId;
      }

      id = R.id.givendate_day_input_field;
      TextInputEditText givendateDayInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (givendateDayInputField == null) {
        break missingId;
      }

      id = R.id.givendate_day_input_layout;
      TextInputLayout givendateDayInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (givendateDayInputLayout == null) {
        break missingId;
      }

      id = R.id.givendate_days_input_field;
      TextInputEditText givendateDaysInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (givendateDaysInputField == null) {
        break missingId;
      }

      id = R.id.givendate_days_input_layout;
      TextInputLayout givendateDaysInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (givendateDaysInputLayout == null) {
        break missingId;
      }

      id = R.id.givendate_edd_result;
      AppCompatTextView givendateEddResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (givendateEddResult == null) {
        break missingId;
      }

      id = R.id.givendate_ga_result;
      AppCompatTextView givendateGaResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (givendateGaResult == null) {
        break missingId;
      }

      id = R.id.givendate_info_btn;
      AppCompatImageButton givendateInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (givendateInfoBtn == null) {
        break missingId;
      }

      id = R.id.givendate_matleave_btn;
      AppCompatButton givendateMatleaveBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (givendateMatleaveBtn == null) {
        break missingId;
      }

      id = R.id.givendate_month_input_field;
      TextInputEditText givendateMonthInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (givendateMonthInputField == null) {
        break missingId;
      }

      id = R.id.givendate_month_input_layout;
      TextInputLayout givendateMonthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (givendateMonthInputLayout == null) {
        break missingId;
      }

      id = R.id.givendate_native_ph;
      NativeBannerView givendateNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (givendateNativePh == null) {
        break missingId;
      }

      id = R.id.givendate_weeks_days_start_btn;
      AppCompatTextView givendateWeeksDaysStartBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (givendateWeeksDaysStartBtn == null) {
        break missingId;
      }

      id = R.id.givendate_weeks_input_field;
      TextInputEditText givendateWeeksInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (givendateWeeksInputField == null) {
        break missingId;
      }

      id = R.id.givendate_weeks_input_layout;
      TextInputLayout givendateWeeksInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (givendateWeeksInputLayout == null) {
        break missingId;
      }

      id = R.id.givendate_weeks_settings_grp;
      LinearLayoutCompat givendateWeeksSettingsGrp = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (givendateWeeksSettingsGrp == null) {
        break missingId;
      }

      id = R.id.givendate_year_input_field;
      TextInputEditText givendateYearInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (givendateYearInputField == null) {
        break missingId;
      }

      id = R.id.givendate_year_input_layout;
      TextInputLayout givendateYearInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (givendateYearInputLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views. The root cast is the last
      // check that can fail.
      return new ActivityGivenDateBinding((LinearLayoutCompat) rootView, givendateBackBtn,
          givendateContainer, givendateDayInputField, givendateDayInputLayout,
          givendateDaysInputField, givendateDaysInputLayout, givendateEddResult, givendateGaResult,
          givendateInfoBtn, givendateMatleaveBtn, givendateMonthInputField, givendateMonthInputLayout,
          givendateNativePh, givendateWeeksDaysStartBtn, givendateWeeksInputField,
          givendateWeeksInputLayout, givendateWeeksSettingsGrp, givendateYearInputField,
          givendateYearInputLayout);
    }
    // Turns the numeric id into its full resource name. For example, if only the gestational-age
    // result view were absent, id would hold R.id.givendate_ga_result and the message would end in
    // "<package>:id/givendate_ga_result".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than returning null, so callers never receive a
    // partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
