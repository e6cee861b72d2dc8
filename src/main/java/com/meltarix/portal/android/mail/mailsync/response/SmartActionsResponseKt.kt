/*
 * Top-level constants that hold the display type strings for shared use.
 */
package com.meltarix.portal.android.mail.mailsync.response

const val DISPLAY_TYPE_SHOW = "show"
const val DISPLAY_TYPE_NEXT_BEST = "next_best"
