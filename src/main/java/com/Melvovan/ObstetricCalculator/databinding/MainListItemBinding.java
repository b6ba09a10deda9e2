/*
 * Binds the main_list_item layout, whose root is a ConstraintLayout holding an icon image inside a
 * CardView, a title and a trailing chevron image. inflate builds the layout, adds it to the parent
 * only when attachToParent is true, and passes the root to bind. bind looks up the four children
 * in a fixed order, stops at the first one missing, and throws with its resource name; otherwise
 * it casts the root and builds the binding.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.Melvovan.ObstetricCalculator.R;

import androidx.viewbinding.ViewBindings;

public final class MainListItemBinding {
  /**
   * Unlike the other bindings here, the root is a ConstraintLayout, so bind and getRoot use that
   * type, and binding a view of another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView chevronRight;

  @NonNull
  public final CardView mainItemIconCardView;

  @NonNull
  public final AppCompatImageView mainItemImg;

  @NonNull
  public final AppCompatTextView mainItemTitle;

  private MainListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView chevronRight, @NonNull CardView mainItemIconCardView,
      @NonNull AppCompatImageView mainItemImg, @NonNull AppCompatTextView mainItemTitle) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.mainItemIconCardView = mainItemIconCardView;
    this.mainItemImg = mainItemImg;
    this.mainItemTitle = mainItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_list_item, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainListItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      // This id is the underscore name chevron_right while the field is chevronRight; the message
      // built below reports the resource name, which ends in id/chevron_right.
      id = R.id.chevron_right;
      AppCompatImageView chevronRight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.mainItemIconCardView;
      CardView mainItemIconCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mainItemIconCardView == null) {
        break missingId;
      }

      // mainItemImg and chevronRight are both AppCompatImageView, so the constructor call must
      // keep them in their positions; swapped arguments would compile and bind each field to the
      // other image.
      id = R.id.mainItemImg;
      AppCompatImageView mainItemImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mainItemImg == null) {
        break missingId;
      }

      id = R.id.mainItemTitle;
      AppCompatTextView mainItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mainItemTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so with a missing child the error
      // names the missing id even if the root type is also wrong.
      return new MainListItemBinding((ConstraintLayout) rootView, chevronRight,
          mainItemIconCardView, mainItemImg, mainItemTitle);
    }
    // id holds the first lookup that failed; for example, if the card view is absent, the message
    // ends with id/mainItemIconCardView and the image and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
