/*
 * Binds a list of addresses into rows that hold a title, an extra-menu button and two radio
 * buttons for picking the invoice address and the delivery address. The radio pair is visible only
 * when previousPage is the cart. onBindViewHolder works out each radio's checked state from the
 * last clicked positions, the model's own flags and the shared CustomerSelectedAddressId markers.
 * It then calls the base binding, which runs convert. Every choice, whether made by a click or
 * preselected on row 0, goes out through selectedAddressID, and a click also rebinds every row
 * with notifyDataSetChanged.
 */
package com.velvania.shopper.app_modules.address

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.R
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.databinding.ItemAddressListBinding
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger

/**
 * items is the base adapter's data and is also indexed directly by position here; openExtraMenu
 * receives the clicked view, that row's model and its position.
 */
class AddressListAdapter(private val previousPage: String? = null, private val items: MutableList<AddressModel>?, private val openExtraMenu: (View, AddressModel, Int) -> Unit) :
    BaseQuickAdapter<AddressModel, AddressListAdapter.CustomViewHolder>(R.layout.item_address_list, items) {

    private val TAG = AddressListAdapter::class.java.simpleName
    /**
     * Receives the invoice ID, the delivery ID and true for a user click or false for automatic
     * preselection.
     */
    var selectedAddressID: ((String?, String?, Boolean) -> Unit)? = null

    /**
     * Both IDs are sent on every callback, so changing one side passes the other side's current
     * choice along unchanged.
     */
    private var selectedInvoice: String? = null
    private var selectedDelivery: String? = null

    /**
     * -1 matches no row, so these leave every radio unchecked until the user clicks one.
     */
    private var lastSelectedInvoicePosition = -1
    private var lastSelectedDeliveryPosition = -1

    /**
     * While true, the first bound row whose model is flagged as invoice or delivery address seeds
     * selectedInvoice or selectedDelivery, then the flag turns false for good.
     */
    private var lastIsOnlyOnceDelivery = true
    private var lastIsOnlyOnceInvoice = true

    /**
     * While true, the radios follow the model flags; a click or the row-0 preselection clears them
     * so those flags stop overriding the choice.
     */
    private var isOnlyOnceDelivery = true
    private var isOnlyOnceInvoice = true

    /**
     * A null position is ignored; the model is looked up in items at that position.
     */
    private fun onExtraMenuClick(position: Int?, view: View) {
        position?.let { selectedPosition ->
            items?.get(selectedPosition)?.let { data ->
                openExtraMenu.invoke(view, data, selectedPosition)
            }
        }
    }

    override fun convert(helper: CustomViewHolder?, item: AddressModel?) {
        // Read at bind time and captured by the listener below, so the menu gets the position the
        // row had when it was last bound.
        val position = helper?.adapterPosition
        helper?.binding?.title?.setTextColor(ColorsAndBackgrounds.getAppMainColor())
        helper?.binding?.materialButton?.setOnClickListener {
            onExtraMenuClick(position, it)
        }

        if (previousPage == PreviousPage.cart){
            Logger.d(TAG, "Sepetten geldi. Teslimat ve Fatura bilgisini göster")
            helper?.binding?.llInvoiceDeliveryContainer?.visibility = View.VISIBLE
        } else {
            Logger.d(TAG, "Adreslerim listesinden geldi. Teslimat ve Fatura bilgisini gösterme")
            helper?.binding?.llInvoiceDeliveryContainer?.visibility = View.GONE
        }

        item?.let {
            if (it.title.isNullOrEmpty()) {
                helper?.binding?.title?.text = it.fullName ?: ""
                helper?.binding?.fullName?.visibility = View.GONE
            } else {
                helper?.binding?.title?.text = it.title ?: ""
                helper?.binding?.fullName?.visibility = View.VISIBLE
            }
            helper?.binding?.data = it
        }

        // convert runs after onBindViewHolder's own checks, so while these flags are true the
        // model flags decide the radio state last.
        if (isOnlyOnceInvoice) {
            helper?.binding?.rbUserForInvoice?.isChecked = item?.isInvoiceAddress ?: false
        }

        if (isOnlyOnceDelivery) {
            helper?.binding?.rbUserForDelivery?.isChecked = item?.isDeliveryAddress ?: false
        }
    }

    override fun onBindViewHolder(holder: CustomViewHolder, position: Int) {

        // Once a click has cleared the isOnlyOnce flags, this leaves only the clicked row checked
        // after notifyDataSetChanged rebinds every row.
        holder.binding?.rbUserForInvoice?.isChecked = position == lastSelectedInvoicePosition
        holder.binding?.rbUserForDelivery?.isChecked = position == lastSelectedDeliveryPosition

        // Example: if rows 0 and 2 are both flagged as invoice address, only the one bound first
        // seeds selectedInvoice.
        if (lastIsOnlyOnceInvoice) {
            if (items?.get(position)?.isInvoiceAddress == true) {
                selectedInvoice = items?.get(position)?.id
                lastIsOnlyOnceInvoice = false
            }
        }
        if (lastIsOnlyOnceDelivery) {
            if (items?.get(position)?.isDeliveryAddress == true) {
                selectedDelivery = items?.get(position)?.id
                lastIsOnlyOnceDelivery = false
            }
        }

        if (isOnlyOnceInvoice) {
            if (holder.binding?.rbUserForInvoice != null) {
                holder.binding?.rbUserForInvoice?.isChecked = items?.get(position)?.isInvoiceAddress ?: false
            }
        }

        if (isOnlyOnceDelivery) {
            if (holder.binding?.rbUserForDelivery != null) {
                holder.binding?.rbUserForDelivery?.isChecked = items?.get(position)?.isDeliveryAddress ?: false
            }
        }

        // "false" means the user has not picked that address type yet; the first item is then preselected
        if (CustomerSelectedAddressId.invoice != "false" || CustomerSelectedAddressId.delivery != "false") {
            // When both markers are "false" this block is skipped and the default below applies;
            // with a single address, row 0 gets both radios and its ID is sent for both sides as
            // automatic (false).
            if (items?.size == 1) { // Kullanıcının bir adresi olduğu durumda
                if (position == 0) {
                    isOnlyOnceInvoice = false
                    isOnlyOnceDelivery = false
                    holder.binding?.rbUserForDelivery?.isChecked = true
                    holder.binding?.rbUserForInvoice?.isChecked = true
                    selectedAddressID?.invoke(items?.get(position)?.id, items?.get(position)?.id, false)
                }
                super.onBindViewHolder(holder, position)
                return
            } else {
                // With several addresses only the unpicked side is preselected on row 0; for
                // example, if delivery was picked earlier, the callback gets row 0's ID as invoice
                // plus selectedDelivery.
                if (CustomerSelectedAddressId.invoice == "false") {
                    if (position == 0) {
                        isOnlyOnceInvoice = false
                        holder.binding?.rbUserForInvoice?.isChecked = true
                        selectedAddressID?.invoke(items?.get(position)?.id, selectedDelivery, false)
                    }
                } else if (CustomerSelectedAddressId.delivery == "false") {
                    if (position == 0) {
                        isOnlyOnceDelivery = false
                        holder.binding?.rbUserForDelivery?.isChecked = true
                        selectedAddressID?.invoke(selectedInvoice, items?.get(position)?.id, false)
                    }
                }
                super.onBindViewHolder(holder, position)
                return
            }
        }

        // Reached only when both markers are "false": row 0 becomes both invoice and delivery
        // address, and the callback fires on each bind of row 0.
        if (position == 0) {
            isOnlyOnceInvoice = false
            isOnlyOnceDelivery = false
            holder.binding?.rbUserForDelivery?.isChecked = true
            holder.binding?.rbUserForInvoice?.isChecked = true
            selectedAddressID?.invoke(items?.get(position)?.id, items?.get(position)?.id, false)
        }
        super.onBindViewHolder(holder, position)
    }

    inner class CustomViewHolder(view: View) : BaseViewHolder(view) {
        /**
         * bind returns null for a view without a binding layout, which is why every binding access
         * is null-safe.
         */
        val binding: ItemAddressListBinding? = DataBindingUtil.bind(view)

        init {
            // Listeners are set once per holder in init, not on each bind, and read
            // adapterPosition when clicked.
            binding?.rbUserForInvoice?.setOnClickListener {
                onInvoiceSelected()
            }

            binding?.rbUserForDelivery?.setOnClickListener {
                onDeliverySelected()
            }
        }

        private fun onInvoiceSelected() {
            // The immediate uncheck is undone by the rebind, where lastSelectedInvoicePosition
            // decides the checked row; NO_POSITION means the row has no current adapter position.
            binding?.rbUserForInvoice?.isChecked = false
            if (adapterPosition == RecyclerView.NO_POSITION) return
            // The marker lives in a shared object, so it outlasts this adapter and steers the
            // preselection branch of later adapters too.
            CustomerSelectedAddressId.invoice = "true"
            isOnlyOnceInvoice = false
            lastSelectedInvoicePosition = adapterPosition
            selectedInvoice = items?.get(adapterPosition)?.id
            selectedAddressID?.invoke(selectedInvoice, selectedDelivery, true)
            notifyDataSetChanged()
        }

        private fun onDeliverySelected() {
            // Mirrors onInvoiceSelected for the delivery side.
            binding?.rbUserForDelivery?.isChecked = false
            if (adapterPosition == RecyclerView.NO_POSITION) return
            CustomerSelectedAddressId.delivery = "true"
            isOnlyOnceDelivery = false
            lastSelectedDeliveryPosition = adapterPosition
            selectedDelivery = items?.get(adapterPosition)?.id
            selectedAddressID?.invoke(selectedInvoice, selectedDelivery, true)
            notifyDataSetChanged()
        }
    }
}
