/*
 * Base for view animations built on a NineOldAndroids AnimatorSet. A subclass fills the set in
 * a(View). d(View) calls b, which resets the view to its neutral state and lets the subclass
 * configure the set. b then applies the duration, optional interpolator, start delay and listener
 * before starting the set on the target.
 */
package com.tordarel.ubt;

import android.view.View;
import android.view.animation.Interpolator;

import com.nineoldandroids.animation.AnimatorSet;

public abstract class a {
    /**
     * Duration in milliseconds applied to the whole set, 200 by default.
     */
    protected long a_4 = 200;
    protected AnimatorSet b = new AnimatorSet();
    private Interpolator c;
    private long d;
    /**
     * When set, it receives start, end and cancel events through a, b and c respectively.
     */
    private a_2 e;

    protected void b(final View target) {
        // Resetting comes before configuration so the subclass animates from alpha 1, scale 1 and
        // no translation or rotation, whatever a previous run left behind.
        c(target);
        a(target);
        b.setDuration(a_4);
        if(c != null) {
            b.setInterpolator(c);
        }
        // A delay of 0 or less is not applied.
        if(d > 0) {
            b.setStartDelay(d);
        }
        if(e != null) {
            b.addListener(new com.nineoldandroids.animation.AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(final com.nineoldandroids.animation.Animator animator) {
                    e.a(animator);
                }
                @Override
                public void onAnimationEnd(final com.nineoldandroids.animation.Animator animator) {
                    e.b(animator);
                }
                @Override
                public void onAnimationCancel(final com.nineoldandroids.animation.Animator animator) {
                    e.c(animator);
                }
            });
        }
        b.setTarget(target);
        b.start();
    }

    /**
     * Reset view state
     */
    public static void c(final View target) {
        com.nineoldandroids.view.ViewHelper.setAlpha(target, 1);
        com.nineoldandroids.view.ViewHelper.setScaleX(target, 1);
        com.nineoldandroids.view.ViewHelper.setScaleY(target, 1);

        com.nineoldandroids.view.ViewHelper.setTranslationX(target, 0);
        com.nineoldandroids.view.ViewHelper.setTranslationY(target, 0);

        com.nineoldandroids.view.ViewHelper.setRotation(target, 0);
        com.nineoldandroids.view.ViewHelper.setRotationY(target, 0);
        com.nineoldandroids.view.ViewHelper.setRotationX(target, 0);
    }

    /**
     * Configure the animation.
     */
    public abstract void a(final View target);

    public a a(final Interpolator interpolator) {
        this.c = interpolator;
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Let's go!
     */
    public void d(final View target) {
        b(target);
    }

    public interface a_2 {
        void a(com.nineoldandroids.animation.Animator animation);

        void b(com.nineoldandroids.animation.Animator animation);

        void c(com.nineoldandroids.animation.Animator animation);
    }
}
