/*
 * Shows one image resource in a zoomable PhotoView, hosted by an activity that must implement
 * ToolbarActions and ViewPagerSwipeEnabler, since both are cast from getActivity. When the view is
 * created it loads a local file if a usable one exists, otherwise a network thumbnail. It wires a
 * single tap on the image to toggle the toolbar and description. Every zoom change re-decides
 * whether the host pager may swipe, so pages turn only while the image is near its unzoomed scale.
 */
package com.meltarix.portal.android.onlinestorage.mediabrowser.image;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.chrisbanes.photoview.PhotoView;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.mediabrowser.MediaPreviewBaseFragment;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.request.util.MimeUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ResourceHelper;
import com.meltarix.portal.android.onlinestorage.utils.FileUtils;

import java.io.File;

/**
 * The fragment to render an image item.
 */
public class ImagePreviewFragment extends MediaPreviewBaseFragment {

    private PhotoView photoView;
    /**
     * Taken from the host activity on first use; while it is null, swipe decisions are skipped.
     */
    private ViewPagerSwipeEnabler viewPagerSwipeEnabler;

    /**
     * Packs the resource, preview size and account id into arguments, which Android restores when
     * it recreates the fragment.
     */
    public static ImagePreviewFragment newInstance(Resource item, int cachedPreviewSize, AccountId accountId) {
        ImagePreviewFragment imagePreviewFragment = new ImagePreviewFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_ITEM", item);
        args.putInt("KEY_CACHED_PREVIEW_SIZE", cachedPreviewSize);
        args.putParcelable("KEY_USER_ID", accountId);
        imagePreviewFragment.setArguments(args);
        return imagePreviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the injected members from the application component before any view is built.
        ComponentProvider.getApplicationComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.cloud_image_preview_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        photoView = view.findViewById(R.id.image_preview);
        File localFile = FileUtils.getFileForUri(getAccountId(), getItem());
        boolean isTemporaryImage = ResourceHelper.isTempResource(getItem().getResourceId());
        // The local file is used only for a non-temporary resource with an image MIME type.
        // Temporary resources, a missing file or other types fall back to the network thumbnail
        // with a placeholder drawable.
        if (!isTemporaryImage && null != localFile && isImage()) {
            loadLocalThumbnail(localFile);
        } else {
            loadNetworkThumbnail(photoView, R.drawable.cloud_ic_thumb_image);
        }
        photoView.setContentDescription(getItem().getName());
        // Only taps inside the image's display rectangle arrive here. They toggle the toolbar and,
        // when the item has a description, the description view as well.
        photoView.setOnDoubleTapListener(new ImageDoubleTapListener(photoView.getAttacher(), () -> {
            ToolbarActions activity = (ToolbarActions) getActivity();
            if (activity != null) {
                activity.toggleToolbar();
                if (!StringUtils.isEmpty(getItem().getDescription())) {
                    toggleView(getMediaDescription());
                }
            }
        }));
        // Re-evaluated on every zoom so that panning a zoomed image does not turn the page.
        photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> decideViewPagerSwipeEnabled());

        getMediaDescription().setText(getItem().getDescription());
        if (!StringUtils.isEmpty(getItem().getDescription())) {
            getMediaDescription().setVisibility(View.VISIBLE);
        } else {
            getMediaDescription().setVisibility(View.GONE);
        }
        // Run once after setup so that the initial scale also sets the swipe state.
        decideViewPagerSwipeEnabled();
    }

    /**
     * Example: at scale 1.0 or 1.05 swiping stays enabled, while at 1.1 or more it is disabled
     * until the image is zoomed back below 1.1.
     */
    private void decideViewPagerSwipeEnabled() {
        if (viewPagerSwipeEnabler == null) {
            viewPagerSwipeEnabler = (ViewPagerSwipeEnabler) getActivity();
        }
        if (null != viewPagerSwipeEnabler) {
            if (photoView.getScale() >= 1.1) {
                viewPagerSwipeEnabler.disableSwipe();
            } else {
                viewPagerSwipeEnabler.enableSwipe();
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // After a configuration change swiping is re-enabled whatever the current zoom, until the
        // next scale change decides again.
        if (viewPagerSwipeEnabler == null) {
            viewPagerSwipeEnabler = (ViewPagerSwipeEnabler) getActivity();
        }
        if (viewPagerSwipeEnabler != null) {
            viewPagerSwipeEnabler.enableSwipe();
        }
    }

    private boolean isImage() {
        return MimeUtils.isImage(getItem().getMimeType());
    }

    /**
     * Disk caching is switched off for the local file, and centerInside scales the image to fit
     * entirely within the view.
     */
    private void loadLocalThumbnail(File localFile) {
        getGlideRequestManager()
                .load(localFile)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .centerInside()
                .into(photoView);
    }

    public interface ViewPagerSwipeEnabler {
        void enableSwipe();

        void disableSwipe();
    }
}
