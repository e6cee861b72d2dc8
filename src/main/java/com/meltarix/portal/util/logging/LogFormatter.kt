/*
 * Turns each log record into one line of time, level name and message, with email addresses
 * scrambled and any attached stack trace added after a line break.
 */
package com.meltarix.portal.util.logging

import com.meltarix.portal.android.lib.util.Io
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Date
import java.util.logging.Formatter
import java.util.logging.LogRecord

class LogFormatter : Formatter() {

    /**
     * Reused for every record; its time is set to the record's millis before each format.
     */
    private val date = Date()

    override fun format(record: LogRecord): String {
        date.time = record.millis

        val message = formatMessage(record)
        val messageWithoutEmails = EmailAddressScrambler.scrambleEmailAddresses(message)

        val throwableMessage = if (record.thrown != null) {
            var writer: PrintWriter? = null
            try {
                val sw = StringWriter()
                writer = PrintWriter(sw)
                writer.println()
                record.thrown.printStackTrace(writer)
                sw.toString()
            } finally {
                Io.closeQuietly(writer)
            }
        } else ""

        // Without a throwable the line ends in a space before the newline.
        return String.format("%s %s/%s %s\n", date, record.level.name, messageWithoutEmails, throwableMessage)
    }

}
