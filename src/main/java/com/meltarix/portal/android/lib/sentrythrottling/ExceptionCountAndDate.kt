/*
 * Holds an occurrence count and a last-seen date, stored as one string in the form "count/date".
 */
package com.meltarix.portal.android.lib.sentrythrottling

import android.text.TextUtils

data class ExceptionCountAndDate(
    val count: Long,
    val lastSeenDate: String
) {

    companion object {
        private const val SEPARATOR = "/"

        fun fromString(input: String): ExceptionCountAndDate? {
            val list = input.split(SEPARATOR)
            // Example: "12/ab" gives count 12 and date "ab". "12/a" (date too short), "x/ab" and
            // any input with a second "/" give null.
            return if (list.size == 2 && TextUtils.isDigitsOnly(list[0])){
                if (list[1].length > 1){
                    ExceptionCountAndDate(count=list[0].toLong(), lastSeenDate= list[1])
                } else{
                    null
                }
            } else {
                null
            }
        }

        fun ExceptionCountAndDate.toSerializedString(): String {
            return "$count${SEPARATOR}$lastSeenDate"
        }
    }
}
