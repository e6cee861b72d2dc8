/*
 * Runs SQL statements read from an asset file against a SQLiteDatabase. The public
 * executeSqlScript opens fileNamePrefix plus the file name (by default under "sql/"). It passes
 * the reader to the private overload, which joins lines into statements ending in ";". Blank names
 * and read errors are logged, and no exception reaches the caller.
 */
package com.meltarix.android.pcl.persistance.migration

import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class SqlScriptExecutor @JvmOverloads constructor(
    private val database: SQLiteDatabase,
    private val assetManager: AssetManager,
    private val fileNamePrefix: String = "sql/"
) {

    fun executeSqlScript(fileName: String) {
        if (fileName.isBlank()) {
            Timber.d("SQL script file name is empty")
            return
        }

        try {
            BufferedReader(InputStreamReader(assetManager.open(fileNamePrefix + fileName)))
                .use { reader ->
                    executeSqlScript(database, reader)
                }
        } catch (e: IOException) {
            // Statements executed before the read error are not undone here.
            Timber.e(e, "Exception while reading sql update script")
        }

    }


    private fun executeSqlScript(db: SQLiteDatabase, reader: BufferedReader) {
        var lineQueryBuilder = StringBuilder()
        for (line in reader.lineSequence()) {
            lineQueryBuilder.append(line).append("\n")
            // A statement ends only where a line ends exactly in ";". A line like "x; " with
            // trailing spaces keeps accumulating, and text after the last ";" is never executed.
            if (line.endsWith(";")) {
                db.execSQL(lineQueryBuilder.toString())
                lineQueryBuilder = StringBuilder()
            }
        }
    }
}
