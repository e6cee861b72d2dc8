/*
 * Couples an Image with its z-index; higher indices draw over lower ones.
 */
package com.meltarix.portal.android.onlinestorage.search.timeline.pagedlist

data class ImageWithZIndex(val zIndex: Int, val image: Image)
