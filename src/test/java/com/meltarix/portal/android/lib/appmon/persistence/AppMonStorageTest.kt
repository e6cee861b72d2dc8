package com.meltarix.portal.android.lib.appmon.persistence

import androidx.room.Room
import com.meltarix.portal.android.lib.appmon.events.AppMonEvent
import com.meltarix.portal.android.lib.appmon.events.ErrorEventName
import com.meltarix.portal.android.lib.appmon.events.MonitoringEventName
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Unsent AppMon events are kept per kind with their id, read back as events and deleted by id.
 */
@RunWith(RobolectricTestRunner::class)
class AppMonStorageTest {
    private lateinit var database: AppMonRoomDatabase
    private lateinit var storage: AppMonStorage

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppMonRoomDatabase::class.java)
            .allowMainThreadQueries().build()
        storage = AppMonStorage(database.appMonEntityDao())
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun savedEventsComeBackWithTheirIdsAndAreDeletedById() {
        val monitoring = AppMonEvent.Monitoring(MonitoringEventName("cocos_downloaded"), mapOf("brand" to "webde"), 2)
            .apply { id = "m1" }
        val error = AppMonEvent.Error(ErrorEventName("cocos_download_failed")).apply { id = "e1" }
        val measurement = AppMonEvent.Measurement(mapOf("applicationOnCreate" to 120L)).apply { id = "d1" }

        storage.saveEvent(monitoring)
        storage.saveEvent(error)
        storage.saveEvent(measurement)

        val events = storage.getEvents()
        assertEquals(listOf(monitoring, error, measurement), events)
        assertEquals(listOf("m1", "e1", "d1"), events.map { it.id })

        storage.deleteEvent(AppMonEvent.Error(ErrorEventName("cocos_download_failed")).apply { id = "e1" })
        assertEquals(listOf(monitoring, measurement), storage.getEvents())
    }
}
