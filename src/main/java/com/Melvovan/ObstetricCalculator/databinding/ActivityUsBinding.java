/*
 * Gives typed access to the views of the activity_us layout, so callers use fields instead of
 * repeated id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up nineteen child views by id in a fixed order and stops at the first one it cannot find.
 * Only when all are found does it call the private constructor, so every public field of a
 * returned binding refers to a real view. A missing view ends binding with a NullPointerException
 * that names the absent id, and the root itself must be a LinearLayoutCompat.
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
import androidx.viewbinding.ViewBindings;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the same
 * view objects for its whole life.
 */
public final class ActivityUsBinding {
  /**
   * Kept private and exposed through getRootLayout and getRoot, so callers cannot swap the root
   * out.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton usBackBtn;

  @NonNull
  public final TextInputEditText usDayInputField;

  @NonNull
  public final TextInputLayout usDayInputLayout;

  @NonNull
  public final TextInputEditText usDaysInputField;

  @NonNull
  public final TextInputLayout usDaysInputLayout;

  @NonNull
  public final AppCompatTextView usEddResult;

  @NonNull
  public final AppCompatTextView usGaResult;

  @NonNull
  public final AppCompatImageButton usInfoBtn;

  @NonNull
  public final AppCompatButton usMatleaveBtn;

  @NonNull
  public final TextInputEditText usMonthInputField;

  @NonNull
  public final TextInputLayout usMonthInputLayout;

  /**
   * The view at us_native_ph must be this ad library class; a view of another class there fails
   * the assignment in bind with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final NativeBannerView usNativePh;

  @NonNull
  public final AppCompatTextView usWeeksDaysStartBtn;

  @NonNull
  public final TextInputEditText usWeeksInputField;

  @NonNull
  public final TextInputLayout usWeeksInputLayout;

  @NonNull
  public final LinearLayoutCompat usWeeksSettingsGrp;

  @NonNull
  public final TextInputEditText usYearInputField;

  @NonNull
  public final TextInputLayout usYearInputLayout;

  @NonNull
  public final LinearLayoutCompat usreportContainer;

  /**
   * Private so that bind is the only caller, and bind calls it only after all nineteen lookups
   * returned non-null, which is what makes the NonNull annotations hold.
   */
  private ActivityUsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton usBackBtn, @NonNull TextInputEditText usDayInputField,
      @NonNull TextInputLayout usDayInputLayout, @NonNull TextInputEditText usDaysInputField,
      @NonNull TextInputLayout usDaysInputLayout, @NonNull AppCompatTextView usEddResult,
      @NonNull AppCompatTextView usGaResult, @NonNull AppCompatImageButton usInfoBtn,
      @NonNull AppCompatButton usMatleaveBtn, @NonNull TextInputEditText usMonthInputField,
      @NonNull TextInputLayout usMonthInputLayout, @NonNull NativeBannerView usNativePh,
      @NonNull AppCompatTextView usWeeksDaysStartBtn, @NonNull TextInputEditText usWeeksInputField,
      @NonNull TextInputLayout usWeeksInputLayout,
      @NonNull LinearLayoutCompat usWeeksSettingsGrp, @NonNull TextInputEditText usYearInputField,
      @NonNull TextInputLayout usYearInputLayout,
      @NonNull LinearLayoutCompat usreportContainer) {
    this.rootView = rootView;
    this.usBackBtn = usBackBtn;
    this.usDayInputField = usDayInputField;
    this.usDayInputLayout = usDayInputLayout;
    this.usDaysInputField = usDaysInputField;
    this.usDaysInputLayout = usDaysInputLayout;
    this.usEddResult = usEddResult;
    this.usGaResult = usGaResult;
    this.usInfoBtn = usInfoBtn;
    this.usMatleaveBtn = usMatleaveBtn;
    this.usMonthInputField = usMonthInputField;
    this.usMonthInputLayout = usMonthInputLayout;
    this.usNativePh = usNativePh;
    this.usWeeksDaysStartBtn = usWeeksDaysStartBtn;
    this.usWeeksInputField = usWeeksInputField;
    this.usWeeksInputLayout = usWeeksInputLayout;
    this.usWeeksSettingsGrp = usWeeksSettingsGrp;
    this.usYearInputField = usYearInputField;
    this.usYearInputLayout = usYearInputLayout;
    this.usreportContainer = usreportContainer;
  }

  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same object as getRootLayout, typed as a plain View for callers that need nothing
   * more.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Same as passing a null parent and false: the root is inflated without layout params from a
   * parent and is not attached anywhere, so the caller must place it.
   */
  @NonNull
  public static ActivityUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // always left off here so the call returns the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.activity_us, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, for the message built after the block.
    int id;
    missingId: {
      // Each step first stores the id and then looks it up, so the failing id is always the one
      // left in id; lookups after the first failure never run.
      id = R.id.us_back_btn;
      AppCompatImageButton usBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (usBackBtn == null) {
        break missingId;
      }

      id = R.id.usDayInputField;
      TextInputEditText usDayInputField = ViewBindings.findChildViewById(rootView, id);
      if (usDayInputField == null) {
        break missingId;
      }

      id = R.id.usDayInputLayout;
      TextInputLayout usDayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usDayInputLayout == null) {
        break missingId;
      }

      id = R.id.usDaysInputField;
      TextInputEditText usDaysInputField = ViewBindings.findChildViewById(rootView, id);
      if (usDaysInputField == null) {
        break missingId;
      }

      id = R.id.usDaysInputLayout;
      TextInputLayout usDaysInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usDaysInputLayout == null) {
        break missingId;
      }

      // For example, if the first five views are found and us_edd_result is missing, id holds
      // R.id.us_edd_result at the break and the error names it, while the later thirteen ids are
      // never checked.
      id = R.id.us_edd_result;
      AppCompatTextView usEddResult = ViewBindings.findChildViewById(rootView, id);
      if (usEddResult == null) {
        break missingId;
      }

      id = R.id.us_ga_result;
      AppCompatTextView usGaResult = ViewBindings.findChildViewById(rootView, id);
      if (usGaResult == null) {
        break missingId;
      }

      id = R.id.us_info_btn;
      AppCompatImageButton usInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (usInfoBtn == null) {
        break missingId;
      }

      id = R.id.us_matleave_btn;
      AppCompatButton usMatleaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (usMatleaveBtn == null) {
        break missingId;
      }

      id = R.id.usMonthInputField;
      TextInputEditText usMonthInputField = ViewBindings.findChildViewById(rootView, id);
      if (usMonthInputField == null) {
        break missingId;
      }

      id = R.id.usMonthInputLayout;
      TextInputLayout usMonthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usMonthInputLayout == null) {
        break missingId;
      }

      id = R.id.us_native_ph;
      NativeBannerView usNativePh = ViewBindings.findChildViewById(rootView, id);
      if (usNativePh == null) {
        break missingId;
      }

      id = R.id.us_weeks_days_start_btn;
      AppCompatTextView usWeeksDaysStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (usWeeksDaysStartBtn == null) {
        break missingId;
      }

      id = R.id.usWeeksInputField;
      TextInputEditText usWeeksInputField = ViewBindings.findChildViewById(rootView, id);
      if (usWeeksInputField == null) {
        break missingId;
      }

      id = R.id.usWeeksInputLayout;
      TextInputLayout usWeeksInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usWeeksInputLayout == null) {
        break missingId;
      }

      id = R.id.us_weeks_settings_grp;
      LinearLayoutCompat usWeeksSettingsGrp = ViewBindings.findChildViewById(rootView, id);
      if (usWeeksSettingsGrp == null) {
        break missingId;
      }

      id = R.id.usYearInputField;
      TextInputEditText usYearInputField = ViewBindings.findChildViewById(rootView, id);
      if (usYearInputField == null) {
        break missingId;
      }

      id = R.id.usYearInputLayout;
      TextInputLayout usYearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usYearInputLayout == null) {
        break missingId;
      }

      id = R.id.usreport_container;
      LinearLayoutCompat usreportContainer = ViewBindings.findChildViewById(rootView, id);
      if (usreportContainer == null) {
        break missingId;
      }

      // The unchecked cast means a root of any other class throws ClassCastException here, even
      // after every child lookup succeeded.
      return new ActivityUsBinding((LinearLayoutCompat) rootView, usBackBtn, usDayInputField,
          usDayInputLayout, usDaysInputField, usDaysInputLayout, usEddResult, usGaResult,
          usInfoBtn, usMatleaveBtn, usMonthInputField, usMonthInputLayout, usNativePh,
          usWeeksDaysStartBtn, usWeeksInputField, usWeeksInputLayout, usWeeksSettingsGrp,
          usYearInputField, usYearInputLayout, usreportContainer);
    }
    // Runs only after a break; getResourceName turns the integer id into a package:type/entry
    // string, so the message ends in something like id/us_back_btn instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
