/*
 * Shows the customer's point balance and history, with a strip of categories that filters the
 * history. The view model's answer is kept whole in allPoints, and the balance is taken over all
 * of it. For each chosen category, shownPoints (the list the PointsAdapter holds) is refilled from
 * allPoints without a new request. Category position N picks categoryTypes[N], so the strip's
 * entries and that list must keep one order. Tapping an order point loads the customer's orders
 * and opens the detail of the order with that id.
 */
package com.velvania.shopper.app_modules.points

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.order.OrderDetailFragment
import com.velvania.shopper.app_modules.order.OrderRepository
import com.velvania.shopper.databinding.FragmentPointsBinding
import com.velvania.shopper.model.data.PointsModel
import com.velvania.shopper.util.addFragment
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * "My points": the customer's balance and point history, filtered by the kind of point; an order
 * point opens the order it was earned with.
 */
class PointsFragment : BaseFragment(), PointsAdapter.SelectedOrder {

    companion object {
        fun newInstance() = PointsFragment()
    }

    private lateinit var binding: FragmentPointsBinding
    private lateinit var viewModel: PointFragmentViewModel

    /** The point types of the categories, in their order; null (the first) is every type. */
    private val categoryTypes = listOf(
        null,
        PointConstants.PUANLARIM_UYEPUANI,
        PointConstants.PUANLARIM_SIRAPISPUANI,
        PointConstants.PUANLARIM_YORUMPUANI,
        PointConstants.PUANLARIM_YORUMYAPPUANKAZAN,
        PointConstants.PUANLARIM_TAVSIYEPUANI
    )
    /**
     * The points of the last answer; every category filter reads from this list.
     */
    private var allPoints: List<PointsModel> = listOf()
    /**
     * Handed once to PointsAdapter and only ever cleared and refilled, so the adapter always sees
     * the current points.
     */
    private val shownPoints = arrayListOf<PointsModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is made once in onCreate, before onCreateView starts the load with it.
        viewModel = ViewModelProvider(this)[PointFragmentViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsFunctions.screen("puanlarim")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_points, container, false)
        setTitle(getString(R.string.my_points))
        setViews()
        setObservers()
        viewModel.getPoint()
        return setChildFragmentView(binding.root)
    }

    private fun setViews() {
        // These six entries line up by index with the six in categoryTypes, so a new category
        // needs an entry in both.
        val categories = arrayListOf(
            PointsCategoryModel(R.drawable.ic_mypoints, getString(R.string.my_points)),
            PointsCategoryModel(R.drawable.ic_point_add_person, getString(R.string.member_score)),
            PointsCategoryModel(R.drawable.ic_point_basket, getString(R.string.order_score)),
            PointsCategoryModel(R.drawable.ic_point_comment, getString(R.string.comment_score)),
            PointsCategoryModel(R.drawable.ic_point_add_comment, getString(R.string.comment_earn_points)),
            PointsCategoryModel(R.drawable.ic_point_like, getString(R.string.referral_score))
        )
        val categoryAdapter = PointItemAdapter(categories)
        // Position 0 maps to null and shows every point.
        categoryAdapter.selectedPointCategory = { position -> showPoints(categoryTypes[position]) }
        binding.categoryRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.categoryRecyclerView.adapter = categoryAdapter

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // This fragment receives the taps on order points through onClick.
        binding.recyclerView.adapter = PointsAdapter(shownPoints, this)
    }

    private fun setObservers() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) showLoading() else hideLoading()
        }
        viewModel.mGetPointResponse.observe(viewLifecycleOwner) {
            // No data means an empty history and a balance of 0.
            allPoints = it.data ?: listOf()
            // The balance is what was earned less what was spent.
            val total = allPoints.sumOf { point -> (point.Receivable ?: 0) - (point.Debt ?: 0) }
            // Points of 50 earned and 20 spent give 30, and missing amounts count as 0. The total
            // covers all types, whatever category is shown.
            binding.totalPoint.text = "${getString(R.string.my_points)}: $total"
            // New data always resets the list to every type.
            showPoints(null)
        }
    }

    /** Shows the points of the type (null: all), the newest first. */
    private fun showPoints(type: String?) {
        shownPoints.clear()
        // The type must match exactly. A point without RecordTime counts as time 0.
        shownPoints.addAll(allPoints.filter { type == null || it.Type == type }.sortedByDescending { it.RecordTime ?: 0L })
        // The whole list is redrawn after each filter.
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    override fun onClick(orderId: Int?) {
        // A point without an order does nothing.
        if (orderId == null) return
        showLoading()
        // Nothing is cached, so every tap loads all orders again.
        OrderRepository().getOrder()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                // The point's Int id is matched as text against the order's string id, so 1234
                // matches "1234" but not "01234".
                val order = response.data?.firstOrNull { it.OrderId == orderId.toString() }
                if (order != null) {
                    activity?.supportFragmentManager?.addFragment(
                        OrderDetailFragment.newInstance(order, PreviousPage.orders), "OrderDetailFragment"
                    )
                } else {
                    // context may be null if the fragment left while the request ran; no toast is
                    // shown then.
                    context?.let { Toasty.error(it, getString(R.string.not_found)).show() }
                }
            }, {
                hideLoading()
                // A failed load shows the order error instead of "not found".
                context?.let { Toasty.error(it, getString(R.string.order_error_message)).show() }
            })
            .addToComposite()
    }
}
