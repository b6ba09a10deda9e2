/*
 * Test helper that drives fields through focus and text changes, so focus and text listeners fire
 * as they would for a user.
 */
package com.Melvovan.ObstetricCalculator

import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Enters input as a user does: focus a field and type (and leave it), or open a dropdown and tap a row. */
object Input {
    fun type(field: EditText?, text: String) {
        field!!.requestFocus()
        field.setText(text)
    }

    /** Types into the field, then leaves it, as moving to the next field does. */
    fun enter(field: EditText?, text: String) {
        type(field, text)
        field!!.clearFocus()
    }

    /**
     * The popup's list is measured and laid out at 1080x1920 so its row views exist, and
     * getChildAt(position) needs that row among them.
     */
    fun choose(dropdown: AutoCompleteTextView?, position: Int) {
        dropdown!!.requestFocus()
        dropdown.showDropDown()
        val list = shadowOf(RuntimeEnvironment.getApplication()).latestListPopupWindow.listView!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        list.performItemClick(list.getChildAt(position), position, list.adapter.getItemId(position))
        // Runs the work the selection posted before the test reads the result.
        ShadowLooper.idleMainLooper()
    }
}
