/*
 * Carries each year label's text mapped to its relative vertical position for the legend overlay.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist.scrollbar

data class LegendState (val positionToYear: Map<String, Float>)
