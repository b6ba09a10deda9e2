/*
 * Maps the activity_efw_by_mother layout to typed references for its twenty-two required views.
 * Either inflate method builds the view tree and hands the root to bind, which looks up each child
 * by ID in field order. A missing view stops the lookup and throws an exception naming that view's
 * resource. When every view is found, the private constructor stores them in final fields and
 * getRoot exposes the tree's root. There are four input groups (ac, fh, height and weight), each
 * with an edit field, its wrapping layout and a unit button, plus seven result text views, back
 * and info image buttons and a native banner.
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
 * Objects exist only through bind, because the constructor is private, so callers never see a
 * partly filled binding.
 */
public final class ActivityEfwByMotherBinding {
  /**
   * The view passed to bind, kept under its cast type; the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The ac, fh and height groups each pair an input field and its TextInputLayout with an
   * inches/cm button, while the weight group uses an lbs/kg button.
   */
  @NonNull
  public final AppCompatButton efwByMotherAcInchesCmBtn;

  /**
   * The edit field sits inside the TextInputLayout declared next to it, and both are bound
   * separately so callers can read text from one and set hints or errors on the other.
   */
  @NonNull
  public final TextInputEditText efwByMotherAcInputField;

  @NonNull
  public final TextInputLayout efwByMotherAcInputLayout;

  @NonNull
  public final AppCompatImageButton efwByMotherBackBtn;

  /**
   * One of seven result text views, alongside the Bublicenko, Jakubova, Jordania, Lankovic, Mean
   * and Strojkova ones, each found under its own ID.
   */
  @NonNull
  public final AppCompatTextView efwByMotherBmiResult;

  @NonNull
  public final AppCompatTextView efwByMotherBublicenkoResult;

  @NonNull
  public final AppCompatButton efwByMotherFhInchesCmBtn;

  @NonNull
  public final TextInputEditText efwByMotherFhInputField;

  @NonNull
  public final TextInputLayout efwByMotherFhInputLayout;

  @NonNull
  public final AppCompatButton efwByMotherHeightInchesCmBtn;

  @NonNull
  public final TextInputEditText efwByMotherHeightInputField;

  @NonNull
  public final TextInputLayout efwByMotherHeightInputLayout;

  @NonNull
  public final AppCompatImageButton efwByMotherInfoBtn;

  @NonNull
  public final AppCompatTextView efwByMotherJakubovaResult;

  @NonNull
  public final AppCompatTextView efwByMotherJordaniaResult;

  @NonNull
  public final AppCompatTextView efwByMotherLankovicResult;

  @NonNull
  public final AppCompatTextView efwByMotherMeanResult;

  /**
   * Bound like the other views, so a layout without this banner makes bind throw rather than leave
   * the field null.
   */
  @NonNull
  public final NativeBannerView efwByMotherNativePh;

  @NonNull
  public final AppCompatTextView efwByMotherStrojkovaResult;

  @NonNull
  public final TextInputEditText efwByMotherWeightInputField;

  @NonNull
  public final TextInputLayout efwByMotherWeightInputLayout;

  @NonNull
  public final AppCompatButton efwByMotherWeightLbsKgBtn;

  /**
   * Takes the twenty-two views in alphabetical field order, the same order bind passes them, and
   * stores each unchanged.
   */
  private ActivityEfwByMotherBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton efwByMotherAcInchesCmBtn,
      @NonNull TextInputEditText efwByMotherAcInputField,
      @NonNull TextInputLayout efwByMotherAcInputLayout,
      @NonNull AppCompatImageButton efwByMotherBackBtn,
      @NonNull AppCompatTextView efwByMotherBmiResult,
      @NonNull AppCompatTextView efwByMotherBublicenkoResult,
      @NonNull AppCompatButton efwByMotherFhInchesCmBtn,
      @NonNull TextInputEditText efwByMotherFhInputField,
      @NonNull TextInputLayout efwByMotherFhInputLayout,
      @NonNull AppCompatButton efwByMotherHeightInchesCmBtn,
      @NonNull TextInputEditText efwByMotherHeightInputField,
      @NonNull TextInputLayout efwByMotherHeightInputLayout,
      @NonNull AppCompatImageButton efwByMotherInfoBtn,
      @NonNull AppCompatTextView efwByMotherJakubovaResult,
      @NonNull AppCompatTextView efwByMotherJordaniaResult,
      @NonNull AppCompatTextView efwByMotherLankovicResult,
      @NonNull AppCompatTextView efwByMotherMeanResult, @NonNull NativeBannerView efwByMotherNativePh,
      @NonNull AppCompatTextView efwByMotherStrojkovaResult,
      @NonNull TextInputEditText efwByMotherWeightInputField,
      @NonNull TextInputLayout efwByMotherWeightInputLayout,
      @NonNull AppCompatButton efwByMotherWeightLbsKgBtn) {
    this.rootView = rootView;
    this.efwByMotherAcInchesCmBtn = efwByMotherAcInchesCmBtn;
    this.efwByMotherAcInputField = efwByMotherAcInputField;
    this.efwByMotherAcInputLayout = efwByMotherAcInputLayout;
    this.efwByMotherBackBtn = efwByMotherBackBtn;
    this.efwByMotherBmiResult = efwByMotherBmiResult;
    this.efwByMotherBublicenkoResult = efwByMotherBublicenkoResult;
    this.efwByMotherFhInchesCmBtn = efwByMotherFhInchesCmBtn;
    this.efwByMotherFhInputField = efwByMotherFhInputField;
    this.efwByMotherFhInputLayout = efwByMotherFhInputLayout;
    this.efwByMotherHeightInchesCmBtn = efwByMotherHeightInchesCmBtn;
    this.efwByMotherHeightInputField = efwByMotherHeightInputField;
    this.efwByMotherHeightInputLayout = efwByMotherHeightInputLayout;
    this.efwByMotherInfoBtn = efwByMotherInfoBtn;
    this.efwByMotherJakubovaResult = efwByMotherJakubovaResult;
    this.efwByMotherJordaniaResult = efwByMotherJordaniaResult;
    this.efwByMotherLankovicResult = efwByMotherLankovicResult;
    this.efwByMotherMeanResult = efwByMotherMeanResult;
    this.efwByMotherNativePh = efwByMotherNativePh;
    this.efwByMotherStrojkovaResult = efwByMotherStrojkovaResult;
    this.efwByMotherWeightInputField = efwByMotherWeightInputField;
    this.efwByMotherWeightInputLayout = efwByMotherWeightInputLayout;
    this.efwByMotherWeightLbsKgBtn = efwByMotherWeightLbsKgBtn;
  }

  /**
   * Returns the bound tree's top view, for example to pass to setContentView.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEfwByMotherBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, so the root is created
    // with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEfwByMotherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false: a non-null parent only supplies layout
    // params, and attaching is done below so bind sees the same tree either way.
    View root = inflater.inflate(R.layout.activity_efw_by_mother, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; with a null parent and true, this
      // call throws before bind runs.
      parent.addView(root);
    }
    // Runs after any attach, so a missing view fails here even if the root was already added to
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEfwByMotherBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that could not be found.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id set to the absent view.
    // For example, if efw_by_mother_back_btn is missing, the three lookups before it succeed, id
    // becomes the back button's ID, and the break skips the remaining eighteen lookups, so the
    // message names only that view.
    missingId: {
      id = R.id.efw_by_mother_ac_inches_cm_btn;
      // ViewBindings.findChildViewById returns null when no descendant of rootView has this ID,
      // and that null is what triggers the break.
      AppCompatButton efwByMotherAcInchesCmBtn = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherAcInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_ac_input_field;
      TextInputEditText efwByMotherAcInputField = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherAcInputField == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_ac_input_layout;
      TextInputLayout efwByMotherAcInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherAcInputLayout == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_back_btn;
      AppCompatImageButton efwByMotherBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherBackBtn == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_bmi_result;
      AppCompatTextView efwByMotherBmiResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherBmiResult == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_bublicenko_result;
      AppCompatTextView efwByMotherBublicenkoResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherBublicenkoResult == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_fh_inches_cm_btn;
      AppCompatButton efwByMotherFhInchesCmBtn = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherFhInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_fh_input_field;
      TextInputEditText efwByMotherFhInputField = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherFhInputField == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_fh_input_layout;
      TextInputLayout efwByMotherFhInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherFhInputLayout == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_height_inches_cm_btn;
      AppCompatButton efwByMotherHeightInchesCmBtn = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherHeightInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_height_input_field;
      TextInputEditText efwByMotherHeightInputField = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherHeightInputField == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_height_input_layout;
      TextInputLayout efwByMotherHeightInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherHeightInputLayout == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_info_btn;
      AppCompatImageButton efwByMotherInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherInfoBtn == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_jakubova_result;
      AppCompatTextView efwByMotherJakubovaResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherJakubovaResult == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_jordania_result;
      AppCompatTextView efwByMotherJordaniaResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherJordaniaResult == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_lankovic_result;
      AppCompatTextView efwByMotherLankovicResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherLankovicResult == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_mean_result;
      AppCompatTextView efwByMotherMeanResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherMeanResult == null) {
        break missingId;
      }

      // The banner is checked in its alphabetical place among the fields, so a missing banner is
      // reported ahead of missing weight views but after any earlier missing view.
      id = R.id.efw_by_mother_native_ph;
      NativeBannerView efwByMotherNativePh = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherNativePh == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_strojkova_result;
      AppCompatTextView efwByMotherStrojkovaResult = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherStrojkovaResult == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_weight_input_field;
      TextInputEditText efwByMotherWeightInputField = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherWeightInputField == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_weight_input_layout;
      TextInputLayout efwByMotherWeightInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherWeightInputLayout == null) {
        break missingId;
      }

      id = R.id.efw_by_mother_weight_lbs_kg_btn;
      AppCompatButton efwByMotherWeightLbsKgBtn = ViewBindings.findChildViewById(rootView, id);
      if (efwByMotherWeightLbsKgBtn == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayoutCompat.
      return new ActivityEfwByMotherBinding((LinearLayoutCompat) rootView,
          efwByMotherAcInchesCmBtn, efwByMotherAcInputField, efwByMotherAcInputLayout,
          efwByMotherBackBtn, efwByMotherBmiResult, efwByMotherBublicenkoResult,
          efwByMotherFhInchesCmBtn, efwByMotherFhInputField, efwByMotherFhInputLayout,
          efwByMotherHeightInchesCmBtn, efwByMotherHeightInputField, efwByMotherHeightInputLayout,
          efwByMotherInfoBtn, efwByMotherJakubovaResult, efwByMotherJordaniaResult,
          efwByMotherLankovicResult, efwByMotherMeanResult, efwByMotherNativePh,
          efwByMotherStrojkovaResult, efwByMotherWeightInputField, efwByMotherWeightInputLayout,
          efwByMotherWeightLbsKgBtn);
    }
    // Resolves the stored numeric ID to its full package:type/entry resource name, so the message
    // reads like package:id/efw_by_mother_mean_result instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying that name, so callers never get a
    // binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
