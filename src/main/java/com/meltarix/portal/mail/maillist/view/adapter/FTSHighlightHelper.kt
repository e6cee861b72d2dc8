/*
 * Turns full-text-search snippets marked with ftsHighlight tags into styled text.
 * formatSearchResult first trims leading words until the first start tag sits within 15 characters
 * of the beginning. It then strips each tag pair and puts a highlightColor background span over
 * the text between them.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.BackgroundColorSpan
import androidx.annotation.ColorInt

class FTSHighlightHelper(@param:ColorInt private val highlightColor: Int) {
    fun formatSearchResult(result: String): SpannedString {
        return highlightSearchResults(bringHighlightToStart(result))
    }

    internal fun bringHighlightToStart(result: String): String {
        var newResult = result
        // In "one two three four five <ftsHighlight>x" the tag sits at 24, so "one ", "two " and
        // "three " are dropped, which leaves it at 10. If there is no whitespace before the tag,
        // the whole prefix goes and the loop stops at index 0.
        while (newResult.indexOf(HIGHLIGHT_START_TAG) > MAX_CHARS_BEFORE_HIGHLIGHT) {
            // drop the leading word together with the whitespace after it, never past the start tag
            val tagIndex = newResult.indexOf(HIGHLIGHT_START_TAG)
            newResult = newResult.substring(0, tagIndex).dropWhile { !it.isWhitespace() }.drop(1) +
                newResult.substring(tagIndex)
        }

        return newResult
    }

    private fun highlightSearchResults(result: String): SpannedString {
        val message = SpannableStringBuilder()
        var start = result.indexOf(HIGHLIGHT_START_TAG)
        var startSearch = 0

        while (start >= 0) {
            val previousPart = result.substring(startSearch, start)
            message.append(previousPart)
            val color = BackgroundColorSpan(highlightColor)
            val searchStart = start + HIGHLIGHT_START_TAG.length
            val endInitial = result.indexOf(HIGHLIGHT_END_TAG, searchStart)
            val spannableStart = message.length
            message.append(result.substring(searchStart, endInitial))
            message.setSpan(color, spannableStart, message.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The start tag's length plus one equals the end tag's length, so the search resumes
            // just past the closing tag.
            startSearch = endInitial + HIGHLIGHT_START_TAG.length + 1
            start = result.indexOf(HIGHLIGHT_START_TAG, startSearch)
        }

        val lastPart = result.substring(startSearch)
        message.append(lastPart)

        return SpannedString(message)
    }

    companion object {
        private const val HIGHLIGHT_START_TAG = "<ftsHighlight>"
        private const val HIGHLIGHT_END_TAG = "</ftsHighlight>"
        private const val MAX_CHARS_BEFORE_HIGHLIGHT = 15
    }
}
