/*
 * Polls a condition for up to 200 rounds, each running the main looper's queued tasks and then
 * sleeping 25 ms. Background replies get about five seconds before the test fails, and the poll
 * returns as soon as the condition holds.
 */
package com.veldelix.free.hookup.dating.mingle.tingle;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Runs the paused main looper while Volley's threads deliver to it, until a condition holds.
 */
public final class MainLooper {

    private MainLooper() {
    }

    public static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("the main looper never reached the expected state");
    }
}
