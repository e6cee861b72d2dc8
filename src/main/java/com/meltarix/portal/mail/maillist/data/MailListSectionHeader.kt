/*
 * Three date section headers for the mail list, each mapped to a string resource.
 */
package com.meltarix.portal.mail.maillist.data

import com.meltarix.portal.mail.maillist.R

sealed class MailListSectionHeader private constructor() : MailListItem(-55L, false) {
    companion object {
        const val NO_HEADER_FOUND: Int = -1

        /**
         * Counted once by reflection over the sealed subclasses, so it is 3 here and follows any
         * added header.
         */
        private val sectionCount = MailListSectionHeader::class.sealedSubclasses.size

        fun getNumberOfSections() = sectionCount
    }

    object Today : MailListSectionHeader()
    object Yesterday : MailListSectionHeader()
    object Older : MailListSectionHeader()

    /**
     * Because the when is exhaustive, a new header will not compile until it gets a string.
     */
    fun getStringId(): Int {
        return when (this) {
            is Today -> {
                R.string.header_section_today
            }
            is Yesterday -> {
                R.string.header_section_yesterday
            }
            is Older -> {
                R.string.header_section_older
            }
        }
    }
}
