/*
 * Gives typed access to the views of the activity_vbac_1 layout: four text fields with their
 * layouts, four dropdowns with their layouts, two unit buttons, back and info buttons, a result
 * text and a native ad view. Both inflate overloads build the view tree and pass its root to bind.
 * bind looks up twenty child views by id in a fixed order. Only when all are present does it call
 * the private constructor, so each public field of a returned binding refers to a real view. The
 * first id that cannot be found is reported in a NullPointerException. The root must itself be a
 * LinearLayoutCompat.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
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
 * Fields are final and assigned once, so a binding keeps pointing at the same views; an instance
 * can only be obtained through inflate or bind.
 */
public final class ActivityVbac1Binding {
  /**
   * Private; callers reach it through getRootLayout or getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText vbac1AgeInputField;

  @NonNull
  public final TextInputLayout vbac1AgeInputLayout;

  @NonNull
  public final AppCompatImageButton vbac1BackBtn;

  /**
   * A plain AppCompatButton, unlike the image buttons for back and info; the layout must hold
   * exactly this class at that id or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton vbac1HeightInchesCmBtn;

  @NonNull
  public final TextInputEditText vbac1HeightInputField;

  @NonNull
  public final TextInputLayout vbac1HeightInputLayout;

  /**
   * Each dropdown is paired with a TextInputLayout field of its own, and bind requires both to be
   * present.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView vbac1IndicationDropdown;

  @NonNull
  public final TextInputLayout vbac1IndicationInputLayout;

  @NonNull
  public final AppCompatImageButton vbac1InfoBtn;

  @NonNull
  public final NativeBannerView vbac1NativePh;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac1RaceDropdown;

  @NonNull
  public final TextInputLayout vbac1RaceInputLayout;

  @NonNull
  public final AppCompatTextView vbac1Result;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac1VagbirthsDropdown;

  @NonNull
  public final TextInputLayout vbac1VagbirthsInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac1VagbirthsafterCSDropdown;

  @NonNull
  public final TextInputLayout vbac1VagbirthsafterCSInputLayout;

  @NonNull
  public final TextInputEditText vbac1WeightInputField;

  @NonNull
  public final TextInputLayout vbac1WeightInputLayout;

  @NonNull
  public final AppCompatButton vbac1WeightLbsKgBtn;

  /**
   * Private so that bind is the only caller, and bind reaches it only once all twenty lookups are
   * non-null.
   */
  private ActivityVbac1Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText vbac1AgeInputField, @NonNull TextInputLayout vbac1AgeInputLayout,
      @NonNull AppCompatImageButton vbac1BackBtn,
      @NonNull AppCompatButton vbac1HeightInchesCmBtn,
      @NonNull TextInputEditText vbac1HeightInputField,
      @NonNull TextInputLayout vbac1HeightInputLayout,
      @NonNull AppCompatAutoCompleteTextView vbac1IndicationDropdown,
      @NonNull TextInputLayout vbac1IndicationInputLayout,
      @NonNull AppCompatImageButton vbac1InfoBtn, @NonNull NativeBannerView vbac1NativePh,
      @NonNull AppCompatAutoCompleteTextView vbac1RaceDropdown,
      @NonNull TextInputLayout vbac1RaceInputLayout, @NonNull AppCompatTextView vbac1Result,
      @NonNull AppCompatAutoCompleteTextView vbac1VagbirthsDropdown,
      @NonNull TextInputLayout vbac1VagbirthsInputLayout,
      @NonNull AppCompatAutoCompleteTextView vbac1VagbirthsafterCSDropdown,
      @NonNull TextInputLayout vbac1VagbirthsafterCSInputLayout,
      @NonNull TextInputEditText vbac1WeightInputField,
      @NonNull TextInputLayout vbac1WeightInputLayout,
      @NonNull AppCompatButton vbac1WeightLbsKgBtn) {
    this.rootView = rootView;
    this.vbac1AgeInputField = vbac1AgeInputField;
    this.vbac1AgeInputLayout = vbac1AgeInputLayout;
    this.vbac1BackBtn = vbac1BackBtn;
    this.vbac1HeightInchesCmBtn = vbac1HeightInchesCmBtn;
    this.vbac1HeightInputField = vbac1HeightInputField;
    this.vbac1HeightInputLayout = vbac1HeightInputLayout;
    this.vbac1IndicationDropdown = vbac1IndicationDropdown;
    this.vbac1IndicationInputLayout = vbac1IndicationInputLayout;
    this.vbac1InfoBtn = vbac1InfoBtn;
    this.vbac1NativePh = vbac1NativePh;
    this.vbac1RaceDropdown = vbac1RaceDropdown;
    this.vbac1RaceInputLayout = vbac1RaceInputLayout;
    this.vbac1Result = vbac1Result;
    this.vbac1VagbirthsDropdown = vbac1VagbirthsDropdown;
    this.vbac1VagbirthsInputLayout = vbac1VagbirthsInputLayout;
    this.vbac1VagbirthsafterCSDropdown = vbac1VagbirthsafterCSDropdown;
    this.vbac1VagbirthsafterCSInputLayout = vbac1VagbirthsafterCSInputLayout;
    this.vbac1WeightInputField = vbac1WeightInputField;
    this.vbac1WeightInputLayout = vbac1WeightInputLayout;
    this.vbac1WeightLbsKgBtn = vbac1WeightLbsKgBtn;
  }

  /**
   * Gives the root with its concrete LinearLayoutCompat type, for callers that need
   * layout-specific methods.
   */
  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  /**
   * Returns the same object as getRootLayout, widened to View.
   */
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  /**
   * Delegates with a null parent and no attaching, so the root gets no layout params from a parent
   * and the caller must place it.
   */
  @NonNull
  public static ActivityVbac1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVbac1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here, so the call returns the inflated root itself; the parent, when
    // given, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_vbac_1, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    // All id checks and the root cast happen in bind, so a layout that lacks any of the twenty
    // views fails here, before the caller gets a binding.
    return bind(root);
  }

  /**
   * Can also be called directly on a view tree that is already inflated; the same id and type
   * rules apply as after inflate.
   */
  @NonNull
  public static ActivityVbac1Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the value set just before a failed lookup is still
    // readable when building the error message.
    int id;
    // Leaving the labeled block early sends every failed lookup to the single throw below instead
    // of repeating it twenty times.
    missingId: {
      // Lookups run in this fixed order, and each assigns id before searching, so the failure
      // reported is always the first missing view in this order.
      id = R.id.vbac1_age_input_field;
      TextInputEditText vbac1AgeInputField = ViewBindings.findChildViewById(rootView, id);
      if (vbac1AgeInputField == null) {
        break missingId;
      }

      id = R.id.vbac1_age_input_layout;
      TextInputLayout vbac1AgeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vbac1AgeInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac1_back_btn;
      AppCompatImageButton vbac1BackBtn = ViewBindings.findChildViewById(rootView, id);
      if (vbac1BackBtn == null) {
        break missingId;
      }

      id = R.id.vbac1_height_inches_cm_btn;
      AppCompatButton vbac1HeightInchesCmBtn = ViewBindings.findChildViewById(rootView, id);
      if (vbac1HeightInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.vbac1_height_input_field;
      TextInputEditText vbac1HeightInputField = ViewBindings.findChildViewById(rootView, id);
      if (vbac1HeightInputField == null) {
        break missingId;
      }

      id = R.id.vbac1_height_input_layout;
      TextInputLayout vbac1HeightInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vbac1HeightInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac1_indication_dropdown;
      AppCompatAutoCompleteTextView vbac1IndicationDropdown =
          ViewBindings.findChildViewById(rootView, id);
      if (vbac1IndicationDropdown == null) {
        break missingId;
      }

      id = R.id.vbac1_indication_input_layout;
      TextInputLayout vbac1IndicationInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vbac1IndicationInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac1_info_btn;
      AppCompatImageButton vbac1InfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (vbac1InfoBtn == null) {
        break missingId;
      }

      // For example, if the first nine views are found and vbac1_native_ph is missing, id holds
      // R.id.vbac1_native_ph at the break, the message names that id, and the ten lookups after it
      // never run.
      id = R.id.vbac1_native_ph;
      NativeBannerView vbac1NativePh = ViewBindings.findChildViewById(rootView, id);
      if (vbac1NativePh == null) {
        break missingId;
      }

      id = R.id.vbac1_race_dropdown;
      AppCompatAutoCompleteTextView vbac1RaceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (vbac1RaceDropdown == null) {
        break missingId;
      }

      id = R.id.vbac1_race_input_layout;
      TextInputLayout vbac1RaceInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vbac1RaceInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac1_result;
      AppCompatTextView vbac1Result = ViewBindings.findChildViewById(rootView, id);
      if (vbac1Result == null) {
        break missingId;
      }

      id = R.id.vbac1_vagbirths_dropdown;
      AppCompatAutoCompleteTextView vbac1VagbirthsDropdown =
          ViewBindings.findChildViewById(rootView, id);
      if (vbac1VagbirthsDropdown == null) {
        break missingId;
      }

      id = R.id.vbac1_vagbirths_input_layout;
      TextInputLayout vbac1VagbirthsInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vbac1VagbirthsInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac1_vagbirthsafterCS_dropdown;
      AppCompatAutoCompleteTextView vbac1VagbirthsafterCSDropdown =
          ViewBindings.findChildViewById(rootView, id);
      if (vbac1VagbirthsafterCSDropdown == null) {
        break missingId;
      }

      id = R.id.vbac1_vagbirthsafterCS_input_layout;
      TextInputLayout vbac1VagbirthsafterCSInputLayout =
          ViewBindings.findChildViewById(rootView, id);
      if (vbac1VagbirthsafterCSInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac1_weight_input_field;
      TextInputEditText vbac1WeightInputField = ViewBindings.findChildViewById(rootView, id);
      if (vbac1WeightInputField == null) {
        break missingId;
      }

      id = R.id.vbac1_weight_input_layout;
      TextInputLayout vbac1WeightInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (vbac1WeightInputLayout == null) {
        break missingId;
      }

      // This is the last lookup, so a missing weight unit button is reported only after all
      // nineteen earlier views were found.
      id = R.id.vbac1_weight_lbs_kg_btn;
      AppCompatButton vbac1WeightLbsKgBtn = ViewBindings.findChildViewById(rootView, id);
      if (vbac1WeightLbsKgBtn == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayoutCompat throws
      // ClassCastException even when all twenty children were found.
      return new ActivityVbac1Binding((LinearLayoutCompat) rootView, vbac1AgeInputField,
          vbac1AgeInputLayout, vbac1BackBtn, vbac1HeightInchesCmBtn, vbac1HeightInputField,
          vbac1HeightInputLayout, vbac1IndicationDropdown, vbac1IndicationInputLayout,
          vbac1InfoBtn, vbac1NativePh, vbac1RaceDropdown, vbac1RaceInputLayout, vbac1Result,
          vbac1VagbirthsDropdown, vbac1VagbirthsInputLayout, vbac1VagbirthsafterCSDropdown,
          vbac1VagbirthsafterCSInputLayout, vbac1WeightInputField, vbac1WeightInputLayout,
          vbac1WeightLbsKgBtn);
    }
    // Runs only after a break; getResourceName turns the stored integer into a package:type/entry
    // string, so the message shows a readable name such as one ending in id/vbac1_result.
    String missingId = rootView.getResources().getResourceName(id);
    // String.concat appends the resource name to the fixed prefix, and the resulting
    // NullPointerException reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
