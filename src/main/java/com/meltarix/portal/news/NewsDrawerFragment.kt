/*
 * Shows the news navigation drawer as a Compose view inside a fragment that the host activity uses
 * as its drawer. Injection fills the view model factory in onCreate, and the view model is built
 * lazily through that factory, so it must not be touched earlier. The drawer content reads the
 * news categories and collects the selected account as Compose state, so it recomposes when that
 * account changes. A category click is passed to the activity's current main fragment if that
 * fragment is a NewsFragment, and the drawer is then closed.
 */
package com.meltarix.portal.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi
import com.meltarix.portal.android.lib.moduleintegrator.module.NavigationDrawerFragmentApi
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.navigationDrawer.compose.ExtendedNavDrawerTheme
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModel
import com.meltarix.portal.news.navdrawer.NewsDrawerViewModelFactory
import com.meltarix.portal.news.navdrawer.NewsNavigationDrawer
import javax.inject.Inject

class NewsDrawerFragment : Fragment(), NavigationDrawerFragmentApi {

    /**
     * Created on first access, which reads viewModelFactory and so needs injection to have run.
     */
    internal val viewModel: NewsDrawerViewModel by viewModels {
        viewModelFactory
    }

    @Inject
    lateinit var viewModelFactory: NewsDrawerViewModelFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads viewModel.
        ComponentProvider
            .getApplicationComponent()
            .inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                ExtendedNavDrawerTheme {
                    val selectedAccount by viewModel.selectedAccount.collectAsState()

                    NewsNavigationDrawer(
                        newsCategories = viewModel.newsCategories,
                        currentAccount = selectedAccount
                    ) { data: String ->

                        (requireActivity() as HostActivityApi).also {
                            // The cast above throws ClassCastException unless the hosting activity
                            // implements HostActivityApi.
                            val currentMainFragment = it.currentMainFragment
                            if (currentMainFragment is NewsFragment) {
                                currentMainFragment.newsDrawerClickedForCategory(data)
                            }

                            // The drawer closes after every click, even when the main fragment is
                            // not a NewsFragment and the click is dropped.
                            it.closeDrawer()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val TAG = "NewsDrawerFragment"

        fun newInstance() = NewsDrawerFragment()
    }
}
