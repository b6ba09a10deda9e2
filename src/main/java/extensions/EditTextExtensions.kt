package extensions

import android.widget.EditText
import textinput.parseIntField

/** The field's text as an Int, or null when it is empty or not a whole number. */
fun EditText.getIntOrNull(): Int? = parseIntField(this)
