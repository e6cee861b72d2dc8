/*
 * Reads values out of a parsed Response: it picks the content variant for a language and turns the
 * validity bounds into epoch seconds. Both date strings must match one pattern with milliseconds
 * and a zone offset, or a ParseException is thrown.
 */
package com.meltarix.android.pcl.model

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class PCLResponseHelper {

    /**
     * An exact case-insensitive match wins at once; otherwise the first language-less entry is
     * kept. With [null A, "EN" B], "en" gives B, "fr" gives A, and an empty list gives null.
     */
    fun findContentForLanguage(pclResponse: Response, requestedLanguage: String): Content? {
        val contentList = pclResponse.content
        var contentFound: Content? = null
        for (content in contentList) {
            val language = content.language
            if (language != null && language.equals(requestedLanguage, ignoreCase = true)) {
                contentFound = content
                break
            }
            //Always keep the default one
            if (language == null) {
                if (contentFound == null) {
                    contentFound = content
                }
            }
        }

        return contentFound
    }

    /**
     * Return the valid from as timestamp
     */
    @Throws(ParseException::class)
    fun getValidFromAsTimeStamp(pclResponse: Response): Long {
        // Milliseconds are divided down to whole seconds with truncation, so 1500 ms becomes 1.
        return parseDateTime(pclResponse.validFrom) / 1000L
    }

    /**
     * Return the valid until as timestamp
     */
    @Throws(ParseException::class)
    fun getValidUntilAsTimeStamp(pclResponse: Response): Long {
        return parseDateTime(pclResponse.validUntil) / 1000L
    }

    @Throws(ParseException::class)
    private fun parseDateTime(dateTime: String): Long {
        val df = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        val date = df.parse(dateTime)
        return date!!.time
    }
}
