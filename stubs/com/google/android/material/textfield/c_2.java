// Stand-in for Material's package-private ClearTextEndIconDelegate (shrunk name): the clear-text icon of a TextInputLayout.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c_2 {
    private final TextInputLayout textInputLayout;

    public c_2(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** The icon is shown while the field has focus and text. */
    public boolean u() {
        EditText editText = textInputLayout.getEditText();
        return editText != null && editText.hasFocus() && editText.getText().length() > 0;
    }

    /** Shows or hides the icon. */
    public void t(boolean show) {
        textInputLayout.setEndIconVisible(show);
    }
}
