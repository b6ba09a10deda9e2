/*
 * Binds the views of the activity_cin layout to typed, non-null fields so activity code can reach
 * every input, label, result view and button without repeated lookups. A caller either inflates
 * the layout through one of the inflate overloads, which pass the new root to bind, or calls bind
 * on a root it already has. bind looks up each view by its id in a fixed order and builds the
 * object only when all of them are found; otherwise it throws, naming the first id that was
 * missing. Instances cannot change after they are built: every field is final and set once by the
 * private constructor.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Holds one reference per view with an id in the layout; since the constructor is private, bind is
 * the only path to an instance, so no field can ever hold null.
 */
public final class ActivityCinBinding {
  /**
   * The layout's top-level view, cast from the View handed to bind; bind fails with a
   * ClassCastException if that view is not a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Public fields are read directly by callers; each is typed to the class the layout declares, so
   * callers need no casts.
   */
  @NonNull
  public final TextInputEditText cinAgeInputField;

  @NonNull
  public final TextInputLayout cinAgeInputLayout;

  @NonNull
  public final AppCompatImageButton cinBackBtn;

  @NonNull
  public final AppCompatTextView cinCurrentResult;

  @NonNull
  public final AppCompatTextView cinFiveyrsResult;

  @NonNull
  public final AppCompatAutoCompleteTextView cinGenotypeDropdown;

  @NonNull
  public final TextInputLayout cinGenotypeInputLayout;

  @NonNull
  public final AppCompatTextView cinGenotypeLabel;

  @NonNull
  public final AppCompatAutoCompleteTextView cinHistoryDropdown;

  @NonNull
  public final TextInputLayout cinHistoryInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView cinHpv16Dropdown;

  @NonNull
  public final TextInputLayout cinHpv16InputLayout;

  @NonNull
  public final AppCompatTextView cinHpv16Label;

  @NonNull
  public final AppCompatAutoCompleteTextView cinHpv18Dropdown;

  @NonNull
  public final TextInputLayout cinHpv18InputLayout;

  @NonNull
  public final AppCompatTextView cinHpv18Label;

  @NonNull
  public final AppCompatAutoCompleteTextView cinHpvDropdown;

  @NonNull
  public final TextInputLayout cinHpvInputLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView cinHpvothersDdDropdown;

  @NonNull
  public final TextInputLayout cinHpvothersInputLayout;

  @NonNull
  public final AppCompatTextView cinHpvothersLabel;

  @NonNull
  public final AppCompatImageButton cinInfoBtn;

  /**
   * The ad view from the Yandex Mobile Ads library is bound like any other child, so bind fails if
   * the layout lacks it.
   */
  @NonNull
  public final NativeBannerView cinNativePh;

  @NonNull
  public final AppCompatAutoCompleteTextView cinPapDdDropdown;

  @NonNull
  public final TextInputLayout cinPapInputLayout;

  @NonNull
  public final AppCompatTextView cinRecommendations;

  /**
   * Only stores its arguments; every check on them happens in bind before this is called.
   */
  private ActivityCinBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText cinAgeInputField, @NonNull TextInputLayout cinAgeInputLayout,
      @NonNull AppCompatImageButton cinBackBtn, @NonNull AppCompatTextView cinCurrentResult,
      @NonNull AppCompatTextView cinFiveyrsResult,
      @NonNull AppCompatAutoCompleteTextView cinGenotypeDropdown,
      @NonNull TextInputLayout cinGenotypeInputLayout, @NonNull AppCompatTextView cinGenotypeLabel,
      @NonNull AppCompatAutoCompleteTextView cinHistoryDropdown,
      @NonNull TextInputLayout cinHistoryInputLayout,
      @NonNull AppCompatAutoCompleteTextView cinHpv16Dropdown,
      @NonNull TextInputLayout cinHpv16InputLayout, @NonNull AppCompatTextView cinHpv16Label,
      @NonNull AppCompatAutoCompleteTextView cinHpv18Dropdown,
      @NonNull TextInputLayout cinHpv18InputLayout, @NonNull AppCompatTextView cinHpv18Label,
      @NonNull AppCompatAutoCompleteTextView cinHpvDropdown,
      @NonNull TextInputLayout cinHpvInputLayout,
      @NonNull AppCompatAutoCompleteTextView cinHpvothersDdDropdown,
      @NonNull TextInputLayout cinHpvothersInputLayout,
      @NonNull AppCompatTextView cinHpvothersLabel, @NonNull AppCompatImageButton cinInfoBtn,
      @NonNull NativeBannerView cinNativePh,
      @NonNull AppCompatAutoCompleteTextView cinPapDdDropdown,
      @NonNull TextInputLayout cinPapInputLayout, @NonNull AppCompatTextView cinRecommendations) {
    this.rootView = rootView;
    this.cinAgeInputField = cinAgeInputField;
    this.cinAgeInputLayout = cinAgeInputLayout;
    this.cinBackBtn = cinBackBtn;
    this.cinCurrentResult = cinCurrentResult;
    this.cinFiveyrsResult = cinFiveyrsResult;
    this.cinGenotypeDropdown = cinGenotypeDropdown;
    this.cinGenotypeInputLayout = cinGenotypeInputLayout;
    this.cinGenotypeLabel = cinGenotypeLabel;
    this.cinHistoryDropdown = cinHistoryDropdown;
    this.cinHistoryInputLayout = cinHistoryInputLayout;
    this.cinHpv16Dropdown = cinHpv16Dropdown;
    this.cinHpv16InputLayout = cinHpv16InputLayout;
    this.cinHpv16Label = cinHpv16Label;
    this.cinHpv18Dropdown = cinHpv18Dropdown;
    this.cinHpv18InputLayout = cinHpv18InputLayout;
    this.cinHpv18Label = cinHpv18Label;
    this.cinHpvDropdown = cinHpvDropdown;
    this.cinHpvInputLayout = cinHpvInputLayout;
    this.cinHpvothersDdDropdown = cinHpvothersDdDropdown;
    this.cinHpvothersInputLayout = cinHpvothersInputLayout;
    this.cinHpvothersLabel = cinHpvothersLabel;
    this.cinInfoBtn = cinInfoBtn;
    this.cinNativePh = cinNativePh;
    this.cinPapDdDropdown = cinPapDdDropdown;
    this.cinPapInputLayout = cinPapInputLayout;
    this.cinRecommendations = cinRecommendations;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCinBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block replaces a chain of nested ifs: any break skips the return and falls
    // through to the error path below, with id still set to the lookup that failed.
    missingId: {
      // id is assigned before each lookup so that, on a break, it names exactly the view that was
      // not found.
      id = R.id.cin_age_input_field;
      TextInputEditText cinAgeInputField = ViewBindings.findChildViewById(rootView, id);
      if (cinAgeInputField == null) {
        break missingId;
      }

      id = R.id.cin_age_input_layout;
      TextInputLayout cinAgeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinAgeInputLayout == null) {
        break missingId;
      }

      id = R.id.cin_back_btn;
      AppCompatImageButton cinBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (cinBackBtn == null) {
        break missingId;
      }

      id = R.id.cin_current_result;
      AppCompatTextView cinCurrentResult = ViewBindings.findChildViewById(rootView, id);
      if (cinCurrentResult == null) {
        break missingId;
      }

      id = R.id.cin_fiveyrs_result;
      AppCompatTextView cinFiveyrsResult = ViewBindings.findChildViewById(rootView, id);
      if (cinFiveyrsResult == null) {
        break missingId;
      }

      id = R.id.cin_genotype_dropdown;
      AppCompatAutoCompleteTextView cinGenotypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinGenotypeDropdown == null) {
        break missingId;
      }

      id = R.id.cin_genotype_input_layout;
      TextInputLayout cinGenotypeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinGenotypeInputLayout == null) {
        break missingId;
      }

      id = R.id.cin_genotype_label;
      AppCompatTextView cinGenotypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cinGenotypeLabel == null) {
        break missingId;
      }

      id = R.id.cin_history_dropdown;
      AppCompatAutoCompleteTextView cinHistoryDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinHistoryDropdown == null) {
        break missingId;
      }

      id = R.id.cin_history_input_layout;
      TextInputLayout cinHistoryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinHistoryInputLayout == null) {
        break missingId;
      }

      id = R.id.cin_hpv16_dropdown;
      AppCompatAutoCompleteTextView cinHpv16Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinHpv16Dropdown == null) {
        break missingId;
      }

      id = R.id.cin_hpv16_input_layout;
      TextInputLayout cinHpv16InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinHpv16InputLayout == null) {
        break missingId;
      }

      id = R.id.cin_hpv16_label;
      AppCompatTextView cinHpv16Label = ViewBindings.findChildViewById(rootView, id);
      if (cinHpv16Label == null) {
        break missingId;
      }

      id = R.id.cin_hpv18_dropdown;
      AppCompatAutoCompleteTextView cinHpv18Dropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinHpv18Dropdown == null) {
        break missingId;
      }

      id = R.id.cin_hpv18_input_layout;
      TextInputLayout cinHpv18InputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinHpv18InputLayout == null) {
        break missingId;
      }

      id = R.id.cin_hpv18_label;
      AppCompatTextView cinHpv18Label = ViewBindings.findChildViewById(rootView, id);
      if (cinHpv18Label == null) {
        break missingId;
      }

      id = R.id.cin_hpv_dropdown;
      AppCompatAutoCompleteTextView cinHpvDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinHpvDropdown == null) {
        break missingId;
      }

      id = R.id.cin_hpv_input_layout;
      TextInputLayout cinHpvInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinHpvInputLayout == null) {
        break missingId;
      }

      id = R.id.cin_hpvothers_dd_dropdown;
      AppCompatAutoCompleteTextView cinHpvothersDdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinHpvothersDdDropdown == null) {
        break missingId;
      }

      id = R.id.cin_hpvothers_input_layout;
      TextInputLayout cinHpvothersInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinHpvothersInputLayout == null) {
        break missingId;
      }

      id = R.id.cin_hpvothers_label;
      AppCompatTextView cinHpvothersLabel = ViewBindings.findChildViewById(rootView, id);
      if (cinHpvothersLabel == null) {
        break missingId;
      }

      id = R.id.cin_info_btn;
      AppCompatImageButton cinInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (cinInfoBtn == null) {
        break missingId;
      }

      id = R.id.cin_native_ph;
      NativeBannerView cinNativePh = ViewBindings.findChildViewById(rootView, id);
      if (cinNativePh == null) {
        break missingId;
      }

      id = R.id.cin_pap_dd_dropdown;
      AppCompatAutoCompleteTextView cinPapDdDropdown = ViewBindings.findChildViewById(rootView, id);
      if (cinPapDdDropdown == null) {
        break missingId;
      }

      id = R.id.cin_pap_input_layout;
      TextInputLayout cinPapInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (cinPapInputLayout == null) {
        break missingId;
      }

      id = R.id.cin_recommendations;
      AppCompatTextView cinRecommendations = ViewBindings.findChildViewById(rootView, id);
      if (cinRecommendations == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the root is cast here, not earlier, so a missing
      // child is reported before a wrong root type would be.
      return new ActivityCinBinding((LinearLayoutCompat) rootView, cinAgeInputField,
          cinAgeInputLayout, cinBackBtn, cinCurrentResult, cinFiveyrsResult, cinGenotypeDropdown,
          cinGenotypeInputLayout, cinGenotypeLabel, cinHistoryDropdown, cinHistoryInputLayout,
          cinHpv16Dropdown, cinHpv16InputLayout, cinHpv16Label, cinHpv18Dropdown,
          cinHpv18InputLayout, cinHpv18Label, cinHpvDropdown, cinHpvInputLayout,
          cinHpvothersDdDropdown, cinHpvothersInputLayout, cinHpvothersLabel, cinInfoBtn,
          cinNativePh, cinPapDdDropdown, cinPapInputLayout, cinRecommendations);
    }
    // getResourceName gives the full package:type/entry name; if the back button is missing, the
    // message becomes "Missing required view with ID:
    // com.Melvovan.ObstetricCalculator:id/cin_back_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container;
   * suited to setContentView.
   */
  @NonNull
  public static ActivityCinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes be resolved against it, while false keeps
    // inflate from attaching it, so attachment is decided by the flag below.
    View root = inflater.inflate(R.layout.activity_cin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as any other, so a layout without a
    // required id fails here.
    return bind(root);
  }
}
