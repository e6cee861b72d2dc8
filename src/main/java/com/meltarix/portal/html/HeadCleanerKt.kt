@file:JvmName("HeadCleanerKt")

package com.meltarix.portal.html

/**
 * Names are compared after lowercasing, so entries here must be lowercase.
 */
val ALLOWED_TAGS = listOf(
    "style",
    "meta", // Can potentially be dangerous(Meta Refresh), is handled in HeadNodeFilter
    "title",
    "link"
)
