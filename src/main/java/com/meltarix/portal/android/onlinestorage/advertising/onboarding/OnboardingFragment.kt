/*
 * Drives the onboarding screen: a pager of OnboardingAdapter pages, a row of indicator dots and
 * Next/Login buttons. onCreate injects the factory and gets the view model. onCreateView binds the
 * views and calls initViews, which wires the pager, listener and clicks and draws page 0. Each
 * page selection re-dims the dots and swaps the buttons, and Login passes the host activity to the
 * view model to end the flow.
 */
package com.meltarix.portal.android.onlinestorage.advertising.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider
import com.meltarix.portal.android.onlinestorage.module.R
import javax.inject.Inject

class OnboardingFragment : Fragment() {

    companion object {
        fun getInstance() = OnboardingFragment()
    }

    lateinit var adapter: OnboardingAdapter

    @Inject
    internal lateinit var onboardingViewModelFactory: OnboardingViewModelFactory

    private lateinit var viewModel: OnboardingViewModel
    private lateinit var viewPager: ViewPager
    private lateinit var pageIndicatorViewGroup: ViewGroup
    private lateinit var btnNext: Button
    private lateinit var btnLogin: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory is a lateinit filled by the component, so injection must come before the
        // view model lookup.
        inject()

        // The view model is scoped to this fragment, so the same instance survives configuration
        // changes.
        viewModel = ViewModelProviders.of(this, onboardingViewModelFactory)
                .get(OnboardingViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cloud_fragment_onboarding, container, false)
        this.viewPager = view.findViewById(R.id.cloud_viewpager) as ViewPager
        this.pageIndicatorViewGroup = view.findViewById(R.id.viewgroup_indicator) as ViewGroup
        this.btnNext = view.findViewById(R.id.btn_next) as Button
        this.btnLogin = view.findViewById(R.id.btn_login) as Button

        initViews()

        return view
    }

    private fun inject() {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    private fun initViews() {
        // The child fragment manager makes this fragment own the page fragments.
        adapter = OnboardingAdapter(childFragmentManager)
        viewPager.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // no-op
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // no-op
            }

            override fun onPageSelected(position: Int) {
                updatePageIndicator(position)
                updateButtons(position)
            }
        })
        btnNext.setOnClickListener {
            // Next is hidden on the last page, so this only advances within range.
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        }
        btnLogin.setOnClickListener {
            val activity = requireActivity()
            viewModel.endOnboarding(activity)
        }
        // Dots must exist before updatePageIndicator, which only styles existing children.
        // onPageSelected does not fire for the initial page, so page 0 is drawn by hand.
        initPageIndicator(adapter.count)
        updatePageIndicator(0)
        updateButtons(0)
    }

    private fun updateButtons(selectedIndex: Int) {
        // With 3 pages, index 2 shows Login and hides Next, while indexes 0 and 1 show Next.
        val lastPageSelected = selectedIndex == (adapter.count - 1)
        btnLogin.visibility = if (lastPageSelected) View.VISIBLE else View.GONE
        btnNext.visibility = if (lastPageSelected) View.GONE else View.VISIBLE
    }

    private fun updatePageIndicator(selectedIndex: Int) {
        val viewCount = pageIndicatorViewGroup.childCount
        for (i in 0 until viewCount) {
            val view = pageIndicatorViewGroup.getChildAt(i)
            // For example, selecting page 1 gives the dots alphas 0.2, 1.0, 0.2.
            view.alpha = if (selectedIndex == i) 1.0f else 0.2f
        }
    }


    private fun initPageIndicator(pageCount: Int) {
        // Clearing first leaves exactly one dot per page, with child i matching page i.
        pageIndicatorViewGroup.removeAllViews()
        for (i in 0 until pageCount) {
            val imageView = ImageView(pageIndicatorViewGroup.context)
            imageView.setImageResource(R.drawable.cloud_onboarding_selection_indicator)
            pageIndicatorViewGroup.addView(imageView)
        }
    }
}
