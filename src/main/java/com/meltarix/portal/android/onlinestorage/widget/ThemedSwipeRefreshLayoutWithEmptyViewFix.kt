/*
 * Swipe-to-refresh container that themes its spinner, asks an attached RecyclerView whether it can
 * scroll up, and holds back refreshing requests until the first measure pass. setRefreshing stores
 * the flag while the layout is unmeasured, and onMeasure applies it once through isRefreshing
 * after super.onMeasure has run.
 */
package com.meltarix.portal.android.onlinestorage.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.meltarix.portal.android.onlinestorage.module.R

/**
 * SwipeRefreshLayout which applies the refreshing state only once it has been measured.
 *
 * Whether the child can scroll up is taken from the set recycler view; without one, swiping is disabled.
 */
class ThemedSwipeRefreshLayoutWithEmptyViewFix : SwipeRefreshLayout {

    /**
     * Last refreshing value requested before the first measure; it is read only once, in
     * onMeasure.
     */
    private var mPreMeasureRefreshing = false
    private var mMeasured = false
    private var view: RecyclerView? = null

    constructor(context: Context) : super(context) {
        applyTheming(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        applyTheming(context)
    }

    private fun applyTheming(context: Context) {
        setProgressBackgroundColorSchemeColor(context.getColor(R.color.cloud_swipe_refresh_background))
        setColorSchemeColors(context.getColorFromAttr(R.attr.colorPrimaryVariant))
    }

    fun setView(view: RecyclerView){
        this.view = view
    }

    override fun canChildScrollUp(): Boolean {
        // The -1 asks whether the list can scroll upward. With no RecyclerView set this returns
        // true, so the layout treats the child as scrolled away from the top and a pull never
        // starts a refresh.
        return view?.canScrollVertically(-1) ?: true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (!mMeasured) {
            // Set before assigning isRefreshing, so the property setter reaches
            // super.setRefreshing instead of storing the value again.
            mMeasured = true
            isRefreshing = mPreMeasureRefreshing
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        if (mMeasured) {
            super.setRefreshing(refreshing)
        } else {
            mPreMeasureRefreshing = refreshing;
        }
    }

    /**
     * Resolves a theme attribute and returns the raw data of the resolved TypedValue, which holds
     * a packed color when the attribute resolves to a color.
     */
    fun Context.getColorFromAttr(
        attrColor: Int,
        typedValue: TypedValue = TypedValue(),
        resolveRefs: Boolean = true
    ): Int {
        theme.resolveAttribute(attrColor, typedValue, resolveRefs)
        return typedValue.data
    }
}
