/*
 * Small UI helpers that show a string resource as an AutoCompleteTextView's chosen text and read
 * an EditText as an Int through parseIntField, so every caller gets the same null rules.
 */
package helpers

import android.content.Context
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.annotation.StringRes
import textinput.parseIntField

object RangeMessages {
    /** Shows the string [resId] as the dropdown's chosen text. */
    fun setDropdownText(context: Context, @StringRes resId: Int, dropdown: AutoCompleteTextView) {
        dropdown.setText(context.getString(resId))
    }

    /** The field's text as an Int, or null when it is empty or not a whole number. */
    fun getIntValue(field: EditText): Int? = parseIntField(field)
}
