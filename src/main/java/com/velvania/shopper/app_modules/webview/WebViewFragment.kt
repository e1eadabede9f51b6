/*
 * onCreateView reads the url from the arguments and configures the WebView in setWebView before
 * loading anything. It then hands the view to setChildFragmentView. Each navigation request passes
 * through shouldOverrideUrlLoading to handleUrl. Page start and finish drive the progress view and
 * the title. Back presses walk the WebView history first, and the mobileApp bridge publishes cart
 * counts on RxBus.
 */
package com.velvania.shopper.app_modules.webview

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentWebviewBinding
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.isShopHost
import com.velvania.shopper.util.urlWithUserLoginSafety

/**
 * An in-app page of the shop's own site. Links on the site stay in this WebView; PDFs open in the
 * PDF viewer, phone and mail links in their apps, and any other host goes through openWebview,
 * which opens it in a custom tab.
 */
class WebViewFragment : BaseFragment() {
    private val TAG = WebViewFragment::class.java.simpleName

    private lateinit var binding: FragmentWebviewBinding
    private var url: String = ""

    companion object {
        /**
         * The url travels in the arguments Bundle, which the framework restores when it recreates
         * the fragment.
         */
        fun newInstance(url: String): WebViewFragment {
            val fragment = WebViewFragment()
            val bundle = Bundle()
            bundle.putString("url", url)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A missing argument gives an empty string.
        url = arguments?.getString("url") ?: ""
        binding = FragmentWebviewBinding.inflate(inflater, container, false)

        AnalyticsFunctions.screen("webview")
        setTitle("")
        // Settings, clients and the bridge are in place before loadUrl, so the first page already
        // uses them.
        setWebView()
        Logger.d(TAG, "webview url : $url")
        // Only the loaded address passes through urlWithUserLoginSafety. The url field and the log
        // keep the raw value.
        binding.webView.loadUrl(url.urlWithUserLoginSafety())

        return setChildFragmentView(binding.root)
    }

    private fun setWebView() {
        binding.webView.apply {
            // JavaScript must be on for page scripts to call the mobileApp bridge.
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Together with useWideViewPort, the page is laid out at its viewport width and zoomed
            // out to fit the screen.
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.defaultTextEncodingName = "utf-8"
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    binding.progress.visibility = View.VISIBLE
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    binding.progress.visibility = View.GONE
                    view?.title?.let { if (it.isNotBlank() && url?.contains(it) != true) setTitle(it) }
                }

                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Returning true stops the WebView from loading the url itself.
                    return handleUrl(url)
                }
            }
            // Page scripts reach the bridge as window.mobileApp, for example
            // mobileApp.changedCartCount(3).
            addJavascriptInterface(WebAppInterface(), "mobileApp")
        }
    }

    /**
     * True when the url left the WebView for another screen; false lets the WebView load it.
     */
    private fun handleUrl(url: String): Boolean {
        Logger.d(TAG, "shouldOverrideUrlLoading: $url")
        // The order matters. tel and mailto links come first, then PDFs, even on the shop's host,
        // then any foreign host. Only non-PDF shop pages reach false.
        return when {
            url.startsWith("tel:") || url.startsWith("mailto:") -> {
                try {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                } catch (e: Exception) {
                    Logger.d(TAG, e.message)
                }
                true
            }
            url.isPdf() -> {
                // If the fragment has no context, nothing opens, yet the load is still cancelled.
                context?.let { Toolkt.openPdf(url, it) }
                true
            }
            !requireContext().isShopHost(url) -> {
                openWebview(url)
                true
            }
            else -> false
        }
    }

    override fun onBackPressed() {
        // Back steps through the page history before leaving the fragment.
        if (binding.webView.canGoBack()) binding.webView.goBack() else super.onBackPressed()
    }

    // Bridge for the site's pages: a cart change on the page updates the basket badge.
    private inner class WebAppInterface {
        /**
         * JavaScript numbers reach the bridge as Double.
         */
        @JavascriptInterface
        fun changedCartCount(cartCount: Double) {
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
        }
    }
}
