/*
 * Runs a background timer that, once per send interval, asks the sender to send stored events for
 * each account that has them. The companion flow waits out the rest of the interval from the saved
 * last tracking time, emits, then saves a new time. The init coroutine collects that flow, and a
 * mutex serializes these sends with external notify calls. stopTimer cancels the scope, which ends
 * the loop.
 */
package com.meltarix.portal.android.mail.tracking2.internal.scheduler

import com.meltarix.portal.android.mail.tracking2.Tracking2ModuleAdapter
import com.meltarix.portal.android.mail.tracking2.helper.TimeProvider
import com.meltarix.portal.android.mail.tracking2.internal.sender.Sender
import com.meltarix.portal.android.mail.tracking2.internal.storage.EventStorage
import dagger.Lazy
import java.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.time.delay
import kotlin.ranges.coerceAtLeast

/**
 * Periodically asks the sender to send the events of every account that has stored events.
 */
internal class Scheduler(
    private val sender: Sender,
    private val eventStorage: Lazy<EventStorage>,
    moduleAdapter: Tracking2ModuleAdapter,
    timeProvider: TimeProvider,
    dispatcher: CoroutineDispatcher = Dispatchers.IO
) {

    /**
     * Owns the timer coroutine; once stopTimer cancels it, the timer does not restart.
     */
    private val coroutineScope = CoroutineScope(dispatcher)
    private val mutex = Mutex()

    private val timerFlow =
        timerFlow(moduleAdapter, timeProvider)

    init {

        coroutineScope.launch {
            // Save the current time upon creation to prevent a trigger immediately after
            moduleAdapter.saveLastTrackingTime(timeProvider.currentTimeMillis)
            timerFlow.collect {
                // Skips the account loop if stopTimer has already cancelled the scope.
                ensureActive()
                // Only accounts that have stored events are passed to the sender
                eventStorage.get().getAccountsWithEvents().forEach { accountUID ->
                    notify(accountUID, forceSend = true)
                }
            }
        }
    }

    suspend fun notify(accountUid: String?, forceSend: Boolean = false) {
        // Keeps timer-driven and external sends from running sender.send concurrently.
        mutex.withLock {
            sender.send(accountUid, forceSend)
        }
    }

    fun stopTimer() {
        coroutineScope.cancel()
    }

    companion object {
        internal fun timerFlow(
            moduleAdapter: Tracking2ModuleAdapter,
            timeProvider: TimeProvider
        ) =
            flow<Unit> {
                var sendIntervalInMillis = moduleAdapter.getSendIntervalInMillis()
                var currentTime = timeProvider.currentTimeMillis
                var lastTrackingTime = moduleAdapter.getLastTrackingTime()
                while (true) {
                    // Example: an interval of 60000 with current 100000 and last 70000 gives a
                    // 30000 ms wait; a last time older than one interval gives 0, so the flow
                    // emits at once.
                    val remainingTime =
                        (sendIntervalInMillis - (currentTime - lastTrackingTime)).coerceAtLeast(0)
                    delay(Duration.ofMillis(remainingTime))
                    emit(Unit)
                    // emit suspends until the collector has finished sending, so the next wait
                    // counts from after the sends.
                    moduleAdapter.saveLastTrackingTime(timeProvider.currentTimeMillis)
                    // Reread each round so a changed interval applies to the next wait.
                    sendIntervalInMillis = moduleAdapter.getSendIntervalInMillis()
                    currentTime = timeProvider.currentTimeMillis
                    lastTrackingTime = moduleAdapter.getLastTrackingTime()
                }
            }
    }
}
