package com.meltarix.portal.android.database.openhelper

import android.content.res.AssetManager
import android.database.sqlite.SQLiteDatabase
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import timber.log.Timber

/**
 * Executes every statement in a sql script.
 *
 * A call to the execSQL() function will be executed for every sql statement which
 * ends with a semikolon.
 * All other lines will be appended to the current sql statement.
 */
internal class SqlScriptExecutor @JvmOverloads constructor(
    private val database: SQLiteDatabase,
    private val assetManager: AssetManager,
    private val fileNamePrefix: String = "sql/"
) {
    /**
     * Entry method for running a script file executing all sql statements one by one.
     *
     * @param fileName The filename of the script file. Has to be stored in assets in [fileNamePrefix]
     */
    fun executeSqlScript(fileName: String) {
        // A blank name is logged and skipped, not treated as an error.
        if (fileName.isBlank()) {
            Timber.d("SQL script file name is empty")
            return
        }
        try {
            // use closes the reader and the asset stream even when execSQL throws.
            BufferedReader(InputStreamReader(assetManager.open(fileNamePrefix + fileName))).use {
                executeSqlScript(database, it)
            }
        } catch (exception: IOException) {
            // Only read failures are caught; SQL errors from execSQL propagate to the caller.
            Timber.e(exception, "Exception while reading sql update script")
        }
    }

    /**
     * Executes every statement in sql script.
     */
    private fun executeSqlScript(db: SQLiteDatabase, reader: BufferedReader) {
        var statement = StringBuilder()

        // Trailing text with no closing semicolon is never executed, and a semicolon followed by a
        // trailing comment or spaces does not end the statement.
        reader.lineSequence().forEach {
            // Append current line to statement
            statement.append(it).append("\n")

            // every line in a sql script ends with an new line character,
            // so this method creates the original statement as read from the script with
            // the line separators in place
            if (it.endsWith(";")) {
                db.execSQL(statement.toString())
                // reset statement builder for the next statement
                statement = java.lang.StringBuilder()
            }
        }
    }
}
