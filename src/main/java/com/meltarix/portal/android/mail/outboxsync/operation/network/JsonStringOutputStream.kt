/*
 * Escapes each byte written through it so the output can sit inside a JSON string literal. Quote
 * and backslash get a leading backslash, while CR, LF, tab, backspace and byte 12 become
 * two-character escapes. Other bytes pass unchanged, including those of UTF-8 multibyte
 * characters.
 */
package com.meltarix.portal.android.mail.outboxsync.operation.network

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

class JsonStringOutputStream internal constructor(outStream: OutputStream) : FilterOutputStream(outStream) {

    /**
     * Bulk writes inherited from FilterOutputStream reach this method byte by byte, so they are
     * escaped too.
     */
    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        // There is no return here: after the backslash, the byte itself is written at the end, so
        // a quote becomes backslash-quote.
        if (oneByte == '"'.toInt() || oneByte == '\\'.toInt()) {
            super.write('\\'.toInt())
        }

        if (oneByte == '\r'.toInt()) {
            super.write('\\'.toInt())
            super.write('r'.toInt())
            return
        }

        if (oneByte == '\n'.toInt()) {
            super.write('\\'.toInt())
            super.write('n'.toInt())
            return
        }

        if (oneByte == '\t'.toInt()) {
            super.write('\\'.toInt())
            super.write('t'.toInt())
            return
        }

        if (oneByte == '\b'.toInt()) {
            super.write('\\'.toInt())
            super.write('b'.toInt())
            return
        }

        if (oneByte == 12) {
            super.write('\\'.toInt())
            super.write('f'.toInt())
            return
        }

        super.write(oneByte)
    }
}
