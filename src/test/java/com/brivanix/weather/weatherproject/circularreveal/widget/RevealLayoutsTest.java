package com.brivanix.weather.weatherproject.circularreveal.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;

/**
 * Native graphics mode makes Robolectric rasterize for real, so getPixel returns the colors that
 * were actually drawn.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RevealLayoutsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void bothLayoutsClipTheRevealedChildAndDrawTheOthers() {
        RevealFrameLayout frame = new RevealFrameLayout(context);
        RevealLinearLayout linear = new RevealLinearLayout(context, null);
        for (ViewGroup layout : new ViewGroup[]{frame, linear}) {
            View revealed = child(Color.RED);
            View plain = child(Color.BLUE);
            // Both layouts get the same FrameLayout params. The plain child's placement is read
            // back after layout rather than assumed.
            layout.addView(revealed, new FrameLayout.LayoutParams(100, 100));
            layout.addView(plain, new FrameLayout.LayoutParams(100, 100, Gravity.BOTTOM | Gravity.END));
            ((app.notification.ViewRevealContainer) layout).getViewRevealManager()
                    .setRevealCircle(revealed, 50, 50, 20);
            layout.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
            layout.layout(0, 0, 200, 200);

            Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
            layout.draw(new Canvas(bitmap));
            // Positions are read after layout because the two layouts may place the revealed child
            // differently.
            int x = revealed.getLeft();
            int y = revealed.getTop();
            // The circle is centred at (50, 50) with radius 20, so the child's centre pixel is
            // inside it and keeps the child's color.
            assertEquals(Color.RED, bitmap.getPixel(x + 50, y + 50));
            // (5, 5) is about 63.6 px from the centre, since the square root of 45² + 45² is about
            // 63.6. That is well outside radius 20, so nothing is drawn there.
            assertEquals(Color.TRANSPARENT, bitmap.getPixel(x + 5, y + 5));
            // The child with no reveal circle is drawn unclipped, even near its own corner.
            assertEquals(Color.BLUE, bitmap.getPixel(plain.getLeft() + 5, plain.getTop() + 5));
        }
    }

    private View child(int color) {
        View view = new View(context);
        view.setBackgroundColor(color);
        return view;
    }
}
