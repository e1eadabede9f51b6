/*
 * Shows one page of a stories viewer: the image and video items of one IndexItem.OptionsBean,
 * advanced by a segmented StoriesProgressView. The host activity must implement PageViewOperator,
 * and the fragment hands control to it when it runs past the first or last item. The current item
 * index, counter, is saved per page in StoryActivity.progressState, so a page that is shown again
 * continues where it stopped. Images load through Glide and start the progress bar once loading
 * ends, whether it worked or failed. Each video gets a fresh ExoPlayer, and the player's loading
 * callbacks pause the bar, resume it and resize the current segment.
 */
package com.velvania.shopper.app_modules.story

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.showcase.ShowcaseFragment
import com.velvania.shopper.app_modules.story.customview.StoriesProgressView
import com.velvania.shopper.databinding.FragmentStoryDisplayBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.StoryItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import es.dmoral.toasty.Toasty

/**
 * Media3 marks parts of ExoPlayer as unstable, and code that uses them must opt in with this
 * annotation. The progress view calls back into this class through onNext, onPrev and onComplete,
 * which move counter.
 */
@UnstableApi
class StoryDisplayFragment : Fragment(), StoriesProgressView.StoriesListener {
    /**
     * Set in onAttach by casting the host context, so attaching to a host that does not implement
     * PageViewOperator throws ClassCastException.
     */
    private var pageViewOperator: PageViewOperator? = null

    var limit: Long = 500
    /**
     * Index of the current item. onNext can push it to stories.size, one past the last item, so
     * every lookup checks counter < stories.size first.
     */
    private var counter = 0
    /**
     * Set to the current time each time the video player starts loading.
     */
    var pressTime: Long = 0
    /**
     * Set to true once Glide finishes an image load, whether it succeeded or failed.
     */
    internal var isLoaded = false

    private lateinit var mContext: Context

    /**
     * Page index of this fragment. It is the key into StoryActivity.progressState and falls back
     * to 0 when there are no arguments.
     */
    private val position: Int by lazy {
        arguments?.getInt(EXTRA_POSITION) ?: 0
    }

    /**
     * The fragment must be created through newInstance. Without the parcelable argument the cast
     * to the non-null type fails.
     */
    private val optionsBean: IndexItem.OptionsBean by lazy {
        arguments?.getParcelable<IndexItem.OptionsBean>(EXTRA_STORY_INFO) as IndexItem.OptionsBean
    }

    private val stories: ArrayList<StoryItem> by lazy {
        optionsBean.story_items
    }
    /**
     * Turns true after a video finishes loading. Until then onResume keeps a video item paused.
     */
    private var onVideoPrepared = false
    /**
     * True between onResume and onPause. Playback only starts while it is set.
     */
    private var onResumeCalled: Boolean = false

    private var TAG: String = StoryDisplayFragment::class.java.simpleName
    private var simpleExoPlayer: ExoPlayer? = null
    private var mediaDataSourceFactory: CacheDataSource.Factory? = null

    private var _binding: FragmentStoryDisplayBinding? = null
    /**
     * Valid from onCreateView until onDestroy clears _binding. Reading it outside that window
     * throws.
     */
    internal val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)

        pageViewOperator = context as PageViewOperator

        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentStoryDisplayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released together with the view, but the field keeps its reference.
        simpleExoPlayer?.let { exoPlayer ->
            exoPlayer.release()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.storyDisplayVideo.useController = false
        setUpUi()
    }

    override fun onStart() {
        super.onStart()
        // Restores the saved item index, so a page the user comes back to continues at the item
        // where it was left.
        counter = restorePosition()
    }

    override fun onPause() {
        super.onPause()
        onResumeCalled = false
        simpleExoPlayer?.playWhenReady = false
        binding.storiesProgressView.abandon()
    }

    override fun onResume() {
        super.onResume()
        onResumeCalled = true
        // A video story that is not prepared yet stays paused until its player reports loading finished
        if (!(counter < stories.size && stories[counter].isVideo() == true && !onVideoPrepared)) {
            // Rewinds to 10 ms into the media before playback starts again.
            simpleExoPlayer?.seekTo(10)
            simpleExoPlayer?.playWhenReady = true
        } else {
            simpleExoPlayer?.playWhenReady = false
            return
        }
        // Reads the saved index again. If the page had run past its end, it restarts at 0: with 3
        // items and counter 3, the page shows item 0.
        counter = if (counter < stories.size) {
            StoryActivity.progressState[arguments?.getInt(EXTRA_POSITION) ?: 0]
        } else {
            0
        }
        // Reloads the current item, which also restarts the progress bar at segment counter.
        updateStory()
    }

    /**
     * Called while a video is loading and before a showcase handoff, so neither the video nor the
     * progress bar moves on.
     */
    fun pauseCurrentStory() {
        simpleExoPlayer?.playWhenReady = false
        binding.storiesProgressView.pause()
    }

    fun resumeCurrentStory() {
        // Calls that arrive while the fragment is not resumed are ignored.
        if (onResumeCalled) {
            simpleExoPlayer?.playWhenReady = true
            showStoryOverlay()
            binding.storiesProgressView.resume()
        }
    }

    override fun onNext() {
        // Lets counter grow only up to stories.size. With 3 items and counter 2, counter becomes 3
        // and nothing loads, and onResume later treats that value as a finished page.
        if (stories.size >= counter + 1) {
            counter += 1
        } else {
            return
        }
        if (counter < stories.size) {
            savePosition(counter)
            updateStory()
        }
    }

    override fun onPrev() {
        // Nothing happens on the first item. Going back a page goes through showPreviousItem
        // instead.
        if (counter - 1 < 0) {
            return
        }
        // Stepping back only happens while counter points at a real item.
        if (counter < stories.size) {
            counter--
            savePosition(counter)
            updateStory()
        }
    }

    /**
     * The last segment is done: the player is released and the host moves to the next page.
     */
    override fun onComplete() {
        simpleExoPlayer?.release()
        pageViewOperator?.nextPageView()
    }


    private fun savePosition(pos: Int) {
        StoryActivity.progressState.put(position, pos)
    }

    private fun restorePosition(): Int {
        return StoryActivity.progressState[position]
    }

    private fun setUpUi() {
        // One TouchListener instance handles both the previous and the next tap areas.
        val olTouchListener = TouchListener(this, requireActivity())
        binding.previous.setOnTouchListener(olTouchListener)
        binding.next.setOnTouchListener(olTouchListener)
        // Passes the number of segments and the page position, which is -1 when there are no
        // arguments.
        binding.storiesProgressView?.setStoriesCountDebug(
            stories.size,
            arguments?.getInt(EXTRA_POSITION) ?: -1
        )
        // Every segment starts at 10 s. A video's segment is later changed to the video's own
        // duration.
        binding.storiesProgressView?.setAllStoryDuration(10000L)
        binding.storiesProgressView?.setStoriesListener(this)
        Glide.with(this).load(optionsBean.image).circleCrop()
            .into(binding.storyDisplayProfilePicture)
        binding.storyDisplayNick.text = optionsBean.name
        binding.scrollUpLinearLayout.setOnClickListener {
            storyAction()
        }
        binding.dismissTheStoryLinearLayout.setOnClickListener {
            activity?.finish()
        }

        // In right-to-left languages these views are mirrored by turning them 180 degrees around
        // the Y axis.
        if (CustomerValues.isCurrentLanguageRTL()) {
            binding.storyDisplayImage.rotationY = 180f
            binding.storyDisplayProfile.rotationY = 180f
            binding.storyViewContainer.rotationY = 180f
        }
    }

    /**
     * Picks the action from the current item's type, and unknown types do nothing. The category,
     * newproducts and discounted types leave the item's name, type and id in static fields on
     * ShowcaseFragment and then close the activity. Only newproducts and discounted pause the
     * story first.
     */
    internal fun storyAction() {
        when (stories[counter].type) {
            "product" -> {
                if (stories[counter].type_id == null) {
                    return
                }
                goToProductDetail()
            }

            "category" -> {
                ShowcaseFragment.storyTitle = stories[counter].name
                ShowcaseFragment.storyType = stories[counter].type
                ShowcaseFragment.storyTypeId = stories[counter].type_id
                activity?.finish()
            }

            "newproducts" -> {
                pauseCurrentStory()
                ShowcaseFragment.storyTitle = stories[counter].name
                ShowcaseFragment.storyType = stories[counter].type
                ShowcaseFragment.storyTypeId = stories[counter].type_id
                activity?.finish()
            }

            "discounted" -> {
                pauseCurrentStory()
                ShowcaseFragment.storyTitle = stories[counter].name
                ShowcaseFragment.storyType = stories[counter].type
                ShowcaseFragment.storyTypeId = stories[counter].type_id
                activity?.finish()
            }

            "content" -> {
                goToUrl()
            }
        }
    }

    /**
     * Does nothing when the item has no type_id or the fragment has no context.
     */
    private fun goToProductDetail() {
        stories[counter].type_id?.let { typeId ->
            val intent = context?.let {
                ProductDetailActivity.intentData(
                    it,
                    typeId,
                    PreviousPage.index
                )
            }
            if (intent != null) {
                context?.startActivity(intent)
            }
        }
    }

    /**
     * For content items, type_id holds the address that is opened with ACTION_VIEW. If no app can
     * handle it, the failure is only logged and the story stays on screen.
     */
    private fun goToUrl() {
        Logger.e("TAG", "type id: " + stories[counter].type_id)
        val browserIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(stories[counter].type_id)
        )
        try {
            startActivity(browserIntent)
        } catch (e: ActivityNotFoundException) {
            Logger.e(TAG, "no activity for type id: " + stories[counter].type_id)
        }
    }

    /**
     * Stops the current player and then shows either the video or the image view for counter.
     * Image items start the progress bar from Glide's callbacks. Video items leave pausing and
     * resuming of the bar to the player listener set up in initializePlayer.
     */
    private fun updateStory() {
        val binding = this.binding
        changeScrollUpLayoutVisibility()
        simpleExoPlayer?.stop()

        if (stories[counter].isVideo() == true) {
            binding?.storyDisplayVideo?.show()
            binding?.storyDisplayImage?.gone()
            binding?.storyDisplayVideoProgress?.show()
            initializePlayer()
        } else {
            binding?.storyDisplayVideo?.gone()
            binding?.storyDisplayVideoProgress?.gone()
            binding?.storyDisplayImage?.show()
            Glide.with(requireActivity()).load(stories[counter].image).listener(
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        isLoaded = true
                        context?.let {
                            Toasty.warning(
                                it,
                                it.resources.getString(R.string.error)
                            ).show()
                        }
                        // Starts the progress bar at the current segment. Index 0 uses the form
                        // without an argument.
                        if (counter == 0) {
                            binding?.storiesProgressView?.startStories()
                        } else {
                            binding?.storiesProgressView?.startStories(counter)
                        }
                        // Returning false lets Glide go on with its default handling of the
                        // target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        isLoaded = true
                        if (counter == 0) {
                            binding?.storiesProgressView?.startStories()
                        } else {
                            binding?.storiesProgressView?.startStories(counter)
                        }
                        return false
                    }
                }).into(binding.storyDisplayImage)
        }
    }

    private fun changeScrollUpLayoutVisibility() {
        // The action area is hidden when the item lacks a type or a type_id, so storyAction is
        // only offered when both are present.
        if (stories[counter].type_id.isNullOrEmpty() || stories[counter].type.isNullOrEmpty()) {
            binding.scrollUpContainer.gone()
        } else {
            binding.scrollUpContainer.show()
        }
    }

    internal fun showStoryOverlay() {
        // Animates only from fully hidden (alpha 0) to shown. An overlay caught mid-fade, for
        // example at alpha 0.5, is left alone, so repeated calls do not restart the animation.
        if (binding.storyOverlay != null && binding.storyOverlay.alpha == 0f) binding.storyOverlay.animate()
            .setDuration(100).alpha(1f).start()
    }

    internal fun hideStoryOverlay() {
        if (binding.storyOverlay != null && binding.storyOverlay.alpha == 1f) binding.storyOverlay.animate()
            .setDuration(200).alpha(0f).start()
    }

    /**
     * On the last item the host moves to the next page. Otherwise the progress view skips the
     * current segment.
     */
    internal fun showNextItem() {
        if (counter == stories.size - 1) {
            pageViewOperator?.nextPageView()
        } else {
            binding.storiesProgressView?.skip()
        }
    }

    /**
     * On the first item the host goes back a page. Otherwise the progress view steps back one
     * segment.
     */
    internal fun showPreviousItem() {
        if (counter == 0) {
            pageViewOperator?.backPageView()
        } else {
            binding.storiesProgressView?.reverse()
        }
    }

    /**
     * Builds a new player for each video item and releases the one before it. The video's address
     * comes from the item's image field.
     */
    private fun initializePlayer() {
        simpleExoPlayer?.release()
        simpleExoPlayer = null
        simpleExoPlayer = ExoPlayer.Builder(mContext).build()
        mediaDataSourceFactory =
            CacheDataSource.Factory().setCache(
                VelvaniaApplication.simpleCache
            )
                .setUpstreamDataSourceFactory(
                    DefaultHttpDataSource.Factory().setUserAgent(
                        Util.getUserAgent(mContext, getString(R.string.app_name))
                    )
                )
        val mediaSource = MediaItem.fromUri(Uri.parse(stories[counter].image))
        simpleExoPlayer?.setMediaItem(mediaSource)
        simpleExoPlayer?.prepare()
        // While the fragment is not resumed the player is prepared but not started.
        if (onResumeCalled) {
            simpleExoPlayer?.playWhenReady = true
        }
        binding.storyDisplayVideo.setShutterBackgroundColor(Color.BLACK)
        binding.storyDisplayVideo.player = simpleExoPlayer
        simpleExoPlayer?.addListener(object : Player.Listener {
            // While the video is buffering the progress bar is paused. When loading stops, the
            // segment is resized to the player's duration (10000 ms if the player is gone) and
            // playback resumes, so a 7 s video gets a 7000 ms segment.
            override fun onLoadingChanged(isLoading: Boolean) {
                if (isLoading) {
                    binding.storyDisplayVideoProgress.show()
                    pressTime = System.currentTimeMillis()
                    pauseCurrentStory()
                } else {
                    binding.storyDisplayVideoProgress.gone()
                    binding.storiesProgressView.getProgressWithIndex(counter)
                        .setDuration(simpleExoPlayer?.duration ?: 10000L)
                    // From here on, onResume no longer holds this page's video paused.
                    onVideoPrepared = true
                    resumeCurrentStory()
                }
            }

            // A video that cannot play is skipped like a tap forward: on the last item the host
            // moves to the next page, otherwise the next segment starts.
            override fun onPlayerError(error: PlaybackException) {
                binding.storyDisplayVideoProgress.gone()
                if (counter == stories.size - 1) {
                    pageViewOperator?.nextPageView()
                } else {
                    binding.storiesProgressView.skip()
                }
            }
        })
    }

    companion object {
        private const val EXTRA_STORY_INFO = "EXTRA_STORY_INFO"
        private const val EXTRA_POSITION = "EXTRA_POSITION"

        /**
         * Stores the page position and the story data as arguments. The lazy position and
         * optionsBean properties read them back, so the fragment must be created here.
         */
        fun newInstance(position: Int, story: IndexItem.OptionsBean): StoryDisplayFragment {
            val fragment = StoryDisplayFragment()
            val args = Bundle()
            args.putInt(EXTRA_POSITION, position)
            args.putParcelable(EXTRA_STORY_INFO, story)
            fragment.arguments = args
            return fragment
        }
    }
}
