/*
 * Lists the products inside a single order. convert binds each OrderDetailItem, loads its photo
 * and joins its two properties into one line that is hidden when blank. It also shows the price
 * converted into the display currency, plus the quantity with its stock unit. The "evaluate"
 * button passes the item to the caller's ItemClickListener.
 */
package com.velvania.shopper.app_modules.order

import android.view.View
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemOrderProductBinding
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.util.loadUrl
import java.util.Locale

class OrderProductsAdapter(
    private val itemClickListener: ItemClickListener,
    val items: List<OrderDetailItem>,
    val currency: String,
    val ExchangeRate: Double
) : BaseQuickAdapter<OrderDetailItem, OrderProductsAdapter.CustomViewHolder>(
    R.layout.item_order_product,
    items
) {

    interface ItemClickListener {
        fun onItemClick(item: OrderDetailItem?)
    }

    inner class CustomViewHolder(v: View) : BaseViewHolder(v) {
        val binding = DataBindingUtil.bind<ItemOrderProductBinding>(v)
    }

    override fun convert(helper: CustomViewHolder, item: OrderDetailItem?) {
        val binding = helper.binding

        binding?.data = item
        binding?.photo?.loadUrl(item?.ImageUrl ?: "")

        // The space is added only when property1 has text; a null property prints as empty text,
        // so two missing properties leave the text blank.
        val s = "${item?.Property1 ?: ""}" + (if (item?.Property1.isNullOrEmpty()) "" else " ") + "${item?.Property2 ?: ""}"
        // A blank joined string hides the view so an empty row leaves no gap.
        if (s.isBlank()) {
            binding?.property?.visibility = View.GONE
        } else {
            binding?.property?.visibility = View.VISIBLE
            binding?.property?.text = s
        }

        // Converts through the selling currency into the display rate: 100 × 30 / 1 gives 3000. A
        // missing price or selling rate yields 0, and an ExchangeRate of 0 yields an infinite or
        // NaN value.
        val price = ((item?.SellingPrice ?: 0.0) * (item?.SellingCurrencyExchangeRate ?: 0.0) / ExchangeRate)
        // The Turkish locale groups with "." and separates decimals with ",", so 3000.5 with two
        // decimals becomes "3.000,50". The currency is appended after a space.
        var priceStr = String.format(Locale("tr", "TR"), "%,.${CustomerValues.virguleCharOrder}f", price)
        priceStr += " $currency"
        binding?.sellingPrice?.text = priceStr

        // Null quantity or unit prints as the text "null".
        val quantityStockUnit = "${item?.Quantity} ${item?.StockUnit}"
        binding?.quantityStockUnit?.text = quantityStockUnit

        binding?.evaluateTheProduct?.setOnClickListener {
            itemClickListener.onItemClick(item)
        }
    }
}
