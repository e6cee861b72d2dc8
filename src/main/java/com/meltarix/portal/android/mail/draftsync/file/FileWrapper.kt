package com.meltarix.portal.android.mail.draftsync.file

import dagger.Reusable
import java.io.File
import java.net.URI

/**
 * Creates the [File] objects of draft storage.
 */
@Reusable
class FileWrapper {

    fun file(dir: File, fileName: String): File = File(dir, fileName)

    fun fileFromPath(path: String): File = File(path)

    fun fileFromURI(uri: URI): File = File(uri)
}
