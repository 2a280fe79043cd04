package com.tordarel.ubt;

import android.view.View;
import android.view.animation.Interpolator;

import com.a.a.c;

/**
 * Subclasses set up the animator in a(View); b(View) resets the view, runs that setup, applies a_4
 * (200 by default), the interpolator, d and the listener, then starts.
 */
public abstract class a {
    protected long a_4 = 200;
    protected c b = new c();
    private Interpolator c;
    private long d;
    private a_2 e;

    protected void b(final View target) {
        // Resetting first makes every run start from the same view state.
        c(target);
        a(target);
        b.c(a_4);
        if(c != null) {
            b.a(c);
        }
        // d is applied only when positive; zero leaves the animator's own setting.
        if(d > 0) {
            b.b(d);
        }
        if(e != null) {
            // Passes each of the three callbacks to e unchanged.
            b.a(new com.a.a.a.a_2() {
                @Override
                public void a(final com.a.a.a animator) {
                    e.a(animator);
                }
                @Override
                public void b(final com.a.a.a animator) {
                    e.b(animator);
                }
                @Override
                public void c(final com.a.a.a animator) {
                    e.c(animator);
                }
            });
        }
        b.a(target);
        b.a();
    }

    /**
     * Reset view state
     */
    public static void c(final View target) {
        // Sets three properties to 1 and five to 0; being static, it can reset a view without an
        // instance.
        com.a.c.a_2.a(target, 1);
        com.a.c.a_2.g(target, 1);
        com.a.c.a_2.h(target, 1);

        com.a.c.a_2.i(target, 0);
        com.a.c.a_2.j(target, 0);

        com.a.c.a_2.d(target, 0);
        com.a.c.a_2.f(target, 0);
        com.a.c.a_2.e(target, 0);
    }

    /**
     * Configure the animation.
     */
    public abstract void a(final View target);

    /**
     * Returns this so calls can be chained.
     */
    public a a(final Interpolator interpolator) {
        this.c = interpolator;
        return this;
    }

    /**
     * Let's go!
     */
    public void d(final View target) {
        b(target);
    }

    public interface a_2 {
        void a(com.a.a.a animation);

        void b(com.a.a.a animation);

        void c(com.a.a.a animation);
    }
}
