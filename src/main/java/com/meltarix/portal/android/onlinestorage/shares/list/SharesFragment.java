/*
 * Shows two share lists as tabs in a ViewPager and opens a shared resource on resume when the
 * launch arguments ask for one. newInstance stores a SharesFragmentLaunchParams under
 * LAUNCH_PARAMS. onCreateView reads it to choose the first tab, and onResume reads it again to
 * start ResourceBrowserActivity, after which the arguments are rewritten so the request is not
 * repeated. Tab changes go to registered PageChangeListeners and to the injected Tracker. The host
 * toolbar is updated only while the cloud tab is selected.
 */
package com.meltarix.portal.android.onlinestorage.shares.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.meltarix.portal.android.lib.moduleintegrator.host.HostActivityApi;
import com.meltarix.portal.android.onlinestorage.activity.ResourceBrowserActivity;
import com.meltarix.portal.android.onlinestorage.fragment.HostTabSelectionListener;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.SmartDriveFragment;
import com.meltarix.portal.android.onlinestorage.fragment.navigation.Tagable;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.shares.list.external.ExternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.shares.list.internal.InternalSharesFragment;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;
import com.meltarix.portal.android.onlinestorage.utils.HostHelper;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class SharesFragment extends Fragment implements HostTabSelectionListener, Tagable {
    public static final String TAG = "SharesFragment";
    /**
     * Bundle key used by newInstance; every read here goes through requireArguments, so an
     * instance created without arguments throws IllegalStateException when it reads them.
     */
    public static final String LAUNCH_PARAMS = "SHARES_FRAGMENT_LAUNCH_PARAMS";
    /**
     * Tab positions double as ViewPager page indexes; getItem, getPageTitle and NUM_ITEMS of 2 in
     * the adapter all assume exactly these two values.
     */
    public static final int SHARED_BY_ME_TAB = 0;
    public static final int SHARED_WITH_ME_TAB = 1;

    @Inject
    Tracker tracker;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Pixel-tracking listener; reset to null in onCreateView so that each newly created view gets
     * its listener registered once, on its first resume.
     */
    private ViewPager.OnPageChangeListener listener;
    private HostActivityApi hostActivityApi;
    /**
     * A set, so adding the same listener twice registers it once, and the order of notification is
     * not defined.
     */
    private final Set<PageChangeListener> pageChangeListeners = new HashSet<>();

    public static SharesFragment newInstance(SharesFragmentLaunchParams params) {
        SharesFragment fragment = new SharesFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(LAUNCH_PARAMS, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    public void addPageChangeListener(final PageChangeListener pageChangeListener) {
        pageChangeListeners.add(pageChangeListener);
    }

    public void removePageChangeListener(final PageChangeListener pageChangeListener) {
        pageChangeListeners.remove(pageChangeListener);
    }

    @Override
    public void onThisTabSelected() {
        setupActionBar();
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must happen here, before any view exists, because the adapter calls
        // trackSelectedTab while pages are being created.
        ComponentProvider.getApplicationComponent().inject(this);

        if (getActivity() instanceof HostActivityApi) {
            hostActivityApi = (HostActivityApi) getActivity();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
            @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cloud_fragment_shares, container, false);

        viewPager = view.findViewById(R.id.view_pager);
        tabLayout = view.findViewById(R.id.tab_layout);
        listener = null;

        // The launch params must be present, because a null parcel fails on the call below; for
        // example, selectSharedWithMeTab true selects page 1.
        SharesFragmentLaunchParams launchParams  = requireArguments().getParcelable(LAUNCH_PARAMS);
        setupViewPager(launchParams.getSelectSharedWithMeTab() ? SHARED_WITH_ME_TAB : SHARED_BY_ME_TAB);

        return view;
    }

    /**
     * Replaces the arguments with params built from the tab flag alone, so the resource id and
     * name given earlier are not carried into the new bundle. It is called before the activity
     * starts and again when its result arrives, so a later resume or re-created view does not
     * reopen the resource.
     */
    private void setAutomaticOpeningOfSharedResourceAsConsumed() {
        SharesFragmentLaunchParams params = requireArguments().getParcelable(LAUNCH_PARAMS);
        Bundle bundle = new Bundle();
        bundle.putParcelable(LAUNCH_PARAMS, new SharesFragmentLaunchParams(params.getSelectSharedWithMeTab()));
        setArguments(bundle);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setAutomaticOpeningOfSharedResourceAsConsumed();
        Fragment parentFragment = getParentFragment();
        // Only a SmartDriveFragment parent is told to mark its intent consumed, so the request
        // that led here is not replayed through that parent; any other parent is left alone.
        if (parentFragment instanceof SmartDriveFragment) {
            ((SmartDriveFragment) parentFragment).markIntentAsConsumed();
        }
    }

    private void setupViewPager(final int tabToSelect) {
        // The child fragment manager ties the tab fragments' lifecycle to this fragment rather
        // than to the activity.
        viewPager.setAdapter(new SharesPagerAdapter(getChildFragmentManager(), requireContext()));
        // Registered before setCurrentItem, so selecting tab 1 below also notifies the listeners,
        // while selecting tab 0 does not, because page 0 is already current.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                notifyPageSelected();
            }
        });
        // Builds the tabs from the adapter's page titles and keeps tab selection and page
        // selection in step.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(tabToSelect);
    }

    private void notifyPageSelected() {
        for (final PageChangeListener listener : pageChangeListeners) {
            listener.onPageChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Opening comes first, and it rewrites the arguments before starting the activity, so the
        // resume after returning finds no resource id.
        openSharedResourceIfRequested();
        setupActionBar();
        setupPixelTracking();
    }

    private void openSharedResourceIfRequested() {
        SharesFragmentLaunchParams launchParams  = requireArguments().getParcelable(LAUNCH_PARAMS);
        // Only a non-null resource id triggers navigation; the result comes back to
        // onActivityResult of this fragment because the fragment itself is passed as the caller.
        if (launchParams.getOpenResourceId() != null) {
            setAutomaticOpeningOfSharedResourceAsConsumed();
            ResourceBrowserActivity.startActivityForResult(
                    SharesFragment.this,
                    launchParams.getOpenResourceId(),
                    launchParams.getOpenResourceName()
            );
        }
    }

    private void setupPixelTracking() {
        // The first resume of each view only registers the listener, since instantiateItem already
        // tracks the default tab; later resumes track the current tab directly.
        if (listener == null) {
            listener = new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    trackSelectedTab(position);
                }
            };
            viewPager.addOnPageChangeListener(listener);
        } else {
            trackSelectedTab(viewPager.getCurrentItem());
        }
    }

    /**
     * Any position other than the two tab constants is ignored, and nothing is tracked for it.
     */
    private void trackSelectedTab(final int position) {
        if (position == SHARED_BY_ME_TAB) {
            tracker.callTracker(TrackerSection.PI_SHARE_SHARED_BY_ME);
        } else if (SHARED_WITH_ME_TAB == position) {
            tracker.callTracker(TrackerSection.PI_SHARE_SHARED_WITH_ME);
        }
    }

    /**
     * Does nothing unless HostHelper reports the cloud tab as selected; onThisTabSelected also
     * calls it so the title and hamburger come back when the host switches to this tab.
     */
    private void setupActionBar() {
        if (HostHelper.isCloudTabSelected(hostActivityApi)) {
            hostActivityApi.updateToolbarTitle(requireContext().getString(R.string.cloud_drawer_menu_shares));
            hostActivityApi.showHamburger(true);
        }
    }

    @Override
    public void onDestroy() {
        // Removes both the listener-notifying listener and the pixel-tracking listener from the
        // pager.
        viewPager.clearOnPageChangeListeners();
        super.onDestroy();
    }

    @Override
    public String getNavigationTag() {
        return TAG;
    }

    /**
     * Two-page adapter that creates InternalSharesFragment for tab 0 and ExternalSharesFragment
     * for tab 1, with titles resolved once at construction.
     */
    private class SharesPagerAdapter extends FragmentPagerAdapter {
        private static final int NUM_ITEMS = 2;

        private final String sharedByMeTabTitle;
        private final String sharedWithMeTabTitle;

        SharesPagerAdapter(@NonNull final FragmentManager fragmentManager, @NonNull final Context context) {
            // With this behaviour only the visible page's fragment reaches RESUMED, and the other
            // page stays at STARTED.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            sharedByMeTabTitle = context.getResources().getString(R.string.cloud_shares_tab_shared_by_me);
            sharedWithMeTabTitle = context.getResources().getString(R.string.cloud_shares_tab_shared_with_me);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, final int position) {
            // instantiateItem runs whenever the pager needs page 0, even when FragmentPagerAdapter
            // reuses an existing fragment, so the shared-by-me pixel is sent then; this covers the
            // default tab that setupPixelTracking skips on first resume.
            if (position == SHARED_BY_ME_TAB) {
                trackSelectedTab(position);
            }
            return super.instantiateItem(container, position);
        }

        @NonNull
        @Override
        public Fragment getItem(final int position) {
            // Called only when the fragment manager has no fragment for that position yet; any
            // position outside 0 and 1 throws.
            switch (position) {
                case SHARED_BY_ME_TAB:
                    return InternalSharesFragment.newInstance();
                case SHARED_WITH_ME_TAB:
                    return ExternalSharesFragment.newInstance();
                default:
                    throw new RuntimeException("Tab is not defined");
            }
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(final int position) {
            // Uses the literals 0 and 1, which match the tab constants; any other position gets an
            // empty title.
            return position == 0 ? sharedByMeTabTitle : (
                    position == 1 ? sharedWithMeTabTitle : ""
            );
        }

        @Override
        public int getCount() {
            return NUM_ITEMS;
        }
    }

    /**
     * Callback for code that must react when the user moves between the two tabs;
     * notifyPageSelected calls it on each page selection.
     */
    public interface PageChangeListener {
        void onPageChanged();
    }
}
