/*
 * Builds the clauses of a mail search condition from included tags, excluded tags and an optional
 * flagged filter. toStringList adds one prefixed clause for each non-empty set or non-null flag,
 * in a fixed order, and toString joins those clauses with commas. Empty adds no clauses.
 */
package com.meltarix.portal.network.requests

import com.meltarix.portal.android.mail.mailsync.response.SmartInboxTag

/**
 * <conditionvalue>
 *          <condition connects="and">
 *              <value>mail.attribute.tag:e_pid-1|e_pid-2,e_sag-tag-1</value>
 *          </condition>
 *          <condition connects="and">
 *              <value>mail.attribute.without-tag:e_pid-3</value>
 *          </condition>
 *          <condition connects="and">
 *              <value>mail.attribute.isFlagged:true</value>
 *          </condition>
 * </conditionvalue>
 */
open class Condition(
        val tags: Set<SmartInboxTag> = emptySet(),
        val withoutTags: Set<SmartInboxTag> = emptySet(),
        val isFlagged: Boolean? = null
) {

    override fun toString(): String {
        return toStringList().commaSeparated()
    }

    fun toStringList(): List<String> {
        return mutableListOf<String>().apply {
            if (tags.isNotEmpty()) {
                // Tag values are joined by commas, e.g. values a and b give
                // mail.attribute.tag:a,b.
                add("mail.attribute.tag:${tags.commaSeparated { it.value }}")
            }
            if (withoutTags.isNotEmpty()) {
                add("mail.attribute.without-tag:${withoutTags.commaSeparated { it.value }}")
            }
            // A null flag adds no clause, but false still gives mail.attribute.isFlagged:false.
            isFlagged?.let {
                add("mail.attribute.isFlagged:$it")
            }
        }
    }

    /**
     * A null transform makes joinToString use each element's own toString.
     */
    private fun <T> Iterable<T>.commaSeparated(transform: ((T) -> CharSequence)? = null): String {
        return joinToString(separator = ",", transform= transform)
    }

    object Empty : Condition()
}
