/*
 * Wraps each subclass's content in a shared toolbar layout, drives a loading overlay through a
 * fragment-scoped view model, and routes navigation to product detail, login, orders, the cart and
 * web pages. onCreate builds the view models and the link parser. onCreateView inflates the base
 * layout but returns null, so a subclass must call super, pass its own view to
 * setChildFragmentView and return that result. RxBus subscriptions go into one CompositeDisposable
 * that is cleared in onDestroy. onPause records the login state, and onResume uses it to decide
 * whether to call reloadIfNeedAfterComingFromPauseState.
 */
package com.velvania.shopper.app_modules.base

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.annotation.CallSuper
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.snackbar.Snackbar
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.SharedViewModel
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.api.callback.ApiErrorCallback
import com.velvania.shopper.api.model.ErrorCodes
import com.velvania.shopper.app_modules.link.MobileLinkParseCallback
import com.velvania.shopper.app_modules.link.MobileLinkParsePresenter
import com.velvania.shopper.app_modules.location_based_shipping.SelectDeliveryAddressAreaFragment
import com.velvania.shopper.app_modules.login_logout.LoginActivity
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.databinding.FragmentBaseBinding
import com.velvania.shopper.model.ProductItem
import com.velvania.shopper.model.TypeItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.MyAnimationHelper
import com.velvania.shopper.util.Toolkt
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.isPdf
import com.velvania.shopper.util.isShopHost
import com.velvania.shopper.util.urlWithUserLoginSafety

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

open class BaseFragment : LocalizedFragment(), MobileLinkParseCallback, ApiErrorCallback {
    private val TAG = this.javaClass.simpleName

    /**
     * True from onStart until the next onPause.
     */
    var isRunning = false
    /**
     * Cleared only in onDestroy, not in onDestroyView, so subscriptions outlive the fragment's
     * view.
     */
    private val compositeDisposable = CompositeDisposable()
    private var baseBinding: FragmentBaseBinding? = null
    /**
     * Set in onPause to the login state at that moment and consumed once by the next onResume.
     */
    private var pauseStateTriggered = false
    protected var isFirstWork = true
    lateinit var sharedModel: SharedViewModel
    protected var mobileLinkParser: MobileLinkParsePresenter? = null

    /**
     * Counts taps on the device ID view and goes back to zero after every fifth tap.
     */
    private var clickCount = 0

    lateinit var baseModel: BaseFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModel'ı başlat
        baseModel = ViewModelProvider(this)[BaseFragmentViewModel::class.java]

        // Scoped to the activity, so every fragment in that activity shares this instance, while
        // baseModel belongs to this fragment alone.
        sharedModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

        Logger.d(TAG, "baseModel : ${baseModel}")

        // Receives this fragment as its callback and is dropped in onDestroy.
        mobileLinkParser = MobileLinkParsePresenter(this, requireContext())
    }

    protected open fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Lets subclasses write disposable.addToComposite(), so the subscription is disposed with the
     * others in onDestroy.
     */
    fun Disposable.addToComposite() {
        compositeDisposable.add(this)
    }

    @CallSuper
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // attachToRoot is false because the root is handed back later by setChildFragmentView, not
        // returned here.
        baseBinding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_base,
            container,
            false)
        baseBinding?.model = baseModel
        // The lifecycle owner lets LiveData bound in the layout, such as loading and hideContent,
        // update the views.
        baseBinding?.lifecycleOwner = this


        setViews()
        setListeners()
        // Returning null means the subclass must supply the real view: it calls super first so
        // baseBinding exists, then returns setChildFragmentView(itsView).
        return null
    }

    private fun setViews() {
        baseBinding?.toolBarBase?.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        baseBinding?.headerTextViewBase?.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
        baseBinding?.backButtonBase?.iconTint =
            ColorStateList.valueOf(ColorsAndBackgrounds.getActionBarButtonColor())
    }

    private fun setListeners() {
        baseBinding?.backButtonBase?.setOnClickListener { onBackPressed() }
    }

    // Eğer içerik alanına içerik yerleştirilmek istenirse bu metot çağrılmalıdır.
    protected fun setChildFragmentView(view: View): View? {
        // If the binding is null (super.onCreateView not yet called, or the view already
        // destroyed), nothing is added and null is returned.
        baseBinding?.contentBase?.addView(view)
        return baseBinding?.root
    }

    protected open fun reloadIfNeedAfterComingFromPauseState() {
        Logger.d(TAG, "reloadIfNeedAfterComingFromPauseState()")
    }

    protected open fun loginStatusChanged(loginStatus: Boolean, requestCode: Int) {
        Logger.d(TAG, "loginStatusChanged, state: $loginStatus, code: $requestCode")
    }

    protected fun subscribeToLoginStatusChange() {
        // Events arrive on the main thread, so loginStatusChanged may touch views, and the
        // subscription stays live until onDestroy.
        compositeDisposable.add(RxBus.listen(Events.LoginStatusChanged::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                Logger.d(TAG, "subscribeToLoginStatusChange : ${it.login}, code: ${it.requestCode}")
                loginStatusChanged(it.login, it.requestCode)
            }
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Logger.d(TAG, "onDestroyView: BaseFragment")
        // Releases the view references. Later binding calls such as setTitle then do nothing until
        // the view is created again.
        baseBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy: BaseFragment")
        compositeDisposable.clear()
        mobileLinkParser = null
    }

    override fun onPause() {
        super.onPause()
        isRunning = false
        // If the user was logged out at pause time, the next resume skips the reload.
        pauseStateTriggered = CustomerValues.isLogin
    }

    override fun onStart() {
        super.onStart()

        isRunning = true
    }

    override fun onResume() {
        super.onResume()
        if (pauseStateTriggered) {
            pauseStateTriggered = false
            // The flag is cleared even when the fragment is not visible, so a hidden fragment
            // misses this reload.
            if (isVisible) reloadIfNeedAfterComingFromPauseState()
        }
    }


    protected fun setTitle(title: String) {
        baseBinding?.toolBarBase?.visibility = View.VISIBLE
        baseBinding?.toolBarBase?.requestLayout()

        baseBinding?.headerTextViewBase?.text = title

        // Text sizes are in sp: "ka" gets 11, "fr" and "de" get 12, and every other language keeps
        // the size from the layout.
        if (CustomerValues.appLanguage == "ka") {
            baseBinding?.headerTextViewBase?.setTextSize(11f)
        }

        if (CustomerValues.appLanguage == "fr" || CustomerValues.appLanguage == "de") {
            baseBinding?.headerTextViewBase?.setTextSize(12f)
        }
    }

    protected fun setActionBarHelperButton(text: String, action: () -> Unit) {
        baseBinding?.actionBarHelperButton?.run {
            visibility = View.VISIBLE
            setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
            setText(text)

            // Example: "ru" gives 8sp, "de" gives 10sp and "en" gives 11sp, while unlisted
            // languages keep the layout size. Each call replaces the previous click action.
            if (CustomerValues.appLanguage == "ru" || CustomerValues.appLanguage == "ka") {
                setTextSize(8f)
            }
            if (CustomerValues.appLanguage == "az" || CustomerValues.appLanguage == "mn" || CustomerValues.appLanguage == "fr" || CustomerValues.appLanguage == "de") {
                setTextSize(10f)
            }
            if (CustomerValues.appLanguage == "en" || CustomerValues.appLanguage == "uz") {
                setTextSize(11f)
            }

            setOnClickListener { action() }
        }
    }


    fun showLoading() {
        baseModel.run {
            // postValue makes this callable from any thread. hideContent hides the content area
            // while loading is shown.
            hideContent.postValue(true)
            loading.postValue(true)
        }
    }

    fun showLoadingWithVisibleContent() {
        baseModel.run {
            // Leaves hideContent untouched, so the content stays visible under the loading
            // indicator.
            loading.postValue(true)
        }
    }

    fun hideLoading() {
        // Handler() binds to the calling thread's Looper, so this must run on a thread that has
        // one. Both flags are cleared after 200 ms.
        Handler().postDelayed({
            baseModel.run {
                // The check passes for both null and true, so hideContent ends as false either
                // way.
                if (hideContent.value != false) hideContent.postValue(false)
                loading.postValue(false)
            }
        }, 200)
    }

    fun openProductDetail(data: ProductItem) {
        AnalyticsFunctions.productClick(AnalyticsFunctions.ProductClickAnalyticData(data))
        Logger.d(TAG, "Ürün detay açılacak.")
        context?.let { context2 ->
            val intent = ProductDetailActivity.intentData(context2,
                data.id ?: "",
                PreviousPage.inApp)
            if (intent != null) {
                context2.startActivity(intent)
            }
        }
    }


    fun startTypeArrParse(
        typeArr: MutableList<TypeItem>,
        previousPage: String,
        productListHeader: String = "",
    ) {
        mobileLinkParser?.typeAndTypeIdParser(typeArr,
            previousPage,
            productListHeader,
            false)
    }

    fun goCart() {
        RxBus.publish(Events.UpdateBottomNavigationSelection(R.id.basket))
    }

    /**
     * The default is read from sharedModel when the call is made, so onCreate must already have
     * run.
     */
    fun goLogin(loginRequestCode: Int = sharedModel.loginRequestCode) {
        context?.let { context2 ->
            val logIntent = Intent(context2, LoginActivity::class.java)
            logIntent.putExtra("request_code", loginRequestCode)

            context2.startActivity(logIntent)

            // Plays a slide-up animation for the login screen instead of the default transition.
            activity?.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    fun goOrders() {
        context?.let { context2 ->
            val orderIntent = Intent(context2, NewGetOrderActivity::class.java)
            context2.startActivity(orderIntent)
        }
    }

    /**
     * Subclasses that override this must call super so that CRE007 still opens the delivery area
     * picker.
     */
    @CallSuper
    override fun onErrorWithCode(errorCode: ErrorCodes) {
        // CRE007 adds SelectDeliveryAddressAreaFragment to the activity's fragment manager. Every
        // other code is only logged.
        when (errorCode) {
            ErrorCodes.CRE007 -> {
                Logger.d(TAG, "SelectDeliveryAddressAreaFragment açılacak.")

                activity?.supportFragmentManager?.addFragment(SelectDeliveryAddressAreaFragment.newInstance(),
                    "SelectDeliveryAddressAreaFragment")
            }

            else -> {
                Logger.d(TAG, "errorCode: $errorCode")
            }
        }
    }

    /**
     * Shop-host PDFs open through Toolkt.openPdf, and other shop-host URLs are published as a
     * WebViewFragment navigation event. Any other host opens in a Custom Tab in the app color,
     * using the URL after urlWithUserLoginSafety. Any exception, for example from requireContext
     * when detached, is logged and swallowed.
     */
    override fun openWebview(url: String) {
        try {
            if (requireContext().isShopHost(url)) {
                if (url.isPdf()) {
                    context?.let { Toolkt.openPdf(url, it) }
                } else {
                    RxBus.publish(Events.NavigateToFragment(WebViewFragment.newInstance(url)))
                }
            } else {
                val builder = CustomTabsIntent.Builder().apply {
                    setToolbarColor(ContextCompat.getColor(requireContext(),
                        R.color.app_main_color))
                    setShowTitle(true)
                }
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(requireContext(),
                    Uri.parse(url.urlWithUserLoginSafety()))
            }
        } catch (e: Exception) {
            Logger.d("openWebView açılamaz.", e.message)
        }
    }

    override fun linkParserLoading(isLoading: Boolean) {
        // Uses the same loading LiveData as showLoading but never changes hideContent.
        baseModel.loading.postValue(isLoading)
    }

    /**
     * Only installs the tap listener, so it must be called after onCreateView has created the
     * binding.
     */
    fun openToDeviceID() {
        baseBinding?.openToDeviceID?.run {
            this.setOnClickListener { view ->
                clickCount++
                if (clickCount >= 5) {
                    showCopySnackbar(view)
                    clickCount = 0
                }
            }
        }
    }

    private fun showCopySnackbar(anchorView: View) {
        val snackbar =
            Snackbar.make(anchorView, CustomerValues.deviceId, Snackbar.LENGTH_SHORT)
        snackbar.setAction(getString(R.string.copy_item)) {
            // The cast assumes the context is still attached when the Snackbar action runs.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(getString(R.string.copy_item), CustomerValues.deviceId)
            clipboard.setPrimaryClip(clip)
        }
        snackbar.show()
    }

    protected fun showPageUpButton(view: ImageView?) {
        view?.let {
            // Fades in from fully transparent to 0.7 alpha. setListener(null) removes any listener
            // left on the shared animator.
            it.alpha = 0f
            it.visibility = View.VISIBLE
            it.animate()
                ?.alpha(0.7f)
                ?.setDuration(MyAnimationHelper.mShortAnimationDuration.toLong())
                ?.setListener(null)
        }
    }

    protected fun hidePageUpButton(view: ImageView?) {
        view?.run {
            // INVISIBLE keeps the button's layout space, and it hides at once with no animation.
            visibility = View.INVISIBLE
        }
    }
}
