/*
 * Renders one resource row in a list used to pick the destination of an operation. Each row shows
 * the resource's name and one of three images: a thumbnail loaded through Glide, a file-type icon,
 * or a folder icon. Rows that cannot be picked are dimmed and disabled. The constructor finds the
 * row's views, injects dependencies through the application component, and stores the
 * file-selection flag and the exclusion list. bind reads that flag and list on every call to
 * decide whether the row is enabled, and onRecycle clears the Glide request on the icon when the
 * holder is reused.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen;
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper;

import java.util.List;

public class TargetViewHolder extends AbstractResourceViewHolder {

    /**
     * When false, any resource for which isFile() is true is shown disabled, whatever else holds
     * for it.
     */
    private final boolean allowSelectingFiles;
    private View contentContainer;
    private TextView name;
    private ImageView icon;
    private TextView info;
    /**
     * Resources to show disabled, matched by resource id rather than by object identity; the list
     * reference itself is kept, so later changes to it affect later bind calls.
     */
    private final List<Resource> excludeList;

    /**
     * Constructor.
     * @param view view to show.
     * @param allowSelectFiled true if files can be selected.
     * @param excludeList list of resources which can not be selected.
     * @param glideRequestBuilderProvider provider for glide requests.
     * @param onItemClickListener click listener for clicks on {@link TargetViewHolder}.
     */
    public TargetViewHolder(
            final View view,
            final boolean allowSelectFiled,
            final List<Resource> excludeList,
            final ListGlideRequestBuilderProvider glideRequestBuilderProvider,
            final OnItemClickListener onItemClickListener
    ) {
        super(view, glideRequestBuilderProvider, onItemClickListener, FileOpenScreen.TARGET_OPERATION);

        // Child views are looked up once here so every later bind call can reuse them.
        bindView(view);

        // Requires the application component to be available before any holder of this type is
        // created.
        ComponentProvider.getApplicationComponent().inject(this);

        this.allowSelectingFiles = allowSelectFiled;
        this.excludeList = excludeList;
    }

    private void bindView(final View view) {
        contentContainer = view.findViewById(R.id.content_container);
        name = view.findViewById(R.id.file_entry_name);
        icon = view.findViewById(R.id.file_entry_icon);
        info = view.findViewById(R.id.file_entry_info);
    }

    @Override
    public void bind(Resource resource, boolean isSelected, boolean isInSelectionMode) {
        super.bind(resource, isSelected, isInSelectionMode);

        Contract.SystemFolder systemFolder = resource.getSystemFolder();

        name.setText(resource.getName());

        // Files get a thumbnail or type icon on a shaped background, while containers get a folder
        // icon chosen from their system-folder type and no background.
        if (!resource.isContainer()) {
            int fileIconRes = IconHelper.getFileIconRes(resource.getName(), resource.getMimeType());
            // TextUtils.isEmpty treats null and "" alike, so either value skips Glide; otherwise
            // the type icon is shown while loading and if the load fails, and the thumbnail
            // cross-fades in.
            if (!TextUtils.isEmpty(resource.getThumbnailUri())) {
                getGlideRequestBuilderProvider()
                        .provideGlideRequestBuilder(resource)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(fileIconRes)
                        .error(fileIconRes)
                        .into(icon);
            } else {
                icon.setImageResource(fileIconRes);
            }

            icon.setBackgroundResource(R.drawable.cloud_shape_icon_background);
        } else {
            int containerIcon = IconHelper.getFolderIconRes(systemFolder);
            icon.setImageResource(containerIcon);
            // Background 0 removes any background, which matters when this holder last showed a
            // file and still carries the file background.
            icon.setBackgroundResource(0);
        }

        // For example, an excluded folder is drawn at 0.5 alpha and its item view is disabled,
        // while a pickable one gets full alpha.
        boolean enabled = isEnabled(resource);
        contentContainer.setAlpha(enabled ? 1f : 0.5f);
        itemView.setEnabled(enabled);

        setContentDescription(resource);

        // The info line is hidden on every bind, so it never shows in this list.
        info.setVisibility(View.GONE);
    }

    /**
     * Folders are described by getContentDescriptionForFolder, files by their name alone.
     */
    private void setContentDescription(final Resource resource) {
        if (resource.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(resource));
        } else {
            name.setContentDescription(resource.getName());
        }
    }

    /**
     * All three must hold: the id is writable according to SystemFolder, the resource is not a
     * file or files are allowed, and the id is not excluded; for example, a writable, non-excluded
     * file with allowSelectingFiles false is disabled.
     */
    private boolean isEnabled(final Resource resource) {
        return Contract.SystemFolder.isResourceWritable(resource.getResourceId())
                && (!resource.isFile() || allowSelectingFiles)
                && isItemNotInExcludeList(resource);
    }

    /**
     * Linear scan comparing ids with TextUtils.equals, so two null ids count as a match, and an
     * empty list always yields true.
     */
    private boolean isItemNotInExcludeList(final Resource item) {
        for (Resource resource : excludeList) {
            if (TextUtils.equals(resource.getResourceId(), item.getResourceId())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Clearing the icon's request stops a pending load from landing in a row now showing a
     * different resource.
     */
    @Override
    public void onRecycle(final ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        glideRequestBuilderProvider.getRequestManager().clear(icon);
    }

}
