package com.brivanix.weather.weatherproject.youtube.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A line of the given size and color under each item of a vertical list (orientation 1).
 */
public class DividerLine extends RecyclerView.ItemDecoration {
    /**
     * A Paint draws black until setColor changes it.
     */
    private final Paint paint = new Paint();
    /**
     * The size is in pixels, 1 until setSize changes it.
     */
    private int size = 1;

    public DividerLine(int orientation) {
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Leaves room below every item, the last one included, for the line onDraw paints there.
        outRect.set(0, 0, 0, size);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The line spans the list's width inside its padding, from the child's bottom down
            // size pixels, filling the room getItemOffsets left.
            canvas.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
        }
    }
}
