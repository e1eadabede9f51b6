/*
 * Shows one piece of HTML content, chosen by an id passed in the fragment arguments, with a close
 * button that runs the activity's back handling. onCreateView reads the id, hides the title and
 * body behind a progress bar, and asks GetContentRepository to fetch it. The repository's callback
 * then calls ready, either with the fetched title and content or with a localized warning. ready
 * swaps the progress bar for the two text views and renders both strings as HTML.
 */
package com.velvania.shopper.app_modules.content

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBinding
import com.velvania.shopper.model.response.ContentHtmlResponse
import com.velvania.shopper.util.Logger

class ContentViewerFragment : LocalizedFragment() {
    private val TAG = ContentViewerFragment::class.java.simpleName
    private lateinit var binding: FragmentVelvaniaSettingViewerBinding
    private lateinit var contentId: String

    companion object {

        /**
         * The "content_id" key must match the key read in onCreateView, or the fragment fetches
         * with an empty id.
         */
        fun newInstance(contentId: String): ContentViewerFragment {
            val contentViewerFragment = ContentViewerFragment()
            val args = Bundle()
            args.putString("content_id", contentId)
            contentViewerFragment.arguments = args
            return contentViewerFragment
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_velvania_setting_viewer, container, false)
        Logger.d(TAG, "content provider on create view")
        // A missing argument becomes an empty string, and that empty id is still sent to the
        // repository.
        contentId = arguments?.getString("content_id") ?: ""

        val contentRepository = GetContentRepository(object : GetContentCallback {
            override fun getContentFailed(message: String) {
                // The repository's failure message is ignored here, so every failure shows the
                // same warning title and text.
                ready(getString(R.string.warning), getString(R.string.couldnt_find_content))
            }

            override fun getContentSuccess(item: ContentHtmlResponse?, contentId: String) {
                // A null response, data or field becomes an empty string, so this path shows blank
                // text instead of the warning.
                ready(item?.data?.title ?: "", item?.data?.content ?: "")
            }
        })
        // The loading state is set before the request starts, so the later ready call is what
        // reveals the text.
        loading()
        contentRepository.getContent(contentId)

        binding.closeButton.setOnClickListener { activity?.onBackPressed() }
        return binding.root
    }

    private fun loading() {
        binding.apply {
            title.visibility = View.GONE
            body.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    private fun ready(title: String, body: String) {
        binding.apply {
            this.title.visibility = View.VISIBLE
            this.body.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
            // FROM_HTML_MODE_COMPACT exists only from API 24, so older devices use the
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                this.title.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
                this.body.text = Html.fromHtml(body, Html.FROM_HTML_MODE_COMPACT)
            } else {
                this.title.text = Html.fromHtml(title)
                this.body.text = Html.fromHtml(body)
            }
        }
    }

}
