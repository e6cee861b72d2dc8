/*
 * Derives a single auto-upload status for the UI and publishes it through a relay. Account
 * switches, auto-backup account changes and changes to the paused-until preference all call
 * update, which pushes a trigger into a relay. That trigger is throttled and evaluated on the io
 * scheduler, and the result is written to the state relay that getState and observable read. All
 * subscriptions are set up in the constructor.
 */
package com.meltarix.portal.android.onlinestorage.mediabackup

import android.annotation.SuppressLint
import android.content.SharedPreferences

import com.jakewharton.rxrelay2.BehaviorRelay
import com.meltarix.portal.android.onlinestorage.account.OnlineStorageAccountManager
import com.meltarix.portal.android.onlinestorage.crashtracking.CrashInfo
import com.meltarix.portal.android.onlinestorage.search.ContainerEvents
import com.meltarix.portal.android.onlinestorage.transfer.TransferQueueHelper

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class AutoUploadUiState(
    autoUploadStore: AutoUploadStore,
    private val autoUploadManager: AutoUploadManager,
    private val transferQueueHelper: TransferQueueHelper,
    private val accountManager: OnlineStorageAccountManager,
    private val containerEvents: ContainerEvents
) {

    /**
     * Starts as COMPLETED, so anything that reads the state before the first evaluation finishes
     * sees COMPLETED, whatever the queue holds.
     */
    private val state = BehaviorRelay.createDefault(State.COMPLETED)
    /**
     * Defaults to true, so subscribing in observeStateUpdates triggers one evaluation right away.
     * The pushed value is ignored; only the emission matters.
     */
    private val updateState = BehaviorRelay.createDefault(true)

    /**
     * Only the paused-until key causes a re-evaluation; changes to other preferences are ignored.
     */
    private val preferenceChangeListener =
            SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
                if (key != null && key == "autoupload_paused_until") {
                    update()
                }
            }

    enum class State {
        DISABLED,
        ENABLED_FOR_ANOTHER_ACCOUNT,
        PENDING,
        UPLOADING,
        COMPLETED,
        FAILED,
        PAUSED
    }

    init {
        observeAccountChanges()
        observeAutobackupBeingToggled()
        observeAutobackupBeingPaused(autoUploadStore)
        observeStateUpdates()
    }

    @SuppressLint("CheckResult")
    private fun observeAutobackupBeingToggled() {
        accountManager.observeAutobackupAccountChanges()
                .subscribe({ update() }, { e -> Timber.e(e, "Error while account changes") })
    }

    private fun observeAutobackupBeingPaused(autoUploadStore: AutoUploadStore) {
        autoUploadStore.listenForChanges(preferenceChangeListener)
    }

    @SuppressLint("CheckResult")
    private fun observeStateUpdates() {
        // Emits at most once per 100 ms. With emitLast set to true, a burst of update calls still
        // ends with one last evaluation, so the final state is not dropped. decideState runs on an
        // io thread because it queries the transfer queue and the account manager.
        updateState
                .throttleLatest(100, TimeUnit.MILLISECONDS, true)
                .observeOn(Schedulers.io())
                .map { decideState() }
                .subscribe({ state.accept(it) }, { e -> CrashInfo.submitHandledCrash(e) })
    }

    @SuppressLint("CheckResult")
    private fun observeAccountChanges() {
        containerEvents.accountChangesObservable().subscribe(
                { update() },
                { e -> Timber.e(e, "Error while account changes") }
        )
    }

    /**
     * The relay is created with a default value, so this is never null.
     */
    fun getState(): State = state.value!!

    fun observable(): Observable<State> {
        return state
    }

    fun update() {
        updateState.accept(true)
    }

    /**
     * The order of checks sets precedence. A paused backup with items still processing reports
     * PAUSED, and permanently failed items report FAILED even when no unfinished items remain.
     * PENDING covers unfinished items when nothing is processing and nothing has failed.
     */
    private fun decideState(): State {
        val state: State
        state = when {
            disabled() -> State.DISABLED
            !autobackupEnabledForCurrentAccount() -> State.ENABLED_FOR_ANOTHER_ACCOUNT
            paused() -> State.PAUSED
            running() -> State.UPLOADING
            failed() -> State.FAILED
            completed() -> State.COMPLETED
            else -> State.PENDING
        }
        return state
    }

    private fun disabled(): Boolean = !autoUploadManager.isAutoUploadEnabled()

    private fun paused(): Boolean = !autoUploadManager.isAutoUploadResumed()

    private fun running(): Boolean =  transferQueueHelper.numberOfProcessingAutoUploadItems > 0

    private fun completed(): Boolean = transferQueueHelper.getNumberOfNonFinishedUploadItems(true) == 0

    private fun failed(): Boolean = transferQueueHelper.getNumberOfPermanentlyFailedUploadItems(true) > 0

    /**
     * When the selected account differs from the auto-backup account, the state is
     * ENABLED_FOR_ANOTHER_ACCOUNT, ahead of any pause or queue checks.
     */
    private fun autobackupEnabledForCurrentAccount(): Boolean =
            accountManager.selectedAccountId == accountManager.autobackupAccountId
}
