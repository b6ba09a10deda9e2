/*
 * Binds the main_footer_item layout, whose one required child is the footer text view. inflate
 * builds the layout, adds it to the parent only when asked, and passes the root to bind. bind
 * looks up the text view by id and, if it is absent, throws with its resource name; otherwise it
 * casts the root to LinearLayoutCompat and builds the binding.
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

public final class MainFooterItemBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView mainFooterTextView;

  private MainFooterItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView mainFooterTextView) {
    this.rootView = rootView;
    this.mainFooterTextView = mainFooterTextView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFooterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFooterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_footer_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFooterItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup runs, so a missing view always reports mainFooterTextView; a view with that
    // id but another class throws ClassCastException from the cast instead.
    missingId: {
      id = R.id.mainFooterTextView;
      AppCompatTextView mainFooterTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainFooterTextView == null) {
        break missingId;
      }

      return new MainFooterItemBinding((LinearLayoutCompat) rootView, mainFooterTextView);
    }
    // Reached only through the break; id still holds the failed id, which getResourceName turns
    // into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
