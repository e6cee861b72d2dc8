/*
 * Base fragment for previewing one media item. onCreate reads the item, the account id and a
 * cached preview size from the arguments and prepares Glide and a header provider.
 * loadNetworkThumbnail uses these to show a small preview while a 1920-pixel image loads. Once the
 * view exists, the description is pushed below the status bar, and this is redone on configuration
 * changes. Toolbar calls are forwarded to the host through ToolbarActions.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.MediaDetailActivity;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;
import com.meltarix.portal.android.onlinestorage.tracking.Tracker;
import com.meltarix.portal.android.onlinestorage.tracking.TrackerSection;

import javax.inject.Inject;

public abstract class MediaPreviewBaseFragment extends Fragment {

    /**
     * Argument keys read in onCreate: the item and account id as Parcelables and the preview size
     * as an int.
     */
    protected static final String KEY_ITEM = "KEY_ITEM";
    protected static final String KEY_USER_ID = "KEY_USER_ID";
    protected static final String KEY_CACHED_PREVIEW_SIZE = "KEY_CACHED_PREVIEW_SIZE";
    /**
     * Top offset of the description in dp; the status-bar inset is added to it at runtime.
     */
    public static final int DESCRIPTION_MARGIN_FROM_TOP = 70;
    private Resource item;
    private AccountId accountId;
    private int cachedPreviewSize;
    private TextView mediaDescription;
    @Inject
    protected Tracker tracker;
    private RequestManager glideRequestManager;
    private HeaderProvider headerProvider;

    /**
     * requireArguments throws IllegalStateException when no arguments exist, and a missing preview
     * size reads as 0. Subclasses must call through because every getter and loader depends on the
     * fields set here.
     */
    @CallSuper
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = requireArguments();
        item = arguments.getParcelable(KEY_ITEM);
        accountId = arguments.getParcelable(KEY_USER_ID);
        cachedPreviewSize = arguments.getInt(KEY_CACHED_PREVIEW_SIZE);

        glideRequestManager = Glide.with(requireActivity());
        headerProvider = new HeaderProvider(requireContext());
    }

    @CallSuper
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mediaDescription = view.findViewById(R.id.media_description);
        insetMediaDescription();
    }

    @CallSuper
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        insetMediaDescription();
    }

    public TextView getMediaDescription() {
        return mediaDescription;
    }

    /**
     * The listener removes itself after its first call, so the margin is set once per install and
     * does not build up on later inset passes. Only the top margin is replaced, with dpToPx(70)
     * plus the top system inset. The cast requires the description's layout params to be
     * FrameLayout.LayoutParams.
     */
    private void insetMediaDescription() {
        ViewCompat.setOnApplyWindowInsetsListener(requireView(), (view, insets) -> {
            FrameLayout.LayoutParams mediaDescriptionLayoutParams = (FrameLayout.LayoutParams) mediaDescription.getLayoutParams();
            mediaDescriptionLayoutParams.setMargins(mediaDescriptionLayoutParams.leftMargin, DeviceUtils.dpToPx(requireContext(), DESCRIPTION_MARGIN_FROM_TOP) + insets.getSystemWindowInsetTop(), mediaDescriptionLayoutParams.rightMargin, mediaDescriptionLayoutParams.bottomMargin);
            mediaDescription.setLayoutParams(mediaDescriptionLayoutParams);
            ViewCompat.setOnApplyWindowInsetsListener(requireView(), null);
            return insets;
        });
    }

    protected RequestManager getGlideRequestManager() {
        return glideRequestManager;
    }

    /**
     * The small request at cachedPreviewSize, centred inside the view, is displayed until the 1920
     * request completes. A null URL from ThumbnailUtils becomes a null Glide model, and both
     * requests show errorPlaceHolderId on failure.
     */
    protected void loadNetworkThumbnail(final ImageView imageView, @DrawableRes int errorPlaceHolderId) {
        String cachedThumbnailUri = ThumbnailUtils.buildThumbnailUrl(item, cachedPreviewSize);
        String origThumbnailUri = ThumbnailUtils.buildThumbnailUrl(item, 1920);
        RequestBuilder<Drawable> thumbnailRequest = getGlideRequestManager()
            .load(cachedThumbnailUri == null ? null : new CachingGlideUrl(headerProvider, cachedThumbnailUri, cachedPreviewSize))
            .error(errorPlaceHolderId)
            .centerInside();

        // The full image skips the disk cache but may use the memory cache, and it is decoded at
        // original size with no transformation.
        getGlideRequestManager()
            .load(origThumbnailUri == null ? null : new CachingGlideUrl(headerProvider, origThumbnailUri, 1920))
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(false)
            .thumbnail(thumbnailRequest)
            .error(errorPlaceHolderId)
            .override(Target.SIZE_ORIGINAL)
            .dontTransform()
            .into(imageView);
    }

    /**
     * Returns super's result even when the info item was handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menu_info) {
            MediaDetailActivity.showWithResult(getActivity(), item, 9657);
            tracker.callTracker(TrackerSection.ACTION_META_DATA_OPEN);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    protected void toggleToolbar() {
        // The cast throws ClassCastException if the host does not implement ToolbarActions, and a
        // null activity after detach turns the call into a no-op.
        final ToolbarActions toolbarActions = (ToolbarActions) getActivity();

        if (toolbarActions != null) {
            toolbarActions.toggleToolbar();
        }
    }

    protected void setToolbarVisibility(int visibility) {
        final ToolbarActions toolbarActions = (ToolbarActions) getActivity();

        if (toolbarActions != null) {
            toolbarActions.setToolbarVisibility(visibility);
        }
    }

    /**
     * Switches only between GONE and VISIBLE, so an INVISIBLE view is left unchanged.
     */
    protected void toggleView(View metaContainer) {
        if (metaContainer.getVisibility() == View.GONE) {
            metaContainer.setVisibility(View.VISIBLE);
        } else if (metaContainer.getVisibility() == View.VISIBLE) {
            metaContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Null until onCreate has read the arguments.
     */
    public Resource getItem() {
        return item;
    }

    public AccountId getAccountId() {
        return accountId;
    }

    public interface ToolbarActions {

        void toggleToolbar();

        void setToolbarVisibility(int visibility);

    }
}
