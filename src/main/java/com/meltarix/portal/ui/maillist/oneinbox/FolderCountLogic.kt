package com.meltarix.portal.ui.maillist.oneinbox

/**
 * Rules:
 * 1. Counts below the limit (9) are shown as they are
 * 2. From the limit on "9+" is shown
 */
fun Int.toNewMailsCountString(): String {
    // Examples: 0 gives "0", 8 gives "8", 9 and above give "9+"; negative values are printed as
    // they are.
    return if (this < 9) {
        this.toString()
    } else {
        "9+"
    }
}
