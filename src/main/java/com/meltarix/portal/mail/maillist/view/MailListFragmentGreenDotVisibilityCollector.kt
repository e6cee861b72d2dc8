/*
 * Shows or hides the green dot on the categories header for each collected boolean; needs a
 * non-null binding.
 */
package com.meltarix.portal.mail.maillist.view

internal class MailListFragmentGreenDotVisibilityCollector(
    private val fragment: MailListFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(showGreenDot: Boolean) {
        val binding = fragment.binding!!
        binding.categoriesHeaderLayout.showGreenDot(showGreenDot)
    }
}
