/*
 * Turns on StrictMode thread and VM policies in debug builds and forwards reported violations to a
 * caller-supplied callback. The entry point installs the VM policy first and the thread policy
 * second, and any exception from either is only logged. On API 28 and above, both policies report
 * through listeners run on one shared single-thread executor. There, the optional death penalty is
 * applied inside the VM listener by exiting the process, except for classes named in
 * noDeathPenaltyViolations. Below API 28 no callback is made, and the death penalty falls back to
 * StrictMode's own penaltyDeath.
 */
package com.meltarix.portal.android.lib.debug

import android.os.Build
import android.os.StrictMode
import android.os.StrictMode.OnThreadViolationListener
import android.os.StrictMode.OnVmViolationListener
import android.os.StrictMode.ThreadPolicy
import android.os.StrictMode.VmPolicy
import android.os.strictmode.LeakedClosableViolation
import timber.log.Timber
import java.util.LinkedHashSet
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.system.exitProcess

/**
 * Simple util for enforcing [android.os.StrictMode] in debug builds.
 *
 * <p> Features enabled: </p>
 *
 * <ul>
 *      <p>
 *      <li><b>Death Penalty:</b>
 *      Crashes the whole process on a VM policy violation, if enabled.
 *      </li>
 *      </p>
 * </ul>
 */
object StrictModeEnabler {
    /**
     * A single background thread runs listener callbacks one at a time and off the thread that
     * caused the violation, so the callback and any exit happen there.
     */
    private val executor: Executor = Executors.newSingleThreadExecutor()

    /**
     * Names of violation classes that never trigger the death penalty.
     */
    private val noDeathPenaltyViolations: MutableSet<String> = LinkedHashSet()

    /**
     * LeakedClosableViolation only exists from API 28, so the set is filled only there; below it
     * the set stays empty and is never read.
     */
    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            noDeathPenaltyViolations.add(LeakedClosableViolation::class.java.name)
        }
    }

    /**
     * Enables [android.os.StrictMode] thread and VM policies when [isDebug] is set.
     *
     * @param violationCallback Callback for any Violation detected by StrictMode
     */
    @JvmStatic
    fun activateStrictModeForDebugBuilds(isDebug: Boolean, enableDeathPenalty: Boolean, violationCallback: StrictModeViolationCallback) {
        // When isDebug is false neither policy is touched.
        if (isDebug) {
            try {
                // If setVmPolicy throws, the catch also skips setThreadPolicy, so no thread policy
                // is installed either.
                setVmPolicy(enableDeathPenalty, violationCallback)
                setThreadPolicy(violationCallback)
            } catch (e: Exception) {
                Timber.v(e, "Failed to turn on strict mode ")
            }
        }
    }

    private fun setThreadPolicy(violationCallback: StrictModeViolationCallback) {
        Timber.i("Activating ThreadPolicy of StrictMode with penaltyLog for all disk and network read/write requests.")
        val threadPolicyBuilder = ThreadPolicy.Builder()
            .detectAll()
            .penaltyLog()
            .penaltyFlashScreen()

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // A violation with a null message reaches the callback with an empty string instead.
            threadPolicyBuilder.penaltyListener(executor, OnThreadViolationListener {
                if (it != null) {
                    violationCallback.onViolation(it, it.message ?: "")
                }
            })
        }
        StrictMode.setThreadPolicy(threadPolicyBuilder.build())
    }

    private fun setVmPolicy(enableDeathPenalty: Boolean, violationCallback: StrictModeViolationCallback) {
        Timber.i(
            "Activating VmPolicy of StrictMode with %s for LeakedRegistrationObjects, LeakedSqlLiteObjects, LeakedClosableObjects, FileUriExposure " +
                    "and ContentUriWithoutPermission",
            if (enableDeathPenalty) "penaltyDeath" else "penaltyLog"
        )
        val vmPolicyBuilder = VmPolicy.Builder()
            .detectLeakedSqlLiteObjects()
            .detectLeakedRegistrationObjects()
            .detectFileUriExposure()
            .penaltyLog()

        vmPolicyBuilder.detectContentUriWithoutPermission()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            vmPolicyBuilder
                .detectLeakedClosableObjects()
                .penaltyListener(executor, OnVmViolationListener { violation ->
                    if (violation != null) {
                        Timber.e(violation, "StrictMode policy violation %s", violation.message)
                        violationCallback.onViolation(violation, violation.message ?: "")
                        // With enableDeathPenalty true, a leaked Closable is exempt and is only
                        // logged and reported, while any other VM violation exits the process.
                        // With it false, no violation exits.
                        val shouldDie = noDeathPenaltyViolations.contains(violation::class.java.name).not() && enableDeathPenalty
                        if (shouldDie) {
                            // Runs after the callback, so the callback has already seen the
                            // violation before the process ends with status 1.
                            exitProcess(1)
                        }
                    }
                })
        } else if (enableDeathPenalty) {
            // No listener exists below API 28, so StrictMode itself kills the process on any
            // detected VM violation; leaked closables are not detected there.
            vmPolicyBuilder.penaltyDeath()
        }
        StrictMode.setVmPolicy(vmPolicyBuilder.build())
    }

    /**
     * Being a fun interface, it can be passed as a Kotlin lambda.
     */
    fun interface StrictModeViolationCallback {
        fun onViolation(throwable: Throwable, message: String)
    }
}
