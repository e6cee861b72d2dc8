/*
 * Closes the PGP setup screen once an activity result arrives. A result for request code
 * CHOOSE_SEARCH_ACCOUNT with RESULT_OK shows a long, two-line colored snackbar on the activity's
 * content view. Any result then pops the back stack.
 */
package com.meltarix.portal.ui.pgp

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.meltarix.portal.android.ui.ColoredSnackbar
import de.web.mobile.android.mail.R
import timber.log.Timber

/**
 * Shown at the end of the PGP setup.
 */
class PGPSetupFinishedFragment : Fragment() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CHOOSE_SEARCH_ACCOUNT && resultCode == Activity.RESULT_OK) {
            // trimIndent drops the leading and trailing blank lines of the raw string and its
            // common indentation, leaving the two headline strings separated by one newline.
            val snackbarMessage = """
                        ${getString(R.string.pgp_setup_finished_headline_first_line)}
                        ${getString(R.string.pgp_setup_finished_headline_second_line)}
                        """.trimIndent()
            // The activity's root content view anchors the snackbar; it is null when the fragment
            // has no activity.
            val view = activity?.findViewById<View>(android.R.id.content)
            if (view != null) {
                ColoredSnackbar.make(
                        view,
                        snackbarMessage,
                        Snackbar.LENGTH_LONG
                ).show()
            } else {
                Timber.w("Showing snackbar for PGP-setup-success failed: View to find a parent from is null.")
            }
        }
        // Runs for every request code and result code, including cancelled ones, so this fragment
        // leaves the back stack whenever a result is delivered.
        activity?.supportFragmentManager?.popBackStackImmediate()
    }

    companion object {
        private const val CHOOSE_SEARCH_ACCOUNT = 1010
        const val TAG = "PGPSetupFinishedFragment"

        @JvmStatic
        fun newInstance() = PGPSetupFinishedFragment()
    }
}
