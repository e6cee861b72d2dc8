package com.meltarix.portal.android.lib.string

import com.meltarix.portal.android.lib.util.Io
import java.io.Closeable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class StringUtilsTest {

    @Test
    fun nullAndEmptyCountAsEmpty() {
        assertTrue(StringUtils.isEmpty(null))
        assertTrue(StringUtils.isEmpty(""))
        assertFalse(StringUtils.isEmpty(" "))
        assertTrue(StringUtils.isNotEmpty("a"))
    }

    @Test
    fun areEqualIsNullSafeAndCaseSensitive() {
        assertTrue(StringUtils.areEqual(null, null))
        assertFalse(StringUtils.areEqual(null, "TrashFragment"))
        assertFalse(StringUtils.areEqual("TrashFragment", null))
        assertFalse(StringUtils.areEqual("trashfragment", "TrashFragment"))
        assertTrue(StringUtils.areEqual("TrashFragment", "TrashFragment"))
    }

    @Test
    fun joinPutsDelimiterBetweenElementsOnly() {
        assertEquals("NEWSLETTER,GENERAL", StringUtils.join(",", listOf("NEWSLETTER", "GENERAL")))
        assertEquals("a, b", StringUtils.join(", ", arrayOf<Any>("a", "b")))
        assertEquals("", StringUtils.join(",", emptyList<String>()))
    }

    @Test
    fun md5IsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", StringHashUtils.md5("abc"))
    }

    @Test
    fun closeQuietlyClosesAndSwallowsFailures() {
        var closed = false
        Io.closeQuietly(Closeable { closed = true })
        assertTrue(closed)

        Io.closeQuietly(Closeable { throw IOException("broken") })
        Io.closeQuietly(null)
    }
}
