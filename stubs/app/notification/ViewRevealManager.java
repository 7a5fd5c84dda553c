package app.notification;

import android.graphics.Canvas;
import android.graphics.Path;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Stand-in for CircularReveal's reveal manager (the library is not served). A child that is being
 * revealed has a circle, in its own coordinates; while it draws, the container's canvas is clipped
 * to that circle.
 */
public class ViewRevealManager {
    private final WeakHashMap<View, float[]> circles = new WeakHashMap<>();

    /**
     * Reveals the child inside a circle of the given radius; a negative radius ends the reveal.
     */
    public void setRevealCircle(View child, float centerX, float centerY, float radius) {
        if (radius < 0) {
            circles.remove(child);
        } else {
            circles.put(child, new float[]{centerX, centerY, radius});
        }
    }

    /**
     * Clips the canvas to the child's circle; true when the child is being revealed.
     */
    public boolean reveal(Canvas canvas, View child) {
        float[] circle = circles.get(child);
        if (circle == null) {
            return false;
        }
        Path path = new Path();
        path.addCircle(child.getLeft() + circle[0], child.getTop() + circle[1], circle[2], Path.Direction.CW);
        canvas.clipPath(path);
        return true;
    }
}
