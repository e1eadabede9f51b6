/*
 * Checks the timing of StoriesProgressView on Robolectric's paused main looper, where idleFor
 * advances the clock so that each story's duration runs out on command. A listener records each
 * callback as a word in events, so the assertions compare the order of next, prev and complete.
 */
package com.velvania.shopper.app_modules.story.customview

import android.os.Looper
import com.velvania.shopper.VelvaniaApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RobolectricConfig
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = VelvaniaApplication::class)
class StoriesProgressViewTest {

    @Test
    fun storiesAdvanceByTimeAndByTapsAndEndThePage() {
        val events = ArrayList<String>()
        val view = StoriesProgressView(RuntimeEnvironment.getApplication())
        view.setStoriesCountDebug(3, 0)
        view.setAllStoryDuration(1000L)
        view.setStoriesListener(object : StoriesProgressView.StoriesListener {
            override fun onNext() { events.add("next") }
            override fun onPrev() { events.add("prev") }
            override fun onComplete() { events.add("complete") }
        })
        val looper = shadowOf(Looper.getMainLooper())

        view.startStories()
        looper.idleFor(Duration.ofMillis(500))
        assertEquals(emptyList<String>(), events)
        // At 500 ms the first story of 1000 ms is still running. The 600 ms that follow pass its
        // end and give exactly one next.
        looper.idleFor(Duration.ofMillis(600))
        assertEquals(listOf("next"), events)

        // a paused story does not run out
        view.pause()
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(listOf("next"), events)
        view.resume()
        // reverse reports prev at once, without the looper advancing.
        view.reverse()
        assertEquals(listOf("next", "prev"), events)

        // the second story is a video of 3 s, started where the page stood
        view.getProgressWithIndex(1).setDuration(3000L)
        view.startStories(1)
        // With 3000 ms set for story 1, 2000 ms leaves it running. skip then ends it with next,
        // and the 1000 ms third story runs out within 1100 ms, ending the page with complete.
        looper.idleFor(Duration.ofMillis(2000))
        assertEquals(listOf("next", "prev"), events)
        view.skip()
        looper.idleFor(Duration.ofMillis(1100))
        assertEquals(listOf("next", "prev", "next", "complete"), events)
    }
}
