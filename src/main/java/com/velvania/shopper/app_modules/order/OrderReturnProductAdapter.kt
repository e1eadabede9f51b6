/*
 * Binds each order line for a return and records the customer's choices on the item shown. Every
 * bind first detaches the listeners left by the row's previous item. It then writes this item's
 * state into the views and attaches new listeners that write changes back to this item and notify
 * callback. The items list belongs to the caller, which can read checked, returnOrderCount,
 * reasonId and returnOrderNote from it afterwards. Prices are converted from each line's exchange
 * rate into the order's rate.
 */
package com.velvania.shopper.app_modules.order

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.databinding.ItemOrderReturnProductBinding
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.model.response.GetOrderReturnResponse
import com.velvania.shopper.util.loadUrl
import java.util.Locale

/**
 * The returnable products of an order: each row is checked to be returned, with the count, the
 * reason and a note; the choices are kept on the OrderDetailItem itself.
 */
class OrderReturnProductAdapter(
    private val items: ArrayList<OrderDetailItem>,
    private val currency: String,
    private val exchangeRate: Double,
    private val reasonList: List<GetOrderReturnResponse.Reason>
) : RecyclerView.Adapter<OrderReturnProductAdapter.ViewHolder>() {

    /**
     * Each method is called from a row listener as the user changes that row.
     */
    interface Callback {
        fun checkStateChanged(position: Int, isChecked: Boolean)

        /** Whether the note typed is long enough (three letters) to be sent. */
        fun noteSize(isChecked: Boolean)

        /** The position chosen in the reason list; 0 is the prompt, no reason. */
        fun spinnerSelectedItem(position: Int)
    }

    /**
     * When null, the listeners still store the choices on the items but notify no one.
     */
    var callback: Callback? = null

    class ViewHolder(val binding: ItemOrderReturnProductBinding) : RecyclerView.ViewHolder(binding.root) {
        /** The note's watcher of the item bound last, replaced when the row is bound again. */
        var noteWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.item_order_return_product, parent, false
            )
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        val context = binding.root.context
        binding.data = item
        binding.image.loadUrl(item.ImageUrl ?: "")

        // Property1 "Red" and Property2 "XL" give "Red XL". Blank or null parts are dropped, and
        // with none left the line is hidden.
        val property = listOfNotNull(item.Property1, item.Property2).filter { it.isNotBlank() }.joinToString(" ")
        binding.property.visibility = if (property.isBlank()) View.GONE else View.VISIBLE
        binding.property.text = property

        // The line price in the order's currency, as the order detail shows it.
        val price = (item.SellingPrice ?: 0.0) * (item.SellingCurrencyExchangeRate ?: 0.0) / exchangeRate
        // A SellingPrice of 100 at rate 30, in an order at rate 30, gives 100; a missing line rate
        // makes the price 0. The Turkish locale groups with dots and uses a decimal comma, so
        // 1234.5 with virguleCharOrder 2 reads "1.234,50" before the currency.
        binding.sellingPrice.text =
            String.format(Locale("tr", "TR"), "%,.${CustomerValues.virguleCharOrder}f", price) + " $currency"
        // A missing stock unit leaves just the quantity and a space.
        binding.quantityStockUnit.text = "${item.Quantity} ${item.StockUnit ?: ""}"

        binding.returnStatusMessage.text = item.returnStatusMessage
        // The status message is hidden when there is none.
        binding.returnStatusMessage.visibility =
            if (item.returnStatusMessage.isNullOrEmpty()) View.GONE else View.VISIBLE

        // Only a returnable product can be chosen.
        val returnable = item.isReturnable == true
        // The old listener is removed first because it still holds the previously bound item.
        // Setting isChecked would fire it and write this row's state into that item.
        binding.checkBox.setOnCheckedChangeListener(null)
        binding.checkBox.isChecked = item.checked
        // A non-returnable item still shows its checked state but can't be changed, and its count,
        // reason and note are hidden.
        binding.checkBox.isEnabled = returnable
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            item.checked = isChecked
            // bindingAdapterPosition is read at click time, so it is the row's position then, not
            // its position at bind.
            callback?.checkStateChanged(holder.bindingAdapterPosition, isChecked)
        }
        binding.quantitySpinnerContainer.visibility = if (returnable) View.VISIBLE else View.GONE
        binding.reasonSpinner.visibility = if (returnable) View.VISIBLE else View.GONE
        binding.note.visibility = if (returnable) View.VISIBLE else View.GONE

        // The count offered runs from 1 to the returnable count.
        val maxCount = (item.Quantity?.toIntOrNull() ?: 1).coerceAtLeast(1)
        // A Quantity of "3" offers 1, 2 and 3; "0", null or an unparsable quantity offers only 1.
        val counts = (1..maxCount).toList()
        binding.spinner.adapter = ArrayAdapter(context, R.layout.item_spinner_address, counts.map { it.toString() })
        // A returnOrderCount of 0 selects index 0 (count 1), and 5 with a maximum of 3 selects
        // index 2 (count 3).
        binding.spinner.setSelection((item.returnOrderCount - 1).coerceIn(0, maxCount - 1))
        binding.spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The index maps back through counts, so position 2 stores 3.
                item.returnOrderCount = counts[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // The prompt takes position 0, so reason i of reasonList sits at position i + 1.
        val reasons = listOf(context.getString(R.string.select)) + reasonList.map { it.Name ?: "" }
        binding.reasonSpinner.adapter = ArrayAdapter(context, R.layout.item_spinner_address, reasons)
        // A reasonId not in the list gives -1 and selects the prompt; a match at index 1 selects
        // position 2.
        binding.reasonSpinner.setSelection((reasonList.indexOfFirst { it.Id == item.reasonId } + 1).coerceAtLeast(0))
        binding.reasonSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Choosing the prompt clears the reason.
                item.reasonId = if (position == 0) null else reasonList[position - 1].Id
                callback?.spinnerSelectedItem(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }

        // This is removed for the same reason as the check box listener: setText would otherwise
        // fire the previous item's watcher and copy this note into that item.
        holder.noteWatcher?.let { binding.note.removeTextChangedListener(it) }
        binding.note.setText(item.returnOrderNote)
        // doAfterTextChanged returns the watcher it adds, which is kept so the next bind can
        // remove it.
        holder.noteWatcher = binding.note.doAfterTextChanged {
            item.returnOrderNote = it?.toString() ?: ""
            // The trimmed length counts: "ab " gives 2 and false, while "abc" gives true.
            callback?.noteSize(item.returnOrderNote.trim().length >= 3)
        }
    }
}
