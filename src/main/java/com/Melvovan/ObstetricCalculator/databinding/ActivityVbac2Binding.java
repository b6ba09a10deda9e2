/*
 * Holds references to the views of the activity_vbac_2 layout, so screen code can reach each
 * input, dropdown, button and result view without looking it up by id again. An instance comes
 * from one of the static inflate methods, which build the view tree and hand its root to bind, or
 * from bind called directly on a tree that was already inflated. bind looks up each required child
 * by id, stops at the first one it cannot find, and throws; otherwise it passes all views to the
 * private constructor. After that no field changes, and getRoot returns the top-level
 * LinearLayoutCompat for the caller to display or attach.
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

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances cannot change: every field is final and set once in the constructor, and the private
 * constructor is called only from bind.
 */
public final class ActivityVbac2Binding {
  /**
   * Top-level view of the layout; bind casts the passed view to LinearLayoutCompat, so a root of
   * any other type fails with ClassCastException and no binding is built.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each input has a text field and a TextInputLayout, and each is bound by its own id, so either
   * one can be missing on its own and make bind throw.
   */
  @NonNull
  public final TextInputEditText vbac2AgeInputField;

  @NonNull
  public final TextInputLayout vbac2AgeInputLayout;

  @NonNull
  public final AppCompatImageButton vbac2BackBtn;

  @NonNull
  public final TextInputEditText vbac2DilationInputField;

  @NonNull
  public final TextInputLayout vbac2DilationInputLayout;

  @NonNull
  public final TextInputEditText vbac2EffacementInputField;

  @NonNull
  public final TextInputLayout vbac2EffacementInputLayout;

  @NonNull
  public final TextInputEditText vbac2GestageInputField;

  @NonNull
  public final TextInputLayout vbac2GestageInputLayout;

  /**
   * AppCompatButton, not a text field; bind casts the view with this id to that class, so changing
   * the widget in the layout means changing the type here too.
   */
  @NonNull
  public final AppCompatButton vbac2HeightInchesCmBtn;

  @NonNull
  public final TextInputEditText vbac2HeightInputField;

  @NonNull
  public final TextInputLayout vbac2HeightInputLayout;

  /**
   * The dropdowns are AppCompatAutoCompleteTextView rather than TextInputEditText, and bind casts
   * to exactly that class, so they must stay that widget type in the layout.
   */
  @NonNull
  public final AppCompatAutoCompleteTextView vbac2HistoryDropdown;

  @NonNull
  public final TextInputLayout vbac2HistoryInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac2HypertensionDropdown;

  @NonNull
  public final TextInputLayout vbac2HypertensionInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac2IndicationDropdown;

  @NonNull
  public final TextInputLayout vbac2IndicationInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac2InductionDropdown;

  @NonNull
  public final TextInputLayout vbac2InductionInputLayout;

  @NonNull
  public final AppCompatImageButton vbac2InfoBtn;

  /**
   * NativeBannerView comes from the Yandex Mobile Ads library; it is required like every other
   * view here, so a layout without it makes bind throw.
   */
  @NonNull
  public final NativeBannerView vbac2NativePh;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac2RaceDropdown;

  @NonNull
  public final TextInputLayout vbac2RaceInputLayout;

  /**
   * Display-only text view, not an input, yet bind requires it just as it requires the inputs.
   */
  @NonNull
  public final AppCompatTextView vbac2Result;

  @NonNull
  public final AppCompatAutoCompleteTextView vbac2StationDropdown;

  @NonNull
  public final TextInputLayout vbac2StationInputLayout;

  @NonNull
  public final TextInputEditText vbac2WeightInputField;

  @NonNull
  public final TextInputLayout vbac2WeightInputLayout;

  @NonNull
  public final AppCompatButton vbac2WeightLbsKgBtn;

  /**
   * Takes one argument per field, in the same order as the fields; bind passes them by position,
   * so reordering parameters without updating that call would still compile when two neighbours
   * share a type, such as two TextInputLayouts, and would silently swap those views.
   */
  private ActivityVbac2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText vbac2AgeInputField, @NonNull TextInputLayout vbac2AgeInputLayout,
      @NonNull AppCompatImageButton vbac2BackBtn,
      @NonNull TextInputEditText vbac2DilationInputField,
      @NonNull TextInputLayout vbac2DilationInputLayout,
      @NonNull TextInputEditText vbac2EffacementInputField,
      @NonNull TextInputLayout vbac2EffacementInputLayout,
      @NonNull TextInputEditText vbac2GestageInputField,
      @NonNull TextInputLayout vbac2GestageInputLayout,
      @NonNull AppCompatButton vbac2HeightInchesCmBtn,
      @NonNull TextInputEditText vbac2HeightInputField,
      @NonNull TextInputLayout vbac2HeightInputLayout,
      @NonNull AppCompatAutoCompleteTextView vbac2HistoryDropdown,
      @NonNull TextInputLayout vbac2HistoryInputLayout,
      @NonNull AppCompatAutoCompleteTextView vbac2HypertensionDropdown,
      @NonNull TextInputLayout vbac2HypertensionInputLayout,
      @NonNull AppCompatAutoCompleteTextView vbac2IndicationDropdown,
      @NonNull TextInputLayout vbac2IndicationInputLayout,
      @NonNull AppCompatAutoCompleteTextView vbac2InductionDropdown,
      @NonNull TextInputLayout vbac2InductionInputLayout, @NonNull AppCompatImageButton vbac2InfoBtn,
      @NonNull NativeBannerView vbac2NativePh,
      @NonNull AppCompatAutoCompleteTextView vbac2RaceDropdown,
      @NonNull TextInputLayout vbac2RaceInputLayout, @NonNull AppCompatTextView vbac2Result,
      @NonNull AppCompatAutoCompleteTextView vbac2StationDropdown,
      @NonNull TextInputLayout vbac2StationInputLayout,
      @NonNull TextInputEditText vbac2WeightInputField,
      @NonNull TextInputLayout vbac2WeightInputLayout,
      @NonNull AppCompatButton vbac2WeightLbsKgBtn) {
    this.rootView = rootView;
    this.vbac2AgeInputField = vbac2AgeInputField;
    this.vbac2AgeInputLayout = vbac2AgeInputLayout;
    this.vbac2BackBtn = vbac2BackBtn;
    this.vbac2DilationInputField = vbac2DilationInputField;
    this.vbac2DilationInputLayout = vbac2DilationInputLayout;
    this.vbac2EffacementInputField = vbac2EffacementInputField;
    this.vbac2EffacementInputLayout = vbac2EffacementInputLayout;
    this.vbac2GestageInputField = vbac2GestageInputField;
    this.vbac2GestageInputLayout = vbac2GestageInputLayout;
    this.vbac2HeightInchesCmBtn = vbac2HeightInchesCmBtn;
    this.vbac2HeightInputField = vbac2HeightInputField;
    this.vbac2HeightInputLayout = vbac2HeightInputLayout;
    this.vbac2HistoryDropdown = vbac2HistoryDropdown;
    this.vbac2HistoryInputLayout = vbac2HistoryInputLayout;
    this.vbac2HypertensionDropdown = vbac2HypertensionDropdown;
    this.vbac2HypertensionInputLayout = vbac2HypertensionInputLayout;
    this.vbac2IndicationDropdown = vbac2IndicationDropdown;
    this.vbac2IndicationInputLayout = vbac2IndicationInputLayout;
    this.vbac2InductionDropdown = vbac2InductionDropdown;
    this.vbac2InductionInputLayout = vbac2InductionInputLayout;
    this.vbac2InfoBtn = vbac2InfoBtn;
    this.vbac2NativePh = vbac2NativePh;
    this.vbac2RaceDropdown = vbac2RaceDropdown;
    this.vbac2RaceInputLayout = vbac2RaceInputLayout;
    this.vbac2Result = vbac2Result;
    this.vbac2StationDropdown = vbac2StationDropdown;
    this.vbac2StationInputLayout = vbac2StationInputLayout;
    this.vbac2WeightInputField = vbac2WeightInputField;
    this.vbac2WeightInputLayout = vbac2WeightInputLayout;
    this.vbac2WeightLbsKgBtn = vbac2WeightLbsKgBtn;
  }

  /**
   * Returns the same view object that was passed to bind, already typed as LinearLayoutCompat,
   * ready to be shown as the screen content or added to a container.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and false, so the root gets no layout params from a container and is returned
   * detached; the caller must attach it.
   */
  @NonNull
  public static ActivityVbac2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVbac2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, so the value returned is the layout's own root and never the parent, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_vbac_2, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate always passes false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so when a view is missing the exception is thrown
    // with the root already inside the parent.
    return bind(root);
  }

  /**
   * Works on any view tree that is already inflated, not only one made by inflate, as long as its
   * root is a LinearLayoutCompat and every id below is present with the expected class.
   */
  @NonNull
  public static ActivityVbac2Binding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    // Any failed lookup breaks out of this labeled block to the shared error code after it, with
    // id still holding the id that failed; when every lookup succeeds, the return inside the block
    // ends the method, so the throw is reached only on a miss.
    missingId: {
      // The lookups run in this fixed order and stop at the first miss: if both vbac2AgeInputField
      // and vbac2Result are absent, only the age field's id is reported and the rest are never
      // checked.
      id = R.id.vbac2AgeInputField;
      // findChildViewById searches below rootView; if a view exists under this id but has another
      // class, the cast throws ClassCastException instead of reaching the missing-view error.
      TextInputEditText vbac2AgeInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (vbac2AgeInputField == null) {
        break missingId;
      }

      id = R.id.vbac2AgeInputLayout;
      TextInputLayout vbac2AgeInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2AgeInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2BackBtn;
      AppCompatImageButton vbac2BackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vbac2BackBtn == null) {
        break missingId;
      }

      id = R.id.vbac2DilationInputField;
      TextInputEditText vbac2DilationInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (vbac2DilationInputField == null) {
        break missingId;
      }

      id = R.id.vbac2DilationInputLayout;
      TextInputLayout vbac2DilationInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2DilationInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2EffacementInputField;
      TextInputEditText vbac2EffacementInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (vbac2EffacementInputField == null) {
        break missingId;
      }

      id = R.id.vbac2EffacementInputLayout;
      TextInputLayout vbac2EffacementInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2EffacementInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2GestageInputField;
      TextInputEditText vbac2GestageInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (vbac2GestageInputField == null) {
        break missingId;
      }

      id = R.id.vbac2GestageInputLayout;
      TextInputLayout vbac2GestageInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2GestageInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2HeightInchesCmBtn;
      AppCompatButton vbac2HeightInchesCmBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HeightInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.vbac2HeightInputField;
      TextInputEditText vbac2HeightInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HeightInputField == null) {
        break missingId;
      }

      id = R.id.vbac2HeightInputLayout;
      TextInputLayout vbac2HeightInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HeightInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2HistoryDropdown;
      AppCompatAutoCompleteTextView vbac2HistoryDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HistoryDropdown == null) {
        break missingId;
      }

      id = R.id.vbac2HistoryInputLayout;
      TextInputLayout vbac2HistoryInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HistoryInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2HypertensionDropdown;
      AppCompatAutoCompleteTextView vbac2HypertensionDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HypertensionDropdown == null) {
        break missingId;
      }

      id = R.id.vbac2HypertensionInputLayout;
      TextInputLayout vbac2HypertensionInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2HypertensionInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2IndicationDropdown;
      AppCompatAutoCompleteTextView vbac2IndicationDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2IndicationDropdown == null) {
        break missingId;
      }

      id = R.id.vbac2IndicationInputLayout;
      TextInputLayout vbac2IndicationInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2IndicationInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2InductionDropdown;
      AppCompatAutoCompleteTextView vbac2InductionDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2InductionDropdown == null) {
        break missingId;
      }

      id = R.id.vbac2InductionInputLayout;
      TextInputLayout vbac2InductionInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2InductionInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2InfoBtn;
      AppCompatImageButton vbac2InfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (vbac2InfoBtn == null) {
        break missingId;
      }

      id = R.id.vbac2NativePh;
      NativeBannerView vbac2NativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2NativePh == null) {
        break missingId;
      }

      id = R.id.vbac2RaceDropdown;
      AppCompatAutoCompleteTextView vbac2RaceDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2RaceDropdown == null) {
        break missingId;
      }

      id = R.id.vbac2RaceInputLayout;
      TextInputLayout vbac2RaceInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2RaceInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2Result;
      AppCompatTextView vbac2Result = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2Result == null) {
        break missingId;
      }

      id = R.id.vbac2StationDropdown;
      AppCompatAutoCompleteTextView vbac2StationDropdown = (AppCompatAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (vbac2StationDropdown == null) {
        break missingId;
      }

      id = R.id.vbac2StationInputLayout;
      TextInputLayout vbac2StationInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2StationInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2WeightInputField;
      TextInputEditText vbac2WeightInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (vbac2WeightInputField == null) {
        break missingId;
      }

      id = R.id.vbac2WeightInputLayout;
      TextInputLayout vbac2WeightInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (vbac2WeightInputLayout == null) {
        break missingId;
      }

      id = R.id.vbac2WeightLbsKgBtn;
      AppCompatButton vbac2WeightLbsKgBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vbac2WeightLbsKgBtn == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has succeeded, so a wrong root type shows
      // up only when all children were found.
      return new ActivityVbac2Binding((LinearLayoutCompat) rootView, vbac2AgeInputField,
          vbac2AgeInputLayout, vbac2BackBtn, vbac2DilationInputField, vbac2DilationInputLayout,
          vbac2EffacementInputField, vbac2EffacementInputLayout, vbac2GestageInputField,
          vbac2GestageInputLayout, vbac2HeightInchesCmBtn, vbac2HeightInputField,
          vbac2HeightInputLayout, vbac2HistoryDropdown, vbac2HistoryInputLayout,
          vbac2HypertensionDropdown, vbac2HypertensionInputLayout, vbac2IndicationDropdown,
          vbac2IndicationInputLayout, vbac2InductionDropdown, vbac2InductionInputLayout,
          vbac2InfoBtn, vbac2NativePh, vbac2RaceDropdown, vbac2RaceInputLayout, vbac2Result,
          vbac2StationDropdown, vbac2StationInputLayout, vbac2WeightInputField,
          vbac2WeightInputLayout, vbac2WeightLbsKgBtn);
    }
    // getResourceName turns the numeric id into its full name of the form package:type/entry; for
    // example, if the back button lookup failed, the message ends with id/vbac2BackBtn after the
    // package part.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException, so code that catches that exception around bind also
    // catches a missing view; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
