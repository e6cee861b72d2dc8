/*
 * Base dialog fragment that keeps its instance across configuration changes and clears the
 * dialog's dismiss listener when its view is destroyed.
 */
package com.meltarix.portal.android.mail.dialog

import androidx.fragment.app.DialogFragment

open class AbstractDialogFragment : DialogFragment() {

    init {
        retainInstance = true
    }

    override fun onDestroyView() {
        val dialog = dialog

        if (dialog != null && retainInstance) {
            dialog.setOnDismissListener(null)
        }
        super.onDestroyView()
    }
}
