/*
 * Records monitoring, error and measurement events by saving each one locally, sending it to the
 * backend and deleting it only after a successful send. An event whose send fails stays stored
 * until forceSend replays every stored event. All of this runs on the background scheduler, and
 * one lock keeps each save, send and delete run from overlapping another. Builder wires a
 * Room-backed AppMonStorage and a Retrofit-backed AppMonBackend from the configuration.
 */
package com.meltarix.portal.android.lib.appmon

import android.annotation.SuppressLint
import android.content.Context
import androidx.room.Room
import com.meltarix.portal.android.lib.appmon.backend.AppMonBackend
import com.meltarix.portal.android.lib.appmon.backend.AppMonRestInterface
import com.meltarix.portal.android.lib.appmon.backend.EventSendException
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import com.meltarix.portal.android.lib.appmon.events.SingleDurationEvent
import com.meltarix.portal.android.lib.appmon.persistence.AppMonRoomDatabase
import com.meltarix.portal.android.lib.appmon.persistence.AppMonStorage
import com.meltarix.portal.android.lib.appmon.serialization.JacksonConverterFactory
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import timber.log.Timber
import java.util.UUID

class AppMon internal constructor(
    private val appMonStorage: AppMonStorage,
    private val appMonBackend: AppMonBackend,
    private val backgroundScheduler: Scheduler = Schedulers.io()
) {

    /**
     * Guards storage and backend together, so sendEvent and forceSend never interleave their
     * send-then-delete steps on the same stored rows.
     */
    private val lock = Any()

    fun sendEvent(eventName: MonitoringEventName) {
        sendEvent(AppMonEvent.Monitoring(eventName))
    }

    fun sendEvent(eventName: ErrorEventName) {
        sendEvent(AppMonEvent.Error(eventName))
    }

    fun sendEvent(duration: SingleDurationEvent) {
        // A single duration becomes a one-entry measurement map, e.g. name "load" with its value
        // gives mapOf("load" to value).
        sendEvent(AppMonEvent.Measurement(mapOf(duration.name to duration.value)))
    }

    @SuppressLint("CheckResult")
    fun sendEvent(event: AppMonEvent) {
        Completable.fromCallable {
            try {
                // Each call overwrites the event's id with a new random UUID before it is stored.
                event.id = UUID.randomUUID().toString()
                synchronized(lock) {
                    appMonStorage.saveEvent(event)
                    // If this throws EventSendException, deleteEvent is skipped, so the event
                    // stays stored for a later forceSend.
                    appMonBackend.sendEvent(event)
                    appMonStorage.deleteEvent(event)
                }
                Timber.d("Event sent: $event")
                // After a successful send, older stored events are flushed on a separate
                // background subscription.
                forceSend()
            } catch (e: EventSendException) {
                // A failed send is only logged and the Completable still completes normally, while
                // any other exception reaches the error callback below.
                Timber.d(e, "Could not send event $event")
            }
        }
            .subscribeOn(backgroundScheduler)
            .subscribe(
                { /* no-op */ },
                { e: Throwable? ->
                    Timber.e(e, "Event could not be sent: $event")
                }
            )
    }

    @SuppressLint("CheckResult")
    fun forceSend() {
        Completable.fromCallable {
            synchronized(lock) {
                // The first failing send ends the loop, leaving that event and the ones after it
                // stored for the next forceSend.
                appMonStorage.getEvents().forEach { event ->
                    Timber.i("Will send cached event $event")
                    appMonBackend.sendEvent(event)
                    appMonStorage.deleteEvent(event)
                }
            }
        }
            .subscribeOn(backgroundScheduler)
            .subscribe(
                { Timber.d("Events sent") },
                { e ->
                    Timber.e(e, "Event could not be sent")
                }
            )
    }

    class Builder {

        fun build(context: Context, appMonConfiguration: AppMonConfiguration, okHttpClient: OkHttpClient): AppMon {
            val appMonRoomDatabase = Room.databaseBuilder(
                context,
                AppMonRoomDatabase::class.java,
                appMonConfiguration.appMonDatabaseName
            )
                .fallbackToDestructiveMigration()
                .build()

            val appMonRestInterface: AppMonRestInterface = Retrofit.Builder()
                .addConverterFactory(JacksonConverterFactory.create())
                .client(okHttpClient)
                .baseUrl(appMonConfiguration.appMonUrl.toString())
                .build()
                .create(AppMonRestInterface::class.java)

            val appMonEntityDao = appMonRoomDatabase.appMonEntityDao()
            val appMonStorage = AppMonStorage(appMonEntityDao)
            val appMonBackend = AppMonBackend(appMonRestInterface, appMonConfiguration)

            // Uses the default Schedulers.io() background scheduler.
            return AppMon(appMonStorage, appMonBackend)
        }
    }
}
