package com.meltarix.portal.android.securityverification.notification.data.persistence

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.meltarix.portal.android.securityverification.notification.data.SecurityNotificationEntity

@Dao
interface NotificationDao {

    @Insert
    suspend fun saveSecurityNotification(securityNotification: SecurityNotificationEntity)

    /**
     * The newest notification of the account received at or after [since]; null when there is none.
     */
    @Query("SELECT * FROM security_notification WHERE client_id = ? AND timestamp >= ? ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastNotificationByClientIdSince(clientId: String, since: Long): SecurityNotificationEntity?

    @Query("DELETE FROM security_notification WHERE client_id = ?")
    suspend fun deleteNotificationsByClientId(clientId: String)
}
