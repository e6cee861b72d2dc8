/*
 * Shows one onboarding screen for a single permission type: a headline, an optional feature list,
 * a testimonial pager with three page markers, and a header that either plays an intro video or
 * shows a placeholder image. The arguments set by newInstance feed lazy properties. The view model
 * supplies the screen config, which decides testimonial visibility, the headline text and whether
 * the header is a video. The header state moves through onViewCreated and onResume
 * (preparePermissionVisuals), onCreateOptionsMenu (playVideo) and onPause, all sharing the
 * videoHasPlayed flag, which survives recreation through the saved state.
 */
package com.meltarix.portal.trackandtrace.ui.onboarding

import android.content.Context
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import com.meltarix.portal.cocosconfig.onboardingconfig.OnboardingScreenJson
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackandtrace.ui.onboarding.featurelist.OnboardingFeatureRecyclerViewAdapter
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModel
import com.meltarix.portal.trackandtrace.ui.onboarding.viewmodel.OnboardingViewModelFactory
import com.meltarix.portal.ui.smartinbox.PermissionData
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import de.web.mobile.android.mail.R

class OnboardingPermissionFragment : Fragment(), OnboardingPermissionFragmentInterface {

    /**
     * Read through permissionData, so it throws IllegalArgumentException if the permission type
     * argument is missing.
     */
    override val permissionType: PermissionType get() = permissionData.type

    private val accountUuid: String by lazy {
        arguments?.getString(ACCOUNT_UUID) ?: throw IllegalArgumentException("Account UUID should not be null")
    }

    /**
     * Only the type comes from the arguments; the status always starts as INVALID. A missing or
     * non-PermissionType value throws on first access.
     */
    private val permissionData: PermissionData by lazy {
        val permissionTypeName = arguments?.getSerializable(PERMISSION_TYPE) as? PermissionType
            ?: throw IllegalArgumentException("PermissionTypeName should not be null")
        PermissionData(PermissionStatus.INVALID, permissionTypeName)
    }

    private val playVideoImmediately: Boolean by lazy {
        // Only a missing arguments bundle throws; an absent key makes getBoolean return false.
        val args = arguments ?: throw IllegalArgumentException("PLAY_VIDEO_IMMEDIATELY should not be null")
        args.getBoolean(PLAY_VIDEO_IMMEDIATELY)
    }

    private val appBrand: Int by lazy { BrandHelper.detectBrand(requireContext().packageName) }

    private val onboardingVideoHelper: OnboardingVideoHelper by lazy { OnboardingVideoHelper(requireContext(), appBrand, permissionData) }

    /**
     * Scoped to this fragment through ViewModelProvider. The campaign is null when newInstance was
     * given none.
     */
    private val viewModel: OnboardingViewModel by lazy {
        val factory = OnboardingViewModelFactory(accountUuid, arguments?.getString(CAMPAIGN))
        ViewModelProvider(this, factory).get(OnboardingViewModel::class.java)
    }

    /**
     * Each view lookup runs on first access, which must come after onCreateView because
     * requireView throws otherwise, and the result is then cached.
     */
    private val headline: TextView by lazy { requireView().findViewById<TextView>(R.id.onboarding_permission_headline) }
    private val featuresRecyclerView: RecyclerView by lazy { requireView().findViewById<RecyclerView>(R.id.onboarding_features_recycler_view) }
    private val featuresRecyclerViewDividerAbove: View by lazy { requireView().findViewById<View>(R.id.onboarding_divider_above) }
    private val featuresRecyclerViewDividerBelow: View by lazy { requireView().findViewById<View>(R.id.onboarding_divider_below) }
    private val testimonialViewPager: TestimonialViewPager by lazy { requireView().findViewById<TestimonialViewPager>(R.id.onboarding_permission_testimonial_view_pager) }
    private val testimonialGroup: Group by lazy { requireView().findViewById<Group>(R.id.testimonialGroup) }
    private val testimonialPageIndicatorLeft: ImageView by lazy { requireView().findViewById<ImageView>(R.id.onboarding_testimonial_page_indicator_left) }
    private val testimonialPageIndicatorCenter: ImageView by lazy { requireView().findViewById<ImageView>(R.id.onboarding_testimonial_page_indicator_center) }
    private val testimonialPageIndicatorRight: ImageView by lazy { requireView().findViewById<ImageView>(R.id.onboarding_testimonial_page_indicator_right) }

    private val headerVideoContainer: ViewGroup by lazy { requireView().findViewById<ViewGroup>(R.id.onboarding_permission_visual_area_container) }
    private val headerVideoView: VideoView by lazy { requireView().findViewById<VideoView>(R.id.onboarding_permission_visual_area_video) }
    private val headerPlaceholderImage: ImageView by lazy { requireView().findViewById<ImageView>(R.id.onboarding_permission_visual_area_placeholder) }

    /**
     * Becomes true when the video completes or is paused while playing; once true, the header
     * shows only the placeholder image.
     */
    private var videoHasPlayed: Boolean = false

    private lateinit var onboardingActivityListener: OnboardingActivityListener

    /**
     * Null when the view model has no config for this permission type, which makes configureUI
     * finish the host activity.
     */
    private val screen: OnboardingScreenJson? by lazyUnsync { viewModel.getScreenJsonFor(permissionType) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time so every later use of onboardingActivityListener has a host to
        // call.
        if (context !is OnboardingActivityListener) {
            throw IllegalStateException("Host activity has to implement OnboardingActivityListener")
        }
        onboardingActivityListener = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ComponentProvider.getApplicationComponent().inject(this)
        // Needed for onCreateOptionsMenu to be called, and that callback is where playVideo runs.
        setHasOptionsMenu(true)
        // Defaults to false on first creation, when there is no saved state.
        videoHasPlayed = savedInstanceState?.getBoolean(VIDEO_HAS_PLAYED) ?: false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_tnt_onboarding_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onboardingActivityListener.registerBottomScrollListener(permissionData, this)
        val testimonyDataProvider = TestimonyDataProvider(requireContext(), appBrand, permissionData)
        // A non-empty screen description set later in configureUI replaces this text.
        headline.text = testimonyDataProvider.headline
        testimonialViewPager.adapter = TestimonialPagerAdapter(testimonyDataProvider.testimonyList)
        // Start in the middle so the pager can be swiped in both directions
        testimonialViewPager.setCurrentItem(Integer.MAX_VALUE / 2)
        testimonialViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Maps any pager position onto the three markers, e.g. the start position
                // Integer.MAX_VALUE / 2 = 1073741823 gives 1073741823 % 3 = 0, so the left marker.
                setUpTestimonialMarkers(position % 3)
            }
        })
        // Runs after the provider headline is set, so the screen description wins or hides the
        // headline.
        configureUI()
        configureFeatureRecyclerView(testimonyDataProvider)
        // Index 0 matches the start position computed above, so the markers agree with the first
        // page before any swipe.
        setUpTestimonialMarkers(0)
        preparePermissionVisuals()
    }

    private fun configureFeatureRecyclerView(testimonyDataProvider: TestimonyDataProvider) {
        // With no features, the list and both dividers are hidden together, so no stray dividers
        // remain.
        if (testimonyDataProvider.feature.isNotEmpty()) {
            val adapter = OnboardingFeatureRecyclerViewAdapter()
            adapter.setData(testimonyDataProvider.feature)
            featuresRecyclerView.adapter = adapter
        } else {
            featuresRecyclerViewDividerAbove.visibility = View.GONE
            featuresRecyclerViewDividerBelow.visibility = View.GONE
            featuresRecyclerView.visibility = View.GONE
        }
    }

    private fun configureUI() {
        // Testimonials are shown only when the config asks for them, and the headline is hidden
        // when the description is null or empty.
        screen?.let {
            testimonialGroup.visibility = if (it.showTestimonials) View.VISIBLE else View.GONE
            if (it.description.isNullOrEmpty()) {
                headline.visibility = View.GONE
            } else {
                headline.text = it.description
                headline.visibility = View.VISIBLE
            }
        } ?: run {
            // Without a screen config there is nothing to show, so the whole host activity is
            // closed.
            activity?.finish()
        }
    }

    /**
     * Exactly one indicator is activated for indexes 0 to 2; any other value deactivates all
     * three.
     */
    private fun setUpTestimonialMarkers(testimonialIndex: Int) {
        testimonialPageIndicatorLeft.isActivated = testimonialIndex == 0
        testimonialPageIndicatorCenter.isActivated = testimonialIndex == 1
        testimonialPageIndicatorRight.isActivated = testimonialIndex == 2
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stored so onCreate can restore it and a finished video is not replayed after recreation.
        outState.putBoolean(VIDEO_HAS_PLAYED, videoHasPlayed)
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        // Also runs on every resume, so after a pause the header switches to the placeholder if
        // the video has already played.
        preparePermissionVisuals()
    }

    override fun onPause() {
        super.onPause()
        // Pausing a running video counts as played, so resuming shows the placeholder instead of
        // restarting the video.
        if (headerVideoView.isPlaying) {
            headerVideoView.pause()
            videoHasPlayed = true
        }
        // Removed here; preparePermissionVisuals installs it again on resume if the video path is
        // taken.
        headerVideoView.setOnCompletionListener(null)
    }

    private fun playVideo() {
        headerVideoContainer.visibility = View.VISIBLE
        // Plays only on a "video" screen that has not played yet; a null screen also falls back to
        // the placeholder.
        if (screen?.type == "video" && !videoHasPlayed) {
            toggleVideoVisibility(true)
            headerVideoView.start()
        } else {
            toggleVideoVisibility(false)
        }
    }

    private fun toggleVideoVisibility(showVideo: Boolean) {
        if (showVideo) {
            // INVISIBLE rather than GONE keeps both views occupying their layout space while one
            // is hidden.
            headerPlaceholderImage.visibility = View.INVISIBLE
            headerVideoView.visibility = View.VISIBLE
        } else {
            headerPlaceholderImage.visibility = View.VISIBLE
            headerVideoView.visibility = View.INVISIBLE
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Menu creation is the trigger that starts the video when it was not set to play
        // immediately.
        playVideo()
    }

    private fun preparePermissionVisuals() {
        // Makes the video surface transparent.
        headerVideoView.holder.setFormat(PixelFormat.TRANSPARENT)
        // The placeholder path is taken when the video already played, when the screen is not a
        // video, or when there is no screen.
        if (videoHasPlayed || screen?.type != "video") {
            headerVideoContainer.visibility = View.VISIBLE
            toggleVideoVisibility(false)
            headerPlaceholderImage.setImageResource(onboardingVideoHelper.onboardingVideoPlaceholderRes)
        } else {
            // Resource 0 clears the placeholder image so it does not show while the video is set
            // up.
            headerPlaceholderImage.setImageResource(0)
            headerVideoView.setOnCompletionListener {
                videoHasPlayed = true
            }
            // Loading the URI starts preparation, and the prepared listener below starts playback
            // when immediate play is requested.
            headerVideoView.setVideoURI(onboardingVideoHelper.onboardingVideoUri)
            if (playVideoImmediately) {
                headerVideoContainer.visibility = View.VISIBLE
                toggleVideoVisibility(true)
                headerVideoView.setOnPreparedListener { headerVideoView.start() }
            } else {
                // The video stays hidden until playVideo shows and starts it.
                toggleVideoVisibility(false)
            }
        }
    }

    companion object {
        private const val CAMPAIGN = "campaign"
        private const val ACCOUNT_UUID = "account-uuid"
        private const val VIDEO_HAS_PLAYED = "extra-video-has-played"
        private const val PERMISSION_TYPE = "permission-type"
        private const val PLAY_VIDEO_IMMEDIATELY = "play-video-immediately"

        /**
         * Packs every argument the lazy properties read. The campaign may be null, and the other
         * three are required on first access.
         */
        fun newInstance(accountUuid: String, campaign: String?, permissionType: PermissionType, playVideoImmediately: Boolean): OnboardingPermissionFragment {
            return OnboardingPermissionFragment().apply {
                arguments = Bundle().apply {
                    putString(ACCOUNT_UUID, accountUuid)
                    putString(CAMPAIGN, campaign)
                    putSerializable(PERMISSION_TYPE, permissionType)
                    putBoolean(PLAY_VIDEO_IMMEDIATELY, playVideoImmediately)
                }
            }
        }
    }
}
