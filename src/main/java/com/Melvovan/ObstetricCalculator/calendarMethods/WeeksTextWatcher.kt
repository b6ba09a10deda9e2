package com.Melvovan.ObstetricCalculator.calendarMethods

import android.text.Editable
import android.text.TextWatcher
import com.Melvovan.ObstetricCalculator.R

/**
 * Allows 0..50 weeks. An empty field shows the error and disables saving. The save button is
 * shared with DaysTextWatcher, so a valid weeks entry enables it only while days shows no error.
 */
class WeeksTextWatcher(private val activity: GivenDateActivity) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (s.isNotEmpty()) {
            // Non-numeric input leaves the current state unchanged
            val number = s.toString().toIntOrNull()
            if (number != null) {
                // Both bounds are inclusive: 50 passes and 51 fails.
                if (number in 0..50) {
                    activity.matleaveSettingsBinding.weeksEtLayout.error = null
                    activity.matleaveSettingsBinding.dialogSaveBtn.isEnabled =
                        activity.matleaveSettingsBinding.daysEtLayout.error == null
                } else {
                    activity.matleaveSettingsBinding.weeksEtLayout.error =
                        activity.resources.getString(R.string.wrong_number)
                    activity.matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
                }
            }
        } else {
            activity.matleaveSettingsBinding.weeksEtLayout.error =
                activity.resources.getString(R.string.wrong_number)
            activity.matleaveSettingsBinding.dialogSaveBtn.isEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

}
