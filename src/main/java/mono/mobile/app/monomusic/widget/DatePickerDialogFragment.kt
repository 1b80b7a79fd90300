package mono.mobile.app.monomusic.widget

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.support.v4.app.DialogFragment

import java.util.Calendar

/**
 * Date picker opened on today's date. The date picked goes to the hosting activity, which must be
 * a DatePickerDialog.OnDateSetListener (ProfileActivity, through onDateSet).
 */
class DatePickerDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val today = Calendar.getInstance()
        return DatePickerDialog(requireActivity(),
                requireActivity() as DatePickerDialog.OnDateSetListener,
                today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DAY_OF_MONTH))
    }
}
