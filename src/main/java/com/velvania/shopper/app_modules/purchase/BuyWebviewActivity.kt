package com.velvania.shopper.app_modules.purchase

import android.annotation.SuppressLint
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.velvania.shopper.util.Logger

/**
 * The checkout: shows the shop's order/payment page given in the "url" extra. The page ends the
 * checkout by going to its return address (returnParameter=exitAndroidWebview), which closes this
 * screen; without a url there is nothing to show.
 */
class BuyWebviewActivity : AppCompatActivity() {

    private val TAG = BuyWebviewActivity::class.java.simpleName
    private lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The client is set before the first load, so every navigation of the checkout passes
        // through the exit check.
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Logger.d(TAG, "shouldOverrideUrlLoading: $url")
                // Returning true keeps the WebView from loading the exit address itself.
                if (isExitUrl(url)) {
                    finish()
                    return true
                }
                // Any other address loads in this WebView rather than in an outside browser.
                return false
            }
        }
        val url = intent.getStringExtra("url")
        // The url is checked only after setup. A missing or blank url finishes the screen at once.
        if (url.isNullOrBlank()) {
            Logger.c(TAG, "ödeme sayfası adresi yok.")
            finish()
            return
        }
        Logger.d(TAG, "url : $url")
        webView.loadUrl(url)
    }

    // The return address itself, not a page that only carries it as its returnParameter.
    private fun isExitUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        // The address matches when exitAndroidWebview is its last path segment or its host, as in
        // ".../pay/exitAndroidWebview". A query value alone does not match.
        return uri.lastPathSegment == "exitAndroidWebview" || uri.host == "exitAndroidWebview"
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back walks the page history first. Only from the first page does it leave the checkout.
        if (::webView.isInitialized && webView.canGoBack()) webView.goBack()
        else super.onBackPressed()
    }
}
