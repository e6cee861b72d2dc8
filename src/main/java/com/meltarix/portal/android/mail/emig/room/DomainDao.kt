package com.meltarix.portal.android.mail.emig.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DomainDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(domains: List<Domain>)

    @Query("SELECT isTrusted FROM domain WHERE domain = ?")
    fun isDomainTrusted(domain: String): Boolean
}
