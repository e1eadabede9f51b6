/*
 * Shows a small add-to-basket screen for one product, identified by a campaign product id read
 * from the fragment's arguments. On creation it loads the product detail through the repository,
 * then fills a first dropdown with the product's variants. If the chosen variant has children, it
 * also fills a second dropdown with them. The apply button either sends an add-to-cart request
 * through the presenter or, when no variant id is set, opens the product detail screen. Presenter
 * results come back through the ProductDetailCallback methods: a successful add publishes the new
 * cart count on RxBus, a failed add shows an error toast, and the rest only log.
 */
package com.velvania.shopper.app_modules.basket

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView.OnDismissListener
import android.widget.Toast
import com.velvania.shopper.R
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailCallback
import com.velvania.shopper.app_modules.product_detail.ProductDetailPresenter
import com.velvania.shopper.app_modules.product_detail.ProductRepository
import com.velvania.shopper.databinding.FragmentAddBasketDialogBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.data.AddCartData
import com.velvania.shopper.model.data.CartCountChangeData
import com.velvania.shopper.model.data.FavoriteData
import com.velvania.shopper.model.data.ProductDetailFilterItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import es.dmoral.toasty.Toasty
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@SuppressLint("CheckResult")
class AddBasketDialogFragment(private val onBasketRecyclerViewListener: BasketRecyclerViewListener) :
    BaseFragment(), ProductDetailCallback {
    /**
     * Nullable so every view access goes through ?.; it is set in onCreateView and cleared in
     * onDestroy.
     */
    private var binding: FragmentAddBasketDialogBinding? = null

    private lateinit var presenter: ProductDetailPresenter
    private val productRepository = ProductRepository()

    /**
     * Backing lists for the two dropdown adapters; each is cleared and refilled in place, and a
     * new ArrayAdapter is built over it after every refill.
     */
    private var variant2Type = ArrayList<String>()
    private var variantType = ArrayList<String>()

    /**
     * True means the first dropdown is treated as closed, with a down chevron. A click flips it
     * and the dismiss listener resets it to true.
     */
    private var isOneSpinnerIcon = true
    private var isTwoSpinnerIcon = true
    /**
     * Passed to getProductDetail as-is; nothing in this class adds entries to it.
     */
    private var params = HashMap<String, Any>()

    /**
     * Passed unchanged as the last argument of AddCartData; this class does not reassign it.
     */
    private var baseItem = ProductItem()
    private var campaignProductId = ""
    /**
     * Stays null until a response with non-null data arrives; apply does nothing while it is null
     * and a variant id is set.
     */
    private var mProductItem: ProductItem? = null
    /**
     * Holds the variant id of the last dropdown pick. A child pick in the second dropdown
     * overwrites the parent's id, and "" means nothing usable was picked.
     */
    private var variantId = ""
    private var productDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here, before onCreateView, because the apply listener calls presenter.addToCart
        // and the presenter reports back through this fragment's callback methods.
        presenter = ProductDetailPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentAddBasketDialogBinding.inflate(layoutInflater)

        // The loading shown here is hidden through the presenter's hideProgress, or when the
        // product detail request through productRepository completes.
        showLoading()

        // setViews only starts the asynchronous request, so setListeners first binds the adapters
        // to the still empty lists; the response refills them and calls setListeners again.
        setViews()
        setListeners()

        return binding?.root
    }

    /**
     * Can run twice: once from onCreateView and once after the product response. Each run replaces
     * the adapters and the click and dismiss listeners, but not the item click listeners set in
     * setViews.
     */
    private fun setListeners() {
        binding?.oneSpinner?.setAdapter(
            ArrayAdapter(
                requireContext(), android.R.layout.simple_dropdown_item_1line, variantType
            )
        )

        binding?.oneSpinner?.setOnClickListener {
            if (isOneSpinnerIcon) {
                binding?.oneSpinnerImage?.setBackgroundResource(R.drawable.ic_chevron_up_24)
                binding?.oneSpinner?.showDropDown()
                isOneSpinnerIcon = false
            } else {
                binding?.oneSpinnerImage?.setBackgroundResource(R.drawable.ic_chevron_down_24)
                binding?.oneSpinner?.dismissDropDown()
                isOneSpinnerIcon = true
            }
        }

        binding?.twoSpinner?.setAdapter(
            ArrayAdapter(
                requireContext(), android.R.layout.simple_dropdown_item_1line, variant2Type
            )
        )

        binding?.twoSpinner?.setOnClickListener {

            if (isTwoSpinnerIcon) {
                binding?.twoSpinnerImage?.setBackgroundResource(R.drawable.ic_chevron_up_24)
                binding?.twoSpinner?.showDropDown()
                isTwoSpinnerIcon = false
            } else {
                binding?.twoSpinnerImage?.setBackgroundResource(R.drawable.ic_chevron_down_24)
                binding?.twoSpinner?.dismissDropDown()
                isTwoSpinnerIcon = true
            }
        }

        // Tapping this outer container closes the screen the same way the cancel icon does.
        binding?.constraint?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.oneSpinner?.setOnDismissListener(OnDismissListener {
            binding?.oneSpinnerImage?.setBackgroundResource(R.drawable.ic_chevron_down_24)
            binding?.oneSpinner?.dismissDropDown()
            isOneSpinnerIcon = true
        })

        binding?.twoSpinner?.setOnDismissListener(OnDismissListener {
            binding?.twoSpinnerImage?.setBackgroundResource(R.drawable.ic_chevron_down_24)
            binding?.twoSpinner?.dismissDropDown()
            isTwoSpinnerIcon = true
        })

        binding?.ivCancel?.setOnClickListener {
            activity?.onBackPressed()
        }

        binding?.apply?.setOnClickListener {
            // Example: the user presses apply without opening the first dropdown, so variantId is
            // still "" and the full product detail screen opens instead of adding to the cart.
            if (variantId == "") {
                Logger.d(
                    TAG, "Variant id null: " + variantId
                )

                // intentData can return null; then nothing starts and the screen stays open.
                ProductDetailActivity.intentData(
                    requireContext(),
                    campaignProductId,
                    PreviousPage.cart
                )?.let { it1 ->
                    startActivity(it1)
                    activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
                    activity?.onBackPressed()
                }
            } else {
                Logger.d(
                    TAG, "Variant id: " + variantId
                )

                if (mProductItem != null) {
                    // The add is asynchronous, while the screen is popped right after. The outcome
                    // therefore arrives later in addToCartSuccess or addToCartFailed, and the
                    // failure path guards on a null context.
                    presenter.addToCart(
                        AddCartData(
                            campaignProductId,
                            variantId,
                            1.0,
                            -1,
                            "sepet",
                            baseItem
                        )
                    )

                    activity?.onBackPressed()
                    // The listener gets this fragment's root view; if view is already null the
                    // listener is not called.
                    view?.let { onBasketRecyclerViewListener.onClick(it) }
                }
            }
        }
    }

    private fun setViews() {
        // The key must match the one written in newInstance; a missing argument falls back to ""
        // and that id is still requested.
        campaignProductId = arguments?.getString("campaign_product_id_key") ?: ""

        productDisposable = productRepository.getProductDetail(campaignProductId, params)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                hideLoading()
                // An empty list becomes null here, so every productList?.get(0) below is skipped
                // instead of indexing an empty list.
                var productList = response?.data?.takeIf { it.isNotEmpty() }

                if (response?.data != null) {
                    // After the loop mProductItem holds the last element; with a single product it
                    // is the same item as productList[0].
                    for (item in response.data!!) {
                        mProductItem = item
                    }
                }

                val variantFeature1Title = productList?.get(0)?.variant_feature1_title

                // Only an exact "" skips the filling. A null title, for example from an empty
                // response, takes the else branch, so the dropdown text is set to null and
                // variantType is emptied.
                if (variantFeature1Title == "") {
                    Logger.d(TAG, "Title boş geldi.")
                } else {
                    binding?.tvTitle?.text =
                        resources.getString(
                            R.string.add_product_to_cart,
                            productList?.get(0)?.title
                        )
                    binding?.oneSpinner?.setText(variantFeature1Title)

                    variantType.clear()

                    // One entry is added per variant, with a null type turned into "", so a
                    // dropdown position indexes the same variant in the item click listener below.
                    for (i in 0 until (productList?.get(0)?.variants?.size ?: 0)) {
                        val type = productList?.get(0)?.variants?.get(i)?.type ?: ""
                        variantType.add(type)
                    }

                    binding?.oneSpinner?.setAdapter(
                        ArrayAdapter(
                            requireContext(),
                            android.R.layout.simple_dropdown_item_1line,
                            variantType
                        )
                    )
                    binding?.oneSpinner?.setOnItemClickListener { parent, view, position, id ->
                        variantId = productList?.get(0)?.variants?.get(position)?.variant_id ?: ""

                        // Reading the children of the picked variant by position relies on
                        // variantType and the variants list having the same order.
                        val variantFeature2Title = productList?.get(0)?.variant_feature2_title
                        val childSize =
                            productList?.get(0)?.variants?.get(position)?.children?.size

                        // A null second title passes this check; the second dropdown needs the
                        // title not to be "" and at least one child.
                        if (variantFeature2Title != "" && childSize != null && childSize > 0) {
                            val secondFeatureType =
                                productList?.get(0)?.variants?.get(position)?.children?.get(0)?.type

                            // Only the first child's type is checked to decide whether the second
                            // dropdown is shown at all.
                            if (secondFeatureType == "") {
                                binding?.selectBodySize?.visibility = View.GONE
                            } else {
                                binding?.selectBodySize?.visibility = View.VISIBLE
                                binding?.twoSpinner?.setText(productList?.get(0)?.variant_feature2_title)

                                variant2Type.clear()

                                for (i in 0 until (productList?.get(0)?.variants?.get(
                                    position
                                )?.children
                                    ?.size ?: 0)
                                ) {
                                    val getType = productList?.get(0)?.variants?.get(position)
                                        ?.children?.get(i)?.type ?: ""
                                    variant2Type.add(getType)
                                }

                                binding?.twoSpinner?.setAdapter(
                                    ArrayAdapter(
                                        requireContext(),
                                        android.R.layout.simple_dropdown_item_1line,
                                        variant2Type
                                    )
                                )

                                // position is captured from the outer pick and position2 indexes
                                // that variant's children. Each new first-dropdown pick installs a
                                // fresh listener for its own children.
                                binding?.twoSpinner?.setOnItemClickListener { parent, view, position2, id ->
                                    variantId = productList?.get(0)?.variants?.get(position)
                                        ?.children?.get(position2)?.variant_id ?: ""
                                }
                            }
                        } else {
                            binding?.selectBodySize?.visibility = View.GONE
                        }
                    }
                }

                setListeners()
            }, { throwable ->
                hideLoading()
                Logger.d(TAG, "message ${throwable.message}")
            })
    }

    override fun addFavoriteFailed(data: FavoriteData, message: String) {
        Logger.d(TAG, "data $data, message $message")
    }

    override fun addFavoriteSuccess(
        data: FavoriteData,
        message: String,
        item: ProductItem
    ) {
        Logger.d(TAG, "data $data, message $message, item $item")
    }

    override fun addToCartFailed(data: AddCartData, message: String, errorCode: String) {

        // No toast when the fragment is no longer attached to a context.
        context?.let {
            Toasty.error(
                it,
                message, Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun addToCartSuccess(
        data: AddCartData, cartCount: Double, message: String, willShowGoCartDialog: Boolean
    ) {
        // Other screens learn the new cart count only through this event; this fragment does not
        // update any view itself.
        RxBus.publish(
            Events.CartCountChanged(
                CartCountChangeData(
                    cartCount, willShowGoCartDialog
                )
            )
        )
    }

    /**
     * The presenter's progress calls map straight onto the base fragment's loading indicator.
     */
    override fun hideProgress() {
        hideLoading()
    }

    override fun loadProductError(message: String) {
        Logger.d(TAG, "message $message")
    }

    override fun loadProductFailed(message: String) {
        Logger.d(TAG, "message $message")
    }

    override fun loadProductNullData() {
        Logger.d(TAG, "loadProductNullData")
    }

    override fun loadProductSuccess(
        product: ProductItem, filterList: List<ProductDetailFilterItem>?
    ) {
        Logger.d(TAG, "product $product, filterList $filterList")
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in onDestroy rather than onDestroyView. The subscription in
        // setViews is disposed here, so its callback does not run with a null binding.
        productDisposable?.dispose()
        binding = null
    }

    override fun removeFavoriteFailed(data: FavoriteData, message: String) {
        Logger.d(TAG, "data $data, message $message")
    }

    override fun removeFavoriteSuccess(
        data: FavoriteData,
        message: String,
        item: ProductItem
    ) {
        Logger.d(TAG, "data $data, message $message, item $item")
    }

    override fun showProgress() {
        showLoading()
    }

    override fun showProgressWithContent() {
        showLoading()
    }

    companion object {
        private var TAG = "AddBasketDialogFragment"
        /**
         * The listener travels through the constructor, while the id travels in the arguments
         * bundle under the key that setViews reads back.
         */
        fun newInstance(
            id: String,
            basketRecyclerViewListener: BasketRecyclerViewListener
        ): AddBasketDialogFragment {
            val fragment = AddBasketDialogFragment(basketRecyclerViewListener)
            val bundle = Bundle()
            bundle.putString("campaign_product_id_key", id)
            fragment.arguments = bundle
            return fragment
        }
    }
}
