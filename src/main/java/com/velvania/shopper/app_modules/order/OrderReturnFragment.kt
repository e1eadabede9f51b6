/*
 * Runs the return-request screen for one order: it loads which of the order's products can be
 * returned, lists them with their reasons, and sends a return request built from the items the
 * user checks. In onCreateView, setViews, setObservers and setListeners run, and then
 * getOrderReturn starts the load. The load response rewrites order.OrderDetails and hands that
 * same list to OrderReturnProductAdapter. The adapter calls back into this fragment, and those
 * callbacks record checked items, the spinner choice and the note flag. The continue button reads
 * that recorded state and, once both checks pass, submits it through the view model.
 */
package com.velvania.shopper.app_modules.order

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentOrderReturnBinding
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.OrderReturnModel
import com.velvania.shopper.model.response.GetOrderReturnResponse
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.customAfterTextChanged
import com.velvania.shopper.util.deepCopy
import com.velvania.shopper.util.extensions.toast
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.toHtmlSpanned
import es.dmoral.toasty.Toasty

/**
 * Also acts as the adapter's Callback, so list events come back here and update the button and the
 * two validation fields.
 */
class OrderReturnFragment : BaseFragment(), OrderReturnProductAdapter.Callback {

    private val TAG = OrderReturnFragment::class.java.simpleName

    companion object {
        /**
         * Stores the order and the web-view flag in the fragment arguments, so onCreate can read
         * the order back under the "order" key.
         */
        fun newInstance(order: OrderItem, openWebView: Boolean = false): OrderReturnFragment {
            return OrderReturnFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("order", order)
                    putBoolean("open_url_with_web_view", openWebView)
                }
            }
        }
    }

    /**
     * Nullable because it exists only between onCreateView and onDestroy, so every access goes
     * through ?.
     */
    private var binding: FragmentOrderReturnBinding? = null
    /**
     * The working order. Its OrderDetails list is rebuilt from the server response and then shared
     * with the adapter.
     */
    internal var order: OrderItem? = null

    /**
     * Set by spinnerSelectedItem. Position 0 counts as no reason chosen, and the continue button
     * refuses to submit in that case.
     */
    private var spinnerPosition: Int = 0
    private lateinit var viewModel: OrderReturnViewModel

    /**
     * Set through noteSize. The continue button submits only while this is true and shows a toast
     * otherwise.
     */
    private var note = false

    /**
     * Renames the action bar only when the host is a SimpleActionBarBaseActivity. For any other
     * host, or while detached, nothing happens.
     */
    private fun changeActionBarName(name: String) {
        val activity: Activity? = activity

        if (activity != null) {
            if (activity is SimpleActionBarBaseActivity) {
                activity.setCustomActionBar(name)
            }
        }
    }

    private fun setListeners() {
        binding?.generalNote?.customAfterTextChanged { order?.returnOrderGeneralNote = it.toString() }
        binding?.continueButton?.setOnClickListener {
            // Reason validation runs first, so with no reason chosen the note check below is never
            // reached.
            if (spinnerPosition == 0) {
                toast("İade nedeni boş bırakılamaz")
            }
            else {

                if (note){
                    val orderReturnProducts = mutableListOf<OrderReturnModel.OrderReturnProductModel>()
                    // Only items whose checked flag is set go into the request. With nothing
                    // checked, the product list is simply empty.
                    val checkedProducts = order?.OrderDetails?.filter { it.checked }
                    checkedProducts?.forEach { product ->
                        val orderProductId = product.OrderProductId
                        val quantity = product.returnOrderCount
                        val note = product.returnOrderNote
                        // A missing reasonId is sent as an empty string rather than null.
                        val reason = product.reasonId ?: ""

                        orderReturnProducts.add(OrderReturnModel.OrderReturnProductModel(
                            orderProductId, quantity, note, reason
                        ))
                    }

                    val orderId = order?.OrderId ?: ""
                    val returnGeneralNote = order?.returnOrderGeneralNote ?: ""
                    // The third argument is always sent as an empty string from this screen.
                    val orderReturnModel = OrderReturnModel(orderId, returnGeneralNote, "",
                        orderReturnProducts)

                    // The outcome comes back through setOrderReturnResponse, which setObservers
                    // handles.
                    viewModel.setOrderReturn(orderReturnModel)
                }
                else{
                    toast("İade açıklaması en az 3 harf olabilir")
                }
            }



        }
    }

    /**
     * Every observer uses the fragment itself as lifecycle owner, so updates arrive only while the
     * fragment is active.
     */
    private fun setObservers() {
        // On success it shows the confirmation dialog. On error it shows only a toast and stays on
        // the screen.
        viewModel.setOrderReturnResponse.observe(this) {
            when (it) {
                is Result.Success -> showReturnRequestSuccessfulDialog()
                is Result.Error -> context?.let { it1 -> Toasty.error(it1, it.message).show() }
            }
        }

        // Turns the refundable-products response into the list shown to the user. An error or an
        // empty product list closes the screen through a warning dialog.
        viewModel.getOrderReturnResponse.observe(this) {
            when (it) {
                is Result.Success -> {
                    val refundableProductIds = it.data?.data?.Products

                    if (refundableProductIds != null && refundableProductIds.isNotEmpty()) {
                        // Items are taken from this copy, so clearing OrderDetails on the next
                        // line does not lose them.
                        val tempRecyclerViewList: ArrayList<OrderDetailItem> =
                            order?.OrderDetails?.deepCopy() ?: ArrayList()
                        order?.OrderDetails?.clear()

                        // The list is rebuilt in the order of the response. Order items with no
                        // matching ProductId are dropped, and unmatched response entries are
                        // ignored.
                        refundableProductIds.forEach { pid ->
                            val orderDetailItem = tempRecyclerViewList.find { orderItem -> orderItem.OrderProductId == pid?.ProductId }
                            if (orderDetailItem != null) {
                                orderDetailItem.isReturnable = pid?.IsReturnable ?: false
                                orderDetailItem.returnedProductCount = pid?.ReturnCount ?: 0 //returned product count
                                // Quantity now holds the returnable count instead of the ordered
                                // count. It falls back to "1" when the server gives none.
                                orderDetailItem.Quantity = pid?.ReturnableProductCount?.toString() ?: "1"

                                // A null returned count becomes -1, so the formatted message is
                                // used only for returnable items with at least one earlier return.
                                // For example, a count of 2 with 3 returnable gives the message
                                // filled with "2" and "3". Any other case shows the server's
                                // ReturnStatus.
                                orderDetailItem.returnStatusMessage =
                                    if (orderDetailItem.isReturnable == true && orderDetailItem.returnedProductCount ?: -1 > 0) {
                                        getString(R.string.returned_product_with_returnable_product_message, orderDetailItem.returnedProductCount.toString(), orderDetailItem.Quantity ?: "")
                                    }else{
                                        pid?.ReturnStatus ?: ""
                                }

                                order?.OrderDetails?.add(orderDetailItem)
                            }
                        }

                        val reasonList = it.data?.data?.ReasonList
                        // Runs only when the response had at least one product, even if none of
                        // them matched this order.
                        setRecyclerview(reasonList ?: ArrayList())
                    }
                    else {
                        // Reached when the response's product list is null or empty.
                        showWarningDialogAndGoBack(getString(R.string.no_refundable_products_found))
                    }
                }
                is Result.Error -> showWarningDialogAndGoBack(it.message)
            }
        }

        // Toggles the progress overlay. setRecyclerview posts false to it once the list is ready.
        viewModel.loading.observe(this){
            if (it)
                binding?.progressBarContainer?.visibility = View.VISIBLE
            else
                binding?.progressBarContainer?.visibility = View.GONE
        }
    }

    /**
     * Hides the loader and builds the adapter over order.OrderDetails itself. That way
     * checkStateChanged and the continue button read the checked flags on the same item objects
     * the list shows.
     */
    private fun setRecyclerview(reasonList: List<GetOrderReturnResponse.Reason>) {
        viewModel.loading.postValue(false)

        // setViews hid the scroll view, and it becomes visible 50 ms after this call.
        binding?.scrollView?.postDelayed({
            binding?.scrollView?.visibility = View.VISIBLE
        }, 50)

        val context = requireContext()
        val mLayoutManager = LinearLayoutManager(context)

        // Missing currency and exchange rate are passed as an empty string and 0.0.
        orderReturnAdapter = OrderReturnProductAdapter(order?.OrderDetails ?: arrayListOf(), order?.Currency ?: "", order?.ExchangeRate ?: 0.0, reasonList).apply {
            callback = this@OrderReturnFragment
        }

        binding?.recyclerView?.apply {
            setHasFixedSize(true)
            layoutManager = mLayoutManager
            adapter = orderReturnAdapter
        }
    }

    private var orderReturnAdapter: OrderReturnProductAdapter? = null

    /**
     * Hides the content until the product list arrives, and turns off the list's own nested
     * scrolling inside the scroll view.
     */
    private fun setViews() {
        val myReturnRequestText = getString(R.string.create_return_request)
        changeActionBarName(myReturnRequestText)

        binding?.scrollView?.visibility = View.GONE

        binding?.recyclerView?.isNestedScrollingEnabled = false
    }


    private fun showReturnRequestSuccessfulDialog() {
        // When enabled equals "0", the built-in success text is shown. Otherwise, only the three
        // listed app names get a dialog, using the server's localized text or its default
        // translation. Every other case shows no dialog after a successful request.
        context?.let { ctx ->
            if ( InitConstants.returnMessage?.enabled.equals("0") ) {

                val alert = CustomDialog(ctx)

                alert.setPositiveButtonClick {
                    alert.dismiss()
                    activity?.onBackPressed()
                }
                alert.setPositiveButtonText(ctx.getString(R.string.ok))
                alert.setMyTitle(ctx.getString(R.string.successful))
                alert.setContent(ctx.getString(R.string.return_request_successful_message))
                alert.setCancelable(true)
                alert.show()

            }
            else if( ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.SupportDemo) ||
                ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.KutahyaPorselen) ||
                ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Aker) ) {

                // When returnMessage or its localized entry is missing, returnMessage is null.
                // Calling toString on the null spanned result then gives "null", which picks the
                // default-translation branch.
                val returnMessage = InitConstants.returnMessage?.translation?.getLocaleValue()?.text

                // No localized message: fall back to the default translation
                if( returnMessage?.toHtmlSpanned().toString() == "null" ) {

                    val alert = CustomDialog(ctx)

                    alert.setPositiveButtonClick {
                        alert.dismiss()
                        activity?.onBackPressed()
                    }
                    alert.setPositiveButtonText(ctx.getString(R.string.ok))
                    alert.setMyTitle(ctx.getString(R.string.successful))
                    alert.setContent(InitConstants.returnMessage?.translation?.default?.text?.toHtmlSpanned().toString())
                    alert.setCancelable(true)
                    alert.show()

                }
                else {

                    val alert = CustomDialog(ctx)

                    alert.setPositiveButtonClick {
                        alert.dismiss()
                        activity?.onBackPressed()
                    }
                    alert.setPositiveButtonText(ctx.getString(R.string.ok))
                    alert.setMyTitle(ctx.getString(R.string.successful))
                    alert.setContent(InitConstants.returnMessage?.translation?.getLocaleValue()?.text?.toHtmlSpanned().toString())
                    alert.setCancelable(true)
                    alert.show()

                }

            }
        }
    }

    /**
     * Shows a warning dialog whose OK button closes the screen.
     */
    private fun showWarningDialogAndGoBack(message: String?){
        context?.let { ctx ->
            val alert = CustomDialog(ctx)

            alert.setPositiveButtonClick {
                alert.dismiss()
                activity?.onBackPressed()
            }
            alert.setPositiveButtonText(ctx.getString(R.string.ok))
            alert.setMyTitle(ctx.getString(R.string.warning))
            alert.setContent(message)
            // Not cancelable, so leaving the dialog always goes through OK and back.
            alert.setCancelable(false)
            alert.show()
        }
    }

    /**
     * Creates the view model and reads the order before any view exists, because onCreateView uses
     * both right away.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this)[OrderReturnViewModel::class.java]

        // The cast assumes the "order" argument is present, as newInstance provides. The fragment
        // then works on a copy() of it.
        order = (arguments?.getSerializable("order") as OrderItem).copy()
    }

    /**
     * Setup runs only when arguments are present. Without them, no observers or listeners are
     * attached and nothing is loaded.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_return, container, false)

        if (arguments != null) {
            setViews()
            setObservers()
            setListeners()
            val orderId = order?.OrderId ?: ""
            viewModel.getOrderReturn(orderId)
        }

        return binding?.root
    }

    /**
     * Sets the action bar back to the orders title. It then detaches the adapter callback and
     * clears the binding and adapter references.
     */
    override fun onDestroy() {
        changeActionBarName(getString(R.string.my_orders))
        super.onDestroy()
        orderReturnAdapter?.callback = null
        orderReturnAdapter = null
        binding?.recyclerView?.adapter = null
        binding = null
    }

    /**
     * Recounts checked items across the whole list each time rather than tracking a running total.
     */
    override fun checkStateChanged(position: Int, isChecked: Boolean) {

        Logger.d(TAG, "checkBox changed:$isChecked ,position: $position")

        // A null order or list counts as zero checked, which disables the button.
        val checkedCount = order?.OrderDetails?.count{it.checked} ?: 0
        Logger.d(TAG, "checkedCount: $checkedCount")

        binding?.continueButton?.let { button ->
            if (checkedCount > 0) {
                var startReturnProcessText = getString(R.string.start_return_process_for_products, checkedCount)
                // With 2 checked items, the formatted text has "Product" replaced by "Products".
                // With 1 checked item, it is left as formatted.
                if (checkedCount > 1)
                    startReturnProcessText = startReturnProcessText.replace("Product", "Products")

                button.isEnabled = true
                button.text = startReturnProcessText
            }
            else {
                button.isEnabled = false
                button.text = getString(R.string.go_on)
            }
        }
    }
    /**
     * Stores the adapter's report on whether the note check passed, for the continue button to
     * read.
     */
    override fun noteSize(isChecked: Boolean) {
        note=isChecked
    }

    /**
     * Stores the chosen reason position, for the continue button's check against 0.
     */
    override fun spinnerSelectedItem(position: Int) {
       spinnerPosition=position
    }


}
