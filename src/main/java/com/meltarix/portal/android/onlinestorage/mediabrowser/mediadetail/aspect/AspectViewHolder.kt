package com.meltarix.portal.android.onlinestorage.mediabrowser.mediadetail.aspect

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.meltarix.portal.android.onlinestorage.module.R

/**
 * Superclass for all aspect view holders.
 * Every view holder is in charge of inflating it's view and
 * updating it's content and view behaviour when the media model data is updated.
 * Note that a view holder can also decide to not be visible on certain model data.
 */
internal abstract class AspectViewHolder<in T>(
    inflater: LayoutInflater,
    parent: ViewGroup,
    clickListener: View.OnClickListener? = null,
    isActionLeavingApp: Boolean = false
) {
    /**
     * The inflated view.
     */
    val view: View

    /**
     * The lateinit handles are all assigned in inflateView, called from init; setData or
     * setOnClickListener before that would throw.
     */
    private lateinit var tvTitle: TextView

    private lateinit var tvSubtitle: TextView

    private lateinit var icIcon: ImageView

    private lateinit var tvButton: TextView

    private lateinit var ivExternal: ImageView

    /**
     * Every view holder should provide a way to update their values with the given
     * media model data.
     * Note: The view is still invisible at this point, do not forget to set it
     * visible at the end if needed.
     */
    abstract fun update(data: T)

    /**
     * Get the holder's resources.
     */
    val resources: Resources = parent.resources

    /**
     * Inflate the view and initialize the view handles.
     */
    private fun inflateView(inflater: LayoutInflater, parent: ViewGroup): View {
        // attachToRoot is false because the view is added to the parent by hand in init, after the
        // click listener is set.
        val view = inflater.inflate(R.layout.cloud_media_detail_aspect, parent, false)
        tvTitle = view.findViewById(R.id.title)
        tvSubtitle = view.findViewById(R.id.subtitle)
        icIcon = view.findViewById(R.id.icon)
        tvButton = view.findViewById(R.id.button)
        ivExternal = view.findViewById(R.id.external_icon)
        return view
    }

    /**
     * Set the common view handle data.
     */
    protected fun setData(
        title: String,
        subtitle: String? = null,
        @DrawableRes icon: Int,
        buttonText: String? = null
    ) {
        tvTitle.text = title
        // A null subtitle or button text clears any text left over from an earlier update.
        tvSubtitle.text = subtitle
        icIcon.setImageResource(icon)
        tvButton.text = buttonText
    }

    /**
     * Set whether the view holder's view should be visible or not.
     */
    protected fun setVisible(visible: Boolean) {
        view.isVisible = visible
    }

    /**
     * Set the button's "On click" behaviour.
     */
    fun setOnClickListener(
        onClickListener: View.OnClickListener?,
        isActionLeavingApp: Boolean = false
    ) {
        tvButton.setOnClickListener(onClickListener)
        // The button only shows when a listener is present; passing null hides it again.
        tvButton.isVisible = onClickListener != null
        // The external icon follows isActionLeavingApp alone, even when the button is hidden.
        ivExternal.isVisible = isActionLeavingApp
    }

    /**
     * Runs after the property initializers above, so resources is already set, and it inflates
     * before anything touches the lateinit handles. The view is added to the parent hidden, so
     * each subclass's update decides whether it shows.
     */
    init {
        view = inflateView(inflater, parent)
        setOnClickListener(clickListener, isActionLeavingApp)
        parent.addView(view)
        setVisible(false)
    }
}
