package com.brivanix.weather.weatherproject.view;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * One digit of {@link NumClockView}.
 */
public class NumClockTextView extends TextView {
    public NumClockTextView(Context context) {
        super(context);
    }

    /** Shows the digit; with animate, a changed digit drops in from above while it fades in. */
    public void setNumText(int num, boolean animate) {
        String text = String.valueOf(num);
        // Compared before setText, so only a digit that really changes is animated.
        boolean changed = !text.contentEquals(getText());
        setText(text);
        if (animate && changed) {
            AnimationSet drop = new AnimationSet(true);
            // Starts half the view's height above its place. Before layout the height is 0, so
            // there is only the fade.
            drop.addAnimation(new TranslateAnimation(0, 0, -getHeight() / 2f, 0));
            drop.addAnimation(new AlphaAnimation(0, 1));
            drop.setDuration(400);
            startAnimation(drop);
        }
    }
}
