/*
 * Binds one row of a cursor-backed resource picker: the name, a date or a size-and-date line, and
 * a folder icon or a thumbnail loaded with Glide. A click hands the row's adapter position to
 * OnItemClickListener. isEnabled decides whether a row may be picked; disabled rows are dimmed and
 * their item view is disabled. recycle cancels the icon's Glide request when the holder is reused.
 */
package com.meltarix.portal.android.onlinestorage.module.cloudcore.slimclient.resourcebrowser;

import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.meltarix.portal.android.lib.rest.HeaderProvider;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.glide.CachingGlideUrl;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.microorm.MicroOrm;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResourceType;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.ResponseResourceInfo;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ContainerHelper;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.ThumbnailUtils;

public class FileSelectInsertViewHolder extends RecyclerView.ViewHolder {

    protected final TextView name;
    protected final TextView info;
    protected final ImageView icon;

    /**
     * Maps the current cursor row's columns onto a ResponseResourceInfo.
     */
    private final MicroOrm microOrm = new MicroOrm();
    private final RequestOptions requestOptions;
    private final HeaderProvider headerProvider;
    private final int thumbnailSize;
    private final RequestManager glideRequestManager;
    /**
     * When false, only browsable containers are enabled, never files.
     */
    private final boolean allowSelectFiles;

    FileSelectInsertViewHolder(Fragment fragment, @NonNull View itemView, final OnItemClickListener onItemClickListener, boolean allowSelectFiles) {
        super(itemView);

        this.allowSelectFiles = allowSelectFiles;
        // Glide requests follow the fragment's lifecycle.
        glideRequestManager = Glide.with(fragment);

        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is no longer bound to a row, so the click is ignored.
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClicked(position);
            }
        });

        name = itemView.findViewById(R.id.file_entry_name);

        info = itemView.findViewById(R.id.file_size);
        icon = itemView.findViewById(R.id.file_entry_icon);
        // Pixel size used for the thumbnail URL, the Glide override and the cache key.
        thumbnailSize = itemView.getResources().getDimensionPixelSize(R.dimen.cloud_file_thumb_size);

        headerProvider = new HeaderProvider(fragment.requireContext());

        // Thumbnails are center-cropped and then rounded by 4 dp; the generic file icon stands in
        // while loading and on error.
        requestOptions = new RequestOptions()
                .override(thumbnailSize)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(itemView.getContext(), 4f))))
                .error(R.drawable.cloud_ic_file_dialog)
                .placeholder(R.drawable.cloud_ic_file_dialog);
    }

    public void update(Cursor cursor) {
        // The same cursor row is read twice: the mapped info drives the text, the Resource builds
        // the thumbnail URL.
        ResponseResourceInfo responseResourceInfo = microOrm.fromCursor(cursor, ResponseResourceInfo.class);
        Resource resource = new Resource(cursor);
        String thumbnailUrl = ThumbnailUtils.buildThumbnailUrl(resource, thumbnailSize);

        info.setVisibility(View.VISIBLE);
        name.setText(responseResourceInfo.name);
        // Disabled rows show at half opacity, and disabling the item view stops touch clicks
        // reaching the listener.
        name.setAlpha(isEnabled(responseResourceInfo) ? 1f : 0.5f);
        info.setAlpha(isEnabled(responseResourceInfo) ? 1f : 0.5f);
        itemView.setEnabled(isEnabled(responseResourceInfo));

        if (responseResourceInfo.isContainer()) {
            icon.setImageResource(R.drawable.cloud_ic_folder_icon);
            info.setText(getFolderInfo(responseResourceInfo.creationMillis));
        } else {
            // A null or empty URL falls back to the static file icon.
            if (!TextUtils.isEmpty(thumbnailUrl)) {
                CachingGlideUrl glideUrl = new CachingGlideUrl(headerProvider, thumbnailUrl, thumbnailSize);
                glideRequestManager
                        .load(glideUrl)
                        .apply(requestOptions)
                        .into(icon);
            } else {
                icon.setImageResource(R.drawable.cloud_ic_file_dialog);
            }
            info.setText(getFileInfo(responseResourceInfo.creationMillis, responseResourceInfo.size));
        }
    }

    void recycle() {
        glideRequestManager.clear(this.icon);
    }

    private String getFileInfo(long timestampMillis, long sizeInBytes) {
        CharSequence date = DateFormatUtils.formatDate(timestampMillis);
        String fileSize = FileSizeFormatter.formatSize(sizeInBytes);
        // Produces "size – date", size first.
        return String.format("%s – %s", fileSize, date);
    }

    private String getFolderInfo(long timestampMillis) {
        CharSequence date = DateFormatUtils.formatDate(timestampMillis);
        return String.format("%s", date);
    }

    /**
     * A row is enabled only if its location is writable; then files need allowSelectFiles, and
     * containers need allowSelectFiles or browsability. For example, with allowSelectFiles false,
     * a writable browsable folder is enabled but a file in it is not.
     */
    private boolean isEnabled(ResponseResourceInfo res) {
        boolean isFile = ResourceType.FILE.getValue().equals(res.resourceType);
        boolean isWriteableResource = Contract.SystemFolder.isResourceWritable(res.resourceUri);
        boolean isBrowsable = ContainerHelper.isBrowsable(ResourceType.getEnum(res.resourceType), res.resourceUri);

        return isWriteableResource && (allowSelectFiles || (isBrowsable && !isFile));
    }

    public interface OnItemClickListener {
        void onItemClicked(int index);
    }
}
