/*
 * Binds the activity_bishop layout to typed view references, so callers reach its buttons, ad view
 * and text views without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads, which pass the new root to bind, or passes an existing root straight to bind.
 * bind looks up each required child by id in a fixed order, and the private constructor stores the
 * results with the root in final fields. If any child is missing, bind throws rather than return a
 * partly filled binding, so every field of a returned instance is non-null.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.yandex.mobile.ads.nativeads.template.NativeBannerView;

import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. The class holds nothing but
 * final references to the views it was given, and it keeps no selection or score state of its own.
 */
public final class ActivityBishopBinding {
    /**
     * This is the view passed to bind, cast to LinearLayoutCompat. getRoot and getRoot_2 both
     * return this same object.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * The five button groups hold 3 consistency, 4 dilation, 4 length, 3 position and 4
     * presenting-part toggles. Adding a button to the layout means adding a field, a constructor
     * parameter and a lookup in bind.
     */
    @NonNull
    public final AppCompatImageButton bishopBackBtn;

    /**
     * First of the consistency toggles. The binding does not record which toggle in a group is
     * checked, so reading a group's selection means calling isChecked on each of its toggles.
     */
    @NonNull
    public final AppCompatToggleButton bishopConsistencyPartBtn1;

    @NonNull
    public final AppCompatToggleButton bishopConsistencyPartBtn2;

    @NonNull
    public final AppCompatToggleButton bishopConsistencyPartBtn3;

    /**
     * First of the four dilation toggles. Like every toggle here, it is only exposed and has no
     * listener attached by this class.
     */
    @NonNull
    public final AppCompatToggleButton bishopDilationBtn1;

    @NonNull
    public final AppCompatToggleButton bishopDilationBtn2;

    @NonNull
    public final AppCompatToggleButton bishopDilationBtn3;

    @NonNull
    public final AppCompatToggleButton bishopDilationBtn4;

    /**
     * An image button like bishopBackBtn rather than a toggle, so it carries no checked state.
     */
    @NonNull
    public final AppCompatImageButton bishopInfoBtn;

    /**
     * First of the four length toggles, looked up right after bishopInfoBtn in bind.
     */
    @NonNull
    public final AppCompatToggleButton bishopLengthBtn1;

    @NonNull
    public final AppCompatToggleButton bishopLengthBtn2;

    @NonNull
    public final AppCompatToggleButton bishopLengthBtn3;

    @NonNull
    public final AppCompatToggleButton bishopLengthBtn4;

    /**
     * A template native-ad view from the Yandex mobile ads library. bind requires it like any
     * other child, so a layout without this id makes bind throw even though no button depends on
     * it.
     */
    @NonNull
    public final NativeBannerView bishopNativePh;

    /**
     * First of the three position toggles.
     */
    @NonNull
    public final AppCompatToggleButton bishopPositionPartBtn1;

    @NonNull
    public final AppCompatToggleButton bishopPositionPartBtn2;

    @NonNull
    public final AppCompatToggleButton bishopPositionPartBtn3;

    /**
     * First of the four presenting-part toggles, the last toggle group checked in bind.
     */
    @NonNull
    public final AppCompatToggleButton bishopPresentingPartBtn1;

    @NonNull
    public final AppCompatToggleButton bishopPresentingPartBtn2;

    @NonNull
    public final AppCompatToggleButton bishopPresentingPartBtn3;

    @NonNull
    public final AppCompatToggleButton bishopPresentingPartBtn4;

    /**
     * Text view for the outcome; only bishopState is looked up after it.
     */
    @NonNull
    public final AppCompatTextView bishopResult;

    @NonNull
    public final AppCompatTextView bishopState;

    private ActivityBishopBinding(
            @NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageButton bishopBackBtn,
            @NonNull AppCompatToggleButton bishopConsistencyPartBtn1,
            @NonNull AppCompatToggleButton bishopConsistencyPartBtn2,
            @NonNull AppCompatToggleButton bishopConsistencyPartBtn3,
            @NonNull AppCompatToggleButton bishopDilationBtn1,
            @NonNull AppCompatToggleButton bishopDilationBtn2,
            @NonNull AppCompatToggleButton bishopDilationBtn3,
            @NonNull AppCompatToggleButton bishopDilationBtn4,
            @NonNull AppCompatImageButton bishopInfoBtn,
            @NonNull AppCompatToggleButton bishopLengthBtn1,
            @NonNull AppCompatToggleButton bishopLengthBtn2,
            @NonNull AppCompatToggleButton bishopLengthBtn3,
            @NonNull AppCompatToggleButton bishopLengthBtn4,
            @NonNull NativeBannerView bishopNativePh,
            @NonNull AppCompatToggleButton bishopPositionPartBtn1,
            @NonNull AppCompatToggleButton bishopPositionPartBtn2,
            @NonNull AppCompatToggleButton bishopPositionPartBtn3,
            @NonNull AppCompatToggleButton bishopPresentingPartBtn1,
            @NonNull AppCompatToggleButton bishopPresentingPartBtn2,
            @NonNull AppCompatToggleButton bishopPresentingPartBtn3,
            @NonNull AppCompatToggleButton bishopPresentingPartBtn4,
            @NonNull AppCompatTextView bishopResult,
            @NonNull AppCompatTextView bishopState
    ) {
        this.rootView = rootView;
        this.bishopBackBtn = bishopBackBtn;
        this.bishopConsistencyPartBtn1 = bishopConsistencyPartBtn1;
        this.bishopConsistencyPartBtn2 = bishopConsistencyPartBtn2;
        this.bishopConsistencyPartBtn3 = bishopConsistencyPartBtn3;
        this.bishopDilationBtn1 = bishopDilationBtn1;
        this.bishopDilationBtn2 = bishopDilationBtn2;
        this.bishopDilationBtn3 = bishopDilationBtn3;
        this.bishopDilationBtn4 = bishopDilationBtn4;
        this.bishopInfoBtn = bishopInfoBtn;
        this.bishopLengthBtn1 = bishopLengthBtn1;
        this.bishopLengthBtn2 = bishopLengthBtn2;
        this.bishopLengthBtn3 = bishopLengthBtn3;
        this.bishopLengthBtn4 = bishopLengthBtn4;
        this.bishopNativePh = bishopNativePh;
        this.bishopPositionPartBtn1 = bishopPositionPartBtn1;
        this.bishopPositionPartBtn2 = bishopPositionPartBtn2;
        this.bishopPositionPartBtn3 = bishopPositionPartBtn3;
        this.bishopPresentingPartBtn1 = bishopPresentingPartBtn1;
        this.bishopPresentingPartBtn2 = bishopPresentingPartBtn2;
        this.bishopPresentingPartBtn3 = bishopPresentingPartBtn3;
        this.bishopPresentingPartBtn4 = bishopPresentingPartBtn4;
        this.bishopResult = bishopResult;
        this.bishopState = bishopState;
    }

    /**
     * Returns the same object as getRoot_2, typed as a plain View for callers such as
     * setContentView that need no layout-specific methods.
     */
    @NonNull
    public View getRoot() {
        return getRoot_2();
    }

    @NonNull
    public static ActivityBishopBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container; the layout
        // file's root attributes alone decide its sizing until it is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is given, the inflater can build layout params for the root from it, even
     * though attaching is left to the next step. attachToParent true requires a non-null parent,
     * because parent.addView is called on it.
     */
    @NonNull
    public static ActivityBishopBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the returned value as the layout's own root. With true,
        // LayoutInflater would return the parent instead, and bind would then search and cast the
        // wrong view.
        View root = inflater.inflate(R.layout.activity_bishop, parent, false);
        if (attachToParent) {
            // The view is added before bind runs, so if a child is missing the exception is thrown
            // after the root is already in the parent.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any root that holds the activity_bishop children, not only one produced by inflate.
     * The root itself must be a LinearLayoutCompat, or the cast when building the result throws
     * ClassCastException.
     */
    @NonNull
    public static ActivityBishopBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it names the view that was not found.
        int id;

        // Leaves with the id of the first required view that is missing
        missingId: {
            // Lookups run in the same alphabetical order as the fields. When several views are
            // missing, only the first in this order is reported: with bishopInfoBtn and
            // bishopResult both absent, the message names bishopInfoBtn.
            id = R.id.bishopBackBtn;
            // Each cast assumes the layout declares this id on a matching widget class. A
            // different class gives ClassCastException here rather than the missing-view message.
            AppCompatImageButton bishopBackBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.bishopBackBtn);
            if (bishopBackBtn == null) {
                break missingId;
            }

            id = R.id.bishopConsistencyPartBtn1;
            AppCompatToggleButton bishopConsistencyPartBtn1 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopConsistencyPartBtn1);
            if (bishopConsistencyPartBtn1 == null) {
                break missingId;
            }

            id = R.id.bishopConsistencyPartBtn2;
            AppCompatToggleButton bishopConsistencyPartBtn2 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopConsistencyPartBtn2);
            if (bishopConsistencyPartBtn2 == null) {
                break missingId;
            }

            id = R.id.bishopConsistencyPartBtn3;
            AppCompatToggleButton bishopConsistencyPartBtn3 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopConsistencyPartBtn3);
            if (bishopConsistencyPartBtn3 == null) {
                break missingId;
            }

            id = R.id.bishopDilationBtn1;
            AppCompatToggleButton bishopDilationBtn1 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopDilationBtn1);
            if (bishopDilationBtn1 == null) {
                break missingId;
            }

            id = R.id.bishopDilationBtn2;
            AppCompatToggleButton bishopDilationBtn2 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopDilationBtn2);
            if (bishopDilationBtn2 == null) {
                break missingId;
            }

            id = R.id.bishopDilationBtn3;
            AppCompatToggleButton bishopDilationBtn3 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopDilationBtn3);
            if (bishopDilationBtn3 == null) {
                break missingId;
            }

            id = R.id.bishopDilationBtn4;
            AppCompatToggleButton bishopDilationBtn4 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopDilationBtn4);
            if (bishopDilationBtn4 == null) {
                break missingId;
            }

            id = R.id.bishopInfoBtn;
            AppCompatImageButton bishopInfoBtn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.bishopInfoBtn);
            if (bishopInfoBtn == null) {
                break missingId;
            }

            id = R.id.bishopLengthBtn1;
            AppCompatToggleButton bishopLengthBtn1 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopLengthBtn1);
            if (bishopLengthBtn1 == null) {
                break missingId;
            }

            id = R.id.bishopLengthBtn2;
            AppCompatToggleButton bishopLengthBtn2 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopLengthBtn2);
            if (bishopLengthBtn2 == null) {
                break missingId;
            }

            id = R.id.bishopLengthBtn3;
            AppCompatToggleButton bishopLengthBtn3 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopLengthBtn3);
            if (bishopLengthBtn3 == null) {
                break missingId;
            }

            id = R.id.bishopLengthBtn4;
            AppCompatToggleButton bishopLengthBtn4 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopLengthBtn4);
            if (bishopLengthBtn4 == null) {
                break missingId;
            }

            // The ad view is checked with the same null test as the buttons, so it counts as
            // required for bind to succeed.
            id = R.id.bishopNativePh;
            NativeBannerView bishopNativePh = (NativeBannerView) ViewBindings.findChildViewById(rootView, R.id.bishopNativePh);
            if (bishopNativePh == null) {
                break missingId;
            }

            id = R.id.bishopPositionPartBtn1;
            AppCompatToggleButton bishopPositionPartBtn1 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPositionPartBtn1);
            if (bishopPositionPartBtn1 == null) {
                break missingId;
            }

            id = R.id.bishopPositionPartBtn2;
            AppCompatToggleButton bishopPositionPartBtn2 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPositionPartBtn2);
            if (bishopPositionPartBtn2 == null) {
                break missingId;
            }

            id = R.id.bishopPositionPartBtn3;
            AppCompatToggleButton bishopPositionPartBtn3 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPositionPartBtn3);
            if (bishopPositionPartBtn3 == null) {
                break missingId;
            }

            id = R.id.bishopPresentingPartBtn1;
            AppCompatToggleButton bishopPresentingPartBtn1 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPresentingPartBtn1);
            if (bishopPresentingPartBtn1 == null) {
                break missingId;
            }

            id = R.id.bishopPresentingPartBtn2;
            AppCompatToggleButton bishopPresentingPartBtn2 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPresentingPartBtn2);
            if (bishopPresentingPartBtn2 == null) {
                break missingId;
            }

            id = R.id.bishopPresentingPartBtn3;
            AppCompatToggleButton bishopPresentingPartBtn3 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPresentingPartBtn3);
            if (bishopPresentingPartBtn3 == null) {
                break missingId;
            }

            id = R.id.bishopPresentingPartBtn4;
            AppCompatToggleButton bishopPresentingPartBtn4 = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, R.id.bishopPresentingPartBtn4);
            if (bishopPresentingPartBtn4 == null) {
                break missingId;
            }

            id = R.id.bishopResult;
            AppCompatTextView bishopResult = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bishopResult);
            if (bishopResult == null) {
                break missingId;
            }

            // The final lookup. Passing this check means all required children were found.
            id = R.id.bishopState;
            AppCompatTextView bishopState = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.bishopState);
            if (bishopState == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The root is cast only here, so a wrong
            // root type shows up only after all children were found.
            return new ActivityBishopBinding(
                    (LinearLayoutCompat) rootView,
                    bishopBackBtn,
                    bishopConsistencyPartBtn1,
                    bishopConsistencyPartBtn2,
                    bishopConsistencyPartBtn3,
                    bishopDilationBtn1,
                    bishopDilationBtn2,
                    bishopDilationBtn3,
                    bishopDilationBtn4,
                    bishopInfoBtn,
                    bishopLengthBtn1,
                    bishopLengthBtn2,
                    bishopLengthBtn3,
                    bishopLengthBtn4,
                    bishopNativePh,
                    bishopPositionPartBtn1,
                    bishopPositionPartBtn2,
                    bishopPositionPartBtn3,
                    bishopPresentingPartBtn1,
                    bishopPresentingPartBtn2,
                    bishopPresentingPartBtn3,
                    bishopPresentingPartBtn4,
                    bishopResult,
                    bishopState
            );
        }
        // Runs only after a break, when id holds the missing view's id. getResourceName gives the
        // full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown instead of returning null, so callers never receive a
        // binding with an absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Typed accessor for the root, for callers that need LinearLayoutCompat methods. getRoot
     * returns the same object as a View.
     */
    @NonNull
    public LinearLayoutCompat getRoot_2() {
        return rootView;
    }
}
