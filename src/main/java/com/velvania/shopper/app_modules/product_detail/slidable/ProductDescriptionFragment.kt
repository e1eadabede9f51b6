/*
 * Renders an HTML string in a WebView and decides where each tapped link inside it goes.
 * onCreateView reads the arguments and may wrap the markup in a header template. It then calls
 * Run, which configures the WebView and loads the markup against the app host. Every link tap is
 * intercepted. PDFs go to a PDF opener. Any other link is sent to a mobile-link service, whose
 * answer opens either a product screen or a product gallery. When that answer is not usable or the
 * call fails, checkAndOpenUrl loads http(s) links in the WebView and hands other links to an
 * external activity.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.databinding.DataBindingUtil

import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_gallery.ProductGalleryFragment
import com.velvania.shopper.databinding.FragmentProductDescriptionBinding
import com.velvania.shopper.model.response.MobileLinkResponseItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.urlWithUserLoginSafety

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDescriptionFragment : LocalizedFragment() {
    val TAG = ProductDescriptionFragment::class.java.simpleName

    /**
     * Holds the markup that Run renders. It is filled from the "url" argument and possibly wrapped
     * in the description header template.
     */
    private var url: String = ""
    private var isDescription: Boolean = false
    /**
     * The last login-extended URL that checkAndOpenUrl loaded. It starts empty, so the first
     * http(s) link always takes the loading branch.
     */
    private var latestUrlWithUserLoginSafety: String = ""

    companion object {
        fun newInstance(url: String, isDescription: Boolean): ProductDescriptionFragment {
            val fragment = ProductDescriptionFragment()
            val bundle = Bundle()
            // Stored as a Serializable but read back with getString in onCreateView. This works
            // because the value is a String.
            bundle.putSerializable("url", url)
            bundle.putBoolean("is_description", isDescription)
            fragment.arguments = bundle
            return fragment
        }
    }

    private lateinit var binding: FragmentProductDescriptionBinding

    /**
     * Uses binding, so it must run after onCreateView has inflated it.
     */
    private fun Run() {
        binding.webView.apply {
            settings.builtInZoomControls = true
            settings.defaultTextEncodingName = "utf-8"
            settings.javaScriptEnabled = true
            // Built-in zoom keeps pinch zooming, while the on-screen zoom buttons stay hidden.
            settings.displayZoomControls = false
            webChromeClient = WebChromeClient()

            webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The progress indicator is shown when a page starts and hidden when it
                    // finishes.
                    binding.progress.visibility = View.GONE
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    binding.progress.visibility = View.VISIBLE
                }

                // Always returns true, so the WebView never follows a link itself. Every
                // navigation comes from the branches below or from checkAndOpenUrl.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    if (url.isPdf()) {
                        Toolkt.openPdf(url, view.context)
                    } else {
                        val params = Config.getDefaultParams()
                        params["link"] = url

                        // The call is asynchronous. This method returns before the reply, so the
                        // page stays as it is until a callback acts.
                        VelvaniaService.on().getMobileLink(params)
                            .enqueue(object : Callback<MobileLinkResponseItem> {
                                override fun onFailure(
                                    call: Call<MobileLinkResponseItem>,
                                    t: Throwable
                                ) {
                                    Logger.c(TAG, "detail html web : " + t.message)
                                    // A network failure falls back to opening the tapped link
                                    // directly.
                                    checkAndOpenUrl(url, view)
                                }

                                override fun onResponse(
                                    call: Call<MobileLinkResponseItem>,
                                    response: Response<MobileLinkResponseItem>
                                ) {
                                    if (response.isSuccessful) {
                                        val mobileLinkResponseItem = response.body()

                                        // Only a body with success set is acted on. A body that is
                                        // null or unsuccessful falls back to checkAndOpenUrl.
                                        if (mobileLinkResponseItem != null && mobileLinkResponseItem.success) {

                                            val responseMap = HashMap<String, String>()
                                            // Null data counts as zero entries. responseMap then
                                            // stays empty and dropLand stays true, so the gallery
                                            // opens with no parameters.
                                            val resultSize = mobileLinkResponseItem.data?.size ?: 0

                                            // stays true unless the link points to a product
                                            var dropLand = true

                                            // Builds a map from type to type_id. A missing type or
                                            // id becomes "", and a repeated type keeps its last
                                            // id. For example, entries (category, 12) and
                                            // (product, 345) give {category=12, product=345} and
                                            // set dropLand to false.
                                            for (i in 0 until resultSize) {
                                                responseMap[mobileLinkResponseItem.data?.get(i)?.type
                                                    ?: ""] =
                                                    mobileLinkResponseItem.data?.get(i)?.let { it.type_id }
                                                        ?: ""

                                                if (mobileLinkResponseItem.data?.get(i)?.type == "product") {
                                                    dropLand = false
                                                }
                                            }
                                            // With no product entry, the gallery opens with the
                                            // whole map as its parameters.
                                            if (dropLand) {
                                                activity?.let {
                                                    it.supportFragmentManager.addFragment(
                                                        ProductGalleryFragment.newInstance(
                                                            null, null, null, "", PreviousPage.inApp, HashMap<String, Any>(responseMap)
                                                        ), "ProductGalleryFragment"
                                                    )
                                                }
                                            } else {
                                                // Returns from onResponse if the fragment is no
                                                // longer attached to a context.
                                                val ctx = this@ProductDescriptionFragment.context ?: return
                                                val intent = ProductDetailActivity.intentData(
                                                    ctx, responseMap["product"]
                                                        .toString(), previousPage = PreviousPage.inApp
                                                )

                                                // intentData may return null, in which case nothing
                                                // opens.
                                                if (intent != null) {
                                                    startActivity(intent)
                                                    activity?.overridePendingTransition(
                                                        R.anim.slide_in_right_medium, R.anim.nothing
                                                    )
                                                }
                                            }
                                        } else {
                                            checkAndOpenUrl(url, view)
                                        }
                                    }
                                }
                            })

                    }
                    return true
                }
            }
        }

        var html = url.replace("src=\"//", "src=\"https://")

        // currentLanguage RTL say mss onlara html rtl atamamız lazım
        if (CustomerValues.isCurrentLanguageRTL()) {
            html = "<html dir=\"rtl\"><body> $html </body></html>"
        }

        // Comparing with true treats a null flag as false. Both branches use the app host as the
        // base URL for relative links. They differ only in the header and footer data placed
        // around the markup.
        if (InitConstants.productDetailCssAndJs == true) {
            html = Config.headerData + html + Config.footerData

            binding.webView.loadDataWithBaseURL(
                ApplicationsManager.appConfig().getHOST(), html, "text/html", "utf-8", null
            )
        } else {
            binding.webView.loadDataWithBaseURL(
                ApplicationsManager.appConfig().getHOST(), html, "text/html", "utf-8", null
            )
        }

    }

    /**
     * Handles links the mobile-link service did not resolve. Only links on the app host get the
     * login-extended form. The first time an extended URL comes up, it is loaded and recorded. If
     * the same extended URL comes up again, the plain url is loaded instead. For example, tapping
     * the same app link twice loads the extended URL first and the plain link second. For other
     * hosts, the extended and plain URLs are equal, so url is loaded either way.
     */
    fun checkAndOpenUrl(url: String, view: WebView) {
        /* if hyperlink start with http or https work in webview else open external browser */
        if (url.startsWith("http:") || url.startsWith("https:")) {
            // mobil link olarak çalışmıyorsa veya bir sorun varsa ama http veya https ile başlıyor ise direkt url yüklenecek.
            // urun bilgi sayfasının html sine uygulama içinde tıklandığında eğer mobil link fonksiyon çalışmıyosa veya veri döndürmüyorsa bu kısma düşüyos
            // kullanıcı girişi yapılmışsa o url e giriş kısmını ekliyoruz hala değişmezse zaten kullanıcı giriişi kapalı olacak

            val userLoginSafetyUrl = if (isAppHost(url)) url.urlWithUserLoginSafety() else url

            //bu urle daha önceden giriş yapılmış mı diye bakacağız dediğimiz gibi eğer mevcut değişmezse kapalı olcak zaten. hangisiyse kullanıcı girşşi yapılmıyorsa değişmeyecek.
            if (userLoginSafetyUrl != latestUrlWithUserLoginSafety) {
                latestUrlWithUserLoginSafety = userLoginSafetyUrl
                view.loadUrl(userLoginSafetyUrl)
            } else {
                Logger.d(TAG, "bu url'e zaten kullanıcı girişi yapılmış.")
                view.loadUrl(url)
            }
        } else {
            // https ve ya http ile başlamıyor ise. bir sıkıntı yok android'de bir sorun yok ama uygulamamızın bunu çalıştırmaması lazımdır.
            Logger.d(TAG, "https ve ya http ile başlamıyor, farklı bir link olabilir. Dış bağlantı açılacak. ")
            // Invalid URIs, or links no installed activity can handle, throw here. The exception
            // is only logged.
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                view.context.startActivity(intent)
            } catch (e: Exception) {
                Logger.d(TAG, "url parse edilemiyor veya başka bir sorundan startActivity çalışmıyor.")
            }
        }
    }

    /**
     * Hosts are compared case-insensitively. A missing host in either URL, or a null configured
     * host, returns false, so no login extension is added.
     */
    private fun isAppHost(url: String): Boolean {
        val host = Uri.parse(url).host ?: return false
        val base = ApplicationsManager.appConfig().getHOST() ?: return false
        val appHost = Uri.parse(base).host ?: return false
        return host.equals(appHost, ignoreCase = true)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        AnalyticsFunctions.screen("urun_aciklama")
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_product_description, container, false)

        // Missing arguments give empty markup and isDescription false.
        url = arguments?.getString("url") ?: ""
        isDescription = arguments?.getBoolean("is_description") ?: false

        if (isDescription) {
            // The template must contain the literal text $htmlBody. The backslash makes it a plain
            // dollar sign, not a Kotlin string template. For example, a header of
            // <div>$htmlBody</div> with a body of <p>x</p> gives <div><p>x</p></div>.
            if (CustomerValues.productDescriptionHtmlHeader.isNotEmpty()
                && CustomerValues.productDescriptionHtmlHeader.contains("\$htmlBody")
            ) {
                url = CustomerValues.productDescriptionHtmlHeader.replace("\$htmlBody", url)
            }
        }

        // Runs only after url has its final value, because Run reads it to build the markup.
        Run()

        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Forwards the fragment's pause to the WebView. onResume below forwards the matching
        // resume.
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
