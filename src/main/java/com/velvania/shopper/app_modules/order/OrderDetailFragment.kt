/*
 * Shows the detail screen for one order. It inflates a data-bound layout and fills it with prices,
 * delivery date and time, and a product list, all taken from an OrderItem passed as a serializable
 * argument. It also wires the actions for cargo tracking, cancelling, returning and opening
 * product pages. The order is read in onCreateView and replaced whenever RxBus delivers an
 * OrderDataChanged event with the same OrderId; runData then redraws the bound fields. Cancelling
 * goes from a confirmation dialog to OrderRepository, which posts its outcome into a
 * MutableLiveData that onCreateView observes.
 */
package com.velvania.shopper.app_modules.order

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.app_modules.product_comment.CommentPopupFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentOrderDetailBinding
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.intentBrowser
import com.velvania.shopper.util.notContains
import com.velvania.shopper.util.setPriceText
import com.velvania.shopper.util.extensions.show
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderDetailFragment : LocalizedFragment() {
    private val TAG = OrderDetailFragment::class.java.simpleName
    /**
     * Built in onCreateView from the order's OrderDetails, currency and exchange rate, so it must
     * exist before runData attaches it to the RecyclerView.
     */
    private lateinit var adapter: OrderProductsAdapter
    lateinit var binding: FragmentOrderDetailBinding
    /**
     * Replaced by the RxBus listener when fresh data for the same order arrives, so later reads
     * see the newest copy.
     */
    lateinit var orderItem: OrderItem

    /**
     * The repository posts the cancel outcome here, and the observer in onCreateView reacts to
     * each Success or Error.
     */
    private val cancelOrderObservableResponse =
        MutableLiveData<Result<ClassicResponseItem>>()

    private val repository: OrderRepository = OrderRepository()

    /**
     * Compared with PreviousPage.index in setViews to decide whether the product list should take
     * focus.
     */
    private var previousPage: String? = null

    /**
     * Holds the RxBus subscription so that onDestroy can stop it.
     */
    private val compositeDisposable = CompositeDisposable()


    /**
     * Shows the progress bar, which the cancel-response observer hides again once the repository
     * reports back.
     */
    private fun cancelOrder() {
        binding.progressBar.visibility = View.VISIBLE

        // Missing codes are sent as empty strings rather than null.
        val orderCode = orderItem.OrderCode ?: ""
        val cargoCode = orderItem.CargoCode ?: ""
        val cargoTrackingCode = orderItem.CargoTrackingCode ?: ""

        repository.cancelOrder(
            orderCode, cargoCode, cargoTrackingCode, cancelOrderObservableResponse
        )
    }

    /**
     * Called on first display and again after every OrderDataChanged event, so every view it
     * touches is reset from the current orderItem.
     */
    private fun runData() {
        binding.data = orderItem
        binding.lblServicePrice.text = orderItem.ServiceName

        // Nested scrolling is turned off, so the list scrolls together with the outer page instead
        // of on its own.
        binding.recyclerviewProducts.isNestedScrollingEnabled = false
        binding.recyclerviewProducts.setHasFixedSize(true)
        binding.recyclerviewProducts.layoutManager = LinearLayoutManager(context)
        binding.recyclerviewProducts.adapter = adapter

        binding.progressBar.visibility = View.GONE

        // Prefer the cargo service date; otherwise fall back to the delivery timestamp (in seconds)
        if (!orderItem.CargoServiceDate.isNullOrBlank() && orderItem.CargoServiceDate?.notContains("0000") == true) {
            val sdf: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val date = sdf.parse(orderItem.CargoServiceDate ?: "")
            date?.let {
                val result = Toolkt.sdf.format(it)
                binding.tvDeliveryDate.text = result
                binding.lblDeliveryDate.visibility = View.VISIBLE
                binding.tvDeliveryDate.visibility = View.VISIBLE
            }

            if (!orderItem.CargoServiceTime.isNullOrBlank()) {
                binding.tvDeliveryTime.text = orderItem.CargoServiceTime
                binding.lblDeliveryTime.visibility = View.VISIBLE
                binding.tvDeliveryTime.visibility = View.VISIBLE
            }
        } else if ((orderItem.DeliveryDateTimeStamp ?: 0) > 0) {
            binding.lblDeliveryDate.visibility = View.VISIBLE
            binding.tvDeliveryDate.visibility = View.VISIBLE
            // Scales seconds to milliseconds before formatting, for example 1500 becomes 1500000.
            binding.tvDeliveryDate.text = Toolkt.sdfWithSecond.format(1000 * (orderItem.DeliveryDateTimeStamp ?: 0))
        }

        // The localized cargo_tracking label is used when present and non-empty; a missing
        // appVariables, a missing cargo_tracking or an empty text all fall back to the string
        // resource.
        if (InitConstants.appVariables != null &&
            InitConstants.appVariables?.cargo_tracking != null
        ) {
            val trackCargoText =
                InitConstants.appVariables?.cargo_tracking!!.getLocaleValue()

            if (!trackCargoText.isNullOrEmpty()) {
                binding.trackCargo.text = trackCargoText
            } else {
                binding.trackCargo.text = resources.getString(R.string.order_track_cargo)
            }
        } else {
            binding.trackCargo.text = resources.getString(R.string.order_track_cargo)
        }
    }

    /**
     * Only events whose OrderId equals the current order's pass the filter. Results are delivered
     * on the main thread because the subscriber rewrites views.
     */
    private fun rxOrderDataChanged(): Disposable {
        return RxBus.listen(Events.OrderDataChanged::class.java).filter {
            it.orderItem.OrderId == orderItem.OrderId
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.d(TAG, "Sipariş detay güncel veriler geldi ve güncellenecek.")
                orderItem = it.orderItem
                runData()
            }
    }

    /**
     * Sets the header title and, when the screen was opened from the index page, resets
     * productEvaluationForVisible to "0" and moves focus to the product list.
     */
    private fun setViews() {
        binding.headerTextViewBase.text = resources.getString(R.string.order_detail)

        if (previousPage == PreviousPage.index) {
            Logger.d(TAG, "Anasayfadan geldi. RecyclerView'a focusla.")
            CustomerValues.productEvaluationForVisible = "0"

            binding.recyclerviewProducts.requestFocusFromTouch()
        }
    }

    /**
     * Does nothing when the fragment has no context. The dialog cannot be dismissed by back or
     * outside taps, so the user must choose yes or no.
     */
    private fun showSureCancelOrderMessage() {
        context?.let {
            val dialog = CustomDialog(it)
            dialog.setPositiveButtonText(getString(R.string.yes))
            dialog.setNegativeButtonText(getString(R.string.no))
            // Yes closes the dialog and starts cancelOrder; the button stays disabled until the
            // LiveData observer re-enables it.
            dialog.setPositiveButtonClick {
                dialog.dismiss()
                cancelOrder()
            }

            // No re-enables and shows the cancel button, undoing the disable done in the click
            // handler.
            dialog.setNegativeButtonClick {
                binding.cancelOrReturnOrder.isEnabled = true
                dialog.dismiss()
                binding.cancelOrReturnOrder.show()
            }

            dialog.setMyTitle(it.getString(R.string.order_cancellation))
            dialog.setContent(it.getString(R.string.sure_cancel_order))
            dialog.setCancelable(false)
            dialog.show()
        }
    }

    companion object {
        /**
         * The keys "previous_page" and "order" must match the ones onCreateView reads back.
         */
        fun newInstance(order: OrderItem, previousPage: String? = null): OrderDetailFragment {
            val fragment = OrderDetailFragment()
            val args = Bundle()
            args.putString("previous_page", previousPage)
            args.putSerializable("order", order)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Logger.d(TAG, "Order detail fragment onCreateView")
        AnalyticsFunctions.screen("siparis_detay")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_order_detail, container, false)
        // Reads the order that newInstance stored under "order"; orderItem must be set before the
        // adapter, the RxBus filter and runData use it.
        this.orderItem = arguments?.getSerializable("order") as OrderItem
        this.previousPage = arguments?.getString("previous_page")
        // Tapping a product's item action opens CommentPopupFragment for that product and this
        // order. The adapter falls back to "TL" when the currency is missing and to 1.0 when the
        // exchange rate is missing.
        adapter = OrderProductsAdapter(
            object : OrderProductsAdapter.ItemClickListener {
                override fun onItemClick(item: OrderDetailItem?) {
                    this@OrderDetailFragment.activity?.supportFragmentManager?.addFragment(
                        CommentPopupFragment.newInstance(
                            PreviousPage.orders,
                            item,
                            orderItem,
                            orderItem.ExchangeRate,
                            orderItem.Currency
                        ),"CommentPopupFragment"
                    )
                }
            },
            orderItem.OrderDetails ?: arrayListOf(),
            orderItem.Currency ?: "TL",
            orderItem.ExchangeRate ?: 1.0
        )
        // Subscribes before runData so that later updates for this order redraw the screen.
        compositeDisposable.add(rxOrderDataChanged())

        orderItem.OrderDetails?.forEach {
            Logger.d(TAG, "Selected item for logger: ${it.ProductName}")
        }
        runData()

        // Every outcome re-enables the cancel button and hides the progress bar; only Success and
        // Error produce a toast.
        this.cancelOrderObservableResponse.observe(viewLifecycleOwner) {
            this.binding.cancelOrReturnOrder.isEnabled = true
            this.binding.progressBar.visibility = View.GONE

            if (it is Result.Success<ClassicResponseItem?>) {
                context?.let { c ->
                    Toasty.success(
                        c,
                        it.data?.message?.getApiMessage() ?: ""
                    ).show()

                    // On success, other listeners are told that this order's status changed.
                    RxBus.publish(Events.OrderStatusChanged(orderItem.OrderId))
                }
            } else if (it is Result.Error) {
                context?.let { c ->
                    Toasty.info(
                        c,
                        it.message
                    ).show()
                }
            }
        }

        setViews()

        // Missing amounts show as 0.0 and a missing currency as an empty string.
        binding.apply {
            tvTotalPrice.setPriceText(
                orderItem.OrderTotalPrice ?: 0.0, orderItem.Currency ?: "", false
            )

            tvServicePrice.setPriceText(
                orderItem.ServiceChargeWithVat ?: 0.0,
                orderItem.Currency ?: "",
                false
            )

            tvCargoPrice.setPriceText(
                orderItem.CargoChargeWithVat ?: 0.0,
                orderItem.Currency ?: "",
                false
            )

            tvDiscountTotal.setPriceText(
                orderItem.DiscountTotal ?: 0.0
                , orderItem.Currency ?: ""
                , false
            )
        }


        binding.backButtonBase.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.trackCargo.setOnClickListener {
            context?.let { c ->
                Toolkt.cargoTrackAction(
                    orderItem.Cargo ?: "",
                    orderItem.CargoTrackingCode ?: "",
                    orderItem.OrderStatus ?: "",
                    orderItem.DeliveryCity ?: "",
                    orderItem.InvoiceCity ?: "",
                    c
                )

                // In one app variant, a web tracking page for the cargo tracking code opens in a
                // WebViewFragment in addition to the cargoTrackAction call.
                if (ApplicationsManager.isCurrentApp(ApplicationsManager.AppName.Pazarium)) {
                    val url = "https://gonderitakip.ptt.gov.tr/Track/Verify?q=" + orderItem.CargoTrackingCode
                    activity?.supportFragmentManager?.addFragment(WebViewFragment.newInstance(url),"WebViewFragment")
                }
            }
        }

        binding.cancelOrReturnOrder.setOnClickListener {
            // The button's tag selects the mode: "1" cancels, "2" returns, and any other tag only
            // shows a fixed informational toast.
            if (it.tag == "1") {
                val orderProcessParam = Config.defaultParams
                orderProcessParam["MobileToken"] = CustomerValues.mobileToken

                // Fetches the user's orders with the mobile token added to the default parameters.
                // The request runs asynchronously, so its callback arrives after the confirmation
                // dialog below has already been shown.
                VelvaniaService.on().getOrderProcess(orderProcessParam).enqueue(object : Callback<GetOrderResponseResponseItem?> {
                    override fun onResponse(call: Call<GetOrderResponseResponseItem?>?, response: Response<GetOrderResponseResponseItem?>?) {
                        // Only the entry whose orderId matches this order is kept. firstOrNull()
                        // yields null when the list is non-null but empty.
                        var result = response?.body()?.data?.filter { p -> p.OrderId == orderItem.OrderId }
                        // When no entry matches, the safe call and toString() put the text "null"
                        // on screen.
                        binding.tvOrderStatus.text = result?.firstOrNull()?.OrderStatus.toString()

                        // Status ids "2", "3" and "4" only publish OrderStatusChanged. Any other
                        // id, including a missing one, shows an information dialog whose OK opens
                        // NewGetOrderActivity and finishes this activity, and then hides the
                        // button.
                        when (result?.firstOrNull()?.OrderStatusId) {
                            "2","3","4" ->{
                                RxBus.publish(Events.OrderStatusChanged(orderItem.OrderId))
                            }
                            else -> {
                                activity?.let {fragmentActivity ->
                                    val alertDialog = AlertDialog.Builder(fragmentActivity)
                                    alertDialog
                                        .setTitle(R.string.pop_up_information)
                                        .setMessage(R.string.pop_up_cancel_order)
                                        .setPositiveButton(getString(R.string.ok)) { dialog, which ->
                                            val intent = Intent(context,NewGetOrderActivity::class.java)
                                            startActivity(intent)

                                            activity?.finish()
                                        }
                                    alertDialog.show()
                                }
                                // INVISIBLE hides the button but keeps its space in the layout.
                                binding.cancelOrReturnOrder.visibility = View.INVISIBLE
                            }
                        }
                    }

                    override fun onFailure(call: Call<GetOrderResponseResponseItem?>?, t: Throwable?) {
                        context?.let {
                            Toasty.error(it,getString(R.string.order_error_message)).show()
                        }
                    }
                })


                showSureCancelOrderMessage()
                // Disabling blocks repeated taps while the dialog or the request is pending; the
                // No click or the cancel observer enables the button again.
                it.isEnabled = false
            } else if (it.tag == "2") {
                if (InitConstants.refundFormUrl.isNotEmpty()) {
                    // Substitutes the order id into the literal placeholder, case-sensitively; for
                    // example ".../refund?id=${order_id}" with id "123" becomes
                    // ".../refund?id=123". A missing id becomes an empty string.
                    val refundFormUrl = InitConstants.refundFormUrl.replace(
                        "\${order_id}",
                        orderItem.OrderId ?: "",
                        false
                    )

                    // Messaging links open in an external browser, and any other form URL opens
                    // inside the app's WebViewFragment.
                    if (refundFormUrl.contains("api.whatsapp.com")) {
                        refundFormUrl.intentBrowser(context)
                    } else {
                        activity?.supportFragmentManager?.addFragment(
                            WebViewFragment.newInstance(refundFormUrl),"WebViewFragment"
                        )
                    }
                } else {
                    // With no refund form configured, the app's own return screen opens for this
                    // order.
                    activity?.supportFragmentManager?.addFragment(
                        fragment = OrderReturnFragment.newInstance(orderItem),
                        tag = "OrderReturnFragment"
                    )
                }
            } else {
                context?.let {
                    Toasty.info(it, "İptal etme süreci sona ermiştir.").show()
                }
            }
        }

        // Opens the product page for the tapped row, using an empty id when ProductId is missing;
        // if intentData returns null, nothing starts.
        adapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as OrderDetailItem
            val intent = ProductDetailActivity.intentData(
                requireContext(), item.ProductId ?: "", PreviousPage.orders
            )

            intent?.let {
                startActivity(intent)
                // The new screen slides in from the right while the current one does not animate.
                activity?.overridePendingTransition(
                    R.anim.slide_in_right_medium, R.anim.nothing
                )
            }
        }

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the OrderDataChanged subscription so that events no longer reach this fragment's
        // views.
        compositeDisposable.clear()
    }
}
