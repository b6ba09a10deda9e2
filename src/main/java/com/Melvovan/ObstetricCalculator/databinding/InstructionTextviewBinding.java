/*
 * Wraps the root of the instruction_textview layout, which exposes no child views, so binding only
 * checks that the root is non-null and casts it to LinearLayoutCompat. The inflate methods build
 * the layout, optionally add it to a parent, and hand the root to bind.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;

public final class InstructionTextviewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private InstructionTextviewBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.instruction_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionTextviewBinding bind(@NonNull View rootView) {
    // The explicit check is needed because casting null to LinearLayoutCompat succeeds, so without
    // it a binding with a null root would be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new InstructionTextviewBinding((LinearLayoutCompat) rootView);
  }
}
