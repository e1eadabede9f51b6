/*
 * Shows each banner option as either an autoplaying, muted, looping video in a WebView or a
 * tappable image, in cells sized from ratio and NumberOfColumn. Items of type "video" get an HTML
 * page built by getVideoHtml, and a WebViewClient mutes and re-loops the video by its element id.
 * All other items load an image. A tap on the image logs two analytics events and then hands the
 * item's type list to typeArrParser. changeData swaps the whole list and rebinds every cell.
 */
package com.velvania.shopper.app_modules.showcase

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBinding
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.loadUrl

import java.util.HashMap

import kotlin.random.Random

class ShowcaseHorizontalBannerAdapter(
    private var items: List<IndexItem.OptionsBean>,
    private val ratio: Double,
    private val NumberOfColumn: Int,
    val typeArrParser: (typeItem: List<TypeItem>, previousPage: String, categoryName: String) -> Unit
) : RecyclerView.Adapter<ShowcaseHorizontalBannerAdapter.ViewHolder>() {

    /**
     * Builds a full-screen, black-background page with one centered video element that autoplays
     * muted with controls, plus a script that rewinds and replays it when it ends. The id is used
     * both as the element id and in the script's getElementById lookup, so the two must stay
     * identical.
     */
    private fun getVideoHtml(id: String?, url: String?): String {
        return """
<!DOCTYPE html>
<html>
<head>
    <style>
        body, html {
            margin: 0;
            padding: 0;
            height: 100%;
            width: 100%;
            overflow: hidden;
            background-color: black;
        }
        .video-container {
            position: absolute;
            top: 50%;     
            left: 50%;
            transform: translate(-50%, -50%);
            width: 100%;
            height: 100%;
            display: flex;
            justify-content: center;
           
        }
        video {
            max-width: 100%;
            max-height: 100%;
            object-fit: cover;
        }
           iframe {
            width: 100%;
            height: 100%;
            border: none;
        }
    </style>
</head>
<body>
    <div class="video-container">
        <video id="$id" controls autoplay muted>
            <source src="$url" type="video/mp4">        
        </video>
    </div>
    <script>
        var video = document.getElementById('$id');
        video.addEventListener('ended', function() {
            this.currentTime = 0;
            this.play();
        });
    </script>
</body>
</html>
"""
    }

    fun changeData(items: List<IndexItem.OptionsBean>) {
        this.items = items
        // notifyDataSetChanged rebinds every visible cell, so video cells reload their HTML.
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemShowcaseSingleBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {

            // The WebView settings are applied once per holder. JavaScript runs the looping
            // script, and dropping the user-gesture requirement lets the muted video autoplay.
            val webView = binding.singleBannerWV
            webView.settings.javaScriptEnabled = true
            webView.settings.mediaPlaybackRequiresUserGesture = false
            webView.settings.loadWithOverviewMode = true
            webView.settings.domStorageEnabled = true
        }

        @SuppressLint("SetJavaScriptEnabled")
        fun bind(item: IndexItem.OptionsBean) {
            binding.apply {
                if (item.type == "video") {
                    // An empty id is replaced with a generated one and written back into the item.
                    // The HTML and both injected scripts then reference the same id, and later
                    // binds reuse it.
                    if(item.id.isEmpty()){
                        item.id = Random(10).nextInt(0, 100).toString()
                    }
                    // onPageStarted mutes the video and onPageFinished adds another ended listener
                    // that calls play. Together with the page's own script, these keep the video
                    // silent and looping.
                    binding.singleBannerWV.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView?, url: String?) {
                            super.onPageFinished(view, url)
                            view?.evaluateJavascript(
                                "var video = document.getElementById('${item.id}')" + "; video.addEventListener('ended', function() { this.play(); });",
                                null
                            )
                        }

                        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                            super.onPageStarted(view, url, favicon)
                            view?.evaluateJavascript(
                                "window.document.getElementById('${item.id}').muted = true;",
                                null
                            )
                        }
                    }
                    // The HTML is loaded as a string with no base URL, so the video source must be
                    // an absolute URL.
                    binding.singleBannerWV.loadDataWithBaseURL(
                        null,
                        getVideoHtml(item.id, item.link),
                        "text/html",
                        "UTF-8",
                        null
                    )

                    // Both branches set the visibility of both views, because a recycled holder
                    // may have shown the other kind of item before.
                    binding.image.gone()
                    binding.singleBannerWV.show()

                } else {
                    binding.singleBannerWV.gone()
                    binding.image.show()
                    binding.image.loadUrl(item.image)
                    // Only image banners get a click handler. Video cells rely on the WebView's
                    // own controls.
                    binding.image.setOnClickListener { view ->
                        val typeArrItem = item.type_arr ?: arrayListOf()
                        if (typeArrItem.isEmpty()) {
                            typeArrItem.add(
                                TypeItem(
                                    type_id = item.type_id,
                                    type = item.type
                                )
                            )
                        }

                        AnalyticsFunctions.clickItemShowCase(
                            AnalyticsFunctions.ClickShowCaseAnalyticData(
                                name = item.name,
                                id = item.type_id,
                                type = item.type,
                                showCaseType = "yatay_vitrin",
                            )
                        )

                        // A second analytics call sends the item name under the "OM.OSB" key. It
                        // runs after the showcase click event and before navigation.
                        val params: HashMap<String, String> =
                            HashMap()
                        params["OM.OSB"] = item.name

                        AnalyticsFunctions.relatedCustomBannerClick(params)
                        typeArrParser.invoke(typeArrItem, PreviousPage.index, item.name)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemShowcaseSingleBannerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).apply {
                // Width is index 0 and height is index 1 of the same
                // getWidthHeightWithColumn(ratio, NumberOfColumn) result, so every cell gets the
                // same size.
                root.layoutParams =
                    RelativeLayout.LayoutParams(
                        Tool.getWidthHeightWithColumn(
                            ratio,
                            NumberOfColumn
                        )[0],
                        Tool.getWidthHeightWithColumn(
                            ratio,
                            NumberOfColumn
                        )[1]
                    )
            }
        )


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size


}
