/*
 * Shows either a setting value fetched by key or a content item fetched by id, rendered from HTML,
 * with an optional checkbox whose state is sent back when the screen closes. onCreateView reads
 * the arguments written by newInstance, adjusts the title, attaches the view model observers and
 * then starts exactly one of the two loads. Each successful response fills the body and then calls
 * setCheckBox. The close button publishes the checkbox state on RxBus under the return key and
 * then navigates back.
 */
package com.velvania.shopper.app_modules.kvkk

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage

import es.dmoral.toasty.Toasty

class VelvaniaSettingViewerFragment : LocalizedFragment() {
    private lateinit var binding: FragmentVelvaniaSettingViewerBinding
    private lateinit var viewModel: VelvaniaSettingViewModel
    private val TAG: String = VelvaniaSettingViewerFragment::class.java.simpleName

    /**
     * Filled from the fragment arguments in onCreateView; an empty string stands for an argument
     * that was not supplied.
     */
    private var settingKey: String =""
    private var contentId: String =""
    private var returnKey: String =""
    private var checkBoxText: String =""
    private var previousPage: String =""
    private var isChecked: Boolean = false
    private var isWebView: Boolean = false

    private fun observeOperation() {
        // The body and the progress bar swap visibility, so only one of them shows while a request
        // runs.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                binding.body.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            } else {
                binding.body.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            }
        }
        // On a request error the title, divider and checkbox are hidden, leaving only the toast
        // and an empty body.
        viewModel.requestErrorManager.observe(viewLifecycleOwner) {
            context?.let {
                binding.title.visibility = View.GONE
                binding.line.visibility = View.GONE
                binding.checkBox.visibility = View.GONE
                Toasty.error(it, getString(R.string.something_went_wrong_try_again)).show()
            }
        }
        viewModel.settingResponse.observe(viewLifecycleOwner) { settingResponse ->
            when (settingResponse) {
                is Result.Success -> {
                    // Only a Success result whose payload has success true fills the body; a false
                    // flag shows the API message, and any other Result case is ignored.
                    if (settingResponse.data?.success == true) {
                        val desc: String = settingResponse.data.data?.value ?: ""
                        // API 24 and newer use the flag-taking fromHtml overload; older devices
                        // fall back to the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.body.text = Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT)
                        } else {
                            binding.body.text = Html.fromHtml(desc)
                        }
                        // The checkbox is set up only after the text arrives, so it does not
                        // appear above an empty body.
                        setCheckBox()
                    } else {
                        context?.let {
                            Toasty.error(it, settingResponse.data?.message.getApiMessage()).show()
                        }
                    }
                }
                else -> {}
            }
        }

        // The content path fills the title as well as the body, because setViews leaves the title
        // in place when no setting key is given.
        viewModel.contentResponse.observe(viewLifecycleOwner) { baseResponse ->
            if (baseResponse.success == true) {
                val title = baseResponse.data?.title ?: ""
                val content = baseResponse.data?.content ?: ""
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    binding.webView.visibility = View.GONE
                    binding.title.text = Html.fromHtml(title, Html.FROM_HTML_MODE_COMPACT)
                    binding.body.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    binding.webView.visibility = View.GONE
                    binding.title.text = Html.fromHtml(title)
                    binding.body.text = Html.fromHtml(content)
                }
                // In web view mode the raw content HTML replaces the text body;
                // loadDataWithBaseURL is given a null base URL, so relative links in the content
                // have no base to resolve against.
                if (isWebView) {
                    binding.body.visibility = View.GONE
                    binding.webView.visibility = View.VISIBLE
                    binding.webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null)
                }
                setCheckBox()
            } else {
                context?.let {
                    Toasty.error(it, baseResponse.message.getApiMessage()).show()
                }
            }
        }
    }

    private fun setCheckBox() {
        // The checkbox is hidden when there is no label, or when the previous page equals
        // PreviousPage.googleOrFacebookLogin, even if a label was passed.
        if (checkBoxText.isEmpty() || previousPage == PreviousPage.googleOrFacebookLogin) {
            binding.checkBox.visibility = View.GONE
        } else {
            binding.checkBox.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.checkBox.text =
                    Html.fromHtml(checkBoxText, Html.FROM_HTML_MODE_COMPACT)
            } else {
                binding.checkBox.text = Html.fromHtml(checkBoxText)
            }
            // This resets the box to the checked state passed in the arguments each time this
            // method runs.
            binding.checkBox.isChecked = isChecked
        }
    }

    private fun setListeners() {
        binding.closeButton.setOnClickListener {
            // A result is published only when both a label and a return key exist; with an empty
            // returnKey the button just goes back.
            if (checkBoxText.isNotEmpty() && returnKey.isNotEmpty()) {
                val checkBoxChecked =  binding.checkBox.isChecked
                val result = Events.LoginCustomizeCheckBoxChanged(
                    returnKey = returnKey,
                    checkStatus = checkBoxChecked
                )
                RxBus.publish(result) // Fragment sonuç döndürmek için
            }
            // Back navigation happens in every case, after any publish.
            activity?.onBackPressed()
        }
    }

    private fun setViews() {
        if (settingKey.isNotEmpty()) {
            // Only the "KvkkMesaj" key gets the fixed title resource; any other non-empty key
            // hides the title and divider, since a setting response carries no title.
            if (settingKey == "KvkkMesaj") {
                binding.title.setText(R.string.kvkk_title)
            } else {
                binding.title.visibility = View.GONE
                binding.line.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_velvania_setting_viewer, container, false)
        // The view model is scoped to this fragment, so it lives as long as the fragment does.
        viewModel = ViewModelProvider(this).get(VelvaniaSettingViewModel::class.java)
        AnalyticsFunctions.screen("kvkk_mesaj")
        arguments?.let {
            settingKey = it.getString("setting_key") ?: ""
            contentId = it.getString("content_id") ?: ""
            returnKey = it.getString("return_key") ?: ""
            checkBoxText = it.getString("check_box_text") ?: ""
            // getBoolean returns false when the key is absent.
            isChecked = it.getBoolean("is_checked")
            isWebView =  it.getBoolean("is_web_view")
            previousPage =  it.getString("previous_page") ?: ""
        }
        Logger.d(TAG, "settingKey: $settingKey,contentId: $contentId, returnKey: $returnKey, checkBoxText: $checkBoxText, isChecked: $isChecked, previousPage: $previousPage")
        setViews()
        observeOperation()
        // An empty setting key selects the content path, for example settingKey "" with contentId
        // "12" calls getContentById("12"); any non-empty key fetches the setting and ignores
        // contentId.
        if (settingKey.isEmpty()) {
            Logger.d(TAG, "content çekilecek, id:$contentId")
            viewModel.getContentById(contentId)
        } else {
            Logger.d(TAG, "setting çekilecek, id:$settingKey")
            viewModel.getSettingByKey(settingKey)
        }
        setListeners()
        return binding.root
    }

    companion object {
        /**
         * Writes the argument keys that onCreateView reads; a null previousPage is stored as null
         * and read back as an empty string.
         */
        fun newInstance(
            settingKey: String,
            contentId: String,
            returnKey: String,
            checkBoxText: String,
            isChecked: Boolean,
            isWebView: Boolean = false,
            previousPage: String? = null
        ): VelvaniaSettingViewerFragment {
            val fragment = VelvaniaSettingViewerFragment()
            val args = Bundle().apply {
                putString("setting_key", settingKey)
                putString("content_id", contentId)
                putString("return_key", returnKey)
                putString("check_box_text", checkBoxText)
                putBoolean("is_checked", isChecked)
                putBoolean("is_web_view", isWebView)
                putString("previous_page", previousPage)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
