/*
 * Binds the mail_list_categories_header_content layout, which is inflated straight into a caller's
 * parent. The binding root is therefore that parent rather than a view of its own. The header
 * holds two guidelines, a label, two expansion indicators (one TextView, one ImageView), a dot
 * image and a category-sorting switch, all required. bind resolves the seven children in a fixed
 * order and throws with the resource name of the first absent one. Callers then use the typed
 * public fields in place of findViewById calls.
 */
package com.meltarix.portal.mail.maillist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.meltarix.portal.mail.maillist.R;

public final class MailListCategoriesHeaderContentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Both guidelines are required; removing either from the layout makes bind throw.
     */
    @NonNull
    public final Guideline categoriesHeaderBottomGuideline;

    @NonNull
    public final Guideline categoriesHeaderTopGuideline;

    @NonNull
    public final TextView categoriesLabel;

    /**
     * The two indicators differ in type: the with-new-mails one is a TextView, the without one an
     * ImageView. Swapping their view types in the layout makes the typed assignments in bind fail
     * with ClassCastException.
     */
    @NonNull
    public final TextView expandingIndicatorWithNewMails;

    @NonNull
    public final ImageView expandingIndicatorWithoutNewMails;

    @NonNull
    public final ImageView greenDot;

    /**
     * Material Components switch; a required child like the rest.
     */
    @NonNull
    public final SwitchMaterial sortByCategoriesSwitch;

    private MailListCategoriesHeaderContentBinding(@NonNull View rootView,
            @NonNull Guideline categoriesHeaderBottomGuideline,
            @NonNull Guideline categoriesHeaderTopGuideline, @NonNull TextView categoriesLabel,
            @NonNull TextView expandingIndicatorWithNewMails,
            @NonNull ImageView expandingIndicatorWithoutNewMails, @NonNull ImageView greenDot,
            @NonNull SwitchMaterial sortByCategoriesSwitch) {
        this.rootView = rootView;
        this.categoriesHeaderBottomGuideline = categoriesHeaderBottomGuideline;
        this.categoriesHeaderTopGuideline = categoriesHeaderTopGuideline;
        this.categoriesLabel = categoriesLabel;
        this.expandingIndicatorWithNewMails = expandingIndicatorWithNewMails;
        this.expandingIndicatorWithoutNewMails = expandingIndicatorWithoutNewMails;
        this.greenDot = greenDot;
        this.sortByCategoriesSwitch = sortByCategoriesSwitch;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MailListCategoriesHeaderContentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejected early because the parent both receives the inflated children and becomes the
        // binding root.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to parent and returns parent, which is why bind is
        // called on parent directly.
        inflater.inflate(R.layout.mail_list_categories_header_content, parent);
        return bind(parent);
    }

    @NonNull
    public static MailListCategoriesHeaderContentBinding bind(@NonNull View rootView) {
        // Leaves the block with the ID of the first missing required view.
        int id;
        missingId: {
            // Checks run in field order, bottom guideline first. If the label and the switch were
            // both missing, the message would name categoriesLabel.
            id = R.id.categoriesHeaderBottomGuideline;
            Guideline categoriesHeaderBottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (categoriesHeaderBottomGuideline == null) {
                break missingId;
            }

            id = R.id.categoriesHeaderTopGuideline;
            Guideline categoriesHeaderTopGuideline = ViewBindings.findChildViewById(rootView, id);
            if (categoriesHeaderTopGuideline == null) {
                break missingId;
            }

            id = R.id.categoriesLabel;
            TextView categoriesLabel = ViewBindings.findChildViewById(rootView, id);
            if (categoriesLabel == null) {
                break missingId;
            }

            // Snake_case ids in the layout map to the camelCase fields used here.
            id = R.id.expanding_indicator_with_new_mails;
            TextView expandingIndicatorWithNewMails = ViewBindings.findChildViewById(rootView, id);
            if (expandingIndicatorWithNewMails == null) {
                break missingId;
            }

            id = R.id.expanding_indicator_without_new_mails;
            ImageView expandingIndicatorWithoutNewMails = ViewBindings.findChildViewById(rootView, id);
            if (expandingIndicatorWithoutNewMails == null) {
                break missingId;
            }

            id = R.id.greenDot;
            ImageView greenDot = ViewBindings.findChildViewById(rootView, id);
            if (greenDot == null) {
                break missingId;
            }

            // Last lookup; getting past it means all seven children were found.
            id = R.id.sortByCategoriesSwitch;
            SwitchMaterial sortByCategoriesSwitch = ViewBindings.findChildViewById(rootView, id);
            if (sortByCategoriesSwitch == null) {
                break missingId;
            }

            // rootView is the caller's parent here, typed only as View.
            return new MailListCategoriesHeaderContentBinding(rootView, categoriesHeaderBottomGuideline,
                    categoriesHeaderTopGuideline, categoriesLabel, expandingIndicatorWithNewMails,
                    expandingIndicatorWithoutNewMails, greenDot, sortByCategoriesSwitch);
        }
        // Reached only through break, with id holding the first lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
