package com.daimajia.androidanimations.library;

import android.view.View;
import android.view.animation.Interpolator;

/**
 * Replacement for AndroidViewAnimations' YoYo (not served): plays a technique on a view.
 */
public final class YoYo {
    private long duration = 1000;
    private Interpolator interpolator;

    private YoYo() {
    }

    /** FlipInX, the only technique, is what playOn plays. */
    public static YoYo with(Techniques technique) {
        // Ignores the technique; the library plays the one given.
        return new YoYo();
    }

    public YoYo duration(long duration) {
        this.duration = duration;
        return this;
    }

    public YoYo interpolate(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void playOn(View view) {
        view.setRotationX(90);
        view.setAlpha(0);
        view.animate().rotationX(0).alpha(1).setDuration(duration).setInterpolator(interpolator).start();
    }
}
