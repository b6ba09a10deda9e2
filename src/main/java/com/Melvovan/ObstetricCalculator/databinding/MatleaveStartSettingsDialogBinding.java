/*
 * Binds the matleave_start_settings_dialog layout to typed fields: inflate builds the view tree,
 * then bind looks up seven child views by ID and stores them with the LinearLayoutCompat root. The
 * dialog holds weeks and days text fields, each inside its own TextInputLayout, plus save and
 * cancel buttons and a use-as-default check box. Callers read the public fields directly, and
 * getRoot and getRootView both return the same stored root.
 */
package com.Melvovan.ObstetricCalculator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.Melvovan.ObstetricCalculator.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBindings;

public final class MatleaveStartSettingsDialogBinding {
    @NonNull
    public final TextInputEditText daysEt;
    @NonNull
    public final TextInputLayout daysEtLayout;
    @NonNull
    public final AppCompatButton dialogCancelBtn;
    @NonNull
    public final AppCompatButton dialogSaveBtn;
    @NonNull
    public final AppCompatCheckBox useAsDefaultCheck;
    @NonNull
    public final TextInputEditText weeksEt;
    @NonNull
    public final TextInputLayout weeksEtLayout;
    /**
     * The root is private and reached through getRootView as a LinearLayoutCompat or through
     * getRoot as a plain View.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    private MatleaveStartSettingsDialogBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextInputEditText daysEt, @NonNull TextInputLayout daysEtLayout, @NonNull AppCompatButton dialogCancelBtn, @NonNull AppCompatButton dialogSaveBtn, @NonNull AppCompatCheckBox useAsDefaultCheck, @NonNull TextInputEditText weeksEt, @NonNull TextInputLayout weeksEtLayout) {
        this.rootView = rootView;
        this.daysEt = daysEt;
        this.daysEtLayout = daysEtLayout;
        this.dialogCancelBtn = dialogCancelBtn;
        this.dialogSaveBtn = dialogSaveBtn;
        this.useAsDefaultCheck = useAsDefaultCheck;
        this.weeksEt = weeksEt;
        this.weeksEtLayout = weeksEtLayout;
    }

    @NonNull
    public static MatleaveStartSettingsDialogBinding bind(@NonNull View rootView) {
        // id is set just before each lookup so the exception at the end names the view that was
        // not found. For example, if days_et and days_et_layout are found but dialog_cancel_btn is
        // not, id holds R.id.dialog_cancel_btn when the throw runs.
        int id = R.id.days_et;
        // Lookups run in a fixed order and stop at the first null result, so when several views
        // are absent only the first one in this order is reported.
        TextInputEditText daysEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.days_et);
        if (daysEt != null) {
            id = R.id.days_et_layout;
            TextInputLayout daysEtLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.days_et_layout);
            if (daysEtLayout != null) {
                id = R.id.dialog_cancel_btn;
                AppCompatButton dialogCancelBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.dialog_cancel_btn);
                if (dialogCancelBtn != null) {
                    id = R.id.dialog_save_btn;
                    AppCompatButton dialogSaveBtn = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.dialog_save_btn);
                    if (dialogSaveBtn != null) {
                        id = R.id.use_as_default_check;
                        AppCompatCheckBox useAsDefaultCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.use_as_default_check);
                        if (useAsDefaultCheck != null) {
                            id = R.id.weeks_et;
                            TextInputEditText weeksEt = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.weeks_et);
                            if (weeksEt != null) {
                                id = R.id.weeks_et_layout;
                                TextInputLayout weeksEtLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.weeks_et_layout);
                                if (weeksEtLayout != null) {
                                    // The root is cast only after all seven children are found; a
                                    // root that is not a LinearLayoutCompat fails the cast here
                                    // rather than earlier.
                                    return new MatleaveStartSettingsDialogBinding((LinearLayoutCompat) rootView, daysEt, daysEtLayout, dialogCancelBtn, dialogSaveBtn, useAsDefaultCheck, weeksEt, weeksEtLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the stored id into
        // its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static MatleaveStartSettingsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootView();
    }

    @NonNull
    public static MatleaveStartSettingsDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView keeps the parent's layout
        // parameters while attaching only on request; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.matleave_start_settings_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        return this.rootView;
    }
}
