/*
 * Binds the five child views of the activity_settings layout (a container, a button, two text
 * views and an image button) to typed public fields. inflate builds the layout and hands its root
 * to bind, which looks up each id below that root. bind either passes all five to the private
 * constructor or throws an exception naming the first one missing.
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

import androidx.viewbinding.ViewBindings;

/**
 * Fields are set once by the private constructor, which only bind calls after all five lookups
 * succeed.
 */
public final class ActivitySettingsBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat activityInfoContainer;

  @NonNull
  public final AppCompatButton settingIapBtn;

  @NonNull
  public final AppCompatTextView settingTgText;

  @NonNull
  public final AppCompatImageButton settingsBackBtn;

  @NonNull
  public final AppCompatTextView settingsIapText;

  private ActivitySettingsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat activityInfoContainer,
      @NonNull AppCompatButton settingIapBtn, @NonNull AppCompatTextView settingTgText,
      @NonNull AppCompatImageButton settingsBackBtn,
      @NonNull AppCompatTextView settingsIapText) {
    this.rootView = rootView;
    this.activityInfoContainer = activityInfoContainer;
    this.settingIapBtn = settingIapBtn;
    this.settingTgText = settingTgText;
    this.settingsBackBtn = settingsBackBtn;
    this.settingsIapText = settingsIapText;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the new root and uses parent only for layout params.
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, where setting_ sorts before settings_. With
      // setting_tg_text and settings_iap_text both missing, only setting_tg_text is reported.
      id = R.id.activity_info_container;
      LinearLayoutCompat activityInfoContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (activityInfoContainer == null) {
        break missingId;
      }

      id = R.id.setting_iap_btn;
      AppCompatButton settingIapBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (settingIapBtn == null) {
        break missingId;
      }

      id = R.id.setting_tg_text;
      AppCompatTextView settingTgText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingTgText == null) {
        break missingId;
      }

      id = R.id.settings_back_btn;
      AppCompatImageButton settingsBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsBackBtn == null) {
        break missingId;
      }

      id = R.id.settings_iap_text;
      AppCompatTextView settingsIapText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsIapText == null) {
        break missingId;
      }

      // Only reached when all five views were found; the rootView cast throws ClassCastException
      // if the root is not a LinearLayoutCompat.
      return new ActivitySettingsBinding((LinearLayoutCompat) rootView, activityInfoContainer,
          settingIapBtn, settingTgText, settingsBackBtn, settingsIapText);
    }
    // The id becomes its full resource name, so the NullPointerException names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
