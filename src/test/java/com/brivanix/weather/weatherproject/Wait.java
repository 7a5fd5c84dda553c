package com.brivanix.weather.weatherproject;

import android.os.Looper;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the main looper until a condition holds: work done on the app's background threads. */
public final class Wait {
    private Wait() {
    }

    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !condition.call(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
