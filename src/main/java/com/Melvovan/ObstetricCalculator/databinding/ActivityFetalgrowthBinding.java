/*
 * Wraps the activity_fetalgrowth layout in an object that holds a typed, non-null reference to
 * each required view, so callers reach views through fields instead of repeated id lookups.
 * Construction runs one way: either inflate overload builds the view tree and hands its root to
 * bind. Bind finds every required view by id and only then calls the private constructor, and
 * getRoot gives the root back afterwards. The instance keeps no state beyond these final
 * references. If a required id is absent, bind throws a NullPointerException naming that id
 * instead of returning a partly filled binding.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the private constructor. Bind is the only code here that
 * calls that constructor, so an instance exists only after all thirty-six child lookups have
 * succeeded.
 */
public final class ActivityFetalgrowthBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy: the same object bind received, cast to LinearLayoutCompat. It
   * is the only view held here that bind does not look up by id, and it is private, so callers
   * reach it through getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Each text entry field has a matching TextInputLayout field found under its own id. The two are
   * separate references, and neither is derived from the other in this class.
   */
  @NonNull
  public final TextInputEditText fetalgrowthAcInputField;

  @NonNull
  public final TextInputLayout fetalgrowthAcInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthAcPercBtn;

  @NonNull
  public final AppCompatImageButton fetalgrowthBackBtn;

  @NonNull
  public final AppCompatTextView fetalgrowthCprResult;

  @NonNull
  public final TextInputEditText fetalgrowthDaysInputField;

  @NonNull
  public final TextInputLayout fetalgrowthDaysInputLayout;

  @NonNull
  public final AppCompatTextView fetalgrowthEfw1Result;

  @NonNull
  public final AppCompatTextView fetalgrowthEfw2Result;

  @NonNull
  public final TextInputEditText fetalgrowthFlInputField;

  @NonNull
  public final TextInputLayout fetalgrowthFlInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthFlPercBtn;

  @NonNull
  public final AppCompatTextView fetalgrowthHbResult;

  @NonNull
  public final TextInputEditText fetalgrowthHcInputField;

  @NonNull
  public final TextInputLayout fetalgrowthHcInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthHcPercBtn;

  @NonNull
  public final AppCompatImageButton fetalgrowthInfoBtn;

  @NonNull
  public final AppCompatButton fetalgrowthMcapiBtn;

  @NonNull
  public final TextInputEditText fetalgrowthMcapiInputField;

  @NonNull
  public final TextInputLayout fetalgrowthMcapiInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthMcapsvBtn;

  @NonNull
  public final TextInputEditText fetalgrowthMcapsvInputField;

  @NonNull
  public final TextInputLayout fetalgrowthMcapsvInputLayout;

  /**
   * View from the Yandex Mobile Ads native template package. This class only locates it, like any
   * other required child, and puts no content into it; if the layout lacks it, bind fails just as
   * it would for a missing input.
   */
  @NonNull
  public final NativeBannerView fetalgrowthNativePh;

  @NonNull
  public final TextInputEditText fetalgrowthUmbInputField;

  @NonNull
  public final TextInputLayout fetalgrowthUmbInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthUmbPiBtn;

  @NonNull
  public final AppCompatTextView fetalgrowthUtavgResult;

  @NonNull
  public final TextInputEditText fetalgrowthUtpiltInputField;

  @NonNull
  public final TextInputLayout fetalgrowthUtpiltInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthUtpiltPiBtn;

  @NonNull
  public final TextInputEditText fetalgrowthUtpirtInputField;

  @NonNull
  public final TextInputLayout fetalgrowthUtpirtInputLayout;

  @NonNull
  public final AppCompatButton fetalgrowthUtpirtPiBtn;

  @NonNull
  public final TextInputEditText fetalgrowthWeeksInputField;

  @NonNull
  public final TextInputLayout fetalgrowthWeeksInputLayout;

  /**
   * Takes every view positionally in alphabetical field order and stores it unchanged. Many
   * parameters share a type, so swapping two TextInputEditText arguments in the call at the end of
   * bind would still compile but put views in the wrong fields; keep that call and this list in
   * the same order.
   */
  private ActivityFetalgrowthBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText fetalgrowthAcInputField,
      @NonNull TextInputLayout fetalgrowthAcInputLayout,
      @NonNull AppCompatButton fetalgrowthAcPercBtn,
      @NonNull AppCompatImageButton fetalgrowthBackBtn,
      @NonNull AppCompatTextView fetalgrowthCprResult,
      @NonNull TextInputEditText fetalgrowthDaysInputField,
      @NonNull TextInputLayout fetalgrowthDaysInputLayout,
      @NonNull AppCompatTextView fetalgrowthEfw1Result,
      @NonNull AppCompatTextView fetalgrowthEfw2Result,
      @NonNull TextInputEditText fetalgrowthFlInputField,
      @NonNull TextInputLayout fetalgrowthFlInputLayout,
      @NonNull AppCompatButton fetalgrowthFlPercBtn, @NonNull AppCompatTextView fetalgrowthHbResult,
      @NonNull TextInputEditText fetalgrowthHcInputField,
      @NonNull TextInputLayout fetalgrowthHcInputLayout,
      @NonNull AppCompatButton fetalgrowthHcPercBtn,
      @NonNull AppCompatImageButton fetalgrowthInfoBtn,
      @NonNull AppCompatButton fetalgrowthMcapiBtn,
      @NonNull TextInputEditText fetalgrowthMcapiInputField,
      @NonNull TextInputLayout fetalgrowthMcapiInputLayout,
      @NonNull AppCompatButton fetalgrowthMcapsvBtn,
      @NonNull TextInputEditText fetalgrowthMcapsvInputField,
      @NonNull TextInputLayout fetalgrowthMcapsvInputLayout,
      @NonNull NativeBannerView fetalgrowthNativePh,
      @NonNull TextInputEditText fetalgrowthUmbInputField,
      @NonNull TextInputLayout fetalgrowthUmbInputLayout,
      @NonNull AppCompatButton fetalgrowthUmbPiBtn,
      @NonNull AppCompatTextView fetalgrowthUtavgResult,
      @NonNull TextInputEditText fetalgrowthUtpiltInputField,
      @NonNull TextInputLayout fetalgrowthUtpiltInputLayout,
      @NonNull AppCompatButton fetalgrowthUtpiltPiBtn,
      @NonNull TextInputEditText fetalgrowthUtpirtInputField,
      @NonNull TextInputLayout fetalgrowthUtpirtInputLayout,
      @NonNull AppCompatButton fetalgrowthUtpirtPiBtn,
      @NonNull TextInputEditText fetalgrowthWeeksInputField,
      @NonNull TextInputLayout fetalgrowthWeeksInputLayout) {
    // There are no null checks here because bind returns before reaching the constructor if any
    // lookup yields null.
    this.rootView = rootView;
    this.fetalgrowthAcInputField = fetalgrowthAcInputField;
    this.fetalgrowthAcInputLayout = fetalgrowthAcInputLayout;
    this.fetalgrowthAcPercBtn = fetalgrowthAcPercBtn;
    this.fetalgrowthBackBtn = fetalgrowthBackBtn;
    this.fetalgrowthCprResult = fetalgrowthCprResult;
    this.fetalgrowthDaysInputField = fetalgrowthDaysInputField;
    this.fetalgrowthDaysInputLayout = fetalgrowthDaysInputLayout;
    this.fetalgrowthEfw1Result = fetalgrowthEfw1Result;
    this.fetalgrowthEfw2Result = fetalgrowthEfw2Result;
    this.fetalgrowthFlInputField = fetalgrowthFlInputField;
    this.fetalgrowthFlInputLayout = fetalgrowthFlInputLayout;
    this.fetalgrowthFlPercBtn = fetalgrowthFlPercBtn;
    this.fetalgrowthHbResult = fetalgrowthHbResult;
    this.fetalgrowthHcInputField = fetalgrowthHcInputField;
    this.fetalgrowthHcInputLayout = fetalgrowthHcInputLayout;
    this.fetalgrowthHcPercBtn = fetalgrowthHcPercBtn;
    this.fetalgrowthInfoBtn = fetalgrowthInfoBtn;
    this.fetalgrowthMcapiBtn = fetalgrowthMcapiBtn;
    this.fetalgrowthMcapiInputField = fetalgrowthMcapiInputField;
    this.fetalgrowthMcapiInputLayout = fetalgrowthMcapiInputLayout;
    this.fetalgrowthMcapsvBtn = fetalgrowthMcapsvBtn;
    this.fetalgrowthMcapsvInputField = fetalgrowthMcapsvInputField;
    this.fetalgrowthMcapsvInputLayout = fetalgrowthMcapsvInputLayout;
    this.fetalgrowthNativePh = fetalgrowthNativePh;
    this.fetalgrowthUmbInputField = fetalgrowthUmbInputField;
    this.fetalgrowthUmbInputLayout = fetalgrowthUmbInputLayout;
    this.fetalgrowthUmbPiBtn = fetalgrowthUmbPiBtn;
    this.fetalgrowthUtavgResult = fetalgrowthUtavgResult;
    this.fetalgrowthUtpiltInputField = fetalgrowthUtpiltInputField;
    this.fetalgrowthUtpiltInputLayout = fetalgrowthUtpiltInputLayout;
    this.fetalgrowthUtpiltPiBtn = fetalgrowthUtpiltPiBtn;
    this.fetalgrowthUtpirtInputField = fetalgrowthUtpirtInputField;
    this.fetalgrowthUtpirtInputLayout = fetalgrowthUtpirtInputLayout;
    this.fetalgrowthUtpirtPiBtn = fetalgrowthUtpirtPiBtn;
    this.fetalgrowthWeeksInputField = fetalgrowthWeeksInputField;
    this.fetalgrowthWeeksInputLayout = fetalgrowthWeeksInputLayout;
  }

  /**
   * Returns the root held since construction, the same instance on every call. The covariant
   * return type lets callers use it as a LinearLayoutCompat without a cast.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unparented view: with a null parent, LayoutInflater does not apply the XML
   * root's layout parameters, and nothing is attached.
   */
  @NonNull
  public static ActivityFetalgrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, then binds. The parent, when given, supplies layout parameters for the root, and
   * attachToParent decides whether the new root is also added to it. Passing true with a null
   * parent fails with a NullPointerException at addView, so attaching requires a parent.
   */
  @NonNull
  public static ActivityFetalgrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here. With false, LayoutInflater returns the inflated root itself,
    // whereas true would return the parent, and bind must receive the layout's own root to search
    // it and cast it.
    View root = inflater.inflate(R.layout.activity_fetalgrowth, parent, false);
    if (attachToParent) {
      // Attaching happens as a separate step after inflation, so the returned root stays the
      // layout's root while still joining the parent when asked.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks that every required view exists under rootView and builds the binding from them.
   * Lookups run in the fixed order below and stop at the first miss, so only one id is ever
   * reported: if both the umb field and the weeks layout were missing, the exception would name
   * only the umb field, because it is looked up earlier.
   */
  @NonNull
  public static ActivityFetalgrowthBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labeled block used as an early exit. Each break skips the remaining lookups and the return,
    // leaves id holding the id that failed, and lets control fall through to the exception after
    // the block.
    missingId: {
      id = R.id.fetalgrowth_ac_input_field;
      // ViewBindings.findChildViewById searches the subtrees of rootView's children, not rootView
      // itself, and returns null when nothing matches. A view found under this id but of another
      // class is not reported as missing; the cast throws ClassCastException instead.
      TextInputEditText fetalgrowthAcInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthAcInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_ac_input_layout;
      TextInputLayout fetalgrowthAcInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthAcInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_ac_perc_btn;
      AppCompatButton fetalgrowthAcPercBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthAcPercBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_back_btn;
      AppCompatImageButton fetalgrowthBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthBackBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_cpr_result;
      AppCompatTextView fetalgrowthCprResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthCprResult == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_days_input_field;
      TextInputEditText fetalgrowthDaysInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthDaysInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_days_input_layout;
      TextInputLayout fetalgrowthDaysInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthDaysInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_efw1_result;
      AppCompatTextView fetalgrowthEfw1Result = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthEfw1Result == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_efw2_result;
      AppCompatTextView fetalgrowthEfw2Result = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthEfw2Result == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_fl_input_field;
      TextInputEditText fetalgrowthFlInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthFlInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_fl_input_layout;
      TextInputLayout fetalgrowthFlInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthFlInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_fl_perc_btn;
      AppCompatButton fetalgrowthFlPercBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthFlPercBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_hb_result;
      AppCompatTextView fetalgrowthHbResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthHbResult == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_hc_input_field;
      TextInputEditText fetalgrowthHcInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthHcInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_hc_input_layout;
      TextInputLayout fetalgrowthHcInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthHcInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_hc_perc_btn;
      AppCompatButton fetalgrowthHcPercBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthHcPercBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_info_btn;
      AppCompatImageButton fetalgrowthInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthInfoBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_mcapi_btn;
      AppCompatButton fetalgrowthMcapiBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthMcapiBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_mcapi_input_field;
      TextInputEditText fetalgrowthMcapiInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthMcapiInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_mcapi_input_layout;
      TextInputLayout fetalgrowthMcapiInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthMcapiInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_mcapsv_btn;
      AppCompatButton fetalgrowthMcapsvBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthMcapsvBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_mcapsv_input_field;
      TextInputEditText fetalgrowthMcapsvInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthMcapsvInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_mcapsv_input_layout;
      TextInputLayout fetalgrowthMcapsvInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthMcapsvInputLayout == null) {
        break missingId;
      }

      // The ad view is checked like every other entry, so a layout without it makes the whole
      // binding fail rather than just leaving this field empty.
      id = R.id.fetalgrowth_native_ph;
      NativeBannerView fetalgrowthNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthNativePh == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_umb_input_field;
      TextInputEditText fetalgrowthUmbInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUmbInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_umb_input_layout;
      TextInputLayout fetalgrowthUmbInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUmbInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_umb_pi_btn;
      AppCompatButton fetalgrowthUmbPiBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUmbPiBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utavg_result;
      AppCompatTextView fetalgrowthUtavgResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtavgResult == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utpilt_input_field;
      TextInputEditText fetalgrowthUtpiltInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtpiltInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utpilt_input_layout;
      TextInputLayout fetalgrowthUtpiltInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtpiltInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utpilt_pi_btn;
      AppCompatButton fetalgrowthUtpiltPiBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtpiltPiBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utpirt_input_field;
      TextInputEditText fetalgrowthUtpirtInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtpirtInputField == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utpirt_input_layout;
      TextInputLayout fetalgrowthUtpirtInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtpirtInputLayout == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_utpirt_pi_btn;
      AppCompatButton fetalgrowthUtpirtPiBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthUtpirtPiBtn == null) {
        break missingId;
      }

      id = R.id.fetalgrowth_weeks_input_field;
      TextInputEditText fetalgrowthWeeksInputField = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthWeeksInputField == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all thirty-six children were found.
      id = R.id.fetalgrowth_weeks_input_layout;
      TextInputLayout fetalgrowthWeeksInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (fetalgrowthWeeksInputLayout == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat with no type check, so the layout's top element must
      // be that class or the cast throws ClassCastException. The arguments follow the
      // constructor's order exactly.
      return new ActivityFetalgrowthBinding((LinearLayoutCompat) rootView, fetalgrowthAcInputField,
          fetalgrowthAcInputLayout, fetalgrowthAcPercBtn, fetalgrowthBackBtn, fetalgrowthCprResult,
          fetalgrowthDaysInputField, fetalgrowthDaysInputLayout, fetalgrowthEfw1Result,
          fetalgrowthEfw2Result, fetalgrowthFlInputField, fetalgrowthFlInputLayout,
          fetalgrowthFlPercBtn, fetalgrowthHbResult, fetalgrowthHcInputField,
          fetalgrowthHcInputLayout, fetalgrowthHcPercBtn, fetalgrowthInfoBtn, fetalgrowthMcapiBtn,
          fetalgrowthMcapiInputField, fetalgrowthMcapiInputLayout, fetalgrowthMcapsvBtn,
          fetalgrowthMcapsvInputField, fetalgrowthMcapsvInputLayout, fetalgrowthNativePh,
          fetalgrowthUmbInputField, fetalgrowthUmbInputLayout, fetalgrowthUmbPiBtn,
          fetalgrowthUtavgResult, fetalgrowthUtpiltInputField, fetalgrowthUtpiltInputLayout,
          fetalgrowthUtpiltPiBtn, fetalgrowthUtpirtInputField, fetalgrowthUtpirtInputLayout,
          fetalgrowthUtpirtPiBtn, fetalgrowthWeeksInputField, fetalgrowthWeeksInputLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full name in the form
    // package:type/entry, for example com.Melvovan.ObstetricCalculator:id/fetalgrowth_hb_result
    // when the hb result view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A required view that is absent is reported as a NullPointerException, and no binding object
    // is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
