/*
 * Binds one dropdown row: the icon and title come from a SpinnerItemModel, and the arrow depends
 * on the row's adapter position. A click is passed to an optional ClickListener with that
 * position. initClickListener must be called for clicks to reach the listener at all.
 */
package com.meltarix.portal.android.onlinestorage.shares.spinner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.meltarix.portal.android.onlinestorage.module.R;

public class SpinnerViewHolder extends RecyclerView.ViewHolder {

    private ClickListener clickListener;

    private final ImageView ivIcon;
    private final ImageView ivArrow;
    private final TextView tvText;

    public SpinnerViewHolder(View itemView) {
        super(itemView);
        this.ivIcon = itemView.findViewById(R.id.iv_dropdown_image);
        this.ivArrow = itemView.findViewById(R.id.iv_dropdown_arrow);
        this.tvText = itemView.findViewById(R.id.tv_dropdown_label);
    }

    public void bind(SpinnerItemModel spinnerItemModel, boolean shouldShowArrow) {
        ivIcon.setImageResource(spinnerItemModel.getIconRes());
        tvText.setText(spinnerItemModel.getTitle());
        int position = getAdapterPosition();
        // position <= 0 also covers RecyclerView.NO_POSITION (-1), so the arrow can show on the
        // first row or on a row not yet placed; every later row hides it.
        ivArrow.setVisibility(shouldShowArrow && position <= 0 ? View.VISIBLE : View.GONE);
        // Only position 0 flips the arrow by 180 degrees; -1 leaves it at 0 degrees.
        ivArrow.setRotation(position == 0 ? 180 : 0);
    }

    public interface ClickListener {
        void onClick(int position);
    }

    void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    void initClickListener() {
        // The lambda reads the clickListener field at click time, so setClickListener works
        // whether it is called before or after this.
        itemView.setOnClickListener(v -> {
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            if (clickListener != null) {
                clickListener.onClick(position);
            }
        });
    }

    void showIcon(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the icon's space, so the text does not shift.
        ivIcon.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }
}
