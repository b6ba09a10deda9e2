/*
 * Binds the views of the activity_conception layout to typed, non-null fields for the activity
 * that reads date input and shows results. Callers use inflate, which hands the new root to bind,
 * or call bind on an existing root. bind finds every view by id in a fixed order and builds the
 * object only when all are present; otherwise it throws, naming the first missing id. Each field
 * is final and set once by the private constructor.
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
 * Created only through bind, so every field is set and non-null for the life of the instance.
 */
public final class ActivityConceptionBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton conceptionBackBtn;

  /**
   * This field and conceptionWeeksSettingsGrp are nested LinearLayoutCompat containers found by id
   * like any other child, not the root itself.
   */
  @NonNull
  public final LinearLayoutCompat conceptionContainer;

  @NonNull
  public final TextInputEditText conceptionDayInputField;

  @NonNull
  public final TextInputLayout conceptionDayInputLayout;

  @NonNull
  public final AppCompatTextView conceptionEddResult;

  @NonNull
  public final AppCompatTextView conceptionGaResult;

  @NonNull
  public final AppCompatImageButton conceptionInfoBtn;

  @NonNull
  public final AppCompatButton conceptionMatleaveBtn;

  @NonNull
  public final TextInputEditText conceptionMonthInputField;

  @NonNull
  public final TextInputLayout conceptionMonthInputLayout;

  @NonNull
  public final NativeBannerView conceptionNativePh;

  /**
   * Declared as an AppCompatTextView despite its name, so callers get text-view methods here, not
   * button ones.
   */
  @NonNull
  public final AppCompatTextView conceptionWeeksDaysStartBtn;

  @NonNull
  public final LinearLayoutCompat conceptionWeeksSettingsGrp;

  @NonNull
  public final TextInputEditText conceptionYearInputField;

  @NonNull
  public final TextInputLayout conceptionYearInputLayout;

  /**
   * Only stores its arguments; bind has already checked each one.
   */
  private ActivityConceptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton conceptionBackBtn,
      @NonNull LinearLayoutCompat conceptionContainer,
      @NonNull TextInputEditText conceptionDayInputField,
      @NonNull TextInputLayout conceptionDayInputLayout,
      @NonNull AppCompatTextView conceptionEddResult,
      @NonNull AppCompatTextView conceptionGaResult,
      @NonNull AppCompatImageButton conceptionInfoBtn,
      @NonNull AppCompatButton conceptionMatleaveBtn,
      @NonNull TextInputEditText conceptionMonthInputField,
      @NonNull TextInputLayout conceptionMonthInputLayout,
      @NonNull NativeBannerView conceptionNativePh,
      @NonNull AppCompatTextView conceptionWeeksDaysStartBtn,
      @NonNull LinearLayoutCompat conceptionWeeksSettingsGrp,
      @NonNull TextInputEditText conceptionYearInputField,
      @NonNull TextInputLayout conceptionYearInputLayout) {
    this.rootView = rootView;
    this.conceptionBackBtn = conceptionBackBtn;
    this.conceptionContainer = conceptionContainer;
    this.conceptionDayInputField = conceptionDayInputField;
    this.conceptionDayInputLayout = conceptionDayInputLayout;
    this.conceptionEddResult = conceptionEddResult;
    this.conceptionGaResult = conceptionGaResult;
    this.conceptionInfoBtn = conceptionInfoBtn;
    this.conceptionMatleaveBtn = conceptionMatleaveBtn;
    this.conceptionMonthInputField = conceptionMonthInputField;
    this.conceptionMonthInputLayout = conceptionMonthInputLayout;
    this.conceptionNativePh = conceptionNativePh;
    this.conceptionWeeksDaysStartBtn = conceptionWeeksDaysStartBtn;
    this.conceptionWeeksSettingsGrp = conceptionWeeksSettingsGrp;
    this.conceptionYearInputField = conceptionYearInputField;
    this.conceptionYearInputLayout = conceptionYearInputLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConceptionBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A break from this block skips the constructor call and lands on the exception, with id
    // holding the lookup that failed.
    missingId: {
      id = R.id.conception_back_btn;
      AppCompatImageButton conceptionBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (conceptionBackBtn == null) {
        break missingId;
      }

      id = R.id.conception_container;
      LinearLayoutCompat conceptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (conceptionContainer == null) {
        break missingId;
      }

      id = R.id.conception_day_input_field;
      TextInputEditText conceptionDayInputField = ViewBindings.findChildViewById(rootView, id);
      if (conceptionDayInputField == null) {
        break missingId;
      }

      id = R.id.conception_day_input_layout;
      TextInputLayout conceptionDayInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptionDayInputLayout == null) {
        break missingId;
      }

      id = R.id.conception_edd_result;
      AppCompatTextView conceptionEddResult = ViewBindings.findChildViewById(rootView, id);
      if (conceptionEddResult == null) {
        break missingId;
      }

      id = R.id.conception_ga_result;
      AppCompatTextView conceptionGaResult = ViewBindings.findChildViewById(rootView, id);
      if (conceptionGaResult == null) {
        break missingId;
      }

      id = R.id.conception_info_btn;
      AppCompatImageButton conceptionInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (conceptionInfoBtn == null) {
        break missingId;
      }

      id = R.id.conception_matleave_btn;
      AppCompatButton conceptionMatleaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (conceptionMatleaveBtn == null) {
        break missingId;
      }

      id = R.id.conception_month_input_field;
      TextInputEditText conceptionMonthInputField = ViewBindings.findChildViewById(rootView, id);
      if (conceptionMonthInputField == null) {
        break missingId;
      }

      id = R.id.conception_month_input_layout;
      TextInputLayout conceptionMonthInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptionMonthInputLayout == null) {
        break missingId;
      }

      id = R.id.conception_native_ph;
      NativeBannerView conceptionNativePh = ViewBindings.findChildViewById(rootView, id);
      if (conceptionNativePh == null) {
        break missingId;
      }

      id = R.id.conception_weeks_days_start_btn;
      AppCompatTextView conceptionWeeksDaysStartBtn = ViewBindings.findChildViewById(rootView, id);
      if (conceptionWeeksDaysStartBtn == null) {
        break missingId;
      }

      id = R.id.conception_weeks_settings_grp;
      LinearLayoutCompat conceptionWeeksSettingsGrp = ViewBindings.findChildViewById(rootView, id);
      if (conceptionWeeksSettingsGrp == null) {
        break missingId;
      }

      id = R.id.conception_year_input_field;
      TextInputEditText conceptionYearInputField = ViewBindings.findChildViewById(rootView, id);
      if (conceptionYearInputField == null) {
        break missingId;
      }

      id = R.id.conception_year_input_layout;
      TextInputLayout conceptionYearInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (conceptionYearInputLayout == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing id is reported ahead of a
      // wrong root type.
      return new ActivityConceptionBinding((LinearLayoutCompat) rootView, conceptionBackBtn,
          conceptionContainer, conceptionDayInputField, conceptionDayInputLayout,
          conceptionEddResult, conceptionGaResult, conceptionInfoBtn, conceptionMatleaveBtn,
          conceptionMonthInputField, conceptionMonthInputLayout, conceptionNativePh,
          conceptionWeeksDaysStartBtn, conceptionWeeksSettingsGrp, conceptionYearInputField,
          conceptionYearInputLayout);
    }
    // Builds the message from the full resource name; a missing day field gives "Missing required
    // view with ID: com.Melvovan.ObstetricCalculator:id/conception_day_input_field".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityConceptionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false flag leave the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to resolve the root's layout attributes; attaching is left to the
    // flag, so bind always receives the root itself.
    View root = inflater.inflate(R.layout.activity_conception, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
