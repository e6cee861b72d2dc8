/*
 * Reads server-sent events line by line and groups each run of "data: " lines under the "event: "
 * line before it. A group is emitted when the next event header starts or the input ends. Groups
 * whose header is "event: success" go through dataParser as Success; all other groups are emitted
 * as raw lines in Error. Lines with neither prefix are ignored.
 */
package com.meltarix.portal.network

import java.io.BufferedReader

/**
 * @param dataParser Function to transform a list of SSE event data into a event type.
 */
class ServerSentEventParser<T>(private val dataParser: (List<String>) -> T) {

    companion object {
        private const val EVENT_SUCCESS = "success"
        private const val EVENT_START = "event: "
        private const val DATA = "data: "
    }

    fun parse(
        reader: BufferedReader,
        onEvent: (Event<T>) -> Unit
    ) {
        val data = mutableListOf<String>()
        var success = false

        // The reader is closed once all lines are consumed, before the last group is emitted.
        reader.use {
            reader.lineSequence().forEach { line ->
                when {
                    line.startsWith(EVENT_START) -> {
                        // Data lines that arrive before any event header are flushed as an Error,
                        // because success starts as false.
                        if (data.isNotEmpty()) {
                            // next event started, handle data and reset
                            if (success) {
                                onEvent(Event.Success(dataParser(data)))
                            } else {
                                onEvent(Event.Error(data.toList()))
                            }
                            data.clear()
                        }
                        // drop 'event: '
                        success = line.drop(7) == EVENT_SUCCESS
                    }
                    line.startsWith(DATA) -> {
                        data.add(line.drop(6))
                    }
                }
            }
        }
        // handle data of last event
        if (data.isNotEmpty()) {
            if (success) {
                onEvent(Event.Success(dataParser(data)))
            } else {
                // No copy is made here because the list is no longer cleared or reused.
                onEvent(Event.Error(data))
            }
        }
    }

    sealed interface Event<out T> {
        data class Success<T>(val data: T) : Event<T>
        data class Error(val dataLines: List<String>) : Event<Nothing>
    }
}
