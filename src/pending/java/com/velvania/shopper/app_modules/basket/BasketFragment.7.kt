package com.velvania.shopper.app_modules.basket

import android.view.View
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.api.ApiClient
import com.velvania.shopper.app_modules.add_to_cart.AddToCart
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.favorite.AddFavoriteCallback
import com.velvania.shopper.app_modules.favorite.GetFavoritesCallback
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragment
import com.velvania.shopper.app_modules.hopi.HopiSelectCampaignFragmentDelegate
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.addVat
import com.velvania.shopper.util.fetchServiceWithErrorHandling
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.productDecimalFormat
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BasketFragment : BaseFragment(), HopiSelectCampaignFragmentDelegate,
    AddFavoriteCallback, ProductDetailCallback, BasketAdapter.BasketClickListener, BasketRecyclerViewListener, AddToCart,
    GetFavoritesCallback {

    internal val TAG = this::class.java.simpleName
    private lateinit var viewModel: BasketFragmentViewModel
    private var CouponCode: String = ""
    private var cartResponseData: GetCartResponseItem? = null
    private var hopiSelectedCampaign: HopiDataModel.Campaign? = null
    private fun setObservers() {

        viewModel.removeAllResponse.observe(viewLifecycleOwner) {
            if (it?.success == true) {
                Logger.d(
                    TAG,
                    "Cart Remove all response: ${it.data?.cart_total_count.toString()}"
                )
                // After a successful remove-all the coupon is cleared before reloading, so the
                // emptied cart is not requested with the old code.
                CouponCode = ""
                loadData(CouponCode)
                InsiderAnalyticFunctions.cartCleared()
            } else {
                // The error dialog is shown only while the fragment is running, so a late response
                // after the view is gone opens nothing.
                if (isRunning()) {
                    CustomDialog(context).apply {
                        setPositiveButtonText(getString(R.string.ok))
                        setPositiveButtonClick {
                            this.dismiss()
                        }
                        setMyTitle(getString(R.string.error))
                        setContent(it?.message.getApiMessage())
                        setCancelable(false)
                        show()
                    }
                }
            }
        }

        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        viewModel.lastViewedProducts.observe(viewLifecycleOwner) {
            setLastViewedProducts()
        }
    }

    companion object {
        fun newInstance(): BasketFragment {
            return BasketFragment()
        }

        @JvmStatic
        private fun onCheckoutClick(fragment: BasketFragment, _unused_: View) {
            fragment.setAddressListSize()
            var needShowMinCartPriceMessage = false
            var isCartHasRepeatItem = false
            // The repetition check runs only when the feature flag is on; otherwise
            // isCartHasRepeatItem stays false and no confirmation dialog is shown.
            if (InitConstants.isActiveMessageProductRepetition) {
                val products = fragment.cartResponseData?.data?.products
                products?.forEach {
                    // A product whose count is missing is treated as a single unit, so only a
                    // known count above 1.0 marks the cart as having a repeated item.
                    if ((it?.count ?: 1.0) > 1.0) {
                        isCartHasRepeatItem = true
                        // return@forEach only leaves the current lambda call, so the loop still
                        // visits the remaining products. The flag stays true once set.
                        return@forEach
                    }
                }
            }
            Logger.d(
                fragment.TAG,
                "priceGeneral: ${fragment.cartResponseData?.data?.price_general} " +
                        "\nminPrice : ${InitConstants.minCartPrice} " +
                        "\ncouponPrice: ${fragment.cartResponseData?.data?.price_coupon}}"
            )
            // Both conditions must hold for the warning: a positive minimum is configured and the
            // cart total is below it. Any coupon amount above zero skips the warning. A missing
            // total counts as 0.0, so with minCartPrice 50.0 and no coupon, a cart without data is
            // still blocked.
            if (
                InitConstants.minCartPrice > 0 &&
                fragment.cartResponseData?.data?.price_general ?: 0.0 < InitConstants.minCartPrice &&
                (fragment.cartResponseData?.data?.price_coupon ?: 0.0) <= 0
            ) {
                needShowMinCartPriceMessage = true
            }
            val itemsData = ArrayList<AnalyticsFunctions.ItemData>()
            fragment.cartResponseData?.data?.products?.forEach {
                // Analytics prices include VAT: price_sell goes through addVat with the product's
                // vat, using 0 when vat is missing. A product without price_sell reports a null
                // price instead of zero.
                val price = if (
                    it != null &&
                    it.price_sell != null
                ) it.price_sell?.addVat(it.vat ?: 0) else null
                val quantity = it?.count?.toLong()
                val itemData = AnalyticsFunctions.ItemData(
                    it?.id ?: "",
                    it?.title ?: "",
                    null,
                    quantity,
                    null,
                    it?.target_currency ?: "",
                    price
                )
                Logger.d(
                    fragment.TAG,
                    "beginCheckout ProductItem : \n" +
                            "id:${it?.id}\n" +
                            "name:${it?.title}\n" +
                            "category:null\n" +
                            "quantity:$quantity\n" +
                            "brand:null\n" +
                            "currency:${it?.target_currency}\n" +
                            "price:$price\n"
                )
                itemsData.add(itemData)
            }

            // The order-start event takes an integer, so price_general is truncated toward zero,
            // e.g. 99.9 is sent as 99. A missing total is sent as 0.
            InsiderAnalyticFunctions.orderStart(fragment.cartResponseData?.data?.price_general?.toInt() ?: 0)
            AnalyticsFunctions.checkOut(
                AnalyticsFunctions.StartCheckOutAnalyticData(
                    fragment.cartResponseData?.data?.price_general ?: 0.0,
                    (fragment.cartResponseData?.data?.cart_total_count ?: 0.0).toInt(),
                    fragment.cartResponseData?.data?.target_currency ?: "TL",
                    itemsData
                )
            )
            Logger.d(
                fragment.TAG,
                "beginCheckout ReadyData : \n" +
                        "price:${fragment.cartResponseData?.data?.price_general ?: 0.0}\n" +
                        "totalCount:${fragment.cartResponseData?.data?.cart_total_count ?: 0.0}\n" +
                        "currency:${fragment.cartResponseData?.data?.target_currency ?: "TL"}\n"
            )

            // The VelvaniaMobile app build never starts a purchase; it only shows a toast. Every
            // other build goes on to the repetition, minimum-price and buy steps.
            if (ApplicationsManager.appConfig().appName != ApplicationsManager.AppName.VelvaniaMobile) {
                if (isCartHasRepeatItem) {
                    // Building the dialog needs a live activity and a running fragment, so the
                    // click is dropped silently when either is missing.
                    val activity = fragment.activity ?: return
                    if (!fragment.isRunning()) return
                    val customDialog = CustomDialog(activity).apply {
                        setPositiveButtonText(fragment.getString(R.string.complete_order))
                        setNegativeButtonText(fragment.getString(R.string.back_to_cart))
                        // Confirming a repeated-item cart still has to pass the minimum-price
                        // check before buyService runs.
                        setPositiveButtonClick {
                            dismiss()
                            if (needShowMinCartPriceMessage) {
                                showMinCartPriceMessage(fragment)
                            } else {
                                fragment.showLoadingWithVisibleContent()
                                fragment.buyService()
                            }
                        }
                        setNegativeButtonClick {
                            dismiss()
                        }
                        setMyTitle(fragment.getString(R.string.warning))
                        setContent(InitConstants.messageProductRepetition?.message?.getLocaleValue() ?: "")
                        setCancelable(false)
                    }
                    customDialog.show()
                } else {
                    if (needShowMinCartPriceMessage) {
                        showMinCartPriceMessage(fragment)
                    } else {
                        fragment.showLoadingWithVisibleContent()
                        fragment.buyService()
                    }
                }
            } else {
                fragment.context?.let {
                    Toasty.info(it, fragment.getString(R.string.demo_app_not_available_purchase)).show()
                }
            }
        }

        @JvmStatic
        private fun showMinCartPriceMessage(fragment: BasketFragment) {
            // This uses fragment.activity, which may be null, while the content uses
            // requireContext, which throws if the fragment is detached.
            CustomDialog(fragment.activity).apply {
                setPositiveButtonText(fragment.getString(R.string.ok))
                setPositiveButtonClick {
                    dismiss()
                }
                setMyTitle(fragment.getString(R.string.warning))
                setContent(
                    fragment.requireContext()
                        .getString(
                            R.string.minimum_cart_price_warning_message,
                            productDecimalFormat(InitConstants.minCartPrice) + " " + CustomerValues.appCurrency
                        )
                )
                show()
            }
        }

        @JvmStatic
        private fun onHopiSignInClick(fragment: BasketFragment, _unused_: View) {
            Logger.d(fragment.TAG, "Hopi signin işlemi yapılacak.")
            fragment.controlAndOpenHopi()
        }

        @JvmStatic
        private fun onHopiRemoveClick(fragment: BasketFragment, _unused_: View) {
            Logger.d(fragment.TAG, "Hopi kampanya silinecek.")
            fragment.showLoadingWithVisibleContent()
            // Removing the Hopi campaign reloads the cart with an empty coupon code, which drops
            // any coupon that was in use.
            ApiClient.shared.removeHopiCampaign(Config.defaultParams).fetchServiceWithErrorHandling()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe {
                fragment.loadData("")
            }
        }

        @JvmStatic
        private fun onHopiChangeClick(fragment: BasketFragment, _unused_: View) {
            Logger.d(fragment.TAG, "Hopi kampanya değiştirilecek.")
            fragment.activity?.let {
                // The campaign picker is opened with the currently selected offer code, and this
                // fragment is passed as its delegate so it receives the choice.
                it.supportFragmentManager.addFragment(
                    HopiSelectCampaignFragment.newInstance(
                        "",
                        selectedOfferCode = fragment.hopiSelectedCampaign?.code,
                        delegate = fragment
                    ), "HopiSelectCampaignFragment"
                )
            }
        }

        @JvmStatic
        private fun onHomeClick(_unused_: View) {
            // Going home is done by publishing a bottom-navigation selection event on RxBus rather
            // than by navigating directly from this fragment.
            RxBus.publish(
                Events.UpdateBottomNavigationSelection(
                    R.id.home
                )
            )
        }

        @JvmStatic
        private fun onLoginClick(fragment: BasketFragment, _unused_: View) {
            fragment.goLogin()
        }
    }
}
