package com.meltarix.portal.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Menu
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.meltarix.portal.android.mail.mailutils.lazyBindView
import com.meltarix.portal.android.mail.mailutils.lazyUnsync
import de.web.mobile.android.mail.R

/**
 * A view wrapping a [BottomNavigationView] that allows animating it in and out of view.
 */
class AnimatedBottomNavigationView @Suppress("unused") @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val bottomNavigationView: BottomNavigationView by lazyBindView(R.id.bottom_navigation)
    /**
     * Read once on first animation; shown and hidden slides share this duration.
     */
    private val shortAnimTime by lazyUnsync {
        @Suppress("MagicNumber")
        resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
    }

    private val badgeColor by lazyUnsync {
        ContextCompat.getColor(context, R.color.success)
    }

    companion object {
        private const val IDLE = 0
        private const val HIDING = 1
        private const val SHOWING = 2
    }

    /**
     * IDLE, HIDING and SHOWING are exclusive states held in animState; only one is ever assigned
     * at a time.
     */
    @IntDef(flag = true, value = [IDLE, HIDING, SHOWING])
    @Retention(AnnotationRetention.SOURCE)
    private annotation class BottomNavigationBarAnimState

    @BottomNavigationBarAnimState
    internal var animState = IDLE

    internal var currentAnimator: Animator? = null

    /**
     * Subscribers will use this interface to be notified when animating in and out of view have concluded.
     */
    interface BottomNavigationStateListener {
        fun bottomNavigationShown()
        fun bottomNavigationHidden()
    }

    init {
        orientation = VERTICAL

        View.inflate(context, R.layout.animatable_botton_navigation_bar, this)
    }

    /**
     * Animate in this [BottomNavigationView] into view.
     */
    fun show() {
        // Covers both a bar already visible and not hiding, and a bar still GONE whose show
        // animation is pending, so repeated calls never restart the slide.
        if (isOrWillBottomBarBeShown()) {
            return
        }

        // Cancelling fires the running animation's onAnimationEnd, which resets animState to IDLE
        // and clears currentAnimator before the new animation sets them again.
        currentAnimator?.cancel()

        // Before layout, height is zero and there is nothing to slide, so the final state is
        // applied at once; in this branch show notifies listeners but hide does not.
        if (!shouldAnimateVisibilityChange()) { // Nothing else to do if we can't animate.
            // Notify all listeners.
            stateListener.forEach { it.bottomNavigationShown() }
            visibility = View.VISIBLE
            return
        }

        // Ensure we hide the bottom bar view (start off screen) before we start animating in.
        if (visibility != View.VISIBLE) {
            // Start one full height below the resting position so the slide-in begins off screen;
            // an already visible bar keeps its current offset and slides back from wherever a
            // cancelled hide left it.
            translationY = height.toFloat()
        }

        animate().translationY(0f)
                .setDuration(shortAnimTime)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(
                        object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator) {
                                // Visibility is set when the animation actually starts, not when
                                // it is scheduled, so isOrWillBottomBarBeShown sees SHOWING while
                                // the bar may still report GONE.
                                visibility = View.VISIBLE
                                animState = SHOWING
                                currentAnimator = animation
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                stateListener.forEach { it.bottomNavigationShown() }
                                animState = IDLE
                                currentAnimator = null
                            }
                        }
                )
        .start()
    }

    /**
     * Animate this [BottomNavigationView] out of view.
     */
    fun hide() {
        // True when the bar is visible and hiding, or not visible and no show is pending; in
        // either case a new hide would only repeat work.
        if (isOrWillBottomBarBeHidden()) return
        currentAnimator?.cancel()

        if (!shouldAnimateVisibilityChange()) { // Nothing else to do if we can't animate.
            visibility = View.GONE
            return
        }

        animate().translationY(height.toFloat())
                .setDuration(shortAnimTime)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setListener(
                        object : AnimatorListenerAdapter() {
                            private var cancelled = false

                            override fun onAnimationStart(animation: Animator) {
                                // Listeners hear bottomNavigationHidden both when the slide-out
                                // starts and again when it finishes uncancelled, so they can react
                                // early; handlers must tolerate the double call.
                                stateListener.forEach { it.bottomNavigationHidden() }
                                visibility = View.VISIBLE
                                animState = HIDING
                                currentAnimator = animation
                                cancelled = false
                            }

                            override fun onAnimationCancel(animation: Animator) {
                                cancelled = true
                            }

                            override fun onAnimationEnd(animation: Animator) {
                                animState = IDLE
                                currentAnimator = null
                                // A hide cancelled by a following show must leave the bar visible,
                                // so GONE and the final notification are applied only when the
                                // animation ran to the end.
                                if (!cancelled) {
                                    visibility = View.GONE
                                    stateListener.forEach { it.bottomNavigationHidden() }
                                }
                            }
                        }
                )
        .start()
    }

    /**
     * Determines if the [BottomNavigationView] is currently set on hiding (since this is an animation a property
     * animator is used - so it's translationY property will change until it disappears).
     */
    private fun isOrWillBottomBarBeHidden(): Boolean =
            if (visibility == View.VISIBLE) animState == HIDING else animState != SHOWING

    /**
     * Determines if the [BottomNavigationView] is currently set on showing (since this is an animation a property
     * animator is used - so it's translationY property will change until it's fully animated onto the view).
     */
    private fun isOrWillBottomBarBeShown(): Boolean =
            if (visibility != View.VISIBLE) animState == SHOWING else animState != HIDING

    /**
     * Only animate when the view is laid out. Also, don't run it on preview.
     */
    private fun shouldAnimateVisibilityChange(): Boolean {
        return ViewCompat.isLaidOut(this) && !isInEditMode
    }

    /**
     * Listeners notified when this [BottomNavigationView] has finished showing or hiding.
     */
    private val stateListener: MutableList<BottomNavigationStateListener> by lazy {
        ArrayList<BottomNavigationStateListener>()
    }

    /**
     * Allow another view to add a listener of state changes to this view.
     */
    fun addBottomNavigationStateListener(listener: BottomNavigationStateListener) {
        stateListener.add(listener)
    }

    /**
     * Allow another view to remove a listener of state changes to this view.
     */
    fun removeBottomNavigationStateListener(listener: BottomNavigationStateListener) {
        stateListener.remove(listener)
    }

    /**
     * Adds a badge on the menu item at [position].
     */
    fun addBadgeAt(position: Int) {
        // position is an index into the menu, not an item id; an index outside the menu makes
        // getItem throw.
        val item = bottomNavigationView.menu.getItem(position)
        bottomNavigationView.getOrCreateBadge(item.itemId).apply { backgroundColor = badgeColor }
    }

    /**
     * Removes the badge on the menu item at [position].
     */
    fun removeBadgeAt(position: Int) {
        val item = bottomNavigationView.menu.getItem(position)
        bottomNavigationView.removeBadge(item.itemId)
    }

    /**
     * @see BottomNavigationView.getMenu
     */
    val menu: Menu
        get() =  bottomNavigationView.menu

    /**
     * @see BottomNavigationView.setSelectedItemId
     */
    fun setSelectedItemId(@IdRes itemId: Int) {
        bottomNavigationView.selectedItemId = itemId
    }

    /**
     * @see BottomNavigationView.setOnNavigationItemSelectedListener(BottomNavigationView.OnNavigationItemSelectedListener)
     */
    fun setOnNavigationItemSelectedListener(
        listener: BottomNavigationView.OnNavigationItemSelectedListener
    ) {
        bottomNavigationView.setOnNavigationItemSelectedListener(listener)
    }

    override fun onSaveInstanceState(): Parcelable? {
        return super.onSaveInstanceState().let {
            val savedState = SavedState(it)
            // Only visibility is persisted; translation and any running animation are dropped, so
            // a restore lands in a settled shown or hidden state.
            savedState.currentVisibility = visibility
            return@let savedState
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onRestoreInstanceState(inState: Parcelable?) {
        // State not written by this class, such as null or a plain super state, goes straight to
        // the parent untouched.
        if (inState !is SavedState) {
            super.onRestoreInstanceState(inState)
            return
        }
        super.onRestoreInstanceState(inState.superState)
        visibility = inState.currentVisibility

        // Restoring replays the saved state to listeners so they can match it; INVISIBLE is never
        // set by this class and notifies no one.
        when (visibility) {
            View.GONE -> stateListener.forEach { it.bottomNavigationHidden() }
            View.VISIBLE -> stateListener.forEach { it.bottomNavigationShown() }
        }
    }

    class SavedState : View.BaseSavedState {
        var currentVisibility = 0

        constructor(superState: Parcelable?) : super(superState)

        @SuppressLint("ParcelClassLoader")
        private constructor(inParcel: Parcel) : super(inParcel) {
            // Must read fields in the same order writeToParcel writes them after the super state.
            currentVisibility = inParcel.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentVisibility)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SavedState> {

                override fun createFromParcel(inParcel: Parcel): SavedState = SavedState(inParcel)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }
}
