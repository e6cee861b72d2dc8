/*
 * Turns per-day resource counts, keyed by date, into the parts of a paged timeline and a scrollbar
 * legend. transformToPages builds placeholder pages with day section headers. The two addSections
 * methods later rebuild one page from loaded items and insert headers where days begin. Both walk
 * the map in its own iteration order, so pages and rebuilt pages line up only when they are given
 * maps in the same order. transformToLegendState groups the days by year and computes, for each
 * year, the share of resources that come before it.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource
import com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar.LegendState
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.TreeMap

class DailyAggregationConverter {

    /**
     * Splits the days into pages holding at most pageSize placeholders each; section headers don't
     * count toward that limit. Example: pageSize 2 and days A:3, B:1 give [Section A, P, P] and
     * [P, Section B, P], because A's third placeholder overflows into a new page.
     */
    fun transformToPages(dailyAggregation: Map<Date, Int>, pageSize: Int): ArrayList<List<TimelineItem>> {
        val pages = ArrayList<List<TimelineItem>>()
        var currentPage = mutableListOf<TimelineItem>()
        var currentPageResources = 0
        dailyAggregation.forEach { dailyAggregationItem ->
            val key = dailyAggregationItem.key
            val value = dailyAggregationItem.value

            // A page that filled exactly at the end of the previous day is closed here, so the
            // next day's header opens a new page instead of trailing the full one.
            if (pageSize == currentPageResources) {
                pages.add(currentPage)
                currentPage = mutableListOf()
                currentPageResources = 0
            }

            currentPage.add(TimelineItem.Section(key.time))

            repeat(value) {
                if (currentPageResources < pageSize) {
                    currentPage.add(TimelineItem.Placeholder(key.time))
                    currentPageResources++
                } else {
                    pages.add(currentPage)
                    currentPage = mutableListOf()
                    currentPage.add(TimelineItem.Placeholder(key.time))
                    currentPageResources = 1
                }
            }
        }

        // Flushes the last partial page; a trailing page holding only headers of zero-count days
        // is dropped.
        if (currentPageResources > 0) {
            pages.add(currentPage)
        }

        return pages
    }

    /**
     * Wraps each resource as a lightweight timeline item, then lays the items out as in the method
     * below.
     */
    fun addSectionsToCurrentPageWithResources(
        dailyAggregation: Map<Date, Int>,
        resources: List<Resource>,
        startPosition: Int
    ): List<TimelineItem> {
        val timelineItems = ArrayList<TimelineItem>(resources.size)
        resources.forEach { resource -> timelineItems.add(TimelineItem.Resource(resource.toResourceLight())) }
        return addSectionsToCurrentPageWithTimelineItems(dailyAggregation, timelineItems, startPosition)
    }

    /**
     * Rebuilds the page whose first resource has global index startPosition, pairing loaded items
     * with the day counts. Example: days A:3 and B:2, startPosition 2, items r0..r2. A starts
     * before the page, so r0 goes in without a header, then B adds Section B, r1, r2. Stops as
     * soon as the items run out, and empty input gives an empty list.
     */
    fun addSectionsToCurrentPageWithTimelineItems(
        dailyAggregation: Map<Date, Int>,
        resources: List<TimelineItem>,
        startPosition: Int
    ): List<TimelineItem> {
        if (resources.isEmpty()) {
            return emptyList()
        }
        val currentPage = ArrayList<TimelineItem>()
        var resourcesCounter = 0
        var globalResourcesCounter = 0
        outer@ for ((key, value) in dailyAggregation) {

            // skip days that lie completely before the start position
            if (globalResourcesCounter <= startPosition - value) {
                // The test equals globalResourcesCounter + value <= startPosition, so a day ending
                // exactly at the start is skipped too, and zero-count days met at the start get no
                // header.
                globalResourcesCounter += value
                continue
            }

            // the page starts in the middle of a day, so no section header is added for it
            if (currentPage.size == 0 && globalResourcesCounter != startPosition) {
                // Counts only this day's items from startPosition onward; e.g. value 3,
                // startPosition 2 and counter 0 give 1.
                val numberOfRemainingResources = value - (startPosition - globalResourcesCounter)
                for (index in 1..numberOfRemainingResources) {
                    if (resourcesCounter == resources.size) {
                        return currentPage
                    }
                    currentPage.add(resources[resourcesCounter])
                    resourcesCounter++
                }
                // With the counter now equal to startPosition, later days with a positive count
                // never pass the skip check.
                globalResourcesCounter = startPosition
                continue
            }

            // No header is added once every item is placed, so the page never ends in an empty
            // section.
            if (resourcesCounter == resources.size) {
                break
            }
            currentPage.add(TimelineItem.Section(key.time))

            for (index in 1..value) {
                if (resourcesCounter == resources.size) {
                    break@outer
                }
                currentPage.add(resources[resourcesCounter])
                resourcesCounter++
            }
        }
        return currentPage
    }

    /**
     * Example with years Y1 newer than Y2 newer than Y3 holding 5, 3 and 2 resources. The shift
     * gives 0, 5, 3, and the running sums give Y1 0.0, Y2 0.5, Y3 0.8, the fraction of resources
     * newer than each year.
     */
    fun transformToLegendState(dailyAggregation: Map<Date, Int>): LegendState {
        val dayToResourceCountIntoYearIntoResourceCount =
            TreeMap<Date, Int>(Collections.reverseOrder()).also { orderedTreeMap ->
                orderedTreeMap.putAll(dailyAggregation)
            }.convertDayToResourceCountIntoYearIntoResourceCount()

        val totalNumberOfResources = dayToResourceCountIntoYearIntoResourceCount.values.sum()

        val yearToPercentage = dayToResourceCountIntoYearIntoResourceCount
            .moveValueOfAllKeysByOne()
            .convertYearToResourceCountIntoYearToPercentage(totalNumberOfResources)

        return LegendState(yearToPercentage)
    }

    /**
     * Accumulates counts in descending year order and divides by the total; if every count is
     * zero, each value is 0/0f, which is NaN.
     */
    private fun TreeMap<String, Int>.convertYearToResourceCountIntoYearToPercentage(
        totalNumberOfResources: Int
    ): TreeMap<String, Float> {
        val yearToResourcesCount = this

        val yearToPercentage =
            TreeMap<String, Float>(Collections.reverseOrder())

        var allBeforeResourceCount = 0
        yearToResourcesCount.forEach { (year, numberOfResources) ->
            allBeforeResourceCount += numberOfResources
            val percentageOfAllBefore = allBeforeResourceCount / totalNumberOfResources.toFloat()

            yearToPercentage[year] = percentageOfAllBefore
        }

        return yearToPercentage
    }

    private fun Map<Date, Int>.convertDayToResourceCountIntoYearIntoResourceCount(): TreeMap<String, Int> {
        val dialyAggregation = this

        // For four-digit years, reverse string order matches newest-first order. No time zone is
        // set, so the year comes from the default time zone.
        val formatter = SimpleDateFormat("yyyy", Locale.US)
        val dayToResourceCountIntoYearIntoResourceCount =
            TreeMap<String, Int>(Collections.reverseOrder())

        dialyAggregation.forEach { (key, value) ->
            val year = formatter.format(key)
            val accumulatedNumberOfResources = dayToResourceCountIntoYearIntoResourceCount[year]
                ?: 0

            dayToResourceCountIntoYearIntoResourceCount[year] = accumulatedNumberOfResources + value
        }

        return dayToResourceCountIntoYearIntoResourceCount
    }

    /**
     * Gives each year the count of the next newer year, and the newest year 0, so each value
     * counts what precedes that year in newest-first order.
     */
    private fun TreeMap<String, Int>.moveValueOfAllKeysByOne(): TreeMap<String, Int> {
        val map = this

        val movedMap = TreeMap<String, Int>(Collections.reverseOrder())
        var lastYear: String? = null
        map.forEach { (year, _) ->
            if (lastYear != null) {
                movedMap[year] = map[lastYear]!!
            } else {
                movedMap[year] = 0
            }
            lastYear = year
        }
        return movedMap
    }
}
