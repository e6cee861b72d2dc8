package com.meltarix.portal.account.permissions

import androidx.room.Room
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PermissionsDatabaseTest {
    private lateinit var database: PermissionsDatabase
    private lateinit var dao: PermissionDao

    @Before
    fun openDatabase() {
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), PermissionsDatabase::class.java)
            .allowMainThreadQueries().build()
        dao = database.permissionDao()
    }

    @After
    fun closeDatabase() = database.close()

    @Test
    fun savedPermissionIsReadBack() {
        val data = PermissionData(PermissionStatus.VALID, PermissionType.SI_TRACK_AND_TRACE)
        dao.saveOrUpdatePermission(convertPermissionDataToPermissionEntity("uuid-1", data))

        val stored = dao.getPermissionForAccount("uuid-1", "SI_TRACK_AND_TRACE")!!
        assertEquals(PermissionStatus.VALID.value, stored.status)
        assertEquals("1.0.3", stored.version)
        assertNull(dao.getPermissionForAccount("uuid-2", "SI_TRACK_AND_TRACE"))
    }

    @Test
    fun secondSaveUpdatesTheExistingRowOfThatAccountAndName() {
        dao.saveOrUpdatePermission(PermissionEntity(accountUuid = "uuid-1", name = "SI_MANUAL", status = 1, version = "1.0.3"))
        val first = dao.getPermissionForAccount("uuid-1", "SI_MANUAL")!!

        dao.saveOrUpdatePermission(PermissionEntity(accountUuid = "uuid-1", name = "SI_MANUAL", status = 0, version = "1.0.4"))

        val second = dao.getPermissionForAccount("uuid-1", "SI_MANUAL")!!
        assertEquals(first.id, second.id)
        assertEquals(0, second.status)
        assertEquals("1.0.4", second.version)
    }

    @Test
    fun cleaningAnAccountLeavesOtherAccounts() {
        dao.saveOrUpdatePermission(PermissionEntity(accountUuid = "uuid-1", name = "SI_MANUAL", status = 1, version = "1"))
        dao.saveOrUpdatePermission(PermissionEntity(accountUuid = "uuid-2", name = "SI_MANUAL", status = 1, version = "1"))

        dao.cleanPermissionsForAccount("uuid-1")

        assertNull(dao.getPermissionForAccount("uuid-1", "SI_MANUAL"))
        assertEquals(1, dao.getPermissionForAccount("uuid-2", "SI_MANUAL")!!.status)
    }
}
