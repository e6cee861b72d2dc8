/*
 * Turns a daily aggregation response into a map from day to item count, with the newest day first.
 * Only the "createdate" namespace of the response is read. Each of its keys is parsed as a
 * yyyy-MM-dd day at midnight GMT, and its count becomes the map value.
 */
package com.meltarix.portal.android.onlinestorage.search

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseCount
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseDailyAggregation
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.TreeMap

class DailyAggregationResponseConverter {

    @Throws(ParseException::class)
    fun convertResponseToDailyAggregation(response: ResponseDailyAggregation?): Map<Date, Int> {
        // reverseOrder() makes iteration descending, so a later day always comes before an earlier
        // one, whatever order the response used.
        val aggregationMap = TreeMap<Date, Int>(reverseOrder())
        // A null response, a missing namespace or an empty namespace all give an empty map instead
        // of an error.
        if (response != null && createdDates(response).isNotEmpty()) {
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            // Parsing in GMT gives each key the same instant on every device, whatever the local
            // time zone.
            dateFormatter.timeZone = TimeZone.getTimeZone("GMT")
            for ((key, value) in createdDates(response)) {
                // A malformed key throws ParseException, which aborts the whole conversion rather
                // than skipping that one day.
                val date = dateFormatter.parse(key)
                aggregationMap[date] = value.count
            }
        }
        return aggregationMap
    }

    private fun createdDates(response: ResponseDailyAggregation): Map<String, ResponseCount> {
        val map: Map<String, ResponseCount> = emptyMap()
        val namespace = "createdate"
        if (response.namespacesToProperties.containsKey(namespace)) {
            // The value stored under the namespace is taken as a map from day string to count.
            return response.namespacesToProperties.getValue(namespace) as Map<String, ResponseCount>
        }
        return map
    }
}
