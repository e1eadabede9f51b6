package com.velvania.shopper.app_modules.story.customview

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.velvania.shopper.util.Logger

/**
 * The segmented bar on top of a story page: one bar per story, filled over the story's duration.
 * A full bar moves on to the next story (onNext), the last one ends the page (onComplete).
 */
class StoriesProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface StoriesListener {
        fun onNext()
        fun onPrev()
        fun onComplete()
    }

    /**
     * One story's bar: a dim track with a bright part that grows from left to right. It runs on a
     * clock of its own rather than an animator, so the system's animation scale (animations off)
     * does not cut stories short.
     */
    class PausableProgressBar(context: Context) : FrameLayout(context) {

        private val front = View(context).apply {
            setBackgroundColor(Color.WHITE)
            // A pivot at 0 makes scaleX grow the bar from its left edge.
            pivotX = 0f
            scaleX = 0f
        }
        private var duration = DEFAULT_DURATION
        /** Time already run, up to the last pause. */
        private var elapsed = 0L
        private var startedAt = 0L
        private var running = false
        internal var onFinished: (() -> Unit)? = null
        private val clock = Handler(Looper.getMainLooper())

        private val tick = object : Runnable {
            override fun run() {
                // Progress is time run over duration. For example, 500 ms before a pause, 700 ms
                // since resume and a duration of 2000 gives 0.6.
                val progress = (elapsed + SystemClock.uptimeMillis() - startedAt).toFloat() / duration
                // On reaching full, finish runs once and the tick is not posted again.
                if (progress >= 1f) {
                    finish()
                } else {
                    front.scaleX = progress
                    // A 16 ms FRAME redraws about 60 times a second.
                    clock.postDelayed(this, FRAME)
                }
            }
        }

        init {
            addView(View(context).apply { setBackgroundColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF)) }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(front, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.START))
        }

        /** Also applies to a bar that is running. */
        fun setDuration(duration: Long) {
            // A new duration is used from the next tick. If the time already run is past it, the
            // bar finishes on that tick.
            this.duration = duration
        }

        internal fun start() {
            // start always begins from empty, even for a bar that was part-filled.
            setEmpty()
            resume()
        }

        /** Stops the bar where it is, without moving on. */
        internal fun pause() {
            // Without this check, a second pause would add the same time to elapsed again.
            if (!running) return
            clock.removeCallbacks(tick)
            elapsed += SystemClock.uptimeMillis() - startedAt
            running = false
        }

        internal fun resume() {
            // Without this check, a second resume would post a second tick loop and reset
            // startedAt.
            if (running) return
            startedAt = SystemClock.uptimeMillis()
            running = true
            clock.post(tick)
        }

        internal fun setFull() {
            pause()
            front.scaleX = 1f
        }

        internal fun setEmpty() {
            pause()
            elapsed = 0L
            front.scaleX = 0f
        }

        /** Fills the bar at once and moves on, as if its time were up. */
        internal fun finish() {
            setFull()
            onFinished?.invoke()
        }
    }

    private val bars = ArrayList<PausableProgressBar>()
    private var listener: StoriesListener? = null
    private var current = -1
    private var storyIndex = -1

    init {
        orientation = HORIZONTAL
    }

    /**
     * One bar per story; storyIndex is the page's position, for the log.
     */
    fun setStoriesCountDebug(storiesCount: Int, multiStoryIndex: Int) {
        storyIndex = multiStoryIndex
        // Old bars are paused first so their pending ticks cannot call onFinished after removal.
        bars.forEach { it.pause() }
        bars.clear()
        removeAllViews()
        // A current of -1 means no bar is started, so pause, resume and skip do nothing until
        // startStories.
        current = -1
        // The gap is 2 dp, e.g. 6 px at density 3. It goes before every bar but the first.
        val gap = (resources.displayMetrics.density * 2).toInt()
        for (i in 0 until storiesCount) {
            val bar = PausableProgressBar(context)
            // Each bar reports its own index, captured here.
            bar.onFinished = { onBarFinished(i) }
            // A width of 0 with weight 1 gives every bar an equal share.
            addView(bar, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f).apply { if (i > 0) marginStart = gap })
            bars.add(bar)
        }
        Logger.d(TAG, "page $storyIndex: $storiesCount stories")
    }

    fun setAllStoryDuration(duration: Long) {
        bars.forEach { it.setDuration(duration) }
    }

    fun setStoriesListener(listener: StoriesListener) {
        this.listener = listener
    }

    fun getProgressWithIndex(index: Int): PausableProgressBar = bars[index]

    fun startStories() = startStories(0)

    /**
     * Shows the stories before `from` as seen and starts the bar of `from`.
     */
    fun startStories(from: Int) {
        // An index out of range is ignored, including when there are no bars.
        if (from !in bars.indices) return
        bars.forEachIndexed { i, bar -> if (i < from) bar.setFull() else bar.setEmpty() }
        current = from
        bars[from].start()
    }

    fun pause() {
        bars.getOrNull(current)?.pause()
    }

    fun resume() {
        bars.getOrNull(current)?.resume()
    }

    /** Ends the current story now and moves on. */
    fun skip() {
        // skip goes through onBarFinished, so it reports onNext or onComplete like a bar that ran
        // out.
        bars.getOrNull(current)?.finish()
    }

    /** Goes back one story: the current and the previous bar restart from empty. */
    fun reverse() {
        if (current !in bars.indices) return
        // On the first story the bar restarts from empty and onPrev is not reported.
        bars[current].setEmpty()
        if (current > 0) {
            current--
            bars[current].start()
            listener?.onPrev()
        } else {
            bars[current].start()
        }
    }

    /** Stops all bars for good, e.g. when the page leaves the screen; nothing is reported. */
    fun abandon() {
        // current is kept as it was.
        bars.forEach { it.pause() }
    }

    private fun onBarFinished(index: Int) {
        // A finish from any bar other than the current one is ignored, so it cannot move the page
        // on.
        if (index != current) return
        if (index + 1 < bars.size) {
            current = index + 1
            bars[current].start()
            listener?.onNext()
        } else {
            // After the last story current stays on it and its bar stays full.
            listener?.onComplete()
        }
    }

    companion object {
        private const val TAG = "StoriesProgressView"
        /**
         * Bars run for 2000 ms unless setAllStoryDuration sets otherwise.
         */
        private const val DEFAULT_DURATION = 2000L
        private const val FRAME = 16L
    }
}
