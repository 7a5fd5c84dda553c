package com.brivanix.weather.weatherproject.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Three wind lines that drift across the view once {@link #start()} is called.
 */
public class WindPath extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private float phase;
    private ValueAnimator animator;

    public WindPath(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
    }

    public void start() {
        // The animator is built once. Later calls restart the same one.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(3000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    phase = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
        }
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops the endless updates from redrawing a view that is no longer attached.
            animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        for (int line = 0; line < 3; line++) {
            // The three lines sit at 1/4, 2/4 and 3/4 of the height.
            float y = height * (line + 1) / 4f;
            float shift = ((phase + line / 3f) % 1f) * width;
            path.reset();
            // Each line spans half the width and ends at shift. Its control point bows it up by an
            // eighth of the height.
            path.moveTo(shift - width / 2f, y);
            path.quadTo(shift - width / 4f, y - height / 8f, shift, y);
            canvas.drawPath(path, paint);
        }
    }
}
