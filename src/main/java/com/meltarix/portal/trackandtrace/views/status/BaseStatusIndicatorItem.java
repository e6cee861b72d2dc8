/*
 * Shows one delivery step as an icon, an optional status symbol and a pulsing highlight.
 * Subclasses inflate a layout and then call bindViews, which injects the day and night helper and
 * looks up the five image views; every state method after that assumes those views and the helper
 * are non-null. Each public set...State method combines visibility changes, a tint on the initial
 * icon, a subclass hook that picks the symbol image, and starting or stopping one shared
 * AnimatorSet. That set is created lazily and released on detach. A symbol-enabled flag overrides
 * every request to show the symbol and is kept in saved state.
 */
package com.meltarix.portal.trackandtrace.views.status;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.meltarix.portal.injection.ComponentProvider;
import com.meltarix.portal.ui.utils.DayAndNightModeHelper;

import javax.inject.Inject;

import de.web.mobile.android.mail.R;

/**
 * Represents a status as an item containing
 * a status icon and a status symbol.
 */
public abstract class BaseStatusIndicatorItem extends FrameLayout {

    /**
     * Bundle keys for saved state; the parent View state is nested under STATE_SUPER inside the
     * same Bundle as the flag.
     */
    public static final String STATE_STATUS_SYMBOL_ENABLED = "status-symbol-enabled";

    public static final String STATE_SUPER = "state-super";

    /**
     * Filled by bindViews; null until a subclass has inflated its layout and called it.
     */
    protected ImageView initialIconView;

    protected ImageView finishedIconView;

    protected ImageView statusSymbolView;

    /**
     * Pulse views, made visible only while the circular animation runs.
     */
    protected ImageView animationCircleImageView;

    protected ImageView animationOutlineImageView;

    /**
     * Set by the injector inside bindViews, so it is still null in the constructors and must not
     * be read before bindViews has run.
     */
    @Inject
    DayAndNightModeHelper dayAndNightModeHelper;

    /**
     * When false, setStatusSymbolVisibility forces the symbol to GONE whatever value is requested;
     * defaults to true.
     */
    private boolean isStatusSymbolEnabled = true;

    /**
     * Built on first need, reused by later starts, and set back to null on detach.
     */
    private AnimatorSet animatorSet;

    public BaseStatusIndicatorItem(Context context) {
        super(context);
    }

    public BaseStatusIndicatorItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseStatusIndicatorItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BaseStatusIndicatorItem(
            Context context,
            AttributeSet attrs,
            int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Called to bind certain widgets in the view.
     */
    protected void bindViews() {
        // Injection runs first so that dayAndNightModeHelper is ready for subclass setup code that
        // follows the call.
        ComponentProvider.getApplicationComponent().inject(this);
        initialIconView = findViewById(R.id.initial_icon);
        finishedIconView = findViewById(R.id.finished_icon);
        animationOutlineImageView = findViewById(R.id.animation_outline);
        animationCircleImageView = findViewById(R.id.animation_circle);
        statusSymbolView = findViewById(R.id.status_symbol_image_view);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Wraps the parent state and the flag in one Bundle; onRestoreInstanceState unwraps it
        // with the same two keys.
        final Bundle bundle = new Bundle();
        bundle.putParcelable(STATE_SUPER, super.onSaveInstanceState());
        bundle.putBoolean(STATE_STATUS_SYMBOL_ENABLED, isStatusSymbolEnabled);

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Parcelable parcelable = state;

        // A state that is not a Bundle goes to the parent unchanged; a Bundle yields the flag,
        // defaulting to true when absent, and the nested parent state.
        if (state instanceof Bundle) {
            final Bundle bundle = (Bundle) state;

            isStatusSymbolEnabled = bundle.getBoolean(STATE_STATUS_SYMBOL_ENABLED, true);
            parcelable = bundle.getParcelable(STATE_SUPER);
        }

        super.onRestoreInstanceState(parcelable);
    }

    /**
     * Pending step: initial icon in the pending color, no symbol, no pulse.
     */
    public void setInitialState() {
        prepareOutlineImageVisibility();
        tintImage(
                initialIconView,
                R.color.tnt_status_pending_color
        );
        stopCircularAnimation();
    }

    /**
     * Current step: initial icon in the finished color with the pulse running; the symbol stays
     * hidden because of the reset.
     */
    public void setInProgressState() {
        prepareOutlineImageVisibility();
        tintImage(
                initialIconView,
                R.color.tnt_status_finished_color
        );

        startCircularAnimation();
    }

    /**
     * Error on a step: finished-color icon, subclass error symbol shown, pulse stopped.
     */
    public void setErrorState() {
        prepareOutlineImageVisibility();
        tintImage(
                initialIconView,
                R.color.tnt_status_finished_color
        );
        // The symbol image is chosen before the view is made visible, so the previous image is
        // never shown.
        setUpErrorStatusSymbol();

        setStatusSymbolVisibility(VISIBLE);

        stopCircularAnimation();
    }

    /**
     * Same as error, but with the warning symbol and the pulse kept running.
     */
    public void setWarningState() {
        prepareOutlineImageVisibility();
        tintImage(
                initialIconView,
                R.color.tnt_status_finished_color
        );
        setUpWarningStatusSymbol();
        setStatusSymbolVisibility(VISIBLE);

        startCircularAnimation();
    }

    /**
     * Swaps the initial icon for the finished icon and shows the finish symbol; no tint is changed
     * here.
     */
    public void setFinishedState() {
        initialIconView.setVisibility(GONE);
        finishedIconView.setVisibility(VISIBLE);
        setStatusSymbolVisibility(VISIBLE);
        setUpFinishStatusSymbol();

        stopCircularAnimation();
    }

    /**
     * Shows the initial icon without a symbol and keeps the pulse running; the icon tint is left
     * as it was.
     */
    public void setUnknownState() {
        initialIconView.setVisibility(VISIBLE);
        finishedIconView.setVisibility(GONE);
        setStatusSymbolVisibility(GONE);

        startCircularAnimation();
    }

    /**
     * Called when a finished state should be displayed.
     */
    abstract void setUpFinishStatusSymbol();

    /**
     * Called when a warning state should be displayed.
     */
    abstract void setUpWarningStatusSymbol();

    /**
     * Called when an error state should be displayed.
     */
    abstract void setUpErrorStatusSymbol();

    /**
     * Called when the icon in the status symbol should
     * be set to unknown.
     */
    abstract void setUpUnsupportedCarrierSymbol();

    /**
     * Tints the drawable of the specified <code>image</code> with the
     * specified color resource id <code>colorRes</code>.
     *
     * @param image {@link ImageView} the ImageView to be tinted.
     * @param colorRes {@link Integer} the color resource to be used for tinting the drawable.
     */
    void tintImage(ImageView image, int colorRes) {
        // The view must already hold a drawable. mutate gives this drawable its own state, so the
        // tint stays on this view instead of spreading to other drawables loaded from the same
        // resource.
        final Drawable drawable = DrawableCompat.wrap(image.getDrawable()).mutate();
        final int color = ContextCompat.getColor(getContext(), colorRes);
        DrawableCompat.setTint(drawable, color);
        image.setImageDrawable(drawable);
    }

    /**
     * Shared reset for the tinted states: initial icon visible, finished icon gone, symbol hidden.
     */
    private void prepareOutlineImageVisibility() {
        initialIconView.setVisibility(VISIBLE);
        finishedIconView.setVisibility(GONE);
        setStatusSymbolVisibility(GONE);
    }

    /**
     * Starts the {@link AnimatorSet}.
     */
    public void startCircularAnimation() {
        // Rebuilds the set when it is missing, for example after onDetachedFromWindow cleared it,
        // so a reattached item can pulse again.
        if (animatorSet == null) {
            initInProgressAnimation();
        }
        animatorSet.start();
        animationOutlineImageView.setVisibility(VISIBLE);
        animationCircleImageView.setVisibility(VISIBLE);
    }

    /**
     * Stops the {@link AnimatorSet}.
     */
    public void stopCircularAnimation() {
        if (animatorSet != null) {
            // Only ends a set that exists; before the first start there is nothing to stop.
            animatorSet.end();
        }
        // Drops the color filter that the dark-mode color animator applies to the initial icon, so
        // the icon returns to its plain tint.
        initialIconView.clearColorFilter();
        animationOutlineImageView.setVisibility(GONE);
        animationCircleImageView.setVisibility(GONE);
    }

    /**
     * Builds two 750 ms animators that reverse and repeat forever and play together. In dark mode
     * the initial icon's color filter pulses alongside the circle; otherwise the outline and the
     * circle fade. It reads the helper and the views, so bindViews must have run.
     */
    void initInProgressAnimation() {
        animatorSet = new AnimatorSet();

        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        if (dayAndNightModeHelper.isInDarkMode()) {
            animatorSet.playTogether(
                    createColorAnimator(initialIconView, 750),
                    createAlphaAnimator(animationCircleImageView, 750)
            );
        } else {
            animatorSet.playTogether(
                    createAlphaAnimator(animationOutlineImageView, 750),
                    createAlphaAnimator(animationCircleImageView, 750)
            );
        }
    }

    /**
     * Changes the visibility of the status symbol view.
     *
     * @param visibility {@link Integer} the visibility value.
     */
    protected void setStatusSymbolVisibility(int visibility) {
        // Example: with the flag false, a request for VISIBLE still yields GONE.
        statusSymbolView.setVisibility(
                isStatusSymbolEnabled
                ? visibility
                : GONE
        );
    }

    /**
     * Returns an {@link Animator} which changes the
     * {@link View#ALPHA} of the target view
     * from 1 to 0 infinitely.
     *
     * @param view {@link View} the view that should be used as target.
     * @param duration {@link Integer} the duration of the animation.
     * @return {@link Animator}
     */
    private Animator createAlphaAnimator(View view, int duration) {
        // Fades from 1 to 0 and back again without end; at 750 ms per pass, one full fade out and
        // back takes 1500 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(view, "Alpha", 1, 0);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setRepeatMode(ObjectAnimator.REVERSE);
        animator.setDuration(duration);

        return animator;
    }

    /**
     * Animates the view's colorFilter int from the theme background color to the finished color.
     */
    private Animator createColorAnimator(View view, int duration) {

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();

        ObjectAnimator colorObjectAnimator = ObjectAnimator.ofInt(view, "colorFilter",
                getResources().getColor(
                        getResIdFromAttribute(android.R.attr.colorBackground),
                        getContext().getTheme()
                ),
                getResources().getColor(R.color.tnt_status_finished_color,  getContext().getTheme())
                );

        colorObjectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        colorObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        colorObjectAnimator.setDuration(duration);
        // ArgbEvaluator blends each color channel separately; without it the packed int would be
        // interpolated as a plain number and pass through unrelated colors.
        colorObjectAnimator.setEvaluator(argbEvaluator);

        return colorObjectAnimator;
    }

    /**
     * Disabling hides the symbol at once; enabling only stores the flag, so the symbol reappears
     * on the next state call that shows it.
     */
    public void setStatusSymbolEnabled(final boolean statusSymbolEnabled) {
        isStatusSymbolEnabled = statusSymbolEnabled;

        if (!isStatusSymbolEnabled) {
            setStatusSymbolVisibility(GONE);
        }

    }

    public int getResIdFromAttribute(final int attr) {
        // Zero names no attribute, so 0 is returned without resolving; the result is also 0 when
        // the attribute resolves to a literal value rather than a resource.
        if (attr == 0)
            return 0;
        final TypedValue typedValue = new TypedValue();
        getContext().getTheme().resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    /**
     * Ends and releases the animation set when the view is detached from the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        // The set is ended, cancelled and cleared; the next startCircularAnimation builds a new
        // one.
        if (animatorSet != null) {
            animatorSet.end();
            animatorSet.cancel();
            animatorSet = null;
        }

        super.onDetachedFromWindow();
    }
}
