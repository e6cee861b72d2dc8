package com.meltarix.portal.android.mail.draftsync.network

import java.io.FilterOutputStream
import java.io.IOException
import java.io.OutputStream

/**
 * [JsonStringOutputStream] will take all bytes written
 * to the stream and will escape them where necessary.
 *
 *
 * This is currently used in [DraftUploadRequestBody]
 * when copying data from one stream to another.
 *
 * @param outStream the output stream to write the data to
 */
class JsonStringOutputStream(outStream: OutputStream) : FilterOutputStream(outStream) {

    @Throws(IOException::class)
    override fun write(oneByte: Int) {
        // Quote and backslash get a leading backslash and then fall through to the final plain
        // write.
        if (oneByte == '\"'.code || oneByte == '\\'.code) {
            super.write('\\'.code)
        }
        // Each control character below is replaced by its two-character JSON escape. Other control
        // bytes pass through unchanged.
        if (oneByte == '\r'.code) {
            super.write('\\'.code)
            super.write('r'.code)
            return
        } else if (oneByte == '\n'.code) {
            super.write('\\'.code)
            super.write('n'.code)
            return
        } else if (oneByte == '\t'.code) {
            super.write('\\'.code)
            super.write('t'.code)
            return
        } else if (oneByte == '\b'.code) {
            super.write('\\'.code)
            super.write('b'.code)
            return
        } else if (oneByte == '\u000C'.code) {
            super.write('\\'.code)
            super.write('f'.code)
            return
        }
        // Multibyte UTF-8 bytes never equal these ASCII codes, so they pass through intact.
        super.write(oneByte)
    }
}
