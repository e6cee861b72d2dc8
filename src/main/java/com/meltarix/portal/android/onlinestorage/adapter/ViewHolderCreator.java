package com.meltarix.portal.android.onlinestorage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meltarix.portal.android.onlinestorage.glide.ListGlideRequestBuilderProvider;

/**
 * Template for building a holder: the subclass supplies the layout and the holder type, and this
 * class does the inflating.
 */
public abstract class ViewHolderCreator<T extends AbstractResourceViewHolder> {

    /**
     * Method create the view holder.
     * @param inflater the layout inflater.
     * @param parent the parent layout.
     * @param glideRequestBuilderProvider the glide request builder provider.
     * @return the created view holder.
     */
    public T createViewHolder(
            final LayoutInflater inflater,
            final ViewGroup parent,
            final ListGlideRequestBuilderProvider glideRequestBuilderProvider
    ) {
        // Inflated with the parent for layout params, but not attached (false), since a
        // RecyclerView adds the view itself.
        View view = inflater.inflate(getLayoutId(), parent, false);
        return createHolder(view, glideRequestBuilderProvider);
    }

    /**
     * Method return the id of the layout inflated into the parent view.
     * @return the id of the layout.
     */
    protected abstract int getLayoutId();

    /**
     * Makes the holder from the view just inflated. It should not attach the view to a parent.
     */
    protected abstract T createHolder(final View view, final ListGlideRequestBuilderProvider glideRequestBuilderProvider);

}
