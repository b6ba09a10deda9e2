/*
 * Binds the activity_ga_by_edd layout the same way: inflate builds the view tree, bind checks that
 * each of its twelve required views exists and passes them to the private constructor, and getRoot
 * returns the root afterwards. The only state is the set of final references fixed at
 * construction. Lookups stop at the first missing id, which is named in a NullPointerException.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Only bind constructs instances, and only after all twelve lookups succeed, so no field here is
 * ever null.
 */
public final class ActivityGaByEddBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton gaByEddBackBtn;

  /**
   * A LinearLayoutCompat child found by its own id. It is distinct from rootView even though both
   * have the same class, and getRoot never returns it.
   */
  @NonNull
  public final LinearLayoutCompat gaByEddContainer;

  /**
   * The day, month and year entries each have a field and a TextInputLayout, stored separately
   * under their own ids.
   */
  @NonNull
  public final TextInputEditText gaByEddDayInputField;

  @NonNull
  public final TextInputLayout gaByEddDayInputLayout;

  @NonNull
  public final AppCompatTextView gaByEddEddResult;

  @NonNull
  public final AppCompatTextView gaByEddGaResult;

  @NonNull
  public final AppCompatImageButton gaByEddInfoBtn;

  @NonNull
  public final TextInputEditText gaByEddMonthInputField;

  @NonNull
  public final TextInputLayout gaByEddMonthInputLayout;

  /**
   * Yandex native template view, required like the rest; this class puts no content into it.
   */
  @NonNull
  public final NativeBannerView gaByEddNativePh;

  @NonNull
  public final TextInputEditText gaByEddYearInputField;

  @NonNull
  public final TextInputLayout gaByEddYearInputLayout;

  /**
   * Parameters are positional and in field order. Several share a type, so the call at the end of
   * bind must keep this exact order or views end up in the wrong fields.
   */
  private ActivityGaByEddBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton gaByEddBackBtn,
      @NonNull LinearLayoutCompat gaByEddContainer,
      @NonNull TextInputEditText gaByEddDayInputField,
      @NonNull TextInputLayout gaByEddDayInputLayout,
      @NonNull AppCompatTextView gaByEddEddResult, @NonNull AppCompatTextView gaByEddGaResult,
      @NonNull AppCompatImageButton gaByEddInfoBtn,
      @NonNull TextInputEditText gaByEddMonthInputField,
      @NonNull TextInputLayout gaByEddMonthInputLayout,
      @NonNull NativeBannerView gaByEddNativePh,
      @NonNull TextInputEditText gaByEddYearInputField,
      @NonNull TextInputLayout gaByEddYearInputLayout) {
    this.rootView = rootView;
    this.gaByEddBackBtn = gaByEddBackBtn;
    this.gaByEddContainer = gaByEddContainer;
    this.gaByEddDayInputField = gaByEddDayInputField;
    this.gaByEddDayInputLayout = gaByEddDayInputLayout;
    this.gaByEddEddResult = gaByEddEddResult;
    this.gaByEddGaResult = gaByEddGaResult;
    this.gaByEddInfoBtn = gaByEddInfoBtn;
    this.gaByEddMonthInputField = gaByEddMonthInputField;
    this.gaByEddMonthInputLayout = gaByEddMonthInputLayout;
    this.gaByEddNativePh = gaByEddNativePh;
    this.gaByEddYearInputField = gaByEddYearInputField;
    this.gaByEddYearInputLayout = gaByEddYearInputLayout;
  }

  /**
   * Returns the root stored at construction, typed as LinearLayoutCompat.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent: LayoutInflater does not apply the XML root's layout parameters, and the view stays
   * detached.
   */
  @NonNull
  public static ActivityGaByEddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGaByEddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false so the returned view is the layout root that bind
    // needs. An attachToParent of true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_ga_by_edd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is fixed and stops at the first miss. findChildViewById searches below rootView,
   * not rootView itself, and a found view of the wrong class throws ClassCastException from the
   * cast rather than being reported missing.
   */
  @NonNull
  public static ActivityGaByEddBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any break leaves id set to the failing id and skips to the exception after the block.
    missingId: {
      id = R.id.ga_by_edd_back_btn;
      AppCompatImageButton gaByEddBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddBackBtn == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_container;
      LinearLayoutCompat gaByEddContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddContainer == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_day_input_field;
      TextInputEditText gaByEddDayInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddDayInputField == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_day_input_layout;
      TextInputLayout gaByEddDayInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddDayInputLayout == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_edd_result;
      AppCompatTextView gaByEddEddResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddEddResult == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_ga_result;
      AppCompatTextView gaByEddGaResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddGaResult == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_info_btn;
      AppCompatImageButton gaByEddInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddInfoBtn == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_month_input_field;
      TextInputEditText gaByEddMonthInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddMonthInputField == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_month_input_layout;
      TextInputLayout gaByEddMonthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddMonthInputLayout == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_native_ph;
      NativeBannerView gaByEddNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddNativePh == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_year_input_field;
      TextInputEditText gaByEddYearInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddYearInputField == null) {
        break missingId;
      }

      id = R.id.ga_by_edd_year_input_layout;
      TextInputLayout gaByEddYearInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (gaByEddYearInputLayout == null) {
        break missingId;
      }

      // The root cast is unchecked, so the layout's top element must be a LinearLayoutCompat.
      return new ActivityGaByEddBinding((LinearLayoutCompat) rootView, gaByEddBackBtn,
          gaByEddContainer, gaByEddDayInputField, gaByEddDayInputLayout, gaByEddEddResult,
          gaByEddGaResult, gaByEddInfoBtn, gaByEddMonthInputField, gaByEddMonthInputLayout,
          gaByEddNativePh, gaByEddYearInputField, gaByEddYearInputLayout);
    }
    // getResourceName yields package:type/entry, for example
    // com.Melvovan.ObstetricCalculator:id/ga_by_edd_year_input_field if that field alone is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
