/*
 * Shows the customer's saved addresses in a list, with a popup menu on each row to edit or delete
 * it. When opened from the cart it also lets the user pick invoice and delivery addresses and
 * continue to the payment web view. onCreate gets the view models. onCreateView reads the
 * arguments, inflates the binding, wires views, listeners, LiveData observers and RxBus
 * subscriptions, then asks for the addresses. RxBus events for deleted, added and updated
 * addresses change the view model's addressList in place and refresh the adapter. The adapter
 * reports the chosen ids into fields, which selectedAddressId copies into
 * CustomerSelectedAddressId when apply is tapped or the fragment is destroyed.
 */
package com.velvania.shopper.app_modules.address

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.purchase.BuyWebviewActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.custom_views.DeleteDialogFragment
import com.velvania.shopper.databinding.FragmentAddressListBinding
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.extensions.show
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddressListFragment : BaseFragment() {
    private val TAG = AddressListFragment::class.java.simpleName
    /**
     * Set in onCreate and cleared in onDestroy; every use goes through a safe call, so calls made
     * after destroy do nothing.
     */
    private var viewModel: AddressListViewModel? = null
    /**
     * Used only to pass the chosen invoice and delivery ids on through setOrderAddress.
     */
    private var viewModelDetail: AddressDetailViewModel? = null
    /**
     * Holds the "previous_page" argument, read in onCreateView. Matching PreviousPage.cart turns
     * on cart mode: the cart adapter, the apply row, no loading overlay, and leaving the screen
     * when the list becomes empty.
     */
    private var previousPageCart: String? = ""
    private var binding: FragmentAddressListBinding? = null
    private var addressListAdapter: AddressListAdapter? = null
    /**
     * Filled from the adapter callback. Only an explicit false makes selectedAddressId overwrite
     * the shared ids with "false"; a null value leaves them alone.
     */
    private var isAddressChange: Boolean? = false
    private var paymentUrl: String? = null
    /**
     * This id and selectedDeliveryID are both set by the adapter lambda, and both must be non-null
     * for selectedAddressId to act.
     */
    private var selectedInvoiceID : String?=null
    private var selectedDeliveryID: String? = null
    /**
     * Makes sure the extra delete observer in openProductMenu is registered only once for the life
     * of the fragment.
     */
    private var deleteObserverAdded = false

    companion object {
        /**
         * Either argument may be null; they are stored under the keys read back in onCreateView
         * and in the apply click handler.
         */
        fun newInstance(previousPage: String? = null,paymentUrl: String? = null) = AddressListFragment().apply {
            arguments = Bundle().apply {
                putString("previous_page", previousPage)
                putString("payment_url", paymentUrl)
            }
        }
    }
    /**
     * A null address does nothing. The dialog's callback shows loading, asks the view model for
     * addresses again, refreshes the adapter and hides loading.
     */
    private fun deleteAddressItem(address: AddressModel?) {
        if (address == null) return
        activity?.let {
            DeleteDialogFragment.newInstance(address) {
                showLoading()
                viewModel?.getAddresses()
                addressListAdapter?.notifyDataSetChanged()
                hideLoading()
            }.show(
                it.supportFragmentManager,
                "DeleteDialogFragment"
            )
        }
    }

    /**
     * Both view models are scoped to this fragment and exist before onCreateView runs, which
     * relies on viewModel being set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AddressListViewModel::class.java)
        viewModelDetail= ViewModelProvider(this).get(AddressDetailViewModel::class.java)

    }
    /**
     * Builds a create-order request from the default params plus two flags. The body is one JSON
     * object inside an array under "data", using the ids held in CustomerSelectedAddressId. A
     * successful reply opens the payment web view.
     */
    private fun getForOrder2() {
        val params = Config.getDefaultParams()
        params["PaymentUrlFetch"] = true
        params["CheckBasketProducts"] = true
        Logger.d(
            TAG,
            "getPaymentUrl getPaymentUrl Localde kayıtlı dönen id: ${CustomerValues.customerId}"
        )

        val jsonObject = JSONObject()
        // A JSONException is only printed, so the request can still go out with a partly filled
        // object.
        try {
            jsonObject.put("CustomerId", CustomerValues.customerId)
            jsonObject.put("Application", "android")
            jsonObject.put("PaymentTypeId", "")
            jsonObject.put("OrderStatusId", "1")
            jsonObject.put("InvoiceAddressId", CustomerSelectedAddressId.invoice)
            jsonObject.put("DeliveryAddressId", CustomerSelectedAddressId.delivery)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val jsonArray = JSONArray()
        jsonArray.put(jsonObject)

        params["data"] = jsonArray

        VelvaniaService
            .on()
            .getCreateOrder(params)
            .enqueue(object : Callback<GetOrderResponseResponseItem> {
                override fun onFailure(call: Call<GetOrderResponseResponseItem>, t: Throwable) {
                    t.printStackTrace()
                    Logger.d(TAG, "Sepeti onaylama işlemi hatalı: ${Unit}")
                }

                override fun onResponse(
                    call: Call<GetOrderResponseResponseItem>,
                    response: Response<GetOrderResponseResponseItem>
                ) {
                    // A missing body returns without any message to the user.
                    val orderResponse = response.body() ?: return
                    if (orderResponse.success) {
                        // One BuyWebviewActivity is started for each item in data, so a reply with
                        // several items opens several screens.
                        orderResponse.data?.forEach { orderItem ->
                            activity?.let {
                                Logger.d(TAG, "Payment url: ${orderItem.PaymentUrl}")
                                Intent(it, BuyWebviewActivity::class.java).apply {
                                    putExtra("url", orderItem.PaymentUrl)
                                    startActivity(this)
                                }
                            }
                        }
                    }
                }
            })
    }
    /**
     * Passing null opens an empty form; the action bar add button in setViews does this.
     */
    private fun openAddressDetail(address: AddressModel?) {
        activity?.apply() {
            this.supportFragmentManager?.addFragment(
                AddressDetailFragment.newInstance(address),
                "NewAddressDetailFragment",
                animationEnterId = R.anim.slide_in_right_medium,
                animationExitId = R.anim.slide_out_right_medium
            )
        }
    }

    /**
     * Anchors the popup to the tapped row view with END gravity. Delete and edit return true to
     * consume the click; any other item returns false.
     */
    fun openProductMenu(view: View, item: AddressModel, position: Int) {
        val popup = PopupMenu(context, view, Gravity.END, 0, R.style.PopupMenu)
        popup.setOnMenuItemClickListener { menuItem ->
            when (menuItem.itemId) {
                R.id.address_delete -> {
                    deleteAddressItem(item)
                    // Adds one observer with this fragment as owner the first time delete is
                    // chosen, on top of the one from setObservers; later deletes reuse it.
                    if (!deleteObserverAdded) {
                    deleteObserverAdded = true
                    viewModel?.getAddressesResponse?.observe(this, { response ->
                        if (response != null) {
                            if (response.success) {
                                // Only in cart mode: a successful reply with an empty list pops
                                // this fragment off the back stack.
                                if (previousPageCart == PreviousPage.cart) {
                                    if (response.data?.size == 0) {
                                        activity?.supportFragmentManager?.popBackStack()
                                        Logger.d(TAG, "Yeni sepette adres sayısı: ${response.data.size} AddressListFragment çıkış yapıldı...")
                                    }
                                }
                            }
                        }
                    })
                    }
                    true
                }

                R.id.address_edit -> {
                    openAddressDetail(item)
                    true
                }

                else -> false
            }
        }
        // The menu must be inflated before show, or the popup has no items.
        popup.inflate(R.menu.menu_address_item)
        popup.show()
    }
    /**
     * Example: invoice "12", delivery "34", isAddressChange false. The shared object first gets
     * "12" and "34", setOrderAddress("12", "34") runs, and then the shared values are replaced
     * with "false" and "false".
     */
    private fun selectedAddressId(){
        if (selectedInvoiceID != null && selectedDeliveryID != null){
            CustomerSelectedAddressId.invoice = selectedInvoiceID!!
            CustomerSelectedAddressId.delivery = selectedDeliveryID!!
            viewModelDetail?.setOrderAddress(selectedInvoiceID ?: "",selectedDeliveryID?:"")
            if (isAddressChange==false){
                CustomerSelectedAddressId.invoice  = "false"
                CustomerSelectedAddressId.delivery = "false"
            }
        }
    }
    /**
     * Apply saves the current selection first and then opens the payment web view with the
     * "payment_url" argument, which is null if newInstance got none.
     */
    private fun setListeners() {
        binding?.rlApply?.setOnClickListener {
            selectedAddressId()
            paymentUrl = arguments?.getString("payment_url")
            Logger.d(TAG,"$TAG içerisinde paymentUrl -> $paymentUrl")
            activity?.apply {
                val intent = Intent(this@apply, BuyWebviewActivity::class.java)
                intent.putExtra("url", paymentUrl)
                startActivity(intent)
            }
        }

    }

    /**
     * Both observers use the fragment as lifecycle owner and run on each value the view model
     * posts.
     */
    private fun setObservers() {
        viewModel?.getAddressesResponse?.observe(this, { response ->
            if (response != null && response.success) {
                Logger.d(TAG, "$previousPageCart Dan geldi.")
                // The apply row is shown only when the list is not empty and the screen came from
                // the cart. The adapter is refreshed on every success, including an empty one.
                if ((response.data?.size ?: 0) > 0) {
                    if (previousPageCart == PreviousPage.cart) {
                        binding?.btnContinue?.background =
                            ColorsAndBackgrounds.cartBuyButtonBackground
                        binding?.rlApply?.visibility = View.VISIBLE
                    }
                }
                addressListAdapter?.notifyDataSetChanged()
            } else {
                // Falls back to "" when the response is null or has no messages, so the retry
                // dialog handles that case.
                val errorCode = response?.message?.firstOrNull()?.code ?: ""
                // For this code only the empty-state image and text are shown, and the closing log
                // below is skipped because of return@observe.
                if (errorCode == "AUI011") {
                    binding?.addressNotFoundImageView?.show()
                    binding?.addressNotFoundTextView?.show()
                    return@observe
                } else {
                    // Any other failure shows a dialog that can't be cancelled. Retry asks for
                    // addresses again, which sends a new value to this same observer; cancel goes
                    // back.
                    context?.let {
                        val dialog = CustomDialog(it)
                        dialog.setPositiveButtonText(it.getString(R.string.try_again))
                        dialog.setNegativeButtonText(it.getString(R.string.cancel))
                        dialog.setPositiveButtonClick {
                            dialog.dismiss()
                            viewModel?.getAddresses()
                        }
                        dialog.setNegativeButtonClick {
                            dialog.dismiss()
                            onBackPressed()
                        }
                        dialog.setMyTitle(it.getString(R.string.warning))
                        dialog.setContent(response?.message.getApiMessage())
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
            Logger.d(TAG, "adres sayısı: ${response?.data?.size}")
        })

        // In cart mode the overlay is never shown when loading starts, but hideLoading still runs
        // when it ends.
        viewModel?.loading?.observe(this, { loading ->
            if (loading!!) {
                Logger.d(TAG, "previousPageCart result: $previousPageCart")
                if (previousPageCart != PreviousPage.cart) {
                    showLoading()
                }
            }
            else hideLoading()
        })
    }

    /**
     * Each subscription is handed to addToComposite. Events are observed on the main thread, so
     * the list changes and adapter calls happen there.
     */
    private fun setRxListeners() {
        RxBus.listen(Events.AddressDeleted::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Logger.d(TAG, "rxAddressDeleted")

                // run with return@run stops the search at the first row whose id matches, leaving
                // that row's position in index.
                var index = -1
                run {
                    viewModel?.addressList?.forEachIndexed() { i, item ->
                        if (item?.id == result.addressId) {
                            index = i
                            return@run
                        }
                    }
                }

                // The removal changes the same list the adapter was built with, then the whole
                // adapter is refreshed.
                viewModel?.addressList?.removeAt(index)
                addressListAdapter?.notifyDataSetChanged()
            }, { error -> Logger.d(TAG, "rxAddressDeleted error") })
            .addToComposite()

        RxBus.listen(Events.AddressAdded::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Logger.d(TAG, "RxAddressAdded tetiklendi Adresler çekilecek.")
                // A newly added address triggers a full reload instead of a local insert.
                viewModel?.getAddresses()
            }, { error -> Logger.d(TAG, "rxAddressDeleted error") })
            .addToComposite()

        RxBus.listen(Events.AddressUpdated::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ result ->
                Logger.d(TAG, "AddressUpdated tetiklendi Adres güncellenecek.")

                // Uses the same first-match search as delete, this time on the id of the updated
                // address.
                var index = -1
                run {
                    viewModel?.addressList?.forEachIndexed { i, item ->
                        if (item?.id == result.data?.id) {
                            index = i
                            return@run
                        }
                    }
                }

                // Replaces the row in place when the event carries data, then refreshes only that
                // position.
                result.data?.let { viewModel?.addressList?.set(index, it) }
                addressListAdapter?.notifyItemChanged(index)
            }, { error -> Logger.d(TAG, "rxAddressDeleted error") })
            .addToComposite()
    }

    /**
     * The adapter gets the view model's addressList, and the Rx handlers change that list and then
     * notify the adapter.
     */
    private fun setViews() {
        setTitle(getString(R.string.my_addresses))
        setActionBarHelperButton(getString(R.string.add_address)) {
            openAddressDetail(null)
        }
        // The two branches differ only in the mode passed, cart or my-address; both send row menu
        // taps to openProductMenu.
        addressListAdapter = if (previousPageCart == PreviousPage.cart) {
            AddressListAdapter(
                PreviousPage.cart, viewModel?.addressList,
                object : AddressListClickListener {
                    override fun openMenu(view: View, item: AddressModel, position: Int) {
                        openProductMenu(view, item, position)
                    }
                })
        } else {
            AddressListAdapter(
                PreviousPage.myAddress, viewModel?.addressList,
                object : AddressListClickListener {
                    override fun openMenu(view: View, item: AddressModel, position: Int) {
                        openProductMenu(view, item, position)
                    }
                })
        }
        // Called by the adapter when the selection changes; it only stores values, which are used
        // later by selectedAddressId.
        addressListAdapter?.selectedAddressID = { invoice, delivery, isChange ->
            selectedInvoiceID = invoice
            selectedDeliveryID = delivery
            isAddressChange = isChange
            Logger.d(TAG, "Lambda get invoice $invoice, delivery $delivery")
        }
        addressListAdapter?.openLoadAnimation(3)
        val layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            this.layoutManager = layoutManager
            adapter = addressListAdapter

        }
    }



    /**
     * previousPageCart must be read before setViews, because the adapter mode and the observers
     * depend on it. The observers are set before getAddresses is called.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsFunctions.screen("adreslerim")
        previousPageCart = arguments?.getString("previous_page")
        binding = DataBindingUtil.inflate<FragmentAddressListBinding>(
            layoutInflater,
            R.layout.fragment_address_list,
            container,
            false
        )
        setViews()
        setListeners()
        setObservers()
        setRxListeners()
        viewModel?.getAddresses()

        // The root is passed through setChildFragmentView; if the binding is null, the view
        // returned is null.
        return binding?.root?.let { setChildFragmentView(it) }
    }

    /**
     * viewModel and binding are cleared first, but selectedAddressId only needs the selection
     * fields and viewModelDetail. A selection left unapplied is still written to
     * CustomerSelectedAddressId here.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel= null
        binding = null
        selectedAddressId()
        addressListAdapter = null
    }

}
