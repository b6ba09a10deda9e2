/*
 * Binds the main_header_item layout, which has two required text views, a title and a subtitle,
 * under a LinearLayoutCompat root. inflate builds the layout, adds it to the parent only when
 * attachToParent is true, and passes the root to bind. bind looks up the subtitle first and then
 * the title, stops at the first one missing, and throws with that view's resource name; when both
 * are found it casts the root and builds the binding.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;

import androidx.viewbinding.ViewBindings;

public final class MainHeaderItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView mainHeaderSubtitleTextView;

  @NonNull
  public final AppCompatTextView mainHeaderTitleTextView;

  private MainHeaderItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mainHeaderSubtitleTextView,
      @NonNull AppCompatTextView mainHeaderTitleTextView) {
    this.rootView = rootView;
    this.mainHeaderSubtitleTextView = mainHeaderSubtitleTextView;
    this.mainHeaderTitleTextView = mainHeaderTitleTextView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_header_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // the one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainHeaderItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // The subtitle is looked up before the title, so if both are absent only the subtitle's id
      // reaches the error message.
      id = R.id.mainHeaderSubtitleTextView;
      AppCompatTextView mainHeaderSubtitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.mainHeaderTitleTextView;
      // Each lookup casts to AppCompatTextView, so a view with this id but another class throws
      // ClassCastException rather than the missing-view error.
      AppCompatTextView mainHeaderTitleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainHeaderTitleTextView == null) {
        break missingId;
      }

      // The constructor takes the subtitle before the title, and both are AppCompatTextView, so
      // swapping the arguments would still compile but would bind each field to the other view.
      return new MainHeaderItemBinding((LinearLayoutCompat) rootView, mainHeaderSubtitleTextView,
          mainHeaderTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
