package com.velvania.shopper

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The tests' one wait: the main looper run, its clock moved on [step] at a time and in real time
 * too (the app's network answers come from other threads), until [condition] holds. After [millis]
 * it fails naming [what], or, with [orFail] false, returns (the start command's waits, which print
 * what the screen shows either way).
 */
fun waitFor(
    what: String = "the condition",
    step: Duration = Duration.ofMillis(20),
    millis: Long = 20_000,
    orFail: Boolean = true,
    condition: () -> Boolean,
) {
    // The deadline is in wall time, not in the looper's clock.
    val end = System.currentTimeMillis() + millis
    while (!condition()) {
        if (System.currentTimeMillis() >= end) {
            // With orFail true this throws IllegalStateException naming what; otherwise it returns
            // quietly.
            check(!orFail) { "timed out waiting for $what" }
            return
        }
        // Moves the main looper's clock on so that delayed main-thread work runs.
        shadowOf(Looper.getMainLooper()).idleFor(step)
        // Real time for answers coming from other threads.
        Thread.sleep(20)
    }
}
