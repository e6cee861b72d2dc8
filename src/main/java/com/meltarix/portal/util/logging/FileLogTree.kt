/*
 * Sends Timber log calls to the java.util.logging logger named App, which the constructor wires to
 * a single file handler using LogFormatter. Each log call maps the Android priority to a logging
 * level and writes the tag and message joined by a slash.
 */
package com.meltarix.portal.util.logging

import android.annotation.SuppressLint
import android.util.Log
import java.util.logging.FileHandler
import java.util.logging.Handler
import java.util.logging.Level
import java.util.logging.Logger
import timber.log.Timber

@SuppressLint("LogNotTimber")
class FileLogTree(savePath: String) : Timber.Tree() {

    /**
     * Loggers are shared by name, so each FileLogTree instance adds one more handler to this same
     * logger.
     */
    private val logger = Logger.getLogger("App")

    private val logFormatter = LogFormatter()

    init {
        try {
            // Single 5 MB log file, appended to across sessions
            val handler: Handler = FileHandler("$savePath/$DEBUG_LOG_FILE_NAME", 5242880, 1, true)
            handler.formatter = logFormatter
            logger.addHandler(handler)
            // Reached only if the handler was created; it stops records from also going to the
            // parent loggers' handlers.
            logger.useParentHandlers = false
        } catch (e: Exception) {
            Log.e("FileLogTree", "Failed to create logger", e)
        }
    }

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        try {
            // A null tag prints as the text null, so tag null with message x gives null/x; assert
            // and any unknown priority take the else branch.
            when (priority) {
                // DEBUG is written at INFO while VERBOSE drops to FINEST, so debug lines land
                // above verbose ones in the file.
                Log.DEBUG, Log.INFO -> logger.log(Level.INFO, "$tag/$message", t)
                Log.VERBOSE -> logger.log(Level.FINEST, "$tag/$message", t)
                Log.WARN -> logger.log(Level.WARNING, "$tag/$message", t)
                Log.ERROR -> logger.log(Level.SEVERE, "$tag/$message", t)
                else -> logger.log(Level.ALL, "$tag/$message", t)
            }
        } catch (e: Exception) {
            Log.e("FileLogTree", "Failed to create logger", e)
        }
    }

    companion object {
        private const val DEBUG_LOG_FILE_NAME = "debug.log"
    }
}
