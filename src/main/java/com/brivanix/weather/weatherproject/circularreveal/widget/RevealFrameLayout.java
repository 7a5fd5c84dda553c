package com.brivanix.weather.weatherproject.circularreveal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.notification.ViewRevealContainer;
import app.notification.ViewRevealManager;

/**
 * 对{@link FrameLayout}做了一些修改，用于支持波纹显示。
 */
public class RevealFrameLayout extends FrameLayout implements ViewRevealContainer {
    /**
     * This field is never null: the initializer and the setter both keep it non-null.
     */
    private ViewRevealManager viewRevealManager = new ViewRevealManager();

    public RevealFrameLayout(Context context) {
        this(context, null);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RevealFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Saves the canvas, lets the manager clip or reveal the child, draws it, then restores. The
     * restore sits in finally so that the reveal clipping cannot leak onto siblings if drawing
     * throws.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean more = false;
        boolean success = false;
        try {
            canvas.save();
            // 执行波纹动画
            more = viewRevealManager.reveal(canvas, child);
            // 绘制child本身的内容
            success = super.drawChild(canvas, child, drawingTime);
        } finally {
            canvas.restore();
        }

        // Non-short-circuit AND. Both calls have already run, and the result is true only if both
        // report true.
        return success & more;
    }

    /**
     * Rejects null so that drawChild never has to check the manager.
     */
    public void setViewRevealManager(ViewRevealManager viewRevealManager) {
        if (viewRevealManager == null) {
            throw new NullPointerException("ViewRevealManager is null");
        }
        this.viewRevealManager = viewRevealManager;
    }

    @Override
    public ViewRevealManager getViewRevealManager() {
        return viewRevealManager;
    }
}
