/*
 * Shows an indeterminate please-wait dialog only if it has not been cancelled one second after
 * showDelayed, so short operations never flash a dialog. showDelayed schedules the timer and
 * builds the dialog on the main thread. Calling cancel before the second ends drops the timer so
 * no dialog appears, and calling it afterwards dismisses the dialog that was shown.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist

import android.content.res.Resources

import androidx.fragment.app.FragmentManager

import com.meltarix.portal.android.onlinestorage.fragment.IndeterminateProgressDialogFragment
import com.meltarix.portal.android.onlinestorage.module.R

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

class DelayedProgressDialogStarter(val fragmentManager: FragmentManager) {

    /**
     * clear() in cancel disposes pending timers but leaves the container usable, so later
     * showDelayed calls can still add new ones.
     */
    private var timerDisposable = CompositeDisposable()
    /**
     * Set only once the timer has fired and shown a dialog; null means there is nothing to
     * dismiss.
     */
    private var dialog: IndeterminateProgressDialogFragment? = null

    fun showDelayed(resources: Resources) {

        // Completable.timer completes on the computation scheduler by default, and observeOn moves
        // the show onto the main thread where fragment transactions must run.
        timerDisposable.add(
            Completable.timer((1).toLong(), TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The timer result is delivered on the main thread after the caller may have
                        // gone away; a destroyed manager cannot show a fragment.
                        if (!fragmentManager.isDestroyed) {
                            val title = resources.getString(R.string.cloud_async_title)
                            val message = resources.getString(R.string.cloud_txt_please_wait)
                            dialog = IndeterminateProgressDialogFragment.newInstance(title, message)
                            dialog?.show(
                                fragmentManager,
                                IndeterminateProgressDialogFragment::class.java.canonicalName
                            )
                        }
                    },
                    {
                        // A timer error is only logged, and no dialog is shown.
                        Timber.e(it)
                    }
                )
        )
    }

    fun cancel() {
        // Clearing first stops a pending timer from firing after the dismiss and showing a fresh
        // dialog.
        timerDisposable.clear()
        dialog?.dismiss()
        dialog = null
    }
}
