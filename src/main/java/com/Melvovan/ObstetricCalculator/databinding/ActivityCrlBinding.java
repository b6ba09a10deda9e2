/*
 * Maps the activity_crl layout to typed references so callers can reach its views without looking
 * each one up by ID. Either inflate method builds the view tree and hands its root to bind, which
 * looks up all eleven required children by ID. bind stops at the first one it cannot find and
 * throws, naming that view's resource. Otherwise it passes every view to the private constructor,
 * which stores them once in final fields. getRoot then exposes the tree's root to the caller.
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
import androidx.viewbinding.ViewBindings;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

/**
 * Instances come only from bind, because the constructor is private, so every field is non-null
 * once an object exists.
 */
public final class ActivityCrlBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayoutCompat, so the layout's root
   * element must be that type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageButton crlBackBtn;

  @NonNull
  public final AppCompatTextView crlHadlockResult;

  @NonNull
  public final AppCompatImageButton crlInfoBtn;

  @NonNull
  public final AppCompatTextView crlIntergrowthResult;

  @NonNull
  public final AppCompatTextView crlMclennanResult;

  @NonNull
  public final TextInputEditText crlMmInputField;

  @NonNull
  public final TextInputLayout crlMmInputLayout;

  @NonNull
  public final NativeBannerView crlNativePh;

  @NonNull
  public final AppCompatTextView crlRobinsonResult;

  @NonNull
  public final AppCompatTextView crlSahotaResult;

  @NonNull
  public final AppCompatTextView crlVerburgResult;

  /**
   * Only stores its arguments; bind has already checked each one for null before calling it.
   */
  private ActivityCrlBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageButton crlBackBtn, @NonNull AppCompatTextView crlHadlockResult,
      @NonNull AppCompatImageButton crlInfoBtn, @NonNull AppCompatTextView crlIntergrowthResult,
      @NonNull AppCompatTextView crlMclennanResult, @NonNull TextInputEditText crlMmInputField,
      @NonNull TextInputLayout crlMmInputLayout, @NonNull NativeBannerView crlNativePh,
      @NonNull AppCompatTextView crlRobinsonResult, @NonNull AppCompatTextView crlSahotaResult,
      @NonNull AppCompatTextView crlVerburgResult) {
    this.rootView = rootView;
    this.crlBackBtn = crlBackBtn;
    this.crlHadlockResult = crlHadlockResult;
    this.crlInfoBtn = crlInfoBtn;
    this.crlIntergrowthResult = crlIntergrowthResult;
    this.crlMclennanResult = crlMclennanResult;
    this.crlMmInputField = crlMmInputField;
    this.crlMmInputLayout = crlMmInputLayout;
    this.crlNativePh = crlNativePh;
    this.crlRobinsonResult = crlRobinsonResult;
    this.crlSahotaResult = crlSahotaResult;
    this.crlVerburgResult = crlVerburgResult;
  }

  /**
   * Returns the top of the bound tree, which is the view to hand to the activity or attach
   * elsewhere.
   */
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching so that the parent only supplies layout params here and the
    // explicit addView below does the attaching. If attachToParent is true, parent must not be
    // null or addView fails.
    View root = inflater.inflate(R.layout.activity_crl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so the views are found the same way whether or not the
    // root was added to a parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCrlBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that could not be found.
    int id;
    // Each lookup first writes its resource ID into id, so a break carries the ID of the view that
    // was absent. Views are checked in the same order as the fields, so only the first absent one
    // is reported even if several are missing.
    missingId: {
      id = R.id.crl_back_btn;
      AppCompatImageButton crlBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (crlBackBtn == null) {
        break missingId;
      }

      id = R.id.crl_hadlock_result;
      AppCompatTextView crlHadlockResult = ViewBindings.findChildViewById(rootView, id);
      if (crlHadlockResult == null) {
        break missingId;
      }

      id = R.id.crl_info_btn;
      AppCompatImageButton crlInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (crlInfoBtn == null) {
        break missingId;
      }

      id = R.id.crl_intergrowth_result;
      AppCompatTextView crlIntergrowthResult = ViewBindings.findChildViewById(rootView, id);
      if (crlIntergrowthResult == null) {
        break missingId;
      }

      id = R.id.crl_mclennan_result;
      AppCompatTextView crlMclennanResult = ViewBindings.findChildViewById(rootView, id);
      if (crlMclennanResult == null) {
        break missingId;
      }

      id = R.id.crl_mm_input_field;
      TextInputEditText crlMmInputField = ViewBindings.findChildViewById(rootView, id);
      if (crlMmInputField == null) {
        break missingId;
      }

      id = R.id.crl_mm_input_layout;
      TextInputLayout crlMmInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (crlMmInputLayout == null) {
        break missingId;
      }

      id = R.id.crl_native_ph;
      NativeBannerView crlNativePh = ViewBindings.findChildViewById(rootView, id);
      if (crlNativePh == null) {
        break missingId;
      }

      id = R.id.crl_robinson_result;
      AppCompatTextView crlRobinsonResult = ViewBindings.findChildViewById(rootView, id);
      if (crlRobinsonResult == null) {
        break missingId;
      }

      id = R.id.crl_sahota_result;
      AppCompatTextView crlSahotaResult = ViewBindings.findChildViewById(rootView, id);
      if (crlSahotaResult == null) {
        break missingId;
      }

      id = R.id.crl_verburg_result;
      AppCompatTextView crlVerburgResult = ViewBindings.findChildViewById(rootView, id);
      if (crlVerburgResult == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new ActivityCrlBinding((LinearLayoutCompat) rootView, crlBackBtn, crlHadlockResult,
          crlInfoBtn, crlIntergrowthResult, crlMclennanResult, crlMmInputField, crlMmInputLayout,
          crlNativePh, crlRobinsonResult, crlSahotaResult, crlVerburgResult);
    }
    // Turns the numeric ID into its full resource name for the message, for example the form
    // package:id/crl_info_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
