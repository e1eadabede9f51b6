package com.velvania.shopper.app_modules.basket

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentBasketBinding
import com.velvania.shopper.model.CommonPageItem
import com.velvania.shopper.model.PersonalizationItem
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.KuponYagmuru
import com.velvania.shopper.model.response.AddToCardResponseItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.ShareConstants
import com.velvania.shopper.util.freeShipping
import com.velvania.shopper.util.getLocaleValueWithDefault
import com.velvania.shopper.util.urlWithUserLoginSafety
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class BasketFragment : BaseFragment(), BasketRecyclerViewListener,
    HopiSelectCampaignFragmentDelegate, AddFavoriteCallback, GetFavoritesCallback, ProductDetailCallback,
    AddToCart, BasketAdapter.BasketClickListener {
    private lateinit var binding: FragmentBasketBinding
    private var cartResponseData: GetCartResponseItem? = null
    private var currentTotalPrice: Double = 0.0
    private var isSegmentiftyLoadedBefore: Boolean = false
    private var selectedImageUploadPersonalization: PersonalizationItem? = null
    private var adapter = BasketAdapter(
        favoriteItem,
        InitConstants.basketItems,
        this,
        ::personalizationImageUploadClicked,
        ::personalizationTextChanged,
        ::personalizationSelectionChanged
    )
    private val TAG = "BasketFragment"
    private val pickImageRequestCode = 1001
    private var utmSource: String = ""
    private var utmMedium: String = ""
    private val utmSourceSendHeap: String = Share.getString(ShareConstants.UTM_SOURCE_FOR_SEND_HEAP, "")
    private val utmMediumSendheap: String = Share.getString(ShareConstants.UTM_MEDIUM_FOR_SEND_HEAP, "")
    private val utmCampaignSendHeap: String = Share.getString(ShareConstants.UTM_CAMPAIGN_FOR_SEND_HEAP, "")

    private fun lowerThresholdLevel() {
        // Only the first basket item's belowLimit text is read; an empty basket or a missing or
        // empty value hides the free shipping bar.
        val value = InitConstants.basketItems.firstOrNull()?.belowLimit?.getLocaleValueWithDefault()
        if (value.isNullOrEmpty()) {
            binding.freeShippingLimitLinearLayout.visibility = View.GONE
            return
        }
        binding.freeShippingLimitLinearLayout.visibility = View.VISIBLE

        // Each placeholder is replaced with a leading space added, and the currency also gets a
        // trailing space, so the template does not need its own spacing around them.
        val str = value.replace("\$limit\$", " ${currentTotalPrice.freeShipping()}")
        // If the cart data or its currency is null, string interpolation writes the word "null"
        // into the HTML.
        val text = str.replace("\$target_currency\$", " ${cartResponseData?.data?.target_currency} ")
        binding.freeShippingLimit.loadDataWithBaseURL(
            null,
            text,
            "text/html",
            "UTF-8",
            null
        )
    }

    // Builds the relative order page path opened in the webview, with token and utm parameters
    private fun nativeOrWebViewLoginRedirectUrl(text: String): String {
        var url: String = ""
        if (CustomerValues.isNewOrder) {
            val sh_token: String = Share.getString("sh_tokenSendheap", "")
            url =
                "order$text?isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android"
            // The stored token is compared against the literal text "null", not a Kotlin null, so
            // an empty stored token still gets appended as an empty sh_token parameter.
            if (sh_token != "null")
                url = "$url&sh_token=$sh_token"
            // When the stored utm source is the literal "null", the field utmSource is used
            // instead; utm_source is always present in the new order path, possibly with an empty
            // value.
            if (utmSourceSendHeap == "null")
                url = "$url&utm_source=$utmSource"
            else
                url = "$url&utm_source=$utmSourceSendHeap"
            if (utmMediumSendheap == "null")
                url = "$url&utm_medium=$utmMedium"
            else
                url = "$url&utm_medium=$utmMediumSendheap"
            // Unlike source and medium, utm_campaign has no fallback and is left out entirely when
            // the stored value is the literal "null".
            if (utmCampaignSendHeap != "null")
                url = "$url&utm_campaign=$utmCampaignSendHeap"
            // The token is appended last in the new order path, while the siparis.php path carries
            // only the fixed flags and the token, with no utm or sh_token parameters.
            url = "$url&token=${CustomerValues.token}"

        } else {
            url =
                "siparis.php?isFromiOSApp=true&returnParameter=exitAndroidWebview&platform=android&token=${CustomerValues.token}"
        }
        return url
    }

    private fun pickImageFromGallery() {
        val galleryIntent =
            Intent(Intent.ACTION_GET_CONTENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        galleryIntent.type = "image/*"
        // EXTRA_LOCAL_ONLY limits the picker to images already on the device.
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
        startActivityForResult(
            Intent.createChooser(
                galleryIntent,
                getString(R.string.pick_image)
            ), pickImageRequestCode
        )
    }

    private fun personalizationImageUploadClicked(item: PersonalizationItem?, position: Int) {
        // The chosen item is kept so the picked image can be linked to it once the permission and
        // gallery result come back.
        selectedImageUploadPersonalization = item
        setExternalStoragePermission()
    }

    private fun productNotFound() {
        hideLoading()
        // Returns after hiding the loader so no dialog is shown on a fragment that is no longer
        // running or attached to a context.
        if (!isRunning) {
            return
        }
        val ctx = context ?: return

        val dialog = CustomDialog(ctx)
        dialog.setPositiveButtonText(ctx.getString(R.string.ok))
        dialog.setPositiveButtonClick {
            dialog.dismiss()
            onBackPressed()
        }
        dialog.setMyTitle(ctx.getString(R.string.unsuccessful))
        dialog.setContent(ctx.getString(R.string.product_not_found_may_be_deleted))
        // Not cancelable, so the only way out is the OK button, which also navigates back.
        dialog.setCancelable(false)
        dialog.show()
    }

    private fun removeCartItemByType(itemType: String) {
        // Find the first item of the given type and remove it
        val itemToRemove = adapter.baseItems.find { it.type == itemType }
        // Only the first item of the given type is removed; the cast assumes baseItems is a
        // mutable collection at runtime.
        if (itemToRemove != null) {
            (adapter.baseItems as MutableCollection<CommonPageItem>).remove(itemToRemove)
        }
    }

    private fun removeItemService(product_id: String, variantId: Int, cartIndex: Int) {
        showLoadingWithVisibleContent()
        // Config.defaultParams is written into directly, so the "data" and "new" keys stay in that
        // map for any later user of it.
        val postParams = Config.defaultParams
        val jsonObject = JSONObject()
        try {
            jsonObject.put("customer_id", CustomerValues.customerId)
            jsonObject.put("product_id", product_id)
            jsonObject.put("variant_id", variantId)
            jsonObject.put("cart_index", cartIndex)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val responseArray = JSONArray()
        responseArray.put(jsonObject)
        // The server expects the removal as a one-element JSON array under "data".
        postParams["data"] = responseArray
        postParams["new"] = true
        Logger.d(TAG, "removeItemService sending :$postParams")
        VelvaniaService.on().removeProductFromCart(postParams).enqueue(
            object : Callback<AddToCardResponseItem> {
                override fun onResponse(
                    call: Call<AddToCardResponseItem>,
                    response: Response<AddToCardResponseItem>
                ) {
                    val addToCardResponseItem = response.body()
                    // Takes the first text of the first message; a null body or missing message
                    // gives an empty string, but an empty text list would throw.
                    val error =
                        response.body()?.message?.getOrNull(0)?.text?.get(0) ?: ""
                    if (addToCardResponseItem != null && addToCardResponseItem.success) {
                        // A missing cart_total_count is published as 0.0, so subscribers see an
                        // emptied cart count.
                        RxBus.publish(Events.CartCountChanged(CartCountChangeData(addToCardResponseItem.data?.cart_total_count ?: 0.0, false)))
                        setChangeBasket(true)
                        // Reloading the cart replaces the data, but the removed product is looked
                        // up below in cartResponseData, so this relies on loadData not having
                        // overwritten it yet when the lookup runs.
                        loadData(product_id)


                        InsiderAnalyticFunctions.itemRemovedFromCart(product_id)

                        // The removed product is matched by cart_index rather than product_id,
                        // because the same product can sit in the cart more than once as different
                        // lines.
                        val removedProduct = cartResponseData?.data?.products?.find {
                            it?.cart_index == cartIndex
                        }
                        removedProduct?.let { item ->
                            Logger.d(TAG, "Analitik veri silinen ürün: ${item.title}, variantName: ${item.variant_name}, adet: ${item.count}")
                            analyticRemoveToCart(item, item.count)
                            // A size of 1 before removal means this was the last line, so the
                            // whole cart is reported as cleared instead of a single item removal.
                            if (cartResponseData?.data?.products?.size == 1) {
                                InsiderAnalyticFunctions.cartCleared()
                            } else {
                                item.id?.let {
                                    InsiderAnalyticFunctions.itemRemovedFromCart(it)
                                }
                            }
                        }
                    } else {
                        // On a failed response hideLoading is called here; on success loading is
                        // left on for loadData to finish.
                        Logger.c(TAG, "sepetten ürün silme false = $error")
                        activity?.let { act ->
                            Toast.makeText(
                                act,
                                getString(R.string.check_connection_try_again),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        hideLoading()
                    }
                }

                override fun onFailure(call: Call<AddToCardResponseItem>, t: Throwable) {
                    Logger.c(TAG, "sepetten ürün silme failure : ${t.message}")
                    hideLoading()
                    activity?.let { act ->
                        Toast.makeText(
                            act,
                            getString(R.string.check_connection_try_again),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        )
    }

    private fun resetCouponRain() {
        if (InitConstants.kuponYagmuruEnabled) {
            val timeStamp = InitConstants.kuponYagmuru.createTimestamp
            timeStamp?.let {
                // The window is 24 * 3600 * 1000 = 86,400,000 ms, one day; a coupon rain created
                // less than a day ago is reset to an empty KuponYagmuru.
                val deltaTime = System.currentTimeMillis() - (it ?: 0)
                if (deltaTime < 24 * 3600 * 1000) {
                    InitConstants.kuponYagmuru = KuponYagmuru()
                }
            }
        }
    }

    private fun run() {
        if (CustomerValues.isLogin) {
            runAsLoggedIn()
        } else {
            runAsLoggedOut()
        }
    }

    private fun runAsLoggedIn() {
        Logger.d(TAG, "runAsLoggedIn")

        setAddressListSize()
        binding.needLoginOrEmptyContainer.visibility = View.GONE
        binding.loginButton.visibility = View.GONE
        // A logged-in cart opens either in the webview from cartWebviewUrl or as the native list
        // loaded with an empty product id.
        if (InitConstants.openCartInWebview) {
            val basketUrl: String =
                CustomerValues.cartWebviewUrl.urlWithUserLoginSafety()
            binding.webViewContainer.visibility = View.VISIBLE
            Logger.d(TAG, "basketUrl : $basketUrl")
            binding.webViewContainer.visibility = View.VISIBLE
            binding.webView.loadUrl(basketUrl)
        } else {
            binding.webViewContainer.visibility = View.GONE
            loadData("")
        }

        if (CustomerValues.insiderSmartRecommendationBasketPageWidgetEnabled) {
            insiderSmartRecommendation(binding.recyclerViewWidget2)
        }
    }

    private fun runAsLoggedOut() {
        Logger.d(TAG, "runAsLoggedOut")
        binding.main.visibility = View.GONE
        binding.bottomLinear.visibility = View.GONE
        binding.needLoginOrEmptyContainer.visibility = View.VISIBLE
        binding.needLoginOrEmptyTextView.text = getString(R.string.login_to_continue)
        binding.loginButton.visibility = View.VISIBLE
        binding.webViewContainer.visibility = View.GONE
        if (CustomerValues.segmentifyBasketPageWidgetEnabled) {
            // The flag is cleared so the recommendation list loads again each time the logged-out
            // view is shown.
            isSegmentiftyLoadedBefore = false
            loadSegmentifyProductList(arrayListOf<ProductItem>(), binding.recyclerViewWidget2)
        }
    }
}
