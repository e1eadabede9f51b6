/*
 * Shows the user's coupon list. onCreate gets the view model, and onCreateView inflates the
 * layout, subscribes to the view model's LiveData and then starts the request. A successful result
 * builds a new adapter from the returned list and currency and attaches it to the recycler view
 * with an empty-state view. An error shows a modal dialog whose OK button closes it and goes back.
 * A separate loading flag toggles the base fragment's progress indicator.
 */
package com.velvania.shopper.app_modules.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.EmptyCouponListBinding
import com.velvania.shopper.databinding.FragmentCouponListBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.util.Logger
import android.view.View

class CouponListFragment : BaseFragment() {

    private val TAG = CouponListFragment::class.java.simpleName

    private var binding: FragmentCouponListBinding? = null
    private var viewModel: CouponListViewModel? = null

    /**
     * Must run after binding is assigned, because the success branch reads the recycler view and
     * its parent from it.
     */
    private fun setObservers() {
        // Observing with the view lifecycle removes the observers when the view is destroyed, so a
        // new view does not add to the old ones.
        viewModel?.getCouponListResponse?.observe(viewLifecycleOwner, {
            when(it) {
                is Result.Success -> {
                    Logger.d(TAG, "getCouponListResponse ready: ${it.data?.data?.CouponList?.size}")

                    // A null list falls back to an empty one, so the adapter shows the empty view
                    // instead of rows.
                    val items = it.data?.data?.CouponList ?: mutableListOf()
                    val couponListAdapter = CouponListAdapter(items, it.data?.data?.Currency ?: "")

                    // Inflated against the recycler view's parent with attachToRoot false, so it
                    // takes that parent's layout params while the adapter decides where it goes.
                    val emptyView: EmptyCouponListBinding = DataBindingUtil.inflate(layoutInflater, R.layout.empty_coupon_list, binding?.recyclerView?.parent as ViewGroup, false)
                    couponListAdapter.setEmptyView(emptyView.root)

                    val layoutManager = LinearLayoutManager(context)

                    binding?.recyclerView?.apply {
                        setHasFixedSize(true)
                        this.layoutManager = layoutManager
                        // Each success replaces the adapter entirely rather than updating the
                        // previous one.
                        this.adapter = couponListAdapter
                    }
                }

                is Result.Error -> {
                    // When the base class's isRunning flag is not set, the error is dropped
                    // without any dialog.
                    if(isRunning) {
                        val dialog = CustomDialog(context)
                        dialog.setPositiveButtonText(getString(R.string.ok))
                        // The dialog cannot be cancelled and offers no retry, so OK is the only
                        // way out and it leaves the screen.
                        dialog.setPositiveButtonClick {
                            dialog.dismiss()
                            activity?.onBackPressed()
                        }
                        dialog.setMyTitle(getString(R.string.error))
                        dialog.setContent(it.message)
                        dialog.setCancelable(false)
                        dialog.show()
                    }
                }
            }
        })

        viewModel?.loading?.observe(viewLifecycleOwner, { isLoading ->
            if(isLoading) showLoading() else hideLoading()
        })
    }

    private fun setViews() {
        setTitle(getString(R.string.my_gift_vounchers))
    }

    companion object {
        fun newInstance() = CouponListFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment, so the view model and its request outlive a recreated view
        // within the same fragment instance.
        viewModel = ViewModelProvider(this).get(CouponListViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        AnalyticsFunctions.screen("hediye_kuponlari_listesi")
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_list, container, false)

        setViews()
        setObservers()
        // Every new view issues a fresh request.
        viewModel?.getCouponList()

        binding?.root?.let {
            // Whatever setChildFragmentView returns for the inflated root becomes the fragment's
            // view.
            return setChildFragmentView(view = it)
        }

        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both references are cleared only when the fragment itself is destroyed, not when its
        // view is.
        viewModel = null
        binding = null
    }
}
