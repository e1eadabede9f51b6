/*
 * Shows the cart's Hopi campaigns, lets the user pick one and enter how much paracik to spend,
 * then sends the choice through the ViewModel. With tokens in its arguments it signs in first; a
 * successful response is cached in the companion object and fills both campaign lists. Without
 * tokens it reuses that cached data and preselects the campaign whose code came in the arguments.
 * Observers on paracik and selectedCampaign recompute the remaining and equivalent paracik, and
 * sign-in or selection outcomes are passed to the delegate.
 */
package com.velvania.shopper.app_modules.hopi

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.LocalizedFragment
import com.velvania.shopper.databinding.FragmentHopiSelectCampaignBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.HopiDataModel
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.decimalFormatWithZero
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

class HopiSelectCampaignFragment : LocalizedFragment() {
    lateinit var binding : FragmentHopiSelectCampaignBinding
    /**
     * Assigned only by newInstance; it receives the sign-in failure, token timeout and successful
     * selection callbacks from the observers below.
     */
    lateinit var delegate: HopiSelectCampaignFragmentDelegate
    private lateinit var cartCampaignAdapter: HopiCampaignAdapter
    private lateinit var otherCampaignAdapter: HopiCampaignOtherAdapter
    private val TAG = HopiSelectCampaignFragment::class.java.simpleName
    /**
     * Read from the "campaign_code" argument; runHopi uses it only in campaign-change mode to
     * choose which cart campaign starts checked.
     */
    private var autoSelectCampaignCode: String? = null

    private lateinit var viewModel : HopiSelectCampaignViewModel

    /**
     * Non-booster campaigns leave equivalent paracik equal to the used amount. For a booster with
     * multiplier 2 and max 100, using 150 gives 100*2 + 50 = 250, and using 80 gives 160. Both the
     * paracik and selectedCampaign observers call this, so either change refreshes the result.
     */
    private fun calculateEquivalentParacik() {
        var multiplier = 1.0
        try {
            // If the value is missing or the conversion throws, the multiplier stays 1.0, so a
            // booster adds nothing.
            multiplier = viewModel.selectedCampaign.value?._benefit?.promotion_value?.toDouble() ?: 1.0
        } catch (ex: Exception) {
            multiplier = 1.0
            Logger.d(TAG, ex.localizedMessage)
        }

        // A missing max also falls back to 1.0. Then only the first unit is multiplied: using 10
        // with multiplier 3 gives 1*3 + 9 = 12.
        var maxPromotionValue = 1.0
        try {
            maxPromotionValue =
                viewModel.selectedCampaign.value?._benefit?.promotion_max_value?.toDouble() ?: 1.0
        } catch (ex: Exception) {
            Logger.d(TAG, ex.localizedMessage)
        }

        val isBooster = viewModel.selectedCampaign.value?._benefit?.type == "booster"

        Logger.d(
            TAG,
            "multiplier : $multiplier , maxPromotionValue : $maxPromotionValue , isBooster : $isBooster"
        )

        val usedParacik = viewModel.paracik.value ?: 0.0
        var equivalentParacik = usedParacik

        // Booster campaigns multiply the used paracik only up to the max promotion value
        if(isBooster){
            equivalentParacik = if(usedParacik > maxPromotionValue){
                (maxPromotionValue * multiplier) + (usedParacik - maxPromotionValue)
            } else {
                usedParacik * multiplier
            }
        }

        viewModel.equivalentParacik.value = equivalentParacik
    }

    /**
     * Clearing every flag before marking the tapped item keeps at most one cart campaign checked.
     * Setting selectedCampaign triggers its observer, which recalculates equivalent paracik.
     */
    private fun clearAndSelectCampaign(baseQuickAdapter: BaseQuickAdapter<Any, BaseViewHolder>, position: Int){
        viewModel.cartCampaigns.forEach {
            it.checked = false
        }
        // The cast relies on this adapter being the cart adapter, which is built on cartCampaigns.
        val selectedCampaign : HopiDataModel.Campaign = baseQuickAdapter.getItem(position) as HopiDataModel.Campaign
        selectedCampaign.checked = true
        viewModel.selectedCampaign.value = selectedCampaign

        cartCampaignAdapter.notifyDataSetChanged()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun listenerOperation() {
        binding.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        cartCampaignAdapter.setOnItemClickListener { baseQuickAdapter, view, position ->
            clearAndSelectCampaign(baseQuickAdapter, position)
        }

        binding.confirmButton.setOnClickListener {
            // Confirm reads the checked flag from the list, not the selectedCampaign LiveData.
            val selectedCampaign = viewModel.cartCampaigns.firstOrNull { it.checked == true }
            if(selectedCampaign != null){
                // A booster campaign needs some paracik to multiply, so a zero amount is rejected
                // with a warning instead of being sent.
                if(selectedCampaign._benefit?.type == "booster" && viewModel.paracik.value == 0.0){
                    context?.apply {
                        Toasty.warning(
                            this,
                            this.getString(R.string.you_should_use_paracik_for_this_campaign)
                        ).show()
                    }
                } else {
                    viewModel.setCampaign(
                        viewModel.paracik.value ?: 0.0,
                        selectedCampaign.code
                    )
                }
            } else {
                context?.apply {
                    Toasty.warning(
                        this,
                        this.getString(R.string.select_a_campaign_for_go_on)
                    ).show()
                }
            }
        }

        // When a touch on the scroll view ends while the paracik field has focus, the keyboard is
        // hidden and focus is cleared. Returning false lets the scroll view still handle the
        // event.
        binding.scrollView.setOnTouchListener { v, motionEvent ->
            Logger.d(TAG,"motion event : " + motionEvent.action)
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                if(binding.paracikEditText.isFocused){
                    Logger.d(TAG,"Klavye açık ve scroll yapıldı. kapatılacak.")
                    val imm: InputMethodManager = activity?.getSystemService(
                        Context.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                    imm.hideSoftInputFromWindow(v.windowToken, 0)
                    binding.paracikEditText.clearFocus()
                }
            }
            return@setOnTouchListener false
        }
    }

    private fun observeOperation() {
        viewModel.signinResponse.observe(viewLifecycleOwner){
            Logger.d(TAG,"response geldi.")
            if(it != null && it.success){
                // Caching the data in the companion object lets a later instance opened without
                // tokens skip sign-in and reuse it.
                localHopiData = it.data
                runHopi(it.data)
            } else {
                delegate.failedHopiSignIn()
            }
        }

        // Only Result.Success is handled here. Request failures reach the requestErrorManager
        // observer instead.
        viewModel.setCampaignResponse.observe(viewLifecycleOwner){
            when(it){
                is Result.Success -> {
                    if(it.data != null && it.data.success){
                        delegate.succeedHopiCampaignSelection(
                            it.data.message.getApiMessage(),
                            viewModel.selectedCampaign.value
                        )
                    }
                    else {
                        // A TIMEOUT code on the first message goes to the delegate so the token
                        // can be renewed. Any other failure shows the API message.
                        if(it.data?.message?.firstOrNull()?.code == "TIMEOUT"){
                            delegate.onHopiTokenTimeOut()
                        } else {
                            context?.apply {
                                Toasty.error(
                                    this,
                                    it.data?.message.getApiMessage()
                                ).show()
                            }
                        }
                    }
                }
                else -> {}
            }
        }

        viewModel.paracik.observe(viewLifecycleOwner){
            Logger.d(TAG,"paracık = $it")
            it?.apply {
                // An amount above the balance is set back to totalParacik, which runs this
                // observer again. With a balance of 50, typing 80 ends with paracik 50 and
                // remaining 0.
                if(it > viewModel.totalParacik){
                    viewModel.paracik.value = viewModel.totalParacik
                }
                viewModel.remainingParacik.value = viewModel.totalParacik - it
            }

            calculateEquivalentParacik()
        }

        viewModel.selectedCampaign.observe(viewLifecycleOwner){
            Logger.d(TAG,"seçilen kampanya : ${it?.name}")
            calculateEquivalentParacik()
        }

        // A sign-in failure returns control to the delegate. A setCampaign failure or any other
        // failure only shows a generic error toast.
        viewModel.requestErrorManager.observe(viewLifecycleOwner){
            when(it?.funName){
                "signin" -> {
                    Logger.d(TAG, "signin sorun oluştuğu için geri dönece" +
                            "ğiz.")
                    delegate.failedHopiSignIn()
                }
                "setCampaign" -> {
                    context?.apply {
                        Toasty.error(
                            this,
                            this.getString(R.string.something_went_wrong_try_again)
                        ).show()
                    }
                }
                else -> {
                    context?.apply {
                        Toasty.error(
                            this,
                            this.getString(R.string.something_went_wrong_try_again)
                        ).show()
                    }
                }
            }
        }

        viewModel.remainingParacik.observe(viewLifecycleOwner){
            // The remaining amount is formatted with decimalFormatWithZero before it goes into the
            // localized text.
            binding.remainingParacik.text =
                getString(
                    R.string.hopi_remaining_text,
                    it.decimalFormatWithZero()
                )
        }
    }

    /**
     * Each run sets the balance from the customer's coin balance and resets paracik to 0. That
     * assignment fires the paracik observer, so remaining starts at the full balance.
     */
    private fun runHopi(data: HopiDataModel, autoSelectCampaign: Boolean = false) {

        viewModel.totalParacik = data.summary.customer.coinBalance
        viewModel.paracik.value = 0.0

        // With no coin balance the paracik field is disabled.
        binding.paracikEditText.isEnabled = viewModel.totalParacik > 0.0

        // Only the part before the first space is used; a name without a space is used whole.
        val customerFirstName = CustomerValues.customerName.substringBefore(" ")

        val coinBalance = data.summary.customer.coinBalance.decimalFormatWithZero()
        val cartPrice = data.cartPrice.decimalFormatWithZero()

        val welcomeTextMessage = getString(R.string.hopi_welcome_text_name, customerFirstName, coinBalance)
        val welcomeCartPriceMessage = getString(R.string.hopi_welcome_cart_price, cartPrice)
        // The flag-taking overload of Html.fromHtml exists from API 24 (N), so older devices use
        // the single-argument form.
        val textName = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(welcomeTextMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(welcomeTextMessage)
        }
        val textCartPrice = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(welcomeCartPriceMessage, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(welcomeCartPriceMessage)
        }

        binding.welcomeTextName.text = textName
        binding.welcomeTextCartPrice.text = textCartPrice

        // The ViewModel lists, which the adapters were built on, are cleared and refilled. Appropriate
        // campaigns go in the selectable list and the rest in the read-only "other" list.
        viewModel.cartCampaigns.clear()
        viewModel.cartCampaigns.addAll(data.campaigns.filter { it._appropriate })
        // The layout manager and adapter are set again on every run, whether it follows sign-in or
        // a campaign change.
        binding.campaignForMyCartRecyclerView.setHasFixedSize(true)
        binding.campaignForMyCartRecyclerView.layoutManager = LinearLayoutManager(context)
        binding.campaignForMyCartRecyclerView.adapter = cartCampaignAdapter

        viewModel.otherCampaigns.clear()
        viewModel.otherCampaigns.addAll(data.campaigns.filter { !it._appropriate })

        // The other-campaigns section is shown only when some campaign is not appropriate for the
        // cart.
        if(viewModel.otherCampaigns.isNotEmpty()){
            binding.otherCampaignContainer.visibility = View.VISIBLE
            binding.campaignOtherRecyclerView.setHasFixedSize(true)
            binding.campaignOtherRecyclerView.layoutManager = LinearLayoutManager(context)
            binding.campaignOtherRecyclerView.adapter = otherCampaignAdapter
        } else {
            binding.otherCampaignContainer.visibility = View.GONE
        }

        // In campaign-change mode every cart campaign is unchecked, and only the one matching
        // autoSelectCampaignCode is checked and selected.
        if(autoSelectCampaign){

            viewModel.cartCampaigns.forEach {
                it.checked = false
            }

            viewModel.cartCampaigns.first { it.code ==  autoSelectCampaignCode }.apply {
                checked = true
                viewModel.selectedCampaign.value = this
            }

            cartCampaignAdapter.notifyDataSetChanged()

        } else {
            // With no appropriate campaign, nothing is selected.
            viewModel.selectedCampaign.value = viewModel.cartCampaigns.firstOrNull()
        }
    }

    private fun viewOperation() {
        binding.toolbarText.setTextColor(ColorsAndBackgrounds.getActionBarButtonColor())
        binding.toolbar.setBackgroundColor(ColorsAndBackgrounds.getActionBarColor())
        binding.backButton.iconTint = ColorStateList.valueOf(ColorsAndBackgrounds.getActionBarButtonColor())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_hopi_select_campaign,
            container,
            false
        )

        // The ViewModel is scoped to this fragment, so its lists and LiveData belong to this
        // fragment only.
        viewModel = ViewModelProvider(this).get(HopiSelectCampaignViewModel::class.java)
        binding.data = viewModel

        binding.lifecycleOwner = this

        // The adapters are created once per view on the ViewModel's lists; runHopi refills those
        // same lists later.
        cartCampaignAdapter = HopiCampaignAdapter(viewModel.cartCampaigns)
        otherCampaignAdapter = HopiCampaignOtherAdapter(viewModel.otherCampaigns)

        // A missing argument becomes an empty string, so the absence of both tokens selects
        // campaign-change mode below.
        val bearerToken = arguments?.getString("bearer_token") ?: ""
        val hopiToken = arguments?.getString("hopi_token") ?: ""

        autoSelectCampaignCode = arguments?.getString("campaign_code")

        // Observers and listeners are attached before sign-in or runHopi starts, so responses and
        // the values runHopi sets reach them. listenerOperation also needs cartCampaignAdapter,
        // which is created just above.
        viewOperation()
        observeOperation()
        listenerOperation()

        if(bearerToken.isEmpty() && hopiToken.isEmpty()){
            // kampanya değişimi
            Logger.d(TAG,"Kampanya değiştirme modunda açıldı.")
            // This mode depends on data cached by an earlier successful sign-in. If nothing is
            // cached, the lists stay empty.
            localHopiData?.apply {
                runHopi(this, true)
            }
        } else {
            Logger.d(TAG,"İlk açılış modu. Signin yapılacak.")
            viewModel.signin(
                bearerToken = bearerToken,
                hopiToken = hopiToken
            )
        }

        return binding.root
    }

    companion object {
        /**
         * Because it lives in the companion object, the cache outlives any single fragment and is
         * shared by every instance.
         */
        private var localHopiData : HopiDataModel? = null

        /**
         * Leaving both tokens at their empty defaults opens the fragment in campaign-change mode.
         * The delegate is stored as a field, not in the arguments bundle.
         */
        fun newInstance(
            bearerToken: String = "",
            hopiToken: String = "",
            campaignCode: String?,
            delegate: HopiSelectCampaignFragmentDelegate
        ): HopiSelectCampaignFragment = HopiSelectCampaignFragment().apply {
            val argument = Bundle()
            argument.putString("bearer_token", bearerToken)
            argument.putString("hopi_token", hopiToken)
            argument.putString("campaign_code", campaignCode)
            this.delegate = delegate
            arguments = argument
        }
    }
}
