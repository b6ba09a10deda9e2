/*
 * Binds the views of the activity_rudakov layout to typed public fields: two text inputs with
 * their layouts, two further buttons, four radio buttons, a result text view, two image buttons
 * and an ad view. inflate builds the layout and passes its root to bind, which looks up each id
 * below that root and casts it. bind calls the private constructor only when every view is
 * present; otherwise it throws an exception naming the first id it could not find.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Every instance comes from bind after all lookups succeeded, so no public field is null and none
 * is reassigned later.
 */
public final class ActivityRudakovBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton rudakovBackBtn;

  /**
   * Looked up under the id rudakov_efw_result_s_s_s, which differs in form from the field name; a
   * rename in the layout must keep this lookup in step.
   */
  @NonNull
  public final AppCompatTextView rudakovEfwResultSSS;

  @NonNull
  public final AppCompatImageButton rudakovInfoBtn;

  @NonNull
  public final AppCompatButton rudakovLengthInchesCmBtn;

  @NonNull
  public final TextInputEditText rudakovLengthInputField;

  @NonNull
  public final TextInputLayout rudakovLengthInputLayout;

  /**
   * The four radio buttons are independent fields; nothing in this class groups them or ties one
   * selection to another.
   */
  @NonNull
  public final AppCompatRadioButton rudakovLess38Radio;

  @NonNull
  public final AppCompatRadioButton rudakovMore38Radio;

  @NonNull
  public final AppCompatRadioButton rudakovMultiparousRadio;

  /**
   * An ad view from the Yandex Mobile Ads native template package, required by bind like every
   * other view.
   */
  @NonNull
  public final NativeBannerView rudakovNativePh;

  @NonNull
  public final AppCompatRadioButton rudakovNulliparousRadio;

  @NonNull
  public final AppCompatButton rudakovWidthInchesCmBtn;

  @NonNull
  public final TextInputEditText rudakovWidthInputField;

  @NonNull
  public final TextInputLayout rudakovWidthInputLayout;

  /**
   * Private, so bind is the sole caller. Several parameters share a type, such as the four radio
   * buttons, so a swapped argument there would compile yet bind the wrong view.
   */
  private ActivityRudakovBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton rudakovBackBtn,
      @NonNull AppCompatTextView rudakovEfwResultSSS,
      @NonNull AppCompatImageButton rudakovInfoBtn,
      @NonNull AppCompatButton rudakovLengthInchesCmBtn,
      @NonNull TextInputEditText rudakovLengthInputField,
      @NonNull TextInputLayout rudakovLengthInputLayout,
      @NonNull AppCompatRadioButton rudakovLess38Radio,
      @NonNull AppCompatRadioButton rudakovMore38Radio,
      @NonNull AppCompatRadioButton rudakovMultiparousRadio,
      @NonNull NativeBannerView rudakovNativePh,
      @NonNull AppCompatRadioButton rudakovNulliparousRadio,
      @NonNull AppCompatButton rudakovWidthInchesCmBtn,
      @NonNull TextInputEditText rudakovWidthInputField,
      @NonNull TextInputLayout rudakovWidthInputLayout) {
    this.rootView = rootView;
    this.rudakovBackBtn = rudakovBackBtn;
    this.rudakovEfwResultSSS = rudakovEfwResultSSS;
    this.rudakovInfoBtn = rudakovInfoBtn;
    this.rudakovLengthInchesCmBtn = rudakovLengthInchesCmBtn;
    this.rudakovLengthInputField = rudakovLengthInputField;
    this.rudakovLengthInputLayout = rudakovLengthInputLayout;
    this.rudakovLess38Radio = rudakovLess38Radio;
    this.rudakovMore38Radio = rudakovMore38Radio;
    this.rudakovMultiparousRadio = rudakovMultiparousRadio;
    this.rudakovNativePh = rudakovNativePh;
    this.rudakovNulliparousRadio = rudakovNulliparousRadio;
    this.rudakovWidthInchesCmBtn = rudakovWidthInchesCmBtn;
    this.rudakovWidthInputField = rudakovWidthInputField;
    this.rudakovWidthInputLayout = rudakovWidthInputLayout;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    // Returns the view passed to bind, the ancestor of every bound field.
    return rootView;
  }

  @NonNull
  public static ActivityRudakovBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRudakovBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent. parent still supplies layout
    // params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_rudakov, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent.
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches only below rootView, never rootView itself. The view
   * may come from inflate or from any other tree holding these ids.
   */
  @NonNull
  public static ActivityRudakovBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, so with both rudakov_more38_radio and
      // rudakov_width_input_field missing, the exception names only rudakov_more38_radio.
      id = R.id.rudakov_back_btn;
      // A view that has this id but another class makes the cast throw ClassCastException rather
      // than reaching the missing-view path.
      AppCompatImageButton rudakovBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovBackBtn == null) {
        break missingId;
      }

      id = R.id.rudakov_efw_result_s_s_s;
      AppCompatTextView rudakovEfwResultSSS = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (rudakovEfwResultSSS == null) {
        break missingId;
      }

      id = R.id.rudakov_info_btn;
      AppCompatImageButton rudakovInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovInfoBtn == null) {
        break missingId;
      }

      id = R.id.rudakov_length_inches_cm_btn;
      AppCompatButton rudakovLengthInchesCmBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovLengthInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.rudakov_length_input_field;
      TextInputEditText rudakovLengthInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (rudakovLengthInputField == null) {
        break missingId;
      }

      id = R.id.rudakov_length_input_layout;
      TextInputLayout rudakovLengthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (rudakovLengthInputLayout == null) {
        break missingId;
      }

      id = R.id.rudakov_less38_radio;
      AppCompatRadioButton rudakovLess38Radio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovLess38Radio == null) {
        break missingId;
      }

      id = R.id.rudakov_more38_radio;
      AppCompatRadioButton rudakovMore38Radio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovMore38Radio == null) {
        break missingId;
      }

      id = R.id.rudakov_multiparous_radio;
      AppCompatRadioButton rudakovMultiparousRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovMultiparousRadio == null) {
        break missingId;
      }

      id = R.id.rudakov_native_ph;
      NativeBannerView rudakovNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (rudakovNativePh == null) {
        break missingId;
      }

      id = R.id.rudakov_nulliparous_radio;
      AppCompatRadioButton rudakovNulliparousRadio = (AppCompatRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovNulliparousRadio == null) {
        break missingId;
      }

      id = R.id.rudakov_width_inches_cm_btn;
      AppCompatButton rudakovWidthInchesCmBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (rudakovWidthInchesCmBtn == null) {
        break missingId;
      }

      id = R.id.rudakov_width_input_field;
      TextInputEditText rudakovWidthInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (rudakovWidthInputField == null) {
        break missingId;
      }

      id = R.id.rudakov_width_input_layout;
      TextInputLayout rudakovWidthInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (rudakovWidthInputLayout == null) {
        break missingId;
      }

      // Reached only with all fourteen child views non-null; casting rootView here is the only
      // check on the root's type.
      return new ActivityRudakovBinding((LinearLayoutCompat) rootView, rudakovBackBtn,
          rudakovEfwResultSSS, rudakovInfoBtn, rudakovLengthInchesCmBtn, rudakovLengthInputField,
          rudakovLengthInputLayout, rudakovLess38Radio, rudakovMore38Radio, rudakovMultiparousRadio,
          rudakovNativePh, rudakovNulliparousRadio, rudakovWidthInchesCmBtn,
          rudakovWidthInputField, rudakovWidthInputLayout);
    }
    // Turns the int id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException; bind never returns null or a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
