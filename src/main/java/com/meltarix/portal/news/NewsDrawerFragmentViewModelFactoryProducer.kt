/*
 * Supplies a ViewModel factory: the owner's default factory if the owner returned by ownerProducer
 * provides one, otherwise the given fragment's default factory. The owner is fetched again on
 * every invoke.
 */
package com.meltarix.portal.news

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class NewsDrawerFragmentViewModelFactoryProducer(
    private val ownerProducer: () -> Any,
    private val viewModelsFragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory =
        (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: viewModelsFragment.defaultViewModelProviderFactory
}
