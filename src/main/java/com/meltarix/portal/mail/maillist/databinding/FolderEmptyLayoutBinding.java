/*
 * Binds the folder_empty_layout screen: a ConstraintLayout with a Lottie animation, a title,
 * optional subtitles, a barrier and two custom header views. inflate creates the root detached and
 * optionally adds it to a parent. bind then resolves each child by id in a fixed order, stops at
 * the first required one that is missing, and throws with its resource name. The root is exposed
 * twice, through getRoot and through folderEmptyLayoutRoot, and both hold the same
 * ConstraintLayout.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.meltarix.portal.mail.maillist.R;
import com.meltarix.portal.mail.maillist.view.EmptyFolderHeaderView;
import com.meltarix.portal.mail.maillist.view.ExpireDaysHeaderView;

public final class FolderEmptyLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Required child; a layout without this barrier makes bind throw.
     */
    @NonNull
    public final Barrier emptyLayoutHeaderBarrier;

    @NonNull
    public final LottieAnimationView folderEmptyLayoutImageView;

    @NonNull
    public final ConstraintLayout folderEmptyLayoutRoot;

    /**
     * Nullable because bind performs no null check for the subtitle lookups, so callers must check
     * before using either field.
     */
    @Nullable
    public final MaterialTextView folderEmptyLayoutSubtitleView;

    @Nullable
    public final MaterialTextView folderEmptyLayoutSubtitleView1;

    @NonNull
    public final MaterialTextView folderEmptyLayoutTitleView;

    /**
     * Both header views come from the module's own view package and are required children.
     */
    @NonNull
    public final EmptyFolderHeaderView mailListEmptyFolderLayoutNew;

    @NonNull
    public final ExpireDaysHeaderView mailListExpireDaysLayoutNew;

    private FolderEmptyLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier emptyLayoutHeaderBarrier,
            @NonNull LottieAnimationView folderEmptyLayoutImageView,
            @NonNull ConstraintLayout folderEmptyLayoutRoot,
            @Nullable MaterialTextView folderEmptyLayoutSubtitleView,
            @Nullable MaterialTextView folderEmptyLayoutSubtitleView1,
            @NonNull MaterialTextView folderEmptyLayoutTitleView,
            @NonNull EmptyFolderHeaderView mailListEmptyFolderLayoutNew,
            @NonNull ExpireDaysHeaderView mailListExpireDaysLayoutNew) {
        this.rootView = rootView;
        this.emptyLayoutHeaderBarrier = emptyLayoutHeaderBarrier;
        this.folderEmptyLayoutImageView = folderEmptyLayoutImageView;
        this.folderEmptyLayoutRoot = folderEmptyLayoutRoot;
        this.folderEmptyLayoutSubtitleView = folderEmptyLayoutSubtitleView;
        this.folderEmptyLayoutSubtitleView1 = folderEmptyLayoutSubtitleView1;
        this.folderEmptyLayoutTitleView = folderEmptyLayoutTitleView;
        this.mailListEmptyFolderLayoutNew = mailListEmptyFolderLayoutNew;
        this.mailListExpireDaysLayoutNew = mailListExpireDaysLayoutNew;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FolderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload that inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FolderEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root. A non-null parent still
        // supplies the layout params.
        View root = inflater.inflate(R.layout.folder_empty_layout, parent, false);
        // Attaching here needs a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FolderEmptyLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing required view.
        int id;
        missingId: {
            // The order of checks decides which id the exception names. With the barrier and the
            // title both missing, the message names the barrier because it is checked first.
            id = R.id.empty_layout_header_barrier;
            Barrier emptyLayoutHeaderBarrier = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayoutHeaderBarrier == null) {
                break missingId;
            }

            id = R.id.folderEmptyLayoutImageView;
            LottieAnimationView folderEmptyLayoutImageView = ViewBindings.findChildViewById(rootView, id);
            if (folderEmptyLayoutImageView == null) {
                break missingId;
            }

            // No lookup is done here: the root itself fills this field, so it can never be
            // missing. The cast assumes a ConstraintLayout root.
            ConstraintLayout folderEmptyLayoutRoot = (ConstraintLayout) rootView;

            // The subtitle views are optional.
            id = R.id.folderEmptyLayoutSubtitleView;
            // No null check follows, so a missing subtitle leaves the field null instead of
            // throwing.
            MaterialTextView folderEmptyLayoutSubtitleView = ViewBindings.findChildViewById(rootView, id);

            MaterialTextView folderEmptyLayoutSubtitleView1 = ViewBindings.findChildViewById(rootView, id);

            // id is reassigned before each required lookup so that, after a break, it holds
            // exactly the id that failed.
            id = R.id.folderEmptyLayoutTitleView;
            MaterialTextView folderEmptyLayoutTitleView = ViewBindings.findChildViewById(rootView, id);
            if (folderEmptyLayoutTitleView == null) {
                break missingId;
            }

            id = R.id.mail_list_empty_folder_layout_new;
            EmptyFolderHeaderView mailListEmptyFolderLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (mailListEmptyFolderLayoutNew == null) {
                break missingId;
            }

            id = R.id.mail_list_expire_days_layout_new;
            ExpireDaysHeaderView mailListExpireDaysLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (mailListExpireDaysLayoutNew == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as folderEmptyLayoutRoot.
            return new FolderEmptyLayoutBinding((ConstraintLayout) rootView, emptyLayoutHeaderBarrier,
                    folderEmptyLayoutImageView, folderEmptyLayoutRoot, folderEmptyLayoutSubtitleView,
                    folderEmptyLayoutSubtitleView1, folderEmptyLayoutTitleView, mailListEmptyFolderLayoutNew,
                    mailListExpireDaysLayoutNew);
        }
        // Reached only through break, with id still holding the last required id assigned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
