/*
 * Applies an expanded or collapsed state to the binding's categories header, with no tracking and
 * no view-model update.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.databinding.MailListFragmentBinding

internal class MailListFragmentCategoriesHeaderStateApplier(private val binding: MailListFragmentBinding) : Function1<Boolean, Unit> {
    override fun invoke(isExpanded: Boolean) {
        binding.categoriesHeaderLayout.setExpanded(isExpanded)
    }
}
