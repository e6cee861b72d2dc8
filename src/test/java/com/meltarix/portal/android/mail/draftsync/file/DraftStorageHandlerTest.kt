package com.meltarix.portal.android.mail.draftsync.file

import androidx.core.net.toFile
import com.meltarix.portal.android.mail.draftsync.helper.TimeProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Saving a draft body writes it to a file named after the clock in the body folder; deleting it
 * removes that file.
 */
@RunWith(RobolectricTestRunner::class)
class DraftStorageHandlerTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val clock = object : TimeProvider {
        override var time: Long = 1000L
    }

    @Test
    fun bodyIsSavedAndDeleted() {
        val bodies = folder.newFolder("bodies")
        val handler = DraftStorageHandler(FileWrapper(), clock, bodies)

        val written = handler.writeBodyToFile("Hello <b>Welt</b> \u00e4")
        assertTrue(written.success)
        val file = written.uri.toFile()
        assertEquals("1000", file.name)
        assertEquals(bodies, file.parentFile)
        assertEquals("Hello <b>Welt</b> \u00e4", file.readText(Charsets.UTF_8))
        assertTrue(handler.doesFileExist(written.uri.toString()))

        // A second body at the same time can't take the same name.
        assertFalse(handler.writeBodyToFile("again").success)

        assertTrue(handler.deleteBodyFile(written.uri).success)
        assertFalse(file.exists())
    }
}
