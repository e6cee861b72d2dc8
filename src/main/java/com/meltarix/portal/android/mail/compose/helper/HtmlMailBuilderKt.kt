/*
 * Finds the start offsets of every non-overlapping occurrence of a substring in a StringBuffer,
 * case-insensitively by default. A null buffer gives an empty list.
 */
@file:JvmName("HtmlMailBuilderKt")

package com.meltarix.portal.android.mail.compose.helper

internal fun indexesOf(buffer: StringBuffer?, substr: String, ignoreCase: Boolean = true): List<Int> {
    if (buffer == null) {
        return emptyList()
    }

    return indexesOfCollect(buffer, substr, ignoreCase)
}

private tailrec fun indexesOfCollect(
    buffer: StringBuffer,
    s: String,
    ignoreCase: Boolean,
    startIndex: Int = 0,
    list: List<Int> = emptyList()
): List<Int> {
    val index = buffer.indexOf(s, startIndex, ignoreCase)
    if (index == -1) {
        return list
    } else {
        // Searching again after the whole match keeps the results non-overlapping, so "aa" in
        // "aaaa" gives [0, 2]. s must not be empty, since an empty s is found at the same start
        // index every time.
        return indexesOfCollect(buffer, s, ignoreCase, index + s.length, list + index)
    }
}
