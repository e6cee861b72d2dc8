/*
 * Moves a drawer toggle's indicator between burger and arrow by animating a slide offset into it.
 * Both entry points call performBurgerAnimation, which sets the offset direction, drives
 * performDrawerSlide from a decelerating ValueAnimator and attaches a listener that switches the
 * indicator at the start or end of the run. Only the arrow path needs and touches the ActionBar;
 * the burger path passes null for it.
 */
package com.meltarix.portal.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import androidx.appcompat.app.ActionBar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.meltarix.portal.android.lib.moduleintegrator.module.ModuleActionBarDrawerToggle;

/**
 * {@link BurgerAnimationConductor} handles the animations between burger icon to the left/right arrow
 * (and vice versa).
 */
public class BurgerAnimationConductor {

    /**
     * Length of each run in milliseconds, as ValueAnimator.setDuration reads it.
     */
    private static final int BURGER_ANIMATION_DURATION = 300;

    private BurgerAnimationConductor() {
        //no op
    }

    public static void animateToBurger(DrawerLayout navigationdrawer, ModuleActionBarDrawerToggle actionBarToggle) {
        performBurgerAnimation(true, navigationdrawer, actionBarToggle, null);
    }

    /**
     * actionBar must be non-null here because the listener calls it once the animation ends.
     */
    public static void animateToArrow(ActionBar actionBar,
                                      DrawerLayout navigationdrawer, ModuleActionBarDrawerToggle actionBarToggle) {
        performBurgerAnimation(false, navigationdrawer, actionBarToggle, actionBar);
    }

    private static void performBurgerAnimation(final boolean showBurger,
                                               final DrawerLayout navigationdrawer,
                                               final ModuleActionBarDrawerToggle actionBarToggle,
                                               final ActionBar actionBar) {

        // Burger runs the offset from 1 down to 0; the arrow case flips this to 0 up to 1.
        float start = 1;
        float end = 0;

        if (!showBurger) {
            start = 0;
            end = 1;
        }

        ValueAnimator animator = ValueAnimator.ofFloat(start, end);
        // Halfway through the run, the decelerating curve 1 - (1 - t)^2 gives progress 0.75, so a
        // burger run feeds an offset of 0.25 at that moment.
        animator.addUpdateListener(valueAnimator -> {
            Float slideOffset = (Float) valueAnimator.getAnimatedValue();
            actionBarToggle.performDrawerSlide(navigationdrawer, slideOffset);
        });

        BurgerAnimatorListener animatorListener = new BurgerAnimatorListener(showBurger, actionBarToggle, actionBar);
        animator.addListener(animatorListener);

        animator.setInterpolator(new DecelerateInterpolator());
        animator.setDuration(BURGER_ANIMATION_DURATION);
        animator.start();
    }


    private static class BurgerAnimatorListener implements Animator.AnimatorListener {

        private boolean showBurger;
        private ModuleActionBarDrawerToggle actionBarToggle;
        private ActionBar actionBar;


        public BurgerAnimatorListener(boolean showBurger, ModuleActionBarDrawerToggle actionBarToggle,
                                      final ActionBar actionBar) {
            this.showBurger = showBurger;
            this.actionBarToggle = actionBarToggle;
            this.actionBar = actionBar;
        }

        @Override
        public void onAnimationStart(Animator animation) {
            // Turned on before the first frame so the indicator is in place while the offset falls
            // back to 0.
            if (showBurger) {
                actionBarToggle.setDrawerIndicatorEnabled(true);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // After the offset reaches 1 the drawer indicator is disabled, with home-as-up
            // switched off and back on around it so the bar ends with the up affordance shown.
            if (!showBurger) {
                actionBar.setDisplayHomeAsUpEnabled(false);
                actionBarToggle.setDrawerIndicatorEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        /**
         * Cancelling an Animator still calls onAnimationEnd after this, so the arrow-side switch
         * runs then too.
         */
        @Override
        public void onAnimationCancel(Animator animation) {
            //No op
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
            //No op
        }
    }

}
