/*
 * Renders one resource as a grid tile: a thumbnail or a type icon, the name, share and malware
 * badges, and selection marks. Each constructor runs injection, rounds the tile corners, looks up
 * the child views, and then builds the share badge from the injected decider. Every bind resets
 * the per-item views, because holders are recycled. A thumbnail load starts with the icon showing,
 * then swaps to the preview when Glide delivers an image, or falls back to the icon if the load
 * fails. onRecycle cancels that load.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen;
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Only the OnItemClickActionsListener constructor gives a tile the overflow button and its popup
 * menu. The base constructor leaves the button without a click listener.
 */
public class ResourceGridViewHolder extends AbstractResourceViewHolder {

    /**
     * Filled during construction by the injection call, before shareStatusIcon is built from it.
     * It is package-visible so that the members injector can assign it directly.
     */
    @Inject
    ShareExpirityDecider shareExpirityDecider;

    private ImageView preview;
    private ImageView shareStatus;
    private ImageView moreVert;
    private ImageView icon;
    private ImageView videoIndicatorIcon;
    private View iconLayout;
    private TextView name;
    private ImageView selectionIcon;
    private View selectionOverlay;
    private View infectedStatus;

    /**
     * Owns the share badge view. Every bind updates it, and it is never rebuilt.
     */
    private final ShareStatusIcon shareStatusIcon;
    /**
     * Stays null unless the actions-listener constructor set it. bind then installs null on the
     * overflow button, so no popup opens.
     */
    private View.OnClickListener onMoreClickListener;

    /**
     * The order of steps matters here: the decider must be injected and shareStatus must be found
     * before ShareStatusIcon is created.
     */
    public ResourceGridViewHolder(
            @NonNull final View itemView,
            @NonNull final ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            @NonNull final OnItemClickListener onItemClickListener,
            @NonNull final FileOpenScreen fileOpenScreen
    ) {

        super(itemView, glideRequestBuilderProvider, onItemClickListener, fileOpenScreen);
        // This populates shareExpirityDecider and the base tracker. Without it, the
        // ShareStatusIcon below would receive a null decider.
        ComponentProvider.getApplicationComponent().inject(this);

        clipCorners(itemView);
        bindView(itemView);
        shareStatusIcon = new ShareStatusIcon(shareExpirityDecider, shareStatus);
    }

    /**
     * Delegates to the base constructor and then adds the overflow menu. The cast only picks the
     * other overload, which keeps the same listener as the item-click handler.
     */
    public ResourceGridViewHolder(
            @NonNull final View itemView,
            @NonNull final ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            @NonNull final OnItemClickActionsListener onItemClickActionsListener,
            @NonNull final FileOpenScreen fileOpenScreen
    ) {

        this(itemView, glideRequestBuilderProvider, (OnItemClickListener) onItemClickActionsListener, fileOpenScreen);
        moreVert.setVisibility(View.VISIBLE);

        // Position and item are read at click time, not at bind time. A click that arrives while
        // the holder is detached or unbound gives NO_POSITION or null and is ignored.
        onMoreClickListener = view -> {
            final int position = getBindingAdapterPosition();
            final Resource explorerItem = getExplorerItem();
            if (position != RecyclerView.NO_POSITION && explorerItem != null) {
                final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(
                        itemView.getContext(),
                        R.style.Cloud_Style_File_PopupMenu
                );
                // The popup is anchored to the overflow icon itself, and its theme comes from the
                // wrapper. Building the menu is left to the listener.
                final PopupMenu popup = new PopupMenu(themeWrapper, itemView.findViewById(R.id.more_vert));
                onItemClickActionsListener.onMoreClicked(position, explorerItem, popup);
            }
        };
    }

    /**
     * The outline comes from the rounded background drawable. Clipping to it makes the
     * edge-to-edge thumbnail follow the rounded corners.
     */
    private void clipCorners(@NonNull final View view) {
        view.setBackgroundResource(R.drawable.cloud_outline_rectangle_grid_round_corners);
        view.setClipToOutline(true);
    }

    private void bindView(final View itemView) {
        preview = itemView.findViewById(R.id.file_entry_preview);
        moreVert = itemView.findViewById(R.id.more_vert);
        icon = itemView.findViewById(R.id.file_entry_icon);
        videoIndicatorIcon = itemView.findViewById(R.id.file_video_indicator_icon);
        iconLayout = itemView.findViewById(R.id.file_entry_icon_layout);
        name = itemView.findViewById(R.id.file_entry_name);
        selectionOverlay = itemView.findViewById(R.id.selection_overlay);
        selectionIcon = itemView.findViewById(R.id.selection_overlay_icon);
        shareStatus = itemView.findViewById(R.id.file_share_status);
        infectedStatus = itemView.findViewById(R.id.file_infected_status);
    }

    /**
     * Runs once per item shown. Every view whose state varies by item is set on each call, so that
     * state from a previous item cannot leak into the recycled tile.
     */
    @Override
    public void bind(@NonNull final Resource resource, final boolean isSelected, boolean isInSelectionMode) {
        super.bind(resource, isSelected, isInSelectionMode);

        name.setText(resource.getName());
        // This is hidden on every bind and shown again only when a video thumbnail finishes
        // loading.
        videoIndicatorIcon.setVisibility(GONE);

        setContentDescription(resource);
        setupThumbnail(resource, isSelected);
        setupMalwareStatus(resource);

        // Shows or hides the share badge from the resource's share flags and expiry.
        shareStatusIcon.update(resource);
        icon.setSelected(isSelected);

        moreVert.setOnClickListener(onMoreClickListener);
        // For example, in selection mode with a selected item the checked icon and the overlay
        // show. In selection mode with an unselected item the unchecked icon shows and the overlay
        // is hidden. Outside selection mode both are hidden.
        setSelection(isSelected, isInSelectionMode);
    }

    private void setSelection(boolean isSelected, boolean isInSelectionMode) {
        if (isInSelectionMode) {
            selectionIcon.setVisibility(VISIBLE);
            selectionIcon.setImageResource(isSelected ?
                    R.drawable.cloud_ic_grid_selection_checked :
                    R.drawable.cloud_ic_grid_selection_not_checked);
            selectionOverlay.setVisibility(isSelected ? VISIBLE : GONE);
        }
        else {
            selectionIcon.setVisibility(GONE);
            selectionOverlay.setVisibility(GONE);
        }
    }

    /**
     * Only one of the two views carries a description per item. Folders use the name view with a
     * folder description, and files use the preview with the file name.
     */
    private void setContentDescription(@NonNull final Resource resource) {
        if (resource.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(resource));
            preview.setContentDescription("");
        } else {
            name.setContentDescription("");
            preview.setContentDescription(resource.getName());
        }
    }

    /**
     * A non-empty thumbnail URI starts an image load. Otherwise the tile shows its name and the
     * type icon straight away.
     */
    private void setupThumbnail(@NonNull final Resource resource, final boolean isSelected) {
        final Contract.SystemFolder systemFolder = resource.getSystemFolder();

        if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
            loadThumbnail(resource, systemFolder, isSelected);
        } else {
            name.setVisibility(VISIBLE);
            setupIcon(resource, systemFolder);
        }
    }

    private void setupMalwareStatus(@NonNull final Resource resource) {
        if (resource.getMalware() != null) {
            // This is reported on every bind of an infected resource, so a rebind or a scroll back
            // reports it again.
            trackMalwareShown();
            infectedStatus.setVisibility(VISIBLE);
        } else {
            infectedStatus.setVisibility(GONE);
        }
    }

    /**
     * The icon is shown first, and the preview replaces it only in the Glide success callback.
     * That way a tile never stays blank while the image loads or after a failure.
     */
    private void loadThumbnail(
            @NonNull final Resource resource,
            final Contract.SystemFolder sysFolder,
            final boolean isSelected
    ) {
        if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
            final String mimeType = resource.getMimeType();
            final boolean isVideo = mimeType.contains("video");
            // For images and videos that are not selected, the thumbnail stands in for the name.
            // For example, an unselected photo hides its name, while a selected photo or any other
            // file type keeps the name visible.
            if ((mimeType.contains("image") || isVideo) && !isSelected) {
                name.setVisibility(GONE);
            } else {
                name.setVisibility(VISIBLE);
            }

            setupIcon(resource, sysFolder);

            // The request is built per resource by the provider and cross-fades into the preview
            // view.
            getGlideRequestBuilderProvider().provideGlideRequestBuilder(resource)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(
                                final GlideException e,
                                final Object model,
                                final Target<Drawable> target,
                                final boolean isFirstResource
                        ) {
                            Timber.w(e, "Glide was not able to load the image");
                            // Here resource is still the bound Resource, which is captured from
                            // the enclosing method. The failed tile shows its type or folder icon
                            // instead of an empty preview.
                            setupIcon(resource, sysFolder);
                            // Returning false lets Glide go on with its normal failure handling
                            // for the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(
                                final Drawable resource,
                                final Object model,
                                final Target<Drawable> target,
                                final DataSource dataSource,
                                final boolean isFirstResource
                        ) {
                            if (isVideo) {
                                videoIndicatorIcon.setVisibility(VISIBLE);
                            }
                            preview.setVisibility(VISIBLE);
                            // INVISIBLE, not GONE, hides the icon but keeps its space in the tile
                            // layout.
                            iconLayout.setVisibility(INVISIBLE);
                            // Returning false lets Glide set the drawable into preview itself.
                            return false;
                        }
                    })
                    .into(preview);

        }
         else {
            name.setVisibility(VISIBLE);
            setupIcon(resource, sysFolder);
        }
    }

    /**
     * Makes the icon layer the visible one. Folders pick their icon from the system-folder kind,
     * and files pick theirs from name and MIME type.
     */
    private void setupIcon(@NonNull final Resource resource, final Contract.SystemFolder sysFolder) {
        preview.setVisibility(INVISIBLE);
        iconLayout.setVisibility(VISIBLE);
        if (resource.isContainer()) {
            icon.setImageResource(IconHelper.getFolderIconRes(sysFolder));
        } else {
            icon.setImageResource(IconHelper.getFileIconRes(resource.getName(), resource.getMimeType()));
        }
    }

    @Override
    public void onRecycle(@NonNull final ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        // Cancels any pending or finished load for preview. Otherwise a load that completes late
        // could put the previous item's image and listener callbacks into a reused tile.
        glideRequestBuilderProvider.getRequestManager().clear(preview);
    }
}
