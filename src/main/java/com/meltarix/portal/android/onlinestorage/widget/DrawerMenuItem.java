/*
 * Compound drawer row that inflates its layout into itself, finds the label, icon, aux icon and
 * root views, and then applies the icon, label, selection and aux-icon settings from XML
 * attributes. All constructors chain to the three-argument one, which runs initialize once.
 * setSelected pushes the selected state to the child views, and setText changes the label later on
 * the main thread.
 */
package com.meltarix.portal.android.onlinestorage.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.meltarix.portal.android.onlinestorage.module.R;

public class DrawerMenuItem extends FrameLayout {
    /**
     * These view references stay null until bindView runs after inflation, and every other method
     * depends on them.
     */
    private ConstraintLayout rootLayout;
    private TextView         text;
    private ImageView        icon;
    private ImageView        auxIcon;

    public DrawerMenuItem(@NonNull Context context) {
        this(context, null);
    }

    public DrawerMenuItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerMenuItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    /**
     * Inflation must come before bindView, or findViewById has nothing to find. When attrs is
     * null, as for a view built in code, the layout's own defaults stay in place.
     */
    private void initialize(@NonNull Context context, @Nullable AttributeSet attrs) {
        inflate(context, R.layout.cloud_drawer_menu_item, this);

        bindView();

        if (attrs != null) {
            TypedArray attributes = context.getTheme()
                    .obtainStyledAttributes(attrs, R.styleable.cloud_drawer_menu_item, 0, 0);
            try {
                // -1 is the fallback when the attribute is absent.
                int iconId = attributes.getResourceId(
                        R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_icon_v2, -1);
                attributes.getResourceId(
                        R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_icon_color_unselected,
                        -1);
                Drawable icon = AppCompatResources.getDrawable(getContext(), iconId);
                String label = attributes.getString(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_label);
                boolean selected = attributes.getBoolean(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_selected, false);

                // The default 8 is the value of View.GONE, so the aux icon is hidden unless the
                // attribute sets another visibility. The raw int goes straight to setVisibility.
                int auxIconVisibility = attributes
                        .getInt(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_aux_icon_visibility, 8);

                int auxIconId = attributes
                        .getResourceId(R.styleable.cloud_drawer_menu_item_cloud_drawer_menu_aux_icon, -1);
                // The aux drawable is replaced only when a resource was given. Otherwise whatever
                // the layout declares stays.
                if (auxIconId != -1) {
                    Drawable auxIcon = AppCompatResources.getDrawable(getContext(), auxIconId);
                    this.auxIcon.setImageDrawable(auxIcon);
                }

                text.setText(label);
                this.icon.setImageDrawable(icon);
                this.auxIcon.setVisibility(auxIconVisibility);
                // Selection is applied last, after the label and icons are set, and it relies on
                // rootLayout already being bound.
                setSelected(selected);
            } finally {
                // Recycling in finally returns the TypedArray even when a lookup throws.
                attributes.recycle();
            }
        }
    }

    private void bindView() {
        text = findViewById(R.id.drawer_menu_text);
        icon = findViewById(R.id.drawer_menu_icon);
        auxIcon = findViewById(R.id.drawer_menu_aux_icon);
        rootLayout = findViewById(R.id.drawer_menu_item);
    }

    @Override
    public void setSelected(boolean selected) {
        icon.setSelected(selected);
        text.setSelected(selected);
        rootLayout.setSelected(selected);
        super.setSelected(selected);
    }

    @MainThread
    public void setText(String label) {
        text.setText(label);
    }
}
