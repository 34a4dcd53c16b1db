/*
 * Shows a single-choice dialog of every AppLocale title, preselecting the entry whose code matches
 * the current app locale code. Tapping an item only records its code in selectedLang. The OK
 * button applies that code through setAppLocale and then calls the listener, so the listener runs
 * after the locale has been set.
 */
package com.app.libraries.language

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class LanguageDialog : DialogFragment() {
    var selectedLang: String = "en"
    var listener: OnLanguageSelectListener? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog cannot be dismissed by back press or an outside tap, so it closes only
        // through OK.
        isCancelable = false
        val locale: Array<AppLocale> = AppLocale.values()
        val materialAlertDialogBuilder = MaterialAlertDialogBuilder(requireContext())


        val strEntries = locale.map { it.title }
        // mIndex counts the entries before the match, e.g. 1 when the current code is "hi".
        var mIndex = 0
        for (i in strEntries.indices) {
            if (getAppLocaleCode(requireContext()) == locale[i].code) {
                selectedLang = locale[i].code
                break
            }
            mIndex++
        }
        materialAlertDialogBuilder.setTitle("Select Language")
            .setCancelable(false)
            .setSingleChoiceItems(strEntries.toTypedArray(), mIndex) { _, i ->
                selectedLang = locale[i].code
            }.setPositiveButton(
                "OK"
            ) { _, _ ->
                setAppLocale(requireContext(), false, selectedLang)
                listener?.onSelectLanguage()
            }

        return materialAlertDialogBuilder.create()
    }


    fun setOnLanguageSelectListener(_listener: OnLanguageSelectListener) {
        listener = _listener
    }

    companion object {
        /**
         * Every call returns a new dialog, so none outlives the screen that showed it.
         */
        fun newInstance(): LanguageDialog {
            return LanguageDialog()
        }
    }

}
