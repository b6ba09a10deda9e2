package com.Melvovan.ObstetricCalculator.calendarMethods

import android.text.Editable
import android.text.TextWatcher
import com.Melvovan.ObstetricCalculator.R

/**
 * Allows 0..6 days, since seven days would make a full week. An empty field shows the error and
 * disables saving. The save button is shared with WeeksTextWatcher, so a valid days entry enables
 * it only while weeks shows no error.
 */
class DaysTextWatcher constructor(
    private val activity: GivenDateActivity
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            // Non-numeric input leaves the current state unchanged
            val number = s.toString().toIntOrNull()
            if (number != null) {
                // Inclusive range: 6 passes and 7 fails.
                if (number in 0..6) {
                    activity.matleaveSettingsBinding.daysEtLayout.error = null
                    activity.matleaveSettingsBinding.dialogSaveBtn.isEnabled =
                        activity.matleaveSettingsBinding.weeksEtLayout.error == null
                } else {
                    activity.matleaveSettingsBinding.daysEtLayout.error =
                        activity.resources.getString(R.string.wrong_number)
                    activity.matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }
        } else {
            activity.matleaveSettingsBinding.daysEtLayout.error =
                activity.resources.getString(R.string.wrong_number)
            activity.matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
