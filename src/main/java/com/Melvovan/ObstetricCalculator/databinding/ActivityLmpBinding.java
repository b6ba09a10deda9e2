/*
 * Binds the LMP screen's layout to typed references for its root and fifteen named child views.
 * These are day, month and year input fields with their layouts, two result text views, back, info
 * and action buttons, an ad banner view, a start toggle text view, and two containers. Both
 * inflate overloads delegate to bind. bind checks each id in a fixed order under the root and
 * calls the private constructor only after all are found, so every public field is non-null. A
 * missing view ends in an exception that names it.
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

public final class ActivityLmpBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is final and assigned once, from a view bind has already checked for null.
   */
  @NonNull
  public final AppCompatImageButton lmpBackBtn;

  @NonNull
  public final LinearLayoutCompat lmpContainer;

  /**
   * Each input field pairs by name with a TextInputLayout field. The day, month and year inputs
   * all follow this pattern.
   */
  @NonNull
  public final TextInputEditText lmpDayInputField;

  @NonNull
  public final TextInputLayout lmpDayInputLayout;

  @NonNull
  public final AppCompatTextView lmpEddResult;

  @NonNull
  public final AppCompatTextView lmpGaResult;

  @NonNull
  public final AppCompatImageButton lmpInfoBtn;

  @NonNull
  public final AppCompatButton lmpMatleaveBtn;

  @NonNull
  public final TextInputEditText lmpMonthInputField;

  @NonNull
  public final TextInputLayout lmpMonthInputLayout;

  /**
   * Typed as the ads library's native banner template view. A layout using another class under
   * this id fails the cast in bind.
   */
  @NonNull
  public final NativeBannerView lmpNativePh;

  @NonNull
  public final AppCompatTextView lmpWeeksDaysStartBtn;

  @NonNull
  public final LinearLayoutCompat lmpWeeksSettingsGrp;

  @NonNull
  public final TextInputEditText lmpYearInputField;

  @NonNull
  public final TextInputLayout lmpYearInputLayout;

  /**
   * Private, so instances exist only through bind. Argument order matches the field order, which
   * is alphabetical by name.
   */
  private ActivityLmpBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton lmpBackBtn, @NonNull LinearLayoutCompat lmpContainer,
      @NonNull TextInputEditText lmpDayInputField, @NonNull TextInputLayout lmpDayInputLayout,
      @NonNull AppCompatTextView lmpEddResult, @NonNull AppCompatTextView lmpGaResult,
      @NonNull AppCompatImageButton lmpInfoBtn, @NonNull AppCompatButton lmpMatleaveBtn,
      @NonNull TextInputEditText lmpMonthInputField,
      @NonNull TextInputLayout lmpMonthInputLayout, @NonNull NativeBannerView lmpNativePh,
      @NonNull AppCompatTextView lmpWeeksDaysStartBtn,
      @NonNull LinearLayoutCompat lmpWeeksSettingsGrp,
      @NonNull TextInputEditText lmpYearInputField,
      @NonNull TextInputLayout lmpYearInputLayout) {
    this.rootView = rootView;
    this.lmpBackBtn = lmpBackBtn;
    this.lmpContainer = lmpContainer;
    this.lmpDayInputField = lmpDayInputField;
    this.lmpDayInputLayout = lmpDayInputLayout;
    this.lmpEddResult = lmpEddResult;
    this.lmpGaResult = lmpGaResult;
    this.lmpInfoBtn = lmpInfoBtn;
    this.lmpMatleaveBtn = lmpMatleaveBtn;
    this.lmpMonthInputField = lmpMonthInputField;
    this.lmpMonthInputLayout = lmpMonthInputLayout;
    this.lmpNativePh = lmpNativePh;
    this.lmpWeeksDaysStartBtn = lmpWeeksDaysStartBtn;
    this.lmpWeeksSettingsGrp = lmpWeeksSettingsGrp;
    this.lmpYearInputField = lmpYearInputField;
    this.lmpYearInputLayout = lmpYearInputLayout;
  }

  /**
   * Returns the LinearLayoutCompat root of the bound tree, the view a caller would hand to
   * setContentView.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLmpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout params come from no
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLmpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params here,
    // and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_lmp, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent is a precondition: a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayoutCompat that contains every id below, each of the
   * expected class.
   */
  @NonNull
  public static ActivityLmpBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Leaving this block by break skips the return and reaches the error code below. id then holds
    // the id whose lookup returned null.
    missingId: {
      // The id is assigned before its lookup so the error message can name exactly the view that
      // was missing.
      id = R.id.lmp_back_btn;
      // A view found under this id but of another class throws ClassCastException, not the
      // missing-view exception.
      AppCompatImageButton lmpBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (lmpBackBtn == null) {
        break missingId;
      }

      id = R.id.lmp_container;
      LinearLayoutCompat lmpContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (lmpContainer == null) {
        break missingId;
      }

      id = R.id.lmp_day_input_field;
      TextInputEditText lmpDayInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lmpDayInputField == null) {
        break missingId;
      }

      id = R.id.lmp_day_input_layout;
      TextInputLayout lmpDayInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lmpDayInputLayout == null) {
        break missingId;
      }

      id = R.id.lmp_edd_result;
      AppCompatTextView lmpEddResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lmpEddResult == null) {
        break missingId;
      }

      id = R.id.lmp_ga_result;
      AppCompatTextView lmpGaResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lmpGaResult == null) {
        break missingId;
      }

      id = R.id.lmp_info_btn;
      AppCompatImageButton lmpInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (lmpInfoBtn == null) {
        break missingId;
      }

      id = R.id.lmp_matleave_btn;
      AppCompatButton lmpMatleaveBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (lmpMatleaveBtn == null) {
        break missingId;
      }

      id = R.id.lmp_month_input_field;
      TextInputEditText lmpMonthInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lmpMonthInputField == null) {
        break missingId;
      }

      id = R.id.lmp_month_input_layout;
      TextInputLayout lmpMonthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lmpMonthInputLayout == null) {
        break missingId;
      }

      id = R.id.lmp_native_ph;
      NativeBannerView lmpNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (lmpNativePh == null) {
        break missingId;
      }

      id = R.id.lmp_weeks_days_start_btn;
      AppCompatTextView lmpWeeksDaysStartBtn = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lmpWeeksDaysStartBtn == null) {
        break missingId;
      }

      id = R.id.lmp_weeks_settings_grp;
      LinearLayoutCompat lmpWeeksSettingsGrp = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (lmpWeeksSettingsGrp == null) {
        break missingId;
      }

      id = R.id.lmp_year_input_field;
      TextInputEditText lmpYearInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lmpYearInputField == null) {
        break missingId;
      }

      id = R.id.lmp_year_input_layout;
      TextInputLayout lmpYearInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lmpYearInputLayout == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. The root cast can still throw if the root
      // is not a LinearLayoutCompat.
      return new ActivityLmpBinding((LinearLayoutCompat) rootView, lmpBackBtn, lmpContainer,
          lmpDayInputField, lmpDayInputLayout, lmpEddResult, lmpGaResult, lmpInfoBtn,
          lmpMatleaveBtn, lmpMonthInputField, lmpMonthInputLayout, lmpNativePh,
          lmpWeeksDaysStartBtn, lmpWeeksSettingsGrp, lmpYearInputField, lmpYearInputLayout);
    }
    // For example, if the year layout were absent, id would be R.id.lmp_year_input_layout and the
    // name would end in ":id/lmp_year_input_layout".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so no caller sees a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
