package com.brivanix.weather.weatherproject.circularreveal.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.notification.ViewRevealContainer;
import app.notification.ViewRevealManager;

/**
 * 对{@link LinearLayout}做了一些修改，用于支持波纹显示。
 */
public class RevealLinearLayout extends LinearLayout implements ViewRevealContainer {
    /**
     * Same reveal manager contract as RevealFrameLayout. It is never null.
     */
    private ViewRevealManager viewRevealManager = new ViewRevealManager();

    public RevealLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * defStyleAttr is accepted but not passed to the superclass.
     */
    public RevealLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }

    /**
     * Unlike RevealFrameLayout, the result of reveal is ignored, and only the child draw result is
     * returned.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        try {
            canvas.save();
            // 执行波纹动画
            viewRevealManager.reveal(canvas, child);
            // 绘制child本身的内容
            return super.drawChild(canvas, child, drawingTime);
        } finally {
            canvas.restore();
        }
    }

    /**
     * Rejects null so that drawChild can call the manager unconditionally.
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
