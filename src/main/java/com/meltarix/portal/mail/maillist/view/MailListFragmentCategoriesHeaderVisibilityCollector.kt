/*
 * Shows or hides the categories header for each collected value. Each time, it also reapplies the
 * one-inbox filter flag from the view model. It throws if the fragment's binding is null.
 */
package com.meltarix.portal.mail.maillist.view

import androidx.core.view.isVisible

internal class MailListFragmentCategoriesHeaderVisibilityCollector(
    private val fragment: MailListFragment,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(visible: Boolean) {
        val binding = fragment.binding!!

        binding.categoriesHeaderLayout.apply {
            isVisible = visible
            setOneInboxFilter(fragment.viewModel.isOneInboxFeatureActivatedForAccount())
        }
    }
}
