/*
 * Binds one credit card's installment plans to list rows, each showing the installment count, the
 * amount per installment and the total. getView reuses a row through the ViewHolder kept in its
 * tag, and creates the views and sets their typefaces only when no recycled row is given. Amount
 * strings are first turned into a parseable decimal, then passed through Tool.addVat when add_vat
 * is set, and finally formatted in the given currency with setPriceText.
 */
package com.velvania.shopper.app_modules.product_detail.slidable

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.velvania.shopper.R
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.setPriceText

class PaymentMethodDetailAdapter(
    private val activity: Activity,
    private val list: List<ProductItem.CreditCardInstallmentsBean.InstallmentsBean>,
    private val add_vat: Boolean,
    private val vat: Int,
    private val currency: String
) : BaseAdapter() {

    override fun getCount(): Int {
        return list.size
    }

    override fun getItem(position: Int): ProductItem.CreditCardInstallmentsBean.InstallmentsBean {
        return list[position]
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    /**
     * Views are looked up once per inflated row and cached in its tag, so a recycled row skips
     * inflation and only has its texts rewritten below.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val row: View

        if (convertView == null) {
            holder = ViewHolder()
            val inflater = activity.layoutInflater
            row = inflater.inflate(R.layout.payment_method_child_layout, parent, false)

            holder.installment = row.findViewById(R.id.installment)
            holder.installment_price = row.findViewById(R.id.installment_price)
            holder.total_price = row.findViewById(R.id.total_price)

            holder.installment?.setTypeface(TypeFace.getMedium())
            holder.installment_price?.setTypeface(TypeFace.getMedium())
            holder.total_price?.setTypeface(TypeFace.getMedium())

            row.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            row = convertView
        }


        // An extra_count other than "0" is appended to the count: count 6 with extra_count 3 shows
        // "6+3", otherwise only "6" is shown.
        if (list[position].extra_count != "0") {
            holder.installment?.text = "${list[position].count}+${list[position].extra_count}"
        } else {
            holder.installment?.text = "${list[position].count}"
        }

        var amount = list[position].amount ?: ""
        var total = list[position].total ?: ""

        // A comma marks the decimal-comma format: dots are dropped as thousands separators and the
        // comma becomes the decimal point, so "1.234,56" becomes "1234.56". Strings without a
        // comma are parsed as they are.
        if (amount.contains(",")) {
            amount = amount.replace(".", "").replace(",", ".")
        }
        if (total.contains(",")) {
            total = total.replace(".", "").replace(",", ".")
        }

        var _amount = amount.toDouble()
        var _total = total.toDouble()

        // add_vat and vat come from the owning adapter, and both values get the same treatment so
        // the two prices stay consistent.
        if (add_vat) {
            _amount = Tool.addVat(_amount, vat)
            _total = Tool.addVat(_total, vat)
        }


        holder.installment_price?.setPriceText(_amount, currency, fixPrecision = false)
        holder.total_price?.setPriceText(_total, currency, fixPrecision = false)

        return row
    }

    private class ViewHolder {
        var installment: TextView? = null
        var installment_price: TextView? = null
        var total_price: TextView? = null
    }
}
