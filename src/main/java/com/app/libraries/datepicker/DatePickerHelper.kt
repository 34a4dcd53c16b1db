/*
 * Wraps a single DatePickerDialog, built once and opened on today's date. showDialog moves it to
 * the given date and stores the callback before showing it. The dialog's listener then passes the
 * picked date to whichever callback was stored last, reordered to day, month, year. setMinDate and
 * setMaxDate limit the picker's range.
 */
package com.app.libraries.datepicker

import android.app.DatePickerDialog
import android.content.Context
import java.util.Calendar

class DatePickerHelper (context: Context) {
    private var dialog: DatePickerDialog
    private var callback: Callback? = null

    private val listener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth -> callback?.onDateSelected(dayOfMonth,month,year) }

    init {
        val cal = Calendar.getInstance()
        dialog = DatePickerDialog(context, 0, listener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
    }

    fun showDialog(dayofMonth: Int, month: Int, year: Int, callback: Callback?) {
        this.callback = callback
        // Months are zero-based here as in Calendar (0 to 11), and the listener reports them the
        // same way.
        dialog.datePicker.init(year, month, dayofMonth, null)
        dialog.show()
    }

    fun setMinDate(minDate: Long) {
        dialog.datePicker.minDate = minDate
    }

    fun setMaxDate(maxDate: Long) {
        dialog.datePicker.maxDate = maxDate
    }

    interface Callback {
        fun onDateSelected(dayofMonth: Int, month: Int, year: Int)
    }
}
