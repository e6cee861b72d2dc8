/*
 * Renders one resource as a list row, with an icon or thumbnail, name, a size and date line, share
 * and malware badges, and selection styling. Construction injects dependencies, finds the child
 * views, creates the icon-click listener and then the share badge. The actions-listener
 * constructor also adds an overflow popup. bind resets every item-dependent view, shifts a start
 * guideline when selection mode is on, and sets different content for folders and files. onRecycle
 * cancels the Glide load into the icon.
 */
package com.meltarix.portal.android.onlinestorage.adapter;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.meltarix.portal.android.lib.string.StringUtils;
import com.meltarix.portal.android.lib.util.DeviceUtils;
import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;
import com.meltarix.portal.android.onlinestorage.injection.ComponentProvider;
import com.meltarix.portal.android.onlinestorage.module.R;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.file.FileSizeFormatter;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.db.Contract;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.model.Resource;
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.utils.DateFormatUtils;
import com.meltarix.portal.android.onlinestorage.shares.ShareExpirityDecider;
import com.meltarix.portal.android.onlinestorage.tracking.FileOpenScreen;
import com.meltarix.portal.android.onlinestorage.utils.ui.IconHelper;

import javax.inject.Inject;

public class ResourceViewHolder extends AbstractResourceViewHolder {

    /**
     * The guideline offset used in normal mode, so content starts at the row's start edge.
     */
    static Integer GUIDELINE_MARGIN_IN_NORMAL_MODE = 0;

    /**
     * Computed once when the class is initialised, from the application context through the
     * component. The component must therefore exist before this class is first used.
     */
    public static Integer GUIDELINE_MARGIN_IN_SELECTION_MODE = DeviceUtils.dpToPx(
            ComponentProvider.getApplicationComponent().getContext(),
            72
    );

    @Inject
    public ShareExpirityDecider shareExpirityDecider;

    /**
     * This fires onItemClicked with the icon flag set. bind attaches it to the icon only.
     */
    private final View.OnClickListener onClickListener;

    private ImageView shareStatus;
    private ImageView moreVert;
    private ImageView icon;
    private TextView name;
    private TextView info;
    private View divider;
    private ConstraintLayout contentContainer;
    private View selectedStateBackground;
    private ImageView selectionCheckbox;
    private Guideline guidelineStart;
    private View.OnClickListener onMoreClickListener;
    private View infectedStatus;
    private final ShareStatusIcon shareStatusIcon;

    public ResourceViewHolder(@NonNull View itemView, @NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider,
                              @NonNull OnItemClickListener onItemClickListener, @NonNull FileOpenScreen fileOpenScreen) {
        super(itemView, glideRequestBuilderProvider, onItemClickListener, fileOpenScreen);
        ComponentProvider.getApplicationComponent().inject(this);

        bindView(itemView);
        // Position and item are read at click time. Clicks on a holder that is unbound or pending
        // layout give NO_POSITION or null and are dropped.
        onClickListener = view -> {
            int position = getBindingAdapterPosition();
            Resource item = getExplorerItem();
            if (position != RecyclerView.NO_POSITION && item != null) {
                boolean isIconClicked = true;
                onItemClickListener.onItemClicked(position, item, isIconClicked);
            }
        };
        // Built last, because it needs both the injected decider and the shareStatus view that
        // bindView finds.
        shareStatusIcon = new ShareStatusIcon(shareExpirityDecider,shareStatus);
    }

    /**
     * Delegates to the base constructor, then reveals the overflow button and creates its popup
     * listener. The cast only selects the other overload.
     */
    public ResourceViewHolder(@NonNull View itemView, @NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider,
                              @NonNull OnItemClickActionsListener onItemClickActionsListener, @NonNull FileOpenScreen fileOpenScreen) {
        this(itemView, glideRequestBuilderProvider, (OnItemClickListener) onItemClickActionsListener, fileOpenScreen);
        moreVert.setVisibility(View.VISIBLE);
        onMoreClickListener = view -> {
            int position = getBindingAdapterPosition();
            Resource explorerItem = getExplorerItem();
            if (position != RecyclerView.NO_POSITION && explorerItem != null) {
                final ContextThemeWrapper themeWrapper = new ContextThemeWrapper(
                        itemView.getContext(),
                        R.style.Cloud_Style_File_PopupMenu
                );
                // Unlike the grid tile, this anchors the popup to the whole row and aligns it to
                // the end edge.
                PopupMenu popup = new PopupMenu(themeWrapper, itemView);
                popup.setGravity(Gravity.END);
                onItemClickActionsListener.onMoreClicked(position, explorerItem, popup);
            }
        };
    }

    private void bindView(View itemView) {
        contentContainer = itemView.findViewById(R.id.content_container);
        moreVert = itemView.findViewById(R.id.more_vert);
        icon = itemView.findViewById(R.id.file_entry_icon);
        selectedStateBackground = itemView.findViewById(R.id.selected_cell_background);
        name = itemView.findViewById(R.id.file_entry_name);
        info = itemView.findViewById(R.id.file_entry_info);
        shareStatus = itemView.findViewById(R.id.file_share_status);
        selectionCheckbox = itemView.findViewById(R.id.selection_checkbox);
        divider = itemView.findViewById(R.id.divider);
        guidelineStart = itemView.findViewById(R.id.guide_normal_content_start);
        infectedStatus = itemView.findViewById(R.id.file_infected_status);
    }

    /**
     * Each call rewrites every per-item view so that recycled rows carry no stale state.
     */
    @Override
    public void bind(@NonNull Resource resource, boolean isSelected, boolean isInSelectionMode) {
        super.bind(resource, isSelected, isInSelectionMode);
        Contract.SystemFolder systemFolder = resource.getSystemFolder();

        // The guideline holds the content's start offset. Changing guideBegin and setting the
        // params again makes the row lay out with room for the selection checkbox when selection
        // mode is on.
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) guidelineStart.getLayoutParams();
        layoutParams.guideBegin = isInSelectionMode ? GUIDELINE_MARGIN_IN_SELECTION_MODE :
                GUIDELINE_MARGIN_IN_NORMAL_MODE;
        guidelineStart.setLayoutParams(layoutParams);

        name.setText(resource.getName());
        shareStatusIcon.update(resource);
        info.setVisibility(VISIBLE);

        // Folders show only their creation date, get no icon background, and never show the
        // infected badge. Files show a thumbnail or type icon, size and date, the icon background,
        // and their malware state.
        if (resource.isContainer()) {
            icon.setImageResource(IconHelper.getFolderIconRes(systemFolder));
            info.setText(getFolderInfo(resource.getCreationMillis()));
            // A value of 0 removes any background that a file bound earlier to this recycled row
            // had set.
            icon.setBackgroundResource(0);
            infectedStatus.setVisibility(GONE);
        } else {
            setupThumbnail(resource);
            info.setText(getFileInfo(resource.getCreationMillis(), resource.getSize()));
            icon.setBackgroundResource(R.drawable.cloud_shape_icon_background);
            setupMalwareStatus(resource);
        }

        setContentDescription(resource);
        // Set on every bind. onMoreClickListener is null unless the actions-listener constructor
        // ran.
        icon.setOnClickListener(onClickListener);
        moreVert.setOnClickListener(onMoreClickListener);

        // A selected row shows the highlight and hides its divider. The checkbox image follows the
        // selection in both modes.
        selectedStateBackground.setVisibility(isSelected ? VISIBLE : GONE);
        divider.setVisibility(isSelected ? GONE : VISIBLE);
        selectionCheckbox.setImageResource(
                isSelected ? R.drawable.cloud_ic_check_formular : R.drawable.cloud_ic_radio_button_unchecked);
    }

    /**
     * Produces the formatted size, an en dash and the formatted creation date.
     */
    private String getFileInfo(long creationTimeMillis, long size) {
        String formattedSize = FileSizeFormatter.formatSize(size);
        CharSequence date = DateFormatUtils.formatDate(creationTimeMillis);
        return String.format("%s – %s", formattedSize, date);
    }

    private String getFolderInfo(long creationTimeMillis) {
        CharSequence date = DateFormatUtils.formatDate(creationTimeMillis);
        // The format call only turns the formatted date into a String.
        return String.format("%s", date);
    }

    /**
     * The file's type icon acts as both placeholder and error image. The row therefore shows that
     * icon while the thumbnail loads and keeps it if the load fails, and the load goes straight
     * into the icon view.
     */
    private void setupThumbnail(@NonNull Resource resource) {
        int iconResource = IconHelper.getFileIconRes(resource.getName(), resource.getMimeType());
        if (!StringUtils.isEmpty(resource.getThumbnailUri())) {
            getGlideRequestBuilderProvider().provideGlideRequestBuilder(resource)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .placeholder(iconResource)
                    .error(iconResource)
                    .into(icon);
        } else {
            icon.setImageResource(iconResource);
        }
    }

    /**
     * Folders get a description from the base class helper, and files use their plain name.
     */
    private void setContentDescription(@NonNull Resource resource) {
        if (resource.isContainer()) {
            name.setContentDescription(getContentDescriptionForFolder(resource));
        } else {
            name.setContentDescription(resource.getName());
        }
    }

    private void setupMalwareStatus(@NonNull Resource resource) {
        if (resource.getMalware() != null) {
            // This is reported on every bind of an infected file, including rebinds of the same
            // row.
            trackMalwareShown();
            infectedStatus.setVisibility(VISIBLE);
        } else {
            infectedStatus.setVisibility(GONE);
        }
    }

    @Override
    public void onRecycle(@NonNull ListGlideRequestBuilderProvider glideRequestBuilderProvider) {
        // Cancels the icon's load so that a late thumbnail for the old item cannot land in the
        // reused row.
        glideRequestBuilderProvider.getRequestManager().clear(icon);
    }

    /**
     * These getters expose the row's views to code outside the holder.
     */
    public ConstraintLayout getContentContainer() {
        return contentContainer;
    }

    public ImageView getIcon() {
        return icon;
    }

    public TextView getName() {
        return name;
    }

    public TextView getInfo() {
        return info;
    }
}
