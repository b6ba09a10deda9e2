package textinput

import android.widget.EditText

/** The field's text as an Int, or null when it is empty or not a whole number. */
fun parseIntField(field: EditText): Int? = field.text?.toString()?.toIntOrNull()
