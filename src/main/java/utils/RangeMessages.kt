/*
 * Exposes the shared EditText integer parsing under this object's name.
 */
package utils

import android.widget.EditText
import textinput.parseIntField

object RangeMessages {
    /** The field's text as an Int, or null when it is empty or not a whole number. */
    fun parseInt(field: EditText): Int? = parseIntField(field)
}
