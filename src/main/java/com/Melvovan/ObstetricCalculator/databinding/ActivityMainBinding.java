/*
 * Binds the main screen's layout to typed references for its RelativeLayout root and six child
 * views: a banner ad view, a RecyclerView, a top menu container, a settings button, an image view
 * and a title text view. The inflate overloads delegate to bind. bind checks the ids in order and
 * builds the instance only once all six are found, so every public field is non-null. Otherwise it
 * throws, naming the first missing id.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.Melvovan.ObstetricCalculator.R;
import com.yandex.mobile.ads.banner.BannerAdView;

import androidx.viewbinding.ViewBindings;

/**
 * Unlike the other screens' bindings, the root here is a RelativeLayout. Both getRoot and the cast
 * in bind depend on that.
 */
public final class ActivityMainBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names are derived from ids that mix camelCase and snake_case. For example, mainAdView
   * comes from R.id.mainAdView, while mainTopmenu comes from R.id.main_topmenu.
   */
  @NonNull
  public final BannerAdView mainAdView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  @NonNull
  public final LinearLayoutCompat mainTopmenu;

  @NonNull
  public final AppCompatImageButton settingsButton;

  @NonNull
  public final AppCompatImageView toolbarLine;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so only bind builds instances, and only from null-checked views.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull BannerAdView mainAdView, @NonNull RecyclerView mainRecyclerView,
      @NonNull LinearLayoutCompat mainTopmenu, @NonNull AppCompatImageButton settingsButton,
      @NonNull AppCompatImageView toolbarLine, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.mainAdView = mainAdView;
    this.mainRecyclerView = mainRecyclerView;
    this.mainTopmenu = mainTopmenu;
    this.settingsButton = settingsButton;
    this.toolbarLine = toolbarLine;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done below, when requested.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the id of the first missing one is reported.
    int id;
    // Any failed lookup breaks out to the error code, with id still naming the view that failed.
    missingId: {
      id = R.id.mainAdView;
      BannerAdView mainAdView = (BannerAdView) ViewBindings.findChildViewById(rootView, id);
      if (mainAdView == null) {
        break missingId;
      }

      id = R.id.mainRecyclerView;
      RecyclerView mainRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_topmenu;
      LinearLayoutCompat mainTopmenu = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (mainTopmenu == null) {
        break missingId;
      }

      id = R.id.settings_button;
      AppCompatImageButton settingsButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.toolbarLine;
      AppCompatImageView toolbarLine = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLine == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all six views exist. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityMainBinding((RelativeLayout) rootView, mainAdView, mainRecyclerView,
          mainTopmenu, settingsButton, toolbarLine, tvTitle);
    }
    // For example, an absent title view gives a message ending in ":id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
