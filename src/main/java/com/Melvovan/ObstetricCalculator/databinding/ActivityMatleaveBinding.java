/*
 * Binds the views of the activity_matleave layout to typed public fields, so callers reach each
 * widget without their own lookups. A caller either passes a LayoutInflater to inflate, which
 * builds the layout and hands its root to bind, or passes an already built view tree straight to
 * bind. bind looks up every required id below that root and casts each view to its widget type.
 * Only when all are found does it pass them, with the root, to the private constructor. The first
 * id that cannot be found ends the lookup with an exception naming it, and no partial binding is
 * returned.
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
 * Instances come only from bind, which calls the constructor after every lookup has succeeded. So
 * no public field is ever null, and each keeps the same view for the life of the instance; the
 * widgets themselves stay mutable.
 */
public final class ActivityMatleaveBinding {
  /**
   * The view bind was given, stored as LinearLayoutCompat. bind casts it to that type, so a layout
   * whose root is another class fails there with a ClassCastException before any instance exists.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton matleaveBackBtn;

  @NonNull
  public final LinearLayoutCompat matleaveContainer;

  /**
   * The day edit field and matleaveDayInputLayout are separate views with separate ids, and bind
   * requires both, so removing either from the layout makes bind throw. The same pairing holds for
   * the days, daysbeforedue, leavedays, month, weeks and year inputs.
   */
  @NonNull
  public final TextInputEditText matleaveDayInputField;

  @NonNull
  public final TextInputLayout matleaveDayInputLayout;

  @NonNull
  public final TextInputEditText matleaveDaysInputField;

  @NonNull
  public final TextInputLayout matleaveDaysInputLayout;

  /**
   * Each of the four save buttons is bound like every other field; this class attaches no
   * listeners to them or to any other view.
   */
  @NonNull
  public final AppCompatButton matleaveDaysSavebtn;

  @NonNull
  public final TextInputEditText matleaveDaysbeforedueInputField;

  @NonNull
  public final TextInputLayout matleaveDaysbeforedueInputLayout;

  @NonNull
  public final AppCompatButton matleaveDaysbeforedueSavebtn;

  @NonNull
  public final AppCompatTextView matleaveEddResult;

  @NonNull
  public final AppCompatImageButton matleaveInfoBtn;

  @NonNull
  public final AppCompatTextView matleaveLeaveResult;

  @NonNull
  public final TextInputEditText matleaveLeavedaysInputField;

  @NonNull
  public final TextInputLayout matleaveLeavedaysInputLayout;

  @NonNull
  public final AppCompatButton matleaveLeavedaysSavebtn;

  @NonNull
  public final TextInputEditText matleaveMonthInputField;

  @NonNull
  public final TextInputLayout matleaveMonthInputLayout;

  /**
   * An ad view from the Yandex Mobile Ads native template package. bind treats it as required like
   * every other view, so the layout must contain it with this class or a subclass.
   */
  @NonNull
  public final NativeBannerView matleaveNativePh;

  @NonNull
  public final TextInputEditText matleaveWeeksInputField;

  @NonNull
  public final TextInputLayout matleaveWeeksInputLayout;

  @NonNull
  public final AppCompatButton matleaveWeeksSavebtn;

  @NonNull
  public final TextInputEditText matleaveYearInputField;

  @NonNull
  public final TextInputLayout matleaveYearInputLayout;

  /**
   * Private, so bind is the only way to build an instance. Many parameters share a type, such as
   * the seven TextInputEditText fields. A swapped argument in bind would still compile but wire
   * the wrong view to a field, so the order here must match the call there.
   */
  private ActivityMatleaveBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton matleaveBackBtn,
      @NonNull LinearLayoutCompat matleaveContainer,
      @NonNull TextInputEditText matleaveDayInputField,
      @NonNull TextInputLayout matleaveDayInputLayout,
      @NonNull TextInputEditText matleaveDaysInputField,
      @NonNull TextInputLayout matleaveDaysInputLayout,
      @NonNull AppCompatButton matleaveDaysSavebtn,
      @NonNull TextInputEditText matleaveDaysbeforedueInputField,
      @NonNull TextInputLayout matleaveDaysbeforedueInputLayout,
      @NonNull AppCompatButton matleaveDaysbeforedueSavebtn,
      @NonNull AppCompatTextView matleaveEddResult,
      @NonNull AppCompatImageButton matleaveInfoBtn,
      @NonNull AppCompatTextView matleaveLeaveResult,
      @NonNull TextInputEditText matleaveLeavedaysInputField,
      @NonNull TextInputLayout matleaveLeavedaysInputLayout,
      @NonNull AppCompatButton matleaveLeavedaysSavebtn,
      @NonNull TextInputEditText matleaveMonthInputField,
      @NonNull TextInputLayout matleaveMonthInputLayout,
      @NonNull NativeBannerView matleaveNativePh,
      @NonNull TextInputEditText matleaveWeeksInputField,
      @NonNull TextInputLayout matleaveWeeksInputLayout,
      @NonNull AppCompatButton matleaveWeeksSavebtn,
      @NonNull TextInputEditText matleaveYearInputField,
      @NonNull TextInputLayout matleaveYearInputLayout) {
    // Assignments carry no null checks of their own; non-null values are guaranteed only by bind
    // returning early whenever a lookup fails.
    this.rootView = rootView;
    this.matleaveBackBtn = matleaveBackBtn;
    this.matleaveContainer = matleaveContainer;
    this.matleaveDayInputField = matleaveDayInputField;
    this.matleaveDayInputLayout = matleaveDayInputLayout;
    this.matleaveDaysInputField = matleaveDaysInputField;
    this.matleaveDaysInputLayout = matleaveDaysInputLayout;
    this.matleaveDaysSavebtn = matleaveDaysSavebtn;
    this.matleaveDaysbeforedueInputField = matleaveDaysbeforedueInputField;
    this.matleaveDaysbeforedueInputLayout = matleaveDaysbeforedueInputLayout;
    this.matleaveDaysbeforedueSavebtn = matleaveDaysbeforedueSavebtn;
    this.matleaveEddResult = matleaveEddResult;
    this.matleaveInfoBtn = matleaveInfoBtn;
    this.matleaveLeaveResult = matleaveLeaveResult;
    this.matleaveLeavedaysInputField = matleaveLeavedaysInputField;
    this.matleaveLeavedaysInputLayout = matleaveLeavedaysInputLayout;
    this.matleaveLeavedaysSavebtn = matleaveLeavedaysSavebtn;
    this.matleaveMonthInputField = matleaveMonthInputField;
    this.matleaveMonthInputLayout = matleaveMonthInputLayout;
    this.matleaveNativePh = matleaveNativePh;
    this.matleaveWeeksInputField = matleaveWeeksInputField;
    this.matleaveWeeksInputLayout = matleaveWeeksInputLayout;
    this.matleaveWeeksSavebtn = matleaveWeeksSavebtn;
    this.matleaveYearInputField = matleaveYearInputField;
    this.matleaveYearInputLayout = matleaveYearInputLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the exact view bind received, which is the ancestor of every bound child field.
    return rootView;
  }

  @NonNull
  public static ActivityMatleaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static ActivityMatleaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so parent only supplies layout params. Attaching through
    // inflate would make it return parent instead of the new root, which is why addView does the
    // attaching below.
    View root = inflater.inflate(R.layout.activity_matleave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required view is missing, the exception is thrown with the
    // incomplete layout already added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree that holds these ids, not only one from inflate.
   * ViewBindings.findChildViewById searches the descendants of rootView but not rootView itself,
   * so a matching id on the root is never found.
   */
  @NonNull
  public static ActivityMatleaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of the id names, and id is reassigned before each one,
      // so after a break it names the view that failed. For example, if both
      // matleave_day_input_layout and matleave_year_input_layout are missing, only
      // matleave_day_input_layout is reported.
      id = R.id.matleave_back_btn;
      // If a view with this id exists but is not an AppCompatImageButton, the cast throws
      // ClassCastException instead of taking the missing-view path; every lookup below behaves the
      // same way.
      AppCompatImageButton matleaveBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (matleaveBackBtn == null) {
        break missingId;
      }

      id = R.id.matleave_container;
      LinearLayoutCompat matleaveContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (matleaveContainer == null) {
        break missingId;
      }

      id = R.id.matleave_day_input_field;
      TextInputEditText matleaveDayInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDayInputField == null) {
        break missingId;
      }

      id = R.id.matleave_day_input_layout;
      TextInputLayout matleaveDayInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDayInputLayout == null) {
        break missingId;
      }

      id = R.id.matleave_days_input_field;
      TextInputEditText matleaveDaysInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDaysInputField == null) {
        break missingId;
      }

      id = R.id.matleave_days_input_layout;
      TextInputLayout matleaveDaysInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDaysInputLayout == null) {
        break missingId;
      }

      id = R.id.matleave_days_savebtn;
      AppCompatButton matleaveDaysSavebtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDaysSavebtn == null) {
        break missingId;
      }

      id = R.id.matleave_daysbeforedue_input_field;
      TextInputEditText matleaveDaysbeforedueInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDaysbeforedueInputField == null) {
        break missingId;
      }

      id = R.id.matleave_daysbeforedue_input_layout;
      TextInputLayout matleaveDaysbeforedueInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDaysbeforedueInputLayout == null) {
        break missingId;
      }

      id = R.id.matleave_daysbeforedue_savebtn;
      AppCompatButton matleaveDaysbeforedueSavebtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (matleaveDaysbeforedueSavebtn == null) {
        break missingId;
      }

      id = R.id.matleave_edd_result;
      AppCompatTextView matleaveEddResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (matleaveEddResult == null) {
        break missingId;
      }

      id = R.id.matleave_info_btn;
      AppCompatImageButton matleaveInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (matleaveInfoBtn == null) {
        break missingId;
      }

      id = R.id.matleave_leave_result;
      AppCompatTextView matleaveLeaveResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (matleaveLeaveResult == null) {
        break missingId;
      }

      id = R.id.matleave_leavedays_input_field;
      TextInputEditText matleaveLeavedaysInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveLeavedaysInputField == null) {
        break missingId;
      }

      id = R.id.matleave_leavedays_input_layout;
      TextInputLayout matleaveLeavedaysInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveLeavedaysInputLayout == null) {
        break missingId;
      }

      id = R.id.matleave_leavedays_savebtn;
      AppCompatButton matleaveLeavedaysSavebtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (matleaveLeavedaysSavebtn == null) {
        break missingId;
      }

      id = R.id.matleave_month_input_field;
      TextInputEditText matleaveMonthInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveMonthInputField == null) {
        break missingId;
      }

      id = R.id.matleave_month_input_layout;
      TextInputLayout matleaveMonthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveMonthInputLayout == null) {
        break missingId;
      }

      id = R.id.matleave_native_ph;
      NativeBannerView matleaveNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (matleaveNativePh == null) {
        break missingId;
      }

      id = R.id.matleave_weeks_input_field;
      TextInputEditText matleaveWeeksInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveWeeksInputField == null) {
        break missingId;
      }

      id = R.id.matleave_weeks_input_layout;
      TextInputLayout matleaveWeeksInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveWeeksInputLayout == null) {
        break missingId;
      }

      id = R.id.matleave_weeks_savebtn;
      AppCompatButton matleaveWeeksSavebtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (matleaveWeeksSavebtn == null) {
        break missingId;
      }

      id = R.id.matleave_year_input_field;
      TextInputEditText matleaveYearInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (matleaveYearInputField == null) {
        break missingId;
      }

      id = R.id.matleave_year_input_layout;
      TextInputLayout matleaveYearInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (matleaveYearInputLayout == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block, so every argument here is non-null.
      // The rootView cast is the only check made on the root's own type.
      return new ActivityMatleaveBinding((LinearLayoutCompat) rootView, matleaveBackBtn,
          matleaveContainer, matleaveDayInputField, matleaveDayInputLayout, matleaveDaysInputField,
          matleaveDaysInputLayout, matleaveDaysSavebtn, matleaveDaysbeforedueInputField,
          matleaveDaysbeforedueInputLayout, matleaveDaysbeforedueSavebtn, matleaveEddResult,
          matleaveInfoBtn, matleaveLeaveResult, matleaveLeavedaysInputField,
          matleaveLeavedaysInputLayout, matleaveLeavedaysSavebtn, matleaveMonthInputField,
          matleaveMonthInputLayout, matleaveNativePh, matleaveWeeksInputField,
          matleaveWeeksInputLayout, matleaveWeeksSavebtn, matleaveYearInputField,
          matleaveYearInputLayout);
    }
    // Converts the numeric id into its full resource name, in the package:type/entry form, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException carrying that name; bind
    // never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
