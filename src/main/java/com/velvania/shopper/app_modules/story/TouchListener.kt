package com.velvania.shopper.app_modules.story

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.View

import androidx.media3.common.util.UnstableApi

import com.velvania.shopper.R

/**
 * Touches on the left and right halves of a story page. Holding pauses the story and hides the
 * overlay; a release within the fragment's limit counts as a tap, which shows the previous or
 * the next item, while a longer hold only resumes the story. Taps wait until the story is loaded.
 */
@UnstableApi
class TouchListener(
    private val fragment: StoryDisplayFragment,
    private val activity: Activity
) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The press time is kept on the fragment so ACTION_UP can measure the hold.
                fragment.pressTime = System.currentTimeMillis()
                fragment.pauseCurrentStory()
                fragment.hideStoryOverlay()
                return true
            }
            MotionEvent.ACTION_UP -> {
                fragment.showStoryOverlay()
                fragment.resumeCurrentStory()
                // A release sooner than limit ms counts as a tap, e.g. 300 ms with a limit of 500.
                val isTap = System.currentTimeMillis() - fragment.pressTime < fragment.limit
                if (isTap && fragment.isLoaded && !activity.isFinishing) {
                    // The "next" view goes forward; any other view goes back.
                    if (view.id == R.id.next) fragment.showNextItem() else fragment.showPreviousItem()
                }
                return isTap
            }
            // A cancel, such as the pager taking over the gesture, only resumes and never changes
            // the item.
            MotionEvent.ACTION_CANCEL -> {
                fragment.showStoryOverlay()
                fragment.resumeCurrentStory()
                return true
            }
        }
        // Other actions, such as moves, are not consumed.
        return false
    }
}
