package com.velvania.shopper.app_modules.basket

import android.content.Intent
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.CustomerLoginResponseItem
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment

/**
 * The answer to BasketFragment.buyService: the checkout page the server signed the customer into
 * (loginRedirectUrl). With the native address page (adressayfasiniwebviewgoster "0") and saved
 * addresses, the address list opens first and carries the payment page on; otherwise the page
 * opens in BuyWebviewActivity. An error goes to tryAgainBuyService with its code.
 */
class BuyServiceCallback(
    private val loginActivityFullScreenWebView: String,
    private val fragment: BasketFragment
) : (Result<CustomerLoginResponseItem>) -> Unit {

    override fun invoke(result: Result<CustomerLoginResponseItem>) {
        when (result) {
            is Result.Success -> {
                // Loading ends and the button is re-enabled before the URL is checked, so every
                // success path leaves it tappable.
                fragment.hideLoading()
                fragment.binding.buyButton.isClickable = true
                val url = result.data?.data?.firstOrNull()?.loginRedirectUrl
                // A success without a redirect URL is handled as a failure, with an empty error
                // code.
                if (url.isNullOrBlank()) {
                    fragment.tryAgainBuyService("")
                    return
                }
                Logger.d(fragment.TAG, "buy url : $url")
                // The fragment may be detached when the answer arrives. In that case nothing
                // opens.
                val activity = fragment.activity ?: return
                // A null address count counts as zero, so the web page opens instead.
                if (loginActivityFullScreenWebView == "0" && (fragment.addressCount ?: 0) > 0) {
                    activity.supportFragmentManager.addFragment(
                        AddressListFragment.newInstance(PreviousPage.cart, url),
                        "AddressListFragment"
                    )
                } else {
                    val intent = Intent(activity, BuyWebviewActivity::class.java)
                    intent.putExtra("url", url)
                    fragment.startActivity(intent)
                }
            }
            is Result.Error -> {
                Logger.c(fragment.TAG, "buyService false : ${result.message}")
                // The error code is passed on unchanged.
                fragment.tryAgainBuyService(result.errorCode)
            }
        }
    }
}
