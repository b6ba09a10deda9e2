// Stand-in for Material's package-private DropdownMenuEndIconDelegate (shrunk name): the dropdown arrow of a TextInputLayout.
package com.google.android.material.textfield;

public class h {
    private final TextInputLayout textInputLayout;
    /** The field has focus. */
    public boolean l;
    /** The dropdown popup was just dismissed. */
    public boolean m;

    public h(TextInputLayout textInputLayout) {
        this.textInputLayout = textInputLayout;
    }

    /** Activates the arrow while the field has focus. */
    public void q() {
        textInputLayout.setEndIconActivated(l);
    }

    /** Turns the arrow to its open or closed state. */
    public void t(boolean checked) {
        textInputLayout.getEndIconView().setChecked(checked);
    }
}
