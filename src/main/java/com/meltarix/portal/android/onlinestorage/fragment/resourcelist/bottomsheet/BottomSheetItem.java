/*
 * A clickable bottom sheet menu row that inflates an icon-and-text layout into itself. The icon
 * and caption come from XML attributes or from the setters. Every constructor funnels into
 * initialize, which inflates the layout, binds the child views and then reads the styled
 * attributes. Selection is pushed down to the inner views so their own selected state follows the
 * row.
 */
package com.meltarix.portal.android.onlinestorage.fragment.resourcelist.bottomsheet;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.meltarix.portal.android.onlinestorage.module.R;

public class BottomSheetItem extends FrameLayout {

    private AppCompatImageView icon;
    private TextView text;
    private View root;

    public BottomSheetItem(Context context) {
        this(context, null);
    }

    public BottomSheetItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomSheetItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initialize(context, attrs);
    }

    /**
     * Only usable on API 21 and above, where FrameLayout has the four-argument constructor.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomSheetItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        // The layout is attached to this view, so bindView can only find root, text and icon after
        // this call.
        inflate(context, R.layout.cloud_bottom_sheet_item, this);
        bindView(this);
        setClickable(true);

        // attrs is null when the row is built in code with the one-argument constructor; the icon
        // and text then keep the layout's defaults.
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.cloud_bottom_sheet_item, 0, 0);
            try {
                Drawable menuIcon = a.getDrawable(R.styleable.cloud_bottom_sheet_item_cloud_bs_menu_icon);
                String menuText = a.getString(R.styleable.cloud_bottom_sheet_item_cloud_bs_menu_text);

                text.setText(menuText);
                icon.setImageDrawable(menuIcon);

            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                a.recycle();
            }
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // The children are marked selected explicitly so their selector drawables react; super
        // runs last to set this view's own state.
        root.setSelected(selected);
        icon.setSelected(selected);
        text.setSelected(selected);

        super.setSelected(selected);
    }

    private void bindView(View view) {
        root = view.findViewById(R.id.root);
        text = view.findViewById(R.id.text);
        icon = view.findViewById(R.id.icon);
    }

    public void setIconVisible(Boolean visible) {
        // INVISIBLE keeps the icon's space, so the caption does not shift. A null argument throws
        // NullPointerException when it is unboxed.
        icon.setVisibility(visible ? VISIBLE : INVISIBLE);
    }

    public void setIconRotation(float angle) {
        icon.setRotation(angle);
    }

    public void setDrawable(Drawable iconId) {
        icon.setImageDrawable(iconId);
    }

    public void setCaption(String caption) {
        text.setText(caption);
    }
}
