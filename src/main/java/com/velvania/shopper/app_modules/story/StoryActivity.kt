package com.velvania.shopper.app_modules.story

import android.os.Bundle
import android.util.SparseIntArray

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.media3.common.util.UnstableApi
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.velvania.shopper.R
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.databinding.ActivityStoryBinding
import com.velvania.shopper.model.IndexItem

/**
 * The stories of the home page, one page per story balloon (ShowcaseFragment.allStoryItems),
 * opened at the tapped balloon (CLICKED_POSITION). Each page shows its items in turn and asks to
 * move on after its last one; after the last page the activity closes.
 */
@UnstableApi
class StoryActivity : AppCompatActivity(), PageViewOperator {

    private lateinit var binding: ActivityStoryBinding
    private lateinit var viewPager: ViewPager2
    /**
     * This is a copy taken when the activity is built, so later changes to allStoryItems do not
     * change the page count.
     */
    private val stories: ArrayList<IndexItem.OptionsBean> = ArrayList(ShowcaseFragment.allStoryItems)

    companion object {
        /** The item each page shows, by page position; a page comes back to its item. */
        val progressState = SparseIntArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_story)
        // The state is static, so it is cleared here to keep page positions from an earlier
        // opening out.
        progressState.clear()
        // With no stories it finishes before viewPager is set, and nothing below runs.
        if (stories.isEmpty()) {
            finish()
            return
        }
        viewPager = findViewById(R.id.story_view_pager)
        viewPager.adapter = StoryPagerAdapter()
        // An out-of-range position is clamped, e.g. 7 with 5 stories opens page 4. The range is
        // valid only because stories is not empty here.
        val position = intent.getIntExtra("CLICKED_POSITION", 0).coerceIn(0, stories.size - 1)
        // The first page opens without a scroll animation.
        viewPager.setCurrentItem(position, false)
    }

    override fun backPageView() {
        if (viewPager.currentItem > 0) {
            viewPager.setCurrentItem(viewPager.currentItem - 1, true)
        }
    }

    override fun nextPageView() {
        if (viewPager.currentItem < stories.size - 1) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            finish()
        }
    }

    /**
     * FragmentStateAdapter recreates pages by position, which newInstance is given.
     */
    private inner class StoryPagerAdapter : FragmentStateAdapter(this) {
        override fun getItemCount(): Int = stories.size

        override fun createFragment(position: Int): Fragment =
            StoryDisplayFragment.newInstance(position, stories[position])
    }
}
