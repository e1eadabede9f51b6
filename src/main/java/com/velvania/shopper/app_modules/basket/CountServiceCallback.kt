/*
 * Implements a Retrofit callback. It compares the requested count with the line's current count to
 * decide which analytics event fires, then either reloads the basket through the fragment or shows
 * an error toast and hides the fragment's loading. The fragment supplies TAG, loadData,
 * hideLoading and the two analytic methods; when it has no activity, only the toast is skipped.
 */
package com.velvania.shopper.app_modules.basket

import android.widget.Toast
import com.velvania.shopper.R
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.response.AddToCardResponseItem
import com.velvania.shopper.model.response.GetCartResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The answer to a basket line's quantity change (BasketFragment.countService). On success the
 * change is reported to analytics (added or removed units), the new cart count is published and
 * the basket reloads for the product; otherwise the server's message is shown and the loading
 * ends.
 */
class CountServiceCallback(
    private val newCount: Double,
    private val item: GetCartResponseItem.DataBean.ProductsBean,
    private val fragment: BasketFragment,
    private val productId: String?
) : Callback<AddToCardResponseItem> {

    override fun onResponse(call: Call<AddToCardResponseItem>, response: Response<AddToCardResponseItem>) {
        val body = response.body()
        if (body != null && body.success) {
            // Example: a line of 3 changed to 5 gives +2 and logs two added units. A line of 3
            // changed to 0 gives -3, logs three removed units and also sends the item-removed
            // event, because the new count is zero or less.
            val difference = newCount - item.count
            if (difference > 0) {
                fragment.analyticAddToCart(item, difference)
            } else if (difference < 0) {
                fragment.analyticRemoveToCart(item, -difference)
                if (newCount <= 0.0) InsiderAnalyticFunctions.itemRemovedFromCart(item.id ?: "")
            }
            // A missing cart total is published as 0.0.
            RxBus.publish(Events.CartCountChanged(CartCountChangeData(body.data?.cart_total_count ?: 0.0, false)))
            fragment.loadData(productId ?: "")
        } else {
            val message = body?.message.getApiMessage()
            Logger.c(fragment.TAG, "adet güncelleme false : $message")
            fragment.activity?.let {
                // An empty API message falls back to the check-connection text.
                Toast.makeText(it, message.ifEmpty { it.getString(R.string.check_connection_try_again) }, Toast.LENGTH_SHORT).show()
            }
            fragment.hideLoading()
        }
    }

    override fun onFailure(call: Call<AddToCardResponseItem>, t: Throwable) {
        Logger.c(fragment.TAG, "adet güncelleme failure : ${t.message}")
        fragment.hideLoading()
        fragment.activity?.let {
            Toast.makeText(it, it.getString(R.string.check_connection_try_again), Toast.LENGTH_SHORT).show()
        }
    }
}
