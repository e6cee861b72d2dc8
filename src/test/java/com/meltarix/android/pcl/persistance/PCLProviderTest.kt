package com.meltarix.android.pcl.persistance

import android.database.sqlite.SQLiteDatabase
import com.fasterxml.jackson.annotation.JsonProperty
import com.meltarix.android.pcl.model.PCLMessage
import com.meltarix.android.pcl.validation.DisplayFilterValidator
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The message to display is the first stored, active one whose display filter passes; a filter
 * with unknown properties never passes.
 */
@RunWith(RobolectricTestRunner::class)
class PCLProviderTest {

    data class CountFilter(@JsonProperty("maxDisplayCount") val maxDisplayCount: Int)

    private val validator = object : DisplayFilterValidator<CountFilter>(CountFilter::class.java) {
        override suspend fun isValid(displayFilter: CountFilter?, displayCount: Int, tag: String?) =
            displayFilter != null && displayCount < displayFilter.maxDisplayCount
    }

    private val nowSeconds = System.currentTimeMillis() / 1000
    private val database = PclDatabaseProvider.getInstance()
        .getPclDatabase(RuntimeEnvironment.getApplication(), "pcl_provider_test_${System.nanoTime()}.db")
    private val provider = PCLProvider(database)

    @Test
    fun displayFilterDecidesWhichMessageIsShown() = runBlocking {
        database.saveMessage(message("unknown-filter", validFrom = nowSeconds - 300, filter = """{"colour":"red"}"""))
        database.saveMessage(message("inactive", validFrom = nowSeconds - 200, filter = null, active = false))
        database.saveMessage(message("counted", validFrom = nowSeconds - 100, filter = """{"maxDisplayCount":1}"""))

        assertEquals("counted", provider.getMessageToDisplay(validator).value.id)

        database.incrementDisplayCount(database.getMessage("counted"))
        assertFalse(provider.getMessageToDisplay(validator).isPresent)
    }

    @Test
    fun messageWithoutFilterIsShownUntilTheUserActs() = runBlocking {
        database.saveMessage(message("plain", validFrom = nowSeconds - 100, filter = null))
        assertEquals("plain", provider.getMessageToDisplay(null).value.id)

        database.updateUserAction(database.getMessage("plain"), PCLProvider.USER_ACTION_CLOSE)
        assertFalse(provider.getMessageToDisplay(null).isPresent)
    }

    @Test
    fun databaseOfVersion3IsUpgradedAndKeepsWorking() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val name = "pcl_v3_${System.nanoTime()}.db"
        context.getDatabasePath(name).parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath(name), null).use { old ->
            old.execSQL("create table pcl (_id text not null, type integer, headline text, unique(_id) ON CONFLICT REPLACE)")
            old.version = 3
        }
        val upgraded = PclDatabaseProvider.getInstance().getPclDatabase(context, name)

        upgraded.saveMessage(message("after-update", validFrom = nowSeconds - 100, filter = null))
        assertEquals("after-update", PCLProvider(upgraded).getMessageToDisplay(null).value.id)
    }

    private fun message(id: String, validFrom: Long, filter: String?, active: Boolean = true) = PCLMessage().apply {
        this.id = id
        type = PCLMessage.TYPE_LIST_ITEM
        this.validFrom = validFrom
        validUntil = nowSeconds + 3600
        headline = id
        displayFilter = filter
        isActive = active
    }
}
