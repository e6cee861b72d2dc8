/*
 * Persists app-monitoring events through a DAO. saveEvent and deleteEvent branch on the event's
 * subtype, convert it to the matching entity with an overloaded mapper, and call that subtype's
 * DAO method. getEvents reads all three entity kinds back, rebuilds events from them and copies
 * each stored id onto the new event.
 */
package com.meltarix.portal.android.lib.appmon.persistence

import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName

/**
 * Manages [AppMonEvent]s
 */
class AppMonStorage(private val dao: AppMonEntityDao) {

    /**
     * The smart cast in each branch decides which mapEventToEntity overload is picked, so each
     * subtype reaches its own store method.
     */
    fun saveEvent(event: AppMonEvent) {
        when (event) {
            is AppMonEvent.Monitoring -> dao.storeMonitoringEntity(mapEventToEntity(event))
            is AppMonEvent.Error -> dao.storeErrorEntity(mapEventToEntity(event))
            is AppMonEvent.Measurement -> dao.storeMeasurementEntity(mapEventToEntity(event))
        }
    }

    /**
     * Durations and extra properties pass straight through, and this entity has no increment
     * field.
     */
    private fun mapEventToEntity(event: AppMonEvent.Measurement): MeasurementEntity {
        return MeasurementEntity(event.id, event.durations, event.extraProperties)
    }

    /**
     * Only the name of the event object is kept, so getEvents can rebuild it with
     * MonitoringEventName(name).
     */
    private fun mapEventToEntity(event: AppMonEvent.Monitoring): MonitoringEntity {
        return MonitoringEntity(event.id, event.event.name, event.extraProperties, event.increment)
    }

    private fun mapEventToEntity(event: AppMonEvent.Error): ErrorEntity {
        return ErrorEntity(event.id, event.error.name, event.extraProperties, event.increment)
    }

    /**
     * Builds a fresh entity from the event and hands it to the matching DAO delete method,
     * mirroring saveEvent.
     */
    fun deleteEvent(event: AppMonEvent) {
        when (event) {
            is AppMonEvent.Monitoring -> dao.deleteMonitoringEntity(mapEventToEntity(event))
            is AppMonEvent.Error -> dao.deleteErrorEntity(mapEventToEntity(event))
            is AppMonEvent.Measurement -> dao.deleteMeasurementEntity(mapEventToEntity(event))
        }
    }

    /**
     * Results come in a fixed order: monitoring events first, then errors, then measurements.
     * Empty DAO results give an empty list.
     */
    fun getEvents(): List<AppMonEvent> = mutableListOf<AppMonEvent>().apply {
        addAll(dao.getMonitoringEntities().map {
            // The id is assigned after construction because these constructors take none, so
            // reloaded events keep their stored id.
            AppMonEvent.Monitoring(MonitoringEventName(it.event), it.extraProperties, it.increment)
                .apply { id = it.id }
        })

        addAll(dao.getErrorEntities().map {
            AppMonEvent.Error(ErrorEventName(it.error), it.extraProperties, it.increment)
                .apply { id = it.id }
        })

        addAll(dao.getMeasurementEntities().map {
            AppMonEvent.Measurement(it.durations, it.extraProperties)
                .apply { id = it.id }
        })
    }
}
