/*
 * Binds the info screen's layout to typed references for its root and five child views: a
 * container, a back button, an ad banner view and two text views. inflate always delegates to
 * bind. bind resolves each id under the root and builds the instance only after all five are
 * found, so no public field is ever null. Otherwise it throws, naming the first missing id.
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

import com.Melvovan.ObstetricCalculator.R;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

public final class ActivityInfoBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set once by the constructor and never reassigned. bind guarantees it is non-null.
   */
  @NonNull
  public final LinearLayoutCompat activityInfoContainer;

  @NonNull
  public final AppCompatImageButton infoBackBtn;

  @NonNull
  public final NativeBannerView infoNativePh;

  @NonNull
  public final AppCompatTextView instructionText;

  @NonNull
  public final AppCompatTextView referencesTextview;

  /**
   * Private, so bind is the only way to create an instance, and it passes only views it has
   * already null-checked.
   */
  private ActivityInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityInfoContainer,
      @NonNull AppCompatImageButton infoBackBtn, @NonNull NativeBannerView infoNativePh,
      @NonNull AppCompatTextView instructionText,
      @NonNull AppCompatTextView referencesTextview) {
    this.rootView = rootView;
    this.activityInfoContainer = activityInfoContainer;
    this.infoBackBtn = infoBackBtn;
    this.infoNativePh = infoNativePh;
    this.instructionText = instructionText;
    this.referencesTextview = referencesTextview;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is not attached and gets no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, and uses the parent only for layout params. Attaching
    // happens below, and only when requested.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // A break from any failed lookup lands on the error code after this block, with id holding the
    // id that failed.
    missingId: {
      id = R.id.activity_info_container;
      LinearLayoutCompat activityInfoContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (activityInfoContainer == null) {
        break missingId;
      }

      id = R.id.info_back_btn;
      AppCompatImageButton infoBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (infoBackBtn == null) {
        break missingId;
      }

      id = R.id.info_native_ph;
      NativeBannerView infoNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, id);
      if (infoNativePh == null) {
        break missingId;
      }

      id = R.id.instruction_text;
      AppCompatTextView instructionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (instructionText == null) {
        break missingId;
      }

      id = R.id.references_textview;
      AppCompatTextView referencesTextview = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (referencesTextview == null) {
        break missingId;
      }

      // The root cast requires a LinearLayoutCompat. Any other root type throws ClassCastException
      // here, after all five lookups have passed.
      return new ActivityInfoBinding((LinearLayoutCompat) rootView, activityInfoContainer,
          infoBackBtn, infoNativePh, instructionText, referencesTextview);
    }
    // For example, an absent references text view gives a message ending in
    // "<package>:id/references_textview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
