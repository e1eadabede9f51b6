/*
 * Builds the payment-method list of the product detail screen from one ProductItem: flat rows for
 * single-price options come first, then one expandable row per credit card. The constructor
 * collects everything before any row is drawn: the card single payment, the money order when it is
 * active, and the item's own payment_options, followed by the cards with their installment lists.
 * getView picks the row kind from getItemViewType, which relies on options coming before cards.
 * Tapping a card row expands it and fills its nested ListView with a PaymentMethodDetailAdapter
 * over that card's installments, handing on the currency and VAT settings.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.loadUrl
import com.velvania.shopper.util.setPriceText

class PaymentMethodExAdapter(
    private val activity: Activity,
    item: ProductItem
) : BaseAdapter() {
    /**
     * Cards in the order received. Their indices here and in items are adapter positions minus
     * paymentOptions.size.
     */
    private val list: ArrayList<ProductItem.CreditCardInstallmentsBean> = ArrayList()
    private val items: ArrayList<List<ProductItem.CreditCardInstallmentsBean.InstallmentsBean>> = ArrayList()
    /**
     * Single-price rows, all of which come before every card in adapter positions.
     */
    private val paymentOptions: ArrayList<ProductItem.PaymentOptionsBean> = ArrayList()

    private val currency: String
    private val add_vat: Boolean
    private val vat: Int

    init {
        currency = item.target_currency
        // Prices get VAT added only when display_vat is "0", and this flag is passed on to the
        // nested installment adapters.
        add_vat = item.display_vat == "0"
        vat = item.vat

        val creditCartInstallments = item.credit_card_installments?: arrayListOf()
        list.addAll(creditCartInstallments)

        // The single card payment goes through Tool.addVat before the zero check, so a zero result
        // leaves this option out.
        val singlePayment = Tool.addVat(item.price_credit_cart, vat)
        if (singlePayment != 0.0) {
            val bean = ProductItem.PaymentOptionsBean()
            bean.title = activity.getString(R.string.credit_cart_single_payment)
            bean.price = singlePayment
            paymentOptions.add(bean)
        }
        // This option is shown only when money order is active and its price after Tool.addVat is
        // non-zero.
        val moneyOrder = Tool.addVat(item.price_money_order, vat)
        if(
            item.is_money_order_active &&
            moneyOrder != 0.0
        ){
            val bean = ProductItem.PaymentOptionsBean()
            bean.title = activity.getString(R.string.money_order_text)
            bean.price = moneyOrder
            paymentOptions.add(bean)
        }

        if(item.payment_options != null) {

            // This writes the new price onto the item's own option objects. addAll below then adds
            // those same objects to paymentOptions, not copies of them.
            if (item.display_vat == "0" && item.payment_options != null) {
                item.payment_options?.forEach {
                    it.price = Tool.addVat(it.price, vat)
                }
            }

            paymentOptions.addAll(item.payment_options?: arrayListOf())
        }

        // Cards with null installments get an empty list, so items stays the same length as list
        // and its indices match list.
        for (i in 0 until list.size) {
            items.add(i, list.getOrNull(i)?.installments ?: arrayListOf())
        }
    }

    /**
     * Options and cards share one range of positions: for example, 2 options and 3 cards give 5
     * rows, with positions 0–1 as options and 2–4 as cards.
     */
    override fun getCount(): Int {
        return list.size + paymentOptions.size
    }

    /**
     * With 2 options, position 3 returns card index 1. An index outside either list yields an
     * empty PaymentOptionsBean instead of throwing.
     */
    override fun getItem(position: Int): Any {
        if (position >= paymentOptions.size) {
            return list.getOrNull(position - paymentOptions.size) ?: ProductItem.PaymentOptionsBean()
        }
        return paymentOptions.getOrNull(position) ?: ProductItem.PaymentOptionsBean()
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val type = getItemViewType(position)

        // Option rows are inflated anew on every call, ignoring convertView, and are filled
        // straight from paymentOptions at the same position.
        if (type == SinglePaymentType) {
            val holder: SinglePaymentTypeViewHolder
            holder = SinglePaymentTypeViewHolder()

            val inflater = activity.layoutInflater

            convertView = inflater.inflate(R.layout.item_single_payment, parent, false)

            holder.optionNameTextView = convertView.findViewById(R.id.option_name)
            holder.optionPriceTextView = convertView.findViewById(R.id.option_price)

            holder.optionNameTextView?.setTypeface(TypeFace.getSemiBold())
            holder.optionPriceTextView?.setTypeface(TypeFace.getBold())

            holder.optionNameTextView?.text = paymentOptions[position].title
            holder.optionPriceTextView?.setPriceText(paymentOptions[position].price, currency, fixPrecision = false)

            convertView.tag = holder
        }

        if (type == NormalPaymentType) {
            val holder: NormalTypeViewHolder
            if (convertView == null) {
                holder = NormalTypeViewHolder()

                val inflater = activity.layoutInflater

                convertView = inflater.inflate(R.layout.payment_method_header_layout, parent, false)


                holder.image = convertView.findViewById(R.id.image)
                holder.arrow = convertView.findViewById(R.id.arrow)
                holder.listView = convertView.findViewById(R.id.list)
                holder.options_layout = convertView.findViewById(R.id.options_layout)
                holder.bar = convertView.findViewById(R.id.bar)

                holder.installment = convertView.findViewById(R.id.installment)
                holder.installment_price = convertView.findViewById(R.id.installment_price)
                holder.total_price = convertView.findViewById(R.id.total_price)

                holder.installment?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
                holder.installment_price?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
                holder.total_price?.setTextColor(ColorsAndBackgrounds.getAppMainColor())

                holder.installment?.setTypeface(TypeFace.getBold())
                holder.installment_price?.setTypeface(TypeFace.getBold())
                holder.total_price?.setTypeface(TypeFace.getBold())

                convertView.tag = holder
            } else {
                holder = convertView.tag as NormalTypeViewHolder
                holder.arrow?.setImageResource(R.drawable.ic_chevron_down_24)
                holder.options_layout?.visibility = View.GONE
                holder.listView?.adapter = null
            }

            // The listener is set again on each bind, so the captured position always points at
            // the card this row now shows.
            holder.bar?.setOnClickListener { _ ->
                if (holder.options_layout?.visibility == View.VISIBLE) {

                    holder.arrow?.setImageResource(R.drawable.ic_chevron_down_24)
                    holder.options_layout?.visibility = View.GONE

                } else {

                    holder.arrow?.setImageResource(R.drawable.ic_chevron_up_24)
                    holder.options_layout?.visibility = View.VISIBLE

                    // Size the nested list so that all installment rows are shown
                    val params = holder.listView?.layoutParams
                    // For example, 4 installments with a list_item_size of 48 px give a list 192
                    // px high.
                    params?.height = items[position - paymentOptions.size].size *
                            activity.resources.getDimensionPixelSize(R.dimen.list_item_size)
                    holder.listView?.layoutParams = params

                    // A new detail adapter is built on each expansion, from the installments at
                    // this card's index in items.
                    val adapter = PaymentMethodDetailAdapter(
                        activity,
                        items[position - paymentOptions.size],
                        add_vat,
                        vat,
                        currency
                    )
                    holder.listView?.adapter = adapter
                }
            }

            convertView.tag = holder

            // The card image is loaded from its image_url, or from an empty string when the card
            // or its URL is missing.
            val create = list.getOrNull(position - paymentOptions.size)
            val url = create?.image_url
            holder.image?.loadUrl(url ?: "")
        }

        return convertView
    }

    override fun getViewTypeCount(): Int {
        return 2
    }

    /**
     * The split is the same as in getItem: positions below paymentOptions.size are option rows,
     * and all later positions are card rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position >= paymentOptions.size) {
            NormalPaymentType
        } else {
            SinglePaymentType
        }
    }

    private class NormalTypeViewHolder {
        var image: ImageView? = null
        var arrow: ImageView? = null
        var bar: CardView? = null
        var listView: ListView? = null
        var options_layout: LinearLayout? = null

        var installment: TextView? = null
        var installment_price: TextView? = null
        var total_price: TextView? = null
    }

    private class SinglePaymentTypeViewHolder {
        var optionNameTextView: TextView?  = null
        var optionPriceTextView: TextView?  =null
    }

    /**
     * These are the row kinds returned by getItemViewType. getViewTypeCount reports both, so the
     * ListView keeps separate recycled views for each kind.
     */
    companion object {
        private const val SinglePaymentType = 0
        private const val NormalPaymentType = 1
    }
}
