package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Room
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Stored security pushes let the app recover a pending login confirmation: the newest push of the
 * account since a point in time counts, pushes of other accounts or older ones don't.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationDaoTest {

    private val database = Room.inMemoryDatabaseBuilder(
        RuntimeEnvironment.getApplication(), SecurityNotificationDatabase::class.java
    ).allowMainThreadQueries().build()

    private val dao = database.notificationDao()

    @After
    fun close() = database.close()

    @Test
    fun theNewestPushOfTheAccountSinceTheTimeIsFound() = runBlocking {
        dao.saveSecurityNotification(push("account-a", "old", 1, 1_000))
        dao.saveSecurityNotification(push("account-a", "new", 2, 3_000))
        dao.saveSecurityNotification(push("account-b", "other", 3, 4_000))

        assertEquals("new", dao.getLastNotificationByClientIdSince("account-a", 2_000)?.confirmProcessId)
        assertEquals(2, dao.getLastNotificationByClientIdSince("account-a", 0)?.notificationId)
        assertNull(dao.getLastNotificationByClientIdSince("account-a", 3_001))
    }

    @Test
    fun deletingRemovesOnlyThePushesOfTheAccount() = runBlocking {
        dao.saveSecurityNotification(push("account-a", "a", 1, 1_000))
        dao.saveSecurityNotification(push("account-b", "b", 2, 1_000))

        dao.deleteNotificationsByClientId("account-a")

        assertNull(dao.getLastNotificationByClientIdSince("account-a", 0))
        assertEquals("b", dao.getLastNotificationByClientIdSince("account-b", 0)?.confirmProcessId)
    }

    private fun push(account: String, confirmation: String, notificationId: Int, time: Long) =
        SecurityNotificationEntity(
            clientId = account,
            confirmProcessId = confirmation,
            notificationId = notificationId,
            timestamp = time
        )
}
