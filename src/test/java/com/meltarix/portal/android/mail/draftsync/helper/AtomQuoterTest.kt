package com.meltarix.portal.android.mail.draftsync.helper

import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A recipient's display name stays as it is when it is made of atoms, else it is put in quotes.
 */
class AtomQuoterTest {

    private val quoter = AtomQuoter()

    @Test
    fun plainNameStaysUnquoted() {
        assertEquals("Max Muster", quoter.quoteAtoms("Max Muster"))
    }

    @Test
    fun nameWithSpecialsIsQuotedOnce() {
        assertEquals("\"Muster, Max\"", quoter.quoteAtoms("Muster, Max"))
        assertEquals("\"Muster, Max\"", quoter.quoteAtoms("\"Muster, Max\""))
    }

    @Test
    fun oneLetterNameIsQuotedOnce() {
        assertEquals("\"Ö\"", quoter.quoteAtoms("Ö"))
    }
}
