/*
 * Sorts resources by grouping them on their resource type value, then ordering them by the key the
 * SortOrder selects, and finally by comparing normalized names in natural order, where digit runs
 * count as numbers. getSortedList chains these into one Comparator and passes it to sortedWith,
 * which returns a new list. The nested comparator supplies the last tie-break for every order.
 */
package com.meltarix.portal.android.onlinestorage.shares.link

import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.SortOrder
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource

class ResourceListSorter {

    fun getSortedList(resources: List<Resource>, sortOrder: SortOrder): List<Resource> {
        // Type grouping is always first and always ascending, even for the DESC orders, because
        // those branches reverse only the secondary key.
        var comparator: Comparator<Resource> = compareBy { it.resourceType.value }

        comparator = when (sortOrder) {
            SortOrder.NAME_ASC, SortOrder.NAME -> comparator
            SortOrder.NAME_DESC -> comparator
            SortOrder.CREATION_DATE_ASC -> comparator.thenBy { it.creationMillis }
            SortOrder.CREATION_DATE_DESC -> comparator.thenByDescending { it.creationMillis }
            SortOrder.MODIFICATION_DATE_ASC, SortOrder.MODIFICATION_DATE -> comparator.thenBy { it.modificationMillis }
            SortOrder.MODIFICATION_DATE_DESC -> comparator.thenByDescending { it.modificationMillis }
            SortOrder.SIZE_ASC, SortOrder.SIZE -> comparator.thenBy { it.size }
            SortOrder.SIZE_DESC -> comparator.thenByDescending { it.size }
            // The extension is the text after the last dot, or empty when there is none, so names
            // without a dot sort before any extension when ascending.
            SortOrder.TYPE_ASC -> comparator.thenBy { it.normalizedName.substringAfterLast('.', "") }
            SortOrder.TYPE_DESC -> comparator.thenByDescending { it.normalizedName.substringAfterLast('.', "") }
        }

        // Only NAME_DESC reverses the name tie-break; all other orders, including the DESC date,
        // size and type ones, break ties by ascending name.
        comparator = if (sortOrder == SortOrder.NAME_DESC) {
            comparator.thenDescending(NaturalOrderComparator())
        } else {
            comparator.then(NaturalOrderComparator())
        }

        return resources.sortedWith(comparator)
    }

    /**
     * Compares names char by char, but compares a pair of digit runs by length first and then by
     * their first differing digit, so "file2" sorts before "file10".
     */
    private class NaturalOrderComparator : Comparator<Resource> {
        override fun compare(res1: Resource, res2: Resource): Int {
            val str1 = res1.normalizedName
            val str2 = res2.normalizedName

            var pos1 = 0
            var pos2 = 0
            while (true) {
                var ch1 = charAt(str1, pos1)
                var ch2 = charAt(str2, pos2)
                // skip leading spaces and zeros
                var leadZeroes1 = 0
                while (Character.isSpaceChar(ch1) || ch1 == '0') {
                    leadZeroes1 = if (ch1 == '0') leadZeroes1 + 1 else 0
                    ch1 = charAt(str1, ++pos1)
                }
                var leadZeroes2 = 0
                while (Character.isSpaceChar(ch2) || ch2 == '0') {
                    leadZeroes2 = if (ch2 == '0') leadZeroes2 + 1 else 0
                    ch2 = charAt(str2, ++pos2)
                }

                // process run of digits
                if (Character.isDigit(ch1) && Character.isDigit(ch2)) {
                    // For "2" vs "10", compareRight sets bias 1 at '2' > '1', then sees the first
                    // run end first and returns -1, so length beats the first digit.
                    val bias = compareRight(str1.substring(pos1), str2.substring(pos2))
                    if (bias != 0) return bias
                }

                // ok same chars
                if (ch1 == '\u0000' && ch2 == '\u0000') {
                    // Names equal apart from skipped zeros and spaces are ordered by zero count,
                    // then length, then plain string order, so "7" comes before "007".
                    return compareEqual(str1, str2, leadZeroes1, leadZeroes2)
                }

                if (ch1 < ch2) return -1
                if (ch1 > ch2) return 1

                pos1++
                pos2++
            }
        }

        private fun isDigit(ch: Char): Boolean {
            // Dots and commas extend a number run, so a run like "1.5" stays one run in
            // compareRight.
            return Character.isDigit(ch) || ch == '.' || ch == ','
        }

        private fun charAt(s: String, i: Int): Char {
            // Reading past the end yields the NUL char, which stops both skip loops and the digit
            // runs.
            return if (i >= s.length) '\u0000' else s[i]
        }

        private fun compareEqual(str1: String, str2: String, leadZeroes1: Int, leadZeroes2: Int): Int {
            if (leadZeroes1 != leadZeroes2) {
                return leadZeroes1 - leadZeroes2
            }

            return if (str1.length == str2.length) {
                str1.compareTo(str2)
            } else {
                str1.length - str2.length
            }
        }

        private fun compareRight(a: String, b: String): Int {
            var bias = 0
            var i = 0
            var j = 0

            while (true) {
                val ca = charAt(a, i)
                val cb = charAt(b, j)

                // both ends of sequence reached?
                if (!isDigit(ca) && !isDigit(cb)) {
                    return bias
                }

                // one end reached?
                if (!isDigit(ca)) {
                    return -1
                }
                if (!isDigit(cb)) {
                    return 1
                }

                // equal ends?
                if (ca == '\u0000' && cb == '\u0000') {
                    return bias
                }

                // set bias on first diff
                if (bias == 0) {
                    if (ca < cb) {
                        bias = -1
                    } else if (ca > cb) {
                        bias = 1
                    }
                }

                i++
                j++
            }
        }
    }
}
