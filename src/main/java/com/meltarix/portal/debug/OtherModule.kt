/*
 * Debug drawer module with two buttons for testing crash reporting. One button throws an uncaught
 * RuntimeException from its click handler. The other passes a RuntimeException to CrashManager as
 * a handled crash and shows a toast. The module keeps no state, and its lifecycle callbacks are
 * empty.
 */
package com.meltarix.portal.debug

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.meltarix.portal.trackingcrashes.CrashManager
import de.web.mobile.android.mail.R
import io.palaima.debugdrawer.base.DebugModule

class OtherModule(
    private val context: Context,
    private val crashManager: CrashManager
) : DebugModule {

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup): View {
        val view: View = inflater.inflate(R.layout.debug_module_other, parent, false)
        // Both buttons are wired once per inflated view; each click runs its test path directly on
        // the main thread.
        view.findViewById<View>(R.id.throw_unhandled_exception)
            .setOnClickListener { throwUnhandledException() }

        view.findViewById<View>(R.id.throw_handled_exception)
            .setOnClickListener { throwHandledException() }

        return view
    }

    private fun throwUnhandledException() {
        Toast.makeText(
            context,
            "Throwing unhandled exception",
            Toast.LENGTH_SHORT
        ).show()
        // The toast is only queued; the exception escapes the click listener onto the main thread
        // uncaught, so the process can end before the toast is drawn.
        throw RuntimeException("Test mail unhandled exception")
    }

    private fun throwHandledException() {
        // The exception is created but never thrown; it is handed to the crash manager with a
        // label, and the app keeps running.
        crashManager.submitHandledCrash(RuntimeException("Test mail handled exception"), "test exception")
        Toast.makeText(
            context,
            "Handled exception sent",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onOpened() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onClosed() {
    }
}
