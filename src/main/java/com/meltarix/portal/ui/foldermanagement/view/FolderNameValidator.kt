/*
 * Checks a folder name as a predicate. After trimming surrounding whitespace, a name passes only
 * if it is not blank, does not start with a dot and fully matches the given regex. For example, "
 * .inbox " trims to ".inbox" and is rejected.
 */
package com.meltarix.portal.ui.foldermanagement.view

import kotlin.text.Regex
import kotlin.text.isNotBlank
import kotlin.text.trim

/**
 * A folder name validator on device level.
 */
class FolderNameValidator(private val validCharacters: Regex) : (CharSequence) -> Boolean {

    override fun invoke(folderName: CharSequence): Boolean {
        val name = folderName.trim()
        return name.isNotBlank() && !isDirectoryTraversal(name) && !hasNone(name, validCharacters)
    }

    private fun isDirectoryTraversal(folderName: CharSequence): Boolean = folderName.startsWith(".")

    private fun hasNone(folderName: CharSequence, validCharacters: Regex): Boolean = !folderName.matches(validCharacters)
}
