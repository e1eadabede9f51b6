/*
 * Shows a dialog where a customer rates, or rates and comments on, a product from an order.
 * onCreateView reads the arguments that newInstance packed into fields. initView then picks one of
 * three layouts from the previous page and the number of items in the order. setListener wires the
 * buttons that send through commentSend to the view model, and initObservers reacts to the view
 * model's success and failure LiveData. onStart clears both messages each time the dialog starts.
 */
package com.velvania.shopper.app_modules.product_comment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.analytic.insider.InsiderAnalyticFunctions
import com.velvania.shopper.app_modules.order.OrderDetailFragment
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.databinding.FragmentCommentPopupBinding
import com.velvania.shopper.model.OrderDetailItem
import com.velvania.shopper.model.OrderItem
import com.velvania.shopper.util.DataBindingAdatpers
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.toast
import com.velvania.shopper.util.loadUrl
import java.util.Locale

class CommentPopupFragment : DialogFragment() {

    private lateinit var binding: FragmentCommentPopupBinding
    private lateinit var model: CommentPopupViewModel
    private val TAG = CommentPopupFragment::class.java.simpleName

    /**
     * The single line item being rated; orderItem below is the whole order it belongs to, used for
     * the multi-item summary and navigation.
     */
    private var orderDetailItem: OrderDetailItem? = null
    private var orderItem: OrderItem? = null
    private var previousPage: String? = null
    /**
     * Written by the rating bar's touch listener from the bar's current value and read there to
     * toggle btnRating.
     */
    private var rating: Float = 5.0f

    /**
     * With PreviousPage.index (the rating-only path from btnRating), empty comment and title are
     * sent; the default null sends the typed fields. The last argument is the negation of the
     * checkbox, so a checked box sends false.
     */
    private fun commentSend(previousPage: String? = null) {
        Logger.d(TAG, "Anasayfada seçildıysa, yorum başlığına ve yoruma gerek yok. PreviousPage = $previousPage")
        model.sendComments(orderDetailItem?.ProductId.orEmpty(),
            if (previousPage == PreviousPage.index) "" else binding.commentEdtText.text.toString(),
            if (previousPage == PreviousPage.index) "" else binding.commentTitle.text.toString(),
            binding.ratingBar.rating,
            !binding.checkboxComments.isChecked)
    }

    private fun initObservers() {
        model.failureMessage.observe(this) {
            // Any non-empty failure text shows the same generic error string; the message content
            // itself is not displayed.
            if (!it.isNullOrEmpty()) toast(resources.getString(R.string.error))
        }
        model.successMessage.observe(this) {
            if (!it.isNullOrEmpty()) {
                toast(resources.getString(R.string.successful))
                // The dialog is closed before the analytics call, which still reads the rating
                // from the binding.
                activity?.onBackPressed()
                InsiderAnalyticFunctions.commentOnProduct(orderDetailItem?.ProductName.orEmpty(), orderDetailItem?.ProductId.orEmpty(), binding.ratingBar.rating.toDouble(), true)
            }
        }

    }

    private fun initView() {
        // Converts the line price into the display currency, e.g. SellingPrice 100 × rate 2.0 ÷
        // exchangeRatio 4.0 = 50.0; a missing price or rate makes the result 0.
        val calculatePrice = (orderDetailItem?.SellingPrice ?: 0.0) * (orderDetailItem?.SellingCurrencyExchangeRate ?: 0.0) / (arguments?.getDouble("exchangeRatio") ?: 0.0)
        val priceFormat =
            "${String.format(Locale("tr", "TR"), "%,." + CustomerValues.virguleCharOrder + "f", calculatePrice)} ${arguments?.getString("currency")}"
        val districtCount = "${orderDetailItem?.Quantity} ${orderDetailItem?.StockUnit}"

        binding.ivProduct.loadUrl(orderDetailItem?.ImageUrl.orEmpty())
        binding.productName.text = orderDetailItem?.ProductName
        binding.productPrice.text = priceFormat
        binding.pieceCount.text = districtCount


        // From the orders page the full comment form is shown; from any other page the layout
        // depends on whether the order holds more than one item.
        if (previousPage == PreviousPage.orders) {
            binding.clComment.visibility = View.VISIBLE
            binding.btnRating.visibility = View.GONE
        } else {
            if ((orderItem?.OrderDetails?.size ?: 0) > 1) {
                multiProductElevation()
            } else {
                singleProductElevation()
            }
        }
    }

    private fun initViewModel() {
        model = ViewModelProvider(this).get(CommentPopupViewModel::class.java)
    }

    /**
     * Turns the product row into an order summary: the name slot shows the order date, the price
     * slot the order total, and a second thumbnail shows item index 1 with a "+n" badge, e.g. 3
     * items give "+2". Index 1 exists because this runs only when the size is above 1.
     */
    private fun multiProductElevation() {
        Logger.d(TAG, "Tek seferde sipariş verilmiş birden fazla ürün var, ürün sayısı ${orderItem?.OrderDetails?.size}")
        binding.apply {
            btnRating.visibility = View.VISIBLE
            title.text = resources.getString(R.string.evaluate_order)
            titleStar.text = resources.getString(R.string.order_comment_center_title)
            btnRating.text = resources.getString(R.string.evaluate)
            clComment.visibility = View.GONE
            llDontName.visibility = View.GONE
            ratingBar.visibility = View.GONE
            llSelectedCancelOk.visibility = View.GONE
            rlProductMulti.visibility = View.VISIBLE
            tvProductMulti.text = "+${orderItem?.OrderDetails?.size?.minus(1)}"
            ivProductMulti.loadUrl(orderItem?.OrderDetails?.get(1)?.ImageUrl.orEmpty())
            DataBindingAdatpers.setTimeStampForOrder(productName, orderItem?.OrderDateTimeStamp ?: 0L)
            productPrice.text = orderItem?.OrderTotalPrice.toString()
            pieceCount.visibility = View.GONE
        }
    }

    private fun setListener() {
        binding.btnCancel.setOnClickListener {
            activity?.onBackPressed()
            Tool.hideKeyboard(requireContext())
        }

        binding.btnClose.setOnClickListener {
            activity?.onBackPressed()
            Tool.hideKeyboard(requireContext())
        }

        binding.btnOk.setOnClickListener {
            val comment = binding.commentEdtText.text
            val title = binding.commentTitle.text
            // The comment must contain non-whitespace text, but the title only has to be
            // non-empty, so a title of spaces passes.
            if (comment.isNullOrBlank() || title.isNullOrEmpty()) {
                toast(resources.getString(R.string.fill_all_fields))
            } else {
                commentSend()
            }
            Tool.hideKeyboard(requireContext())
        }

        // The rating is read before the event is forwarded to the bar, so it reflects the bar as
        // it was before this touch. Returning onTouchEvent's result lets the bar still handle the
        // gesture.
        binding.ratingBar.setOnTouchListener { v, event ->
            rating = binding.ratingBar.rating
            if (rating > 0) {
                binding.btnRating.isEnabled = true
                binding.btnRating.setBackgroundResource(R.drawable.background_radius_button)
                binding.btnRating.setTextColor(ContextCompat.getColor(requireContext(), android.R.color.white))
            } else {
                binding.btnRating.isEnabled = false
                binding.btnRating.setBackgroundResource(R.drawable.price_alarm_border)
                binding.btnRating.setTextColor(ContextCompat.getColor(requireContext(), R.color.app_main_color))
            }
            binding.ratingBar.onTouchEvent(event)
        }

        binding.btnRating.setOnClickListener {
            // With several items, the button closes the dialog and opens the order's detail
            // instead of sending anything.
            if (orderItem?.OrderDetails?.size ?: 0 > 1) { // 1 den fazla ürün var
                activity?.onBackPressed()
                Tool.hideKeyboard(requireContext())
                // A configured URL template gets its order-code and customer-email placeholders
                // replaced and is opened in a web view; otherwise the native order detail screen
                // is opened, and only when orderItem is non-null.
                if (InitConstants.orderDetailUrl.isNotEmpty()) {
                    val url: String = InitConstants.orderDetailUrl
                        .replace("\${order_code}", orderItem?.OrderCode.orEmpty())
                        .replace("\${customer_email}", CustomerValues.customerEmail)
                    activity?.supportFragmentManager?.addFragment(WebViewFragment.newInstance(url), "WebViewFragment")
                } else {
                    orderItem?.let {
                        activity?.supportFragmentManager?.addFragment(OrderDetailFragment.newInstance(it, PreviousPage.index), "OrderDetailFragment")
                    }
                }
            } else {
                // A single item is sent as a rating only, with empty comment and title.
                commentSend(previousPage = PreviousPage.index)
            }
        }
    }

    /**
     * Leaves the product row as initView filled it, and shows the rating bar and the llDontName
     * row while hiding the comment form.
     */
    private fun singleProductElevation() {
        Logger.d(TAG, "Tek seferde sipariş verilmiş birden fazla ürün yok, ürün sayısı ${orderItem?.OrderDetails?.size}")
        binding.apply {
            btnRating.visibility = View.VISIBLE
            titleStar.text = resources.getString(R.string.rate_the_product_below)
            title.text = resources.getString(R.string.evaluate_the_product)
            clComment.visibility = View.GONE
            llDontName.visibility = View.VISIBLE
            ratingBar.visibility = View.VISIBLE
            llSelectedCancelOk.visibility = View.GONE
            rlProductMulti.visibility = View.GONE
        }
    }

    companion object {
        /**
         * Null currency and exchange rate fall back to "TL" and 1.0, so initView divides by 1
         * instead of reading a missing value.
         */
        fun newInstance(
            previousPage: String,
            order: OrderDetailItem?,
            orderItem: OrderItem?,
            exchangeRation: Double?,
            currency: String?
        ): CommentPopupFragment {
            val fragment = CommentPopupFragment()
            val bundle = Bundle()
            bundle.putString("previousPage", previousPage)
            bundle.putSerializable("order", order)
            bundle.putSerializable("order_item", orderItem)
            bundle.putString("currency", currency ?: "TL")
            bundle.putDouble("exchangeRatio", exchangeRation ?: 1.0)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The view model must exist before initObservers, and the arguments must be read into the
     * fields before initView and setListener use them.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_comment_popup, container, false)
        initViewModel()
        orderDetailItem = arguments?.getSerializable("order") as OrderDetailItem?
        orderItem = arguments?.getSerializable("order_item") as OrderItem?
        previousPage = arguments?.getString("previousPage")
        initView()
        setListener()
        initObservers()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Both observers ignore null, so clearing here produces no toast.
        model.failureMessage.value = null
        model.successMessage.value = null
    }
}
