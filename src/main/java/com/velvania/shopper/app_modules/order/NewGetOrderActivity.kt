/*
 * Shows the customer's orders and lets a row put the same goods into the cart again. The view
 * model's answer refills the orders list in place; the adapter holds that list by reference, and
 * row clicks index into it. After each refill the whole adapter is refreshed and every order is
 * broadcast on the RxBus. An OrderStatusChanged event on the bus starts a new load. The repeat
 * button adds every order line through AddToCartRepository, and the results come back to this
 * activity's AddToCartCallback methods.
 */
package com.velvania.shopper.app_modules.order

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.add_to_cart.AddToCartCallback
import com.velvania.shopper.app_modules.add_to_cart.AddToCartRepository
import com.velvania.shopper.app_modules.base.SimpleActionBarBaseActivity
import com.velvania.shopper.databinding.ActivityNewGetOrdersBinding
import com.velvania.shopper.databinding.EmptyOrdersBinding
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.addFragment
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * "My orders": the customer's orders, newest first; a row opens the order's detail over the list.
 * A changed order status reloads the list, and the open detail gets the order's new data.
 */
class NewGetOrderActivity : SimpleActionBarBaseActivity(), AddToCartCallback {

    private lateinit var binding: ActivityNewGetOrdersBinding
    private lateinit var viewModel: OrderViewModel
    /**
     * Cleared and refilled on each load, never replaced, because the adapter and the click handler
     * read this same list.
     */
    private val orders = arrayListOf<OrderItem>()
    private lateinit var adapter: NewGetOrderAdapter
    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsFunctions.screen("siparislerim")
        setCustomActionBar(getString(R.string.my_orders))
        // The layout is attached into the content area of the action-bar base.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_new_get_orders,
            simpleActionBarBinding.contentLayout, true)
        viewModel = ViewModelProvider(this)[OrderViewModel::class.java]

        adapter = NewGetOrderAdapter(orders) { repeatOrder(it) }
        // The detail gets the order now at the clicked position.
        adapter.setOnItemClickListener { _, _, position ->
            supportFragmentManager.addFragment(OrderDetailFragment.newInstance(orders[position]), "OrderDetailFragment")
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        viewModel.loading.observe(this) {
            if (it) showProgress() else hideProgress()
        }
        viewModel._getOrderResponse.observe(this) { response ->
            orders.clear()
            // A null data list counts as no orders.
            orders.addAll(response.data ?: listOf())
            if (orders.isEmpty()) {
                // A new empty view is inflated each time a load comes back empty. attachToRoot is
                // false, so the adapter places the view itself.
                adapter.setEmptyView(
                    DataBindingUtil.inflate<EmptyOrdersBinding>(layoutInflater, R.layout.empty_orders,
                        binding.recyclerView, false).root
                )
            }
            adapter.notifyDataSetChanged()
            // An order detail open over the list shows the fresh data of its order.
            orders.forEach { RxBus.publish(Events.OrderDataChanged(it)) }
        }

        // The bus listener moves to the main thread before reloading. It is kept in
        // compositeDisposable so that onDestroy can stop it.
        compositeDisposable.add(
            RxBus.listen(Events.OrderStatusChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { viewModel.getOrder() }
        )
        // The first load; later loads come from status events.
        viewModel.getOrder()
    }

    /** Puts every line of the order into the cart again, with the ordered quantities. */
    private fun repeatOrder(order: OrderItem) {
        // Built with this activity, which implements AddToCartCallback. Each line's outcome can
        // therefore show its own toast, so an order of three lines may give three toasts.
        val repository = AddToCartRepository(this)
        // Null OrderDetails adds nothing. A Quantity of "2" adds 2.0; a null or unparsable
        // quantity adds 1.0, and missing ids are sent as empty strings.
        order.OrderDetails?.forEach { line ->
            repository.addToCartService(
                AddCartData(
                    productId = line.ProductId ?: "",
                    variantId = line.SubProductId ?: "",
                    count = line.Quantity?.toDoubleOrNull() ?: 1.0,
                    addedPlaceForAnalytic = getString(R.string.my_orders),
                    product = null
                )
            )
        }
    }

    override fun addToCartSuccess(data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean) {
        // The new cart count is broadcast for the screens that show it.
        RxBus.publish(Events.CartCountChanged(CartCountChangeData(cartCount, false)))
        // An empty server message shows no toast.
        if (message.isNotEmpty()) Toasty.success(this, message).show()
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {
        Toasty.error(this, message).show()
    }

    override fun showProgress() {
        // The progress overlay of the action-bar layout is shown and hidden by the view model's
        // loading flag.
        simpleActionBarBinding.progressBarLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        simpleActionBarBinding.progressBarLayout.visibility = View.GONE
    }

    /**
     * Uses the same overlay as showProgress.
     */
    override fun showProgressWithContent() = showProgress()

    override fun onDestroy() {
        // Clearing stops the status listener before the activity goes away.
        compositeDisposable.clear()
        super.onDestroy()
    }
}
