/*
 * Shows the parcel-tracking strip for one mail. It reads account, mail and mode values from its
 * arguments and gets a view model from an injected factory. It asks the view model to load the
 * order, then renders each ShippableRepresentation published as a header state plus zero or more
 * ShipmentView rows in a LinearLayout. onCreate must inject fields, create the view model,
 * register observers and read the arguments before onCreateView calls loadData with those values.
 * With parcel tracking active it lists one or several shipments with expandable histories;
 * otherwise the header shows at most a carrier link. The index of the expanded row and the mail's
 * visibility decide history restoration and when tracking pixels are sent.
 */
package com.meltarix.portal.trackandtrace.ui;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.URLUtil;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.meltarix.portal.android.lib.browser.CustomTabsLauncher;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.mail.types.FolderTypes;
import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.model.Folder;
import com.meltarix.portal.smartinbox.ui.HeaderState;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderCallback;
import com.meltarix.portal.smartinbox.ui.SmartInboxHeaderView;
import com.meltarix.portal.trackandtrace.EmptyOrderRepresentation;
import com.meltarix.portal.trackandtrace.ShipmentRepresentation;
import com.meltarix.portal.trackandtrace.ShippableRepresentation;
import com.meltarix.portal.trackandtrace.views.ShipmentView;
import com.meltarix.portal.trackandtrace.views.ShipmentViewData;
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper;
import com.meltarix.portal.tracking.MailTrackerSections;
import com.meltarix.portal.ui.maildetails.SmartInboxViewTrackingCallback;
import com.meltarix.portal.util.URLUtilWrapper;

import de.web.mobile.android.mail.R;

import java.util.List;

import timber.log.Timber;

public class TnTSmartViewFragment extends Fragment implements ShipmentView.Callback, SmartInboxViewTrackingCallback {

    /**
     * Set only by the component's inject call in onCreate, which has to run before the view model
     * is created from the factory below.
     */
    @SuppressWarnings("WeakerAccess")
    CustomTabsLauncher customTabsLauncher;
    @SuppressWarnings("WeakerAccess")
    Tracker tracker;
    @SuppressWarnings("WeakerAccess")
    TnTSmartViewFragmentViewModelFactory tnTSmartViewFragmentViewModelFactory;

    /**
     * Bundle keys shared by newInstance and onCreate; the calling folder uses its own literal key.
     */
    private static final String ACCOUNT_ID_KEY = "accountId";
    private static final String MAIL_ID_KEY = "mailId";
    private static final String IS_MAIL_VISIBLE_KEY = "isMailVisible";
    private static final String IS_PARCEL_TRACKING_ACTIVE_KEY = "isParcelTrackingActive";
    private static final String TRINITY_MAIL_UUID_KEY = "trinityMailUuid";

    /**
     * Sentinel for "no history open". Real positions are child indexes of shipmentContainer,
     * starting at 0, so -1 cannot clash with them.
     */
    private static final int NO_HISTORY_VIEW_OPENED = -1;
    private static final String STATE_KEY_EXTENDED_SHIPMENT_VIEW_POSITION = "extendedShipmentViewPosition";
    /**
     * Milliseconds for the container height animation, used both when growing and when collapsing.
     */
    private static final int ANIM_COLLAPSING_DURATION = 250;

    private static final HeaderState.Loading headerStateLoading = HeaderState.Loading.INSTANCE;
    private static final HeaderState.Empty headerStateEmpty = HeaderState.Empty.INSTANCE;

    /**
     * Child index of the ShipmentView whose history is open. It survives recreation through the
     * saved state and is compared with loop indexes whenever the rows are rebuilt.
     */
    private int extendedShipmentViewPosition = NO_HISTORY_VIEW_OPENED;
    private long accountId;
    private long mailId;
    /**
     * True while the page holding this mail is shown; it gates sendTrackingPixels when an order
     * arrives.
     */
    private boolean isMailVisible;
    /**
     * Chooses, in setOrder, between the full shipment list and the mode that only shows a header
     * link.
     */
    private boolean isParcelTrackingActive = false;
    private String trinityMailUuid;
    private LinearLayout shipmentContainer;
    private TnTSmartViewFragmentViewModel viewModel;
    private SmartInboxHeaderView smartInboxHeaderView;
    private Folder callingFolder;
    private SmartInboxHeaderCallback smartInboxHeaderCallback;

    /**
     * Every value goes into the arguments Bundle, which the framework keeps across recreation, so
     * onCreate can always read them back from there.
     */
    public static TnTSmartViewFragment newInstance(final Folder callingFolder, final long accountId, final long mailId,
                                                   final String trinityMailUuid, final boolean isMailVisible,
                                                   final boolean fullTracking) {

        Timber.v("SmartTracking newInstance of TnTSmartViewFragment - %s, %s",
                trinityMailUuid, isMailVisible);

        final Bundle args = new Bundle();
        args.putLong(ACCOUNT_ID_KEY, accountId);
        args.putLong(MAIL_ID_KEY, mailId);
        args.putBoolean(IS_MAIL_VISIBLE_KEY, isMailVisible);
        args.putString(TRINITY_MAIL_UUID_KEY, trinityMailUuid);
        args.putBoolean(IS_PARCEL_TRACKING_ACTIVE_KEY, fullTracking);
        args.putParcelable("calling_folder", callingFolder);

        final TnTSmartViewFragment fragment = new TnTSmartViewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout
                .track_and_trace_smart_view_fragment, container, false);
        shipmentContainer = view.findViewById(R.id.shipment_container);
        smartInboxHeaderView = view.findViewById(R.id.smartInboxHeaderView);
        // Relies on onCreate having already set viewModel and the argument fields. It runs on
        // every view creation, so a view rebuilt from the back stack reloads the order.
        viewModel.loadData(callingFolder, accountId, mailId, trinityMailUuid);
        return view;
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        smartInboxHeaderView.setOnLabelClickListener(view1 -> {
            viewModel.trackSmartCategoryClick();
            // The orders folder type is passed for the virtual folder the label opens.
            smartInboxHeaderCallback.onLabelClicked(viewModel.getVirtualFolderByFolderType(accountId, FolderTypes.FOLDER_TYPE_ORDERS));
        });
        // Bound to the view lifecycle owner, so the callback stops once the view is destroyed and
        // never touches a stale header view.
        viewModel.isSIPermissionsGivenLiveData().observe(getViewLifecycleOwner(), this::handleSIPermissionGivenData);
    }

    private void handleSIPermissionGivenData(boolean isPermissionGiven) {
        if (isPermissionGiven) {
            smartInboxHeaderView.enableLabel();
        } else {
            smartInboxHeaderView.disableLabel();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Precondition: the parent fragment implements SmartInboxHeaderCallback. Any other parent
        // makes this cast throw ClassCastException. A missing parent leaves the field null, and
        // the label click later dereferences it.
        smartInboxHeaderCallback = ((SmartInboxHeaderCallback) getParentFragment());
        // Must come before the ViewModelProvider call, which needs the injected factory.
        ComponentProvider.getApplicationComponent().inject(this);

        // Scoped to this fragment, so the same view model comes back after a configuration change.
        // The two observers below use the fragment as owner, not the view, and are registered once
        // per fragment instance.
        viewModel = new ViewModelProvider(this, tnTSmartViewFragmentViewModelFactory)
                .get(TnTSmartViewFragmentViewModel.class);
        // Only true is acted on; the header leaves the loading state when setOrderRepresentation
        // sets a new one.
        viewModel.getLoadingLiveDate().observe(this, (isLoading) -> {
            if (isLoading) {
                setHeaderStatus(headerStateLoading);
            }
        });
        viewModel.getOrderLiveData().observe(this, this::setOrderRepresentation);

        Bundle args = getArguments();
        // Without arguments the fields keep their defaults: ids 0, folder and uuid null, tracking
        // inactive.
        if (args != null) {
            callingFolder =  args.getParcelable("calling_folder");
            accountId = args.getLong(ACCOUNT_ID_KEY);
            mailId = args.getLong(MAIL_ID_KEY);
            isMailVisible = args.getBoolean(IS_MAIL_VISIBLE_KEY);
            isParcelTrackingActive = args.getBoolean(IS_PARCEL_TRACKING_ACTIVE_KEY);
            trinityMailUuid = args.getString(TRINITY_MAIL_UUID_KEY);
        }

        // After recreation the expanded index is restored, but visibility is reset to false.
        // Orders arriving before onPageVisible then send no pixels.
        if (savedInstanceState != null) {
            extendedShipmentViewPosition = savedInstanceState.getInt(STATE_KEY_EXTENDED_SHIPMENT_VIEW_POSITION,
                    NO_HISTORY_VIEW_OPENED);
            isMailVisible = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just once, so the permission is checked again each time the
        // fragment returns to the foreground.
        viewModel.checkSIPermission(accountId);

    }

    @Override
    public void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_KEY_EXTENDED_SHIPMENT_VIEW_POSITION, extendedShipmentViewPosition);
        outState.putBoolean(IS_MAIL_VISIBLE_KEY, isMailVisible);
    }

    /**
     * Called for each order the view model publishes. The height is measured before any row
     * changes so the animation can start from the old size. An empty order collapses the container
     * to 0; any other order goes through setOrder.
     */
    private void setOrderRepresentation(ShippableRepresentation order) {

        if (isMailVisible) {
            viewModel.sendTrackingPixels();
        }

        int shipmentContainerMeasuredHeight = getShipmentContainerMeasuredHeight();

        if (order instanceof EmptyOrderRepresentation) {
            setHeaderStatus(headerStateEmpty);
            animateRootViewExpansion(shipmentContainerMeasuredHeight, 0);
        } else {
            setOrder(shipmentContainerMeasuredHeight, order);
        }
    }

    private void setOrder(final int shipmentContainerMeasuredHeight, final ShippableRepresentation shippableRepresentation) {
        // Old rows are dropped on each new order, so republishing an order does not duplicate
        // ShipmentViews; the animation's requestLayout later lays out the new rows.
        shipmentContainer.removeAllViewsInLayout();

        final int numberOfShipments = shippableRepresentation.provideShipments().size();

        // Example with tracking active: 0 shipments gives an empty header, 1 goes to
        // handleSingleShipment, and 3 give a multi-shipment header with three rows.
        if (isParcelTrackingActive) {
            if (numberOfShipments == 0) {
                setHeaderStatus(headerStateEmpty);

            } else if (numberOfShipments == 1) {
                handleSingleShipment(shippableRepresentation);

            } else {
                handleMultipleShipments(shippableRepresentation);
            }

        } else {
            setHeaderStateWithNonParcelTracking(shippableRepresentation, numberOfShipments);
        }

        // Measured again after the rows are added; if the old and new heights are equal, no
        // animation runs.
        animateRootViewExpansion(shipmentContainerMeasuredHeight, getShipmentContainerMeasuredHeight());
    }

    /**
     * A single shipment shows either a header link or a row, never both. The link wins when the
     * helper reports it visible. Otherwise a row is added only if the helper allows it, with its
     * history reopened when 0 was the saved position.
     */
    private void handleSingleShipment(final ShippableRepresentation shippableRepresentation) {
        final List<ShipmentRepresentation> shipmentRepresentations = shippableRepresentation.provideShipments();

        final ShipmentRepresentation shipment = shipmentRepresentations.get(0);
        final ShipmentVisibilityHelper shipmentVisibilityHelper =
                new ShipmentVisibilityHelper(shipment, new URLUtilWrapper());

        if (shipmentVisibilityHelper.isLinkInHeaderVisible()) {
            setHeaderStatus(new HeaderState.Link(view -> onCarrierLinkClicked(getCarrierLink(shipment), shipment.getCarrier()),
                    R.string.track_and_carrier_link_title));

        } else {
            setHeaderStatus(headerStateEmpty);
            if (shipmentVisibilityHelper.isNewShipmentVisible()) {
                ShipmentViewData shipmentViewData = new ShipmentViewData(shipment,
                        getString(R.string.track_and_trace_feature_title), true, false);
                addNewShipment(shipmentViewData, 0 == extendedShipmentViewPosition);
            }
        }
    }

    /**
     * For n shipments, adds n rows in list order, so row i becomes child i and matches
     * extendedShipmentViewPosition directly. Only the last row, i == n - 1, gets true as the third
     * flag. Example: n = 3 with a saved position of 1 reopens the second row's history.
     */
    private void handleMultipleShipments(final ShippableRepresentation shippableRepresentation) {
        final int numberOfShipments = shippableRepresentation.provideShipments().size();
        setHeaderStatus(new HeaderState.MultiShipment(numberOfShipments, R.string.tnt_multishipment_header_right_text));

        for (int i = 0; i < numberOfShipments; i++) {
            final ShipmentRepresentation shipment = shippableRepresentation.provideShipments().get(i);
            ShipmentViewData shipmentViewData = new ShipmentViewData(shipment,
                    getString(R.string.track_and_trace_feature_title), i == numberOfShipments - 1, true);
            addNewShipment(shipmentViewData, i == extendedShipmentViewPosition);
        }
    }

    /**
     * Looks only at the first shipment, even when there are several. The link uses the generic
     * tracking URL, while the single-shipment path prefers the custom one.
     */
    private void setHeaderStateWithNonParcelTracking(final ShippableRepresentation shippableRepresentation,
                                                     final int numberOfShipments) {
        if (numberOfShipments == 0) {
            setHeaderStatus(headerStateEmpty);

        } else {
            final ShipmentRepresentation shipment = shippableRepresentation.provideShipments().get(0);

            if (new ShipmentVisibilityHelper(shipment, new URLUtilWrapper()).isLinkVisible()) {
                setHeaderStatus(new HeaderState.Link(view -> onCarrierLinkClicked(
                        shipment.getTrackingGenericUrl(), shipment.getCarrier()),
                        R.string.track_and_carrier_link_title));
            } else {
                setHeaderStatus(headerStateEmpty);
            }
        }
    }

    private void setHeaderStatus(@NonNull HeaderState headerState) {
        Timber.d("HeaderState: %s", headerState);
        smartInboxHeaderView.setState(headerState);
    }

    /**
     * Returns the current measured height. When it is 0 because nothing has been measured yet, it
     * calls measure() first with the layout params, so the first order still has a start height.
     */
    private int getShipmentContainerMeasuredHeight() {
        if (shipmentContainer.getMeasuredHeight() == 0) {
            shipmentContainer.measure(shipmentContainer.getLayoutParams().width,
                    shipmentContainer.getLayoutParams().height);
            return shipmentContainer.getMeasuredHeight();
        }
        return shipmentContainer.getMeasuredHeight();
    }

    /**
     * Animates the container height from height to finalHeight over 250 ms and does nothing when
     * the two are equal. Example from 0 to 300: values in between are set as fixed heights. At
     * exactly 300 the height switches to wrap content, so the container can follow later changes
     * to its rows.
     */
    private void animateRootViewExpansion(final int height, final int finalHeight) {
        if (height != finalHeight) {
            ValueAnimator animator = ValueAnimator.ofInt(height, finalHeight);
            animator.addUpdateListener(animation -> {
                int val = (Integer) animation.getAnimatedValue();
                // once the target height is reached, fall back to wrap_content
                if (val != finalHeight) {
                    shipmentContainer.getLayoutParams().height = val;
                } else {
                    shipmentContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                shipmentContainer.requestLayout();
            });
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.setDuration(ANIM_COLLAPSING_DURATION);
            animator.start();
        }
    }

    /**
     * Appends the row at the end, so its child index equals the position the caller used;
     * isExtended opens its history at once.
     */
    private void addNewShipment(ShipmentViewData shipmentViewData, boolean isExtended) {
        final ShipmentView shipmentView = new ShipmentView(requireContext(), this,
                shipmentViewData);
        shipmentContainer.addView(shipmentView);

        if (isExtended) {
            shipmentView.showHistoryView();
        }
    }

    @Override
    public boolean isRemoteRequestFinished() {
        return viewModel.isRemoteRequestFinished();
    }

    /**
     * Called by a ShipmentView when its history opens. It records the tracking events, closes
     * every other history and stores this row's index so the row reopens after recreation or a
     * rebuild.
     */
    @Override
    public void onShowHistoryViewPressed(ShipmentView view, ShipmentViewData shipmentViewData) {
        viewModel.trackShoppingViewDetailWasShown(shipmentViewData);
        tracker.callTracker(accountId, MailTrackerSections.TNT_EVENT_SMART_SERVICE_EXPAND_INFO);

        hideAllViewsExcept(view);
        // Stores -1 if the view is no longer a child of the container.
        extendedShipmentViewPosition = getIndexInContainerOf(view);
    }

    /**
     * Skips the opened view itself and any child that is not a ShipmentView.
     */
    private void hideAllViewsExcept(@NonNull final View view) {
        for (int i = 0; i < shipmentContainer.getChildCount(); i++) {
            final View currentView = shipmentContainer.getChildAt(i);
            if (currentView != view && currentView instanceof ShipmentView) {
                ((ShipmentView) currentView).hideHistoryView();
            }
        }
    }

    /**
     * Linear search by reference; returns NO_HISTORY_VIEW_OPENED when the view is not in the
     * container.
     */
    private int getIndexInContainerOf(@NonNull final ShipmentView view) {
        for (int i = 0; i < shipmentContainer.getChildCount(); i++) {
            View currentView = shipmentContainer.getChildAt(i);
            if (currentView instanceof ShipmentView && (ShipmentView) currentView == view) {
                return i;
            }
        }
        Timber.d("Error: Shipment view not found");
        return NO_HISTORY_VIEW_OPENED;
    }

    /**
     * The custom tracking URL wins whenever it is non-null; otherwise the generic URL is used.
     */
    private String getCarrierLink(ShipmentRepresentation shipment) {
        String carrierLink = shipment.getTrackingGenericUrl();
        if (shipment.getTrackingCustomUrl() != null) {
            carrierLink = shipment.getTrackingCustomUrl();
        }
        return carrierLink;
    }

    /**
     * Clears the saved position only when the closing row is the recorded one, so closing another
     * row keeps the record.
     */
    @Override
    public void onHideHistoryViewPressed(ShipmentView v) {
        tracker.callTracker(accountId, MailTrackerSections.TNT_EVENT_SMART_SERVICE_REDUCE_INFO);
        if (extendedShipmentViewPosition == getIndexInContainerOf(v)) {
            extendedShipmentViewPosition = NO_HISTORY_VIEW_OPENED;
        }
    }

    /**
     * An invalid URL or a fragment with no activity makes the click a no-op, and no tracking event
     * is sent.
     */
    @Override
    public void onCarrierLinkClicked(final String url, final String smartShipper) {
        if (URLUtil.isValidUrl(url) && getActivity() != null) {
            customTabsLauncher.launch(url, getActivity());
            viewModel.trackCarrierLinkClicked(smartShipper);
        }
    }

    /**
     * Called from onDestroy rather than onDestroyView, so a fragment kept on the back stack
     * without a view does not stop the listener.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.stopTrackAndTraceNetworkListener();
    }

    /**
     * Only the first call after the page became visible acts. It marks the mail visible, calls
     * resetPixelWasSent and sends the pixels. Further calls while visible do nothing, and every
     * call returns true.
     */
    @Override
    public boolean onPageVisible() {
        if (!isMailVisible) {
            Timber.v("SmartTracking mail visible - Mail %s", trinityMailUuid);
            isMailVisible = true;
            viewModel.resetPixelWasSent();
            viewModel.sendTrackingPixels();
        }

        return true;
    }

    /**
     * Clearing the flag stops setOrderRepresentation from sending pixels and lets the next
     * onPageVisible send them again.
     */
    @Override
    public void onPageInvisible() {
        isMailVisible = false;
    }

}
