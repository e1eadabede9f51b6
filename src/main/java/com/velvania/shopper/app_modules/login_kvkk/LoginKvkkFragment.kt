/*
 * Shows a list of clickable-text consent checkboxes and lets the user confirm consent with an
 * Apply button. Field settings come from `CustomerInformationManagementViewModel`, and extra
 * checkboxes built from `InitConstants.loginCustomizeSettings` are added to them. `onCreate`
 * obtains the view models, `onCreateView` inflates the binding, and `onViewCreated` starts the
 * fetch and wires the views, listeners and observer. When the response arrives, the observer
 * filters the fields, appends the extras, stores the result in `viewModel.fieldList`, and rebuilds
 * the adapter list. Apply reads `LoginKvkkAdapter.selectedKvkkItem`, which lives on the adapter
 * class rather than an instance.
 */
package com.velvania.shopper.app_modules.login_kvkk

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.analytic.PreviousPage
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.kvkk.KvkkApproveWindowViewModel
import com.velvania.shopper.app_modules.kvkk.VelvaniaSettingViewerFragment
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementViewModel
import com.velvania.shopper.databinding.FragmentLoginKvkkBinding
import com.velvania.shopper.model.data.CustomerFieldModel
import com.velvania.shopper.model.enum_.CustomerFieldType
import com.velvania.shopper.model.extension.getValueByKey
import com.velvania.shopper.model.extension.setValueByKey
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.Logger
import es.dmoral.toasty.Toasty

class LoginKvkkFragment : BaseFragment(), LoginKvkkAdapter.ItemClickListener {

    /**
     * Set to null in `onDestroy`, and every access uses a safe call, so any later view access does
     * nothing.
     */
    private var binding: FragmentLoginKvkkBinding? = null
    /**
     * Null until `onCreate` assigns it, and scoped to this fragment through
     * `ViewModelProvider(this)`.
     */
    private var viewModel: CustomerInformationManagementViewModel? = null
    private var viewModelKvkk: KvkkApproveWindowViewModel? = null
    private val TAG = LoginKvkkFragment::class.java.simpleName

    /**
     * The adapter holds this same list instance, so it must be cleared and refilled in place,
     * never reassigned, for `notifyDataSetChanged` to show the new rows.
     */
    private val customerFieldModelList = arrayListOf<CustomerFieldModel>()
    private val loginKVKKAdapter = LoginKvkkAdapter(
        customerFieldModelList = customerFieldModelList,
        itemClickListener = this
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The fetch starts before the observer is attached in `observeLiveData`; LiveData still
        // hands its latest value to a new observer, so the result is not lost.
        viewModel?.fetchFieldSettings()
        // `fillExtraCheckBox` reads this flag and appends the customize checkboxes only while it
        // is true.
        viewModel?.willBeAddedRequiredFields = true


        // Content stays hidden behind the progress view until `createCustomerFieldViews` swaps
        // them back.
        binding?.flContainer?.visibility = View.GONE
        binding?.progress?.visibility = View.VISIBLE

        setViews()
        setListeners()
        observeLiveData()
    }

    private fun createCustomerFieldViews() {
        customerFieldModelList.clear()
        viewModel?.fieldList?.forEach { model ->

            model.value = viewModel?.customer?.getValueByKey(model.key ?: "") ?: ""

            // Only fields with a non-null `resId` and type `CheckBoxWithClikableText` reach the
            // adapter; every other type is dropped here.
            if (model.fieldType.resId != null && model.fieldType == CustomerFieldType.CheckBoxWithClikableText) {
                customerFieldModelList.add(model)
            }
        }

        loginKVKKAdapter.notifyDataSetChanged()

        binding?.flContainer?.visibility = View.VISIBLE
        binding?.progress?.visibility = View.GONE
    }

    private fun fillExtraCheckBox(fieldList: MutableList<CustomerFieldModel>) {
        if (viewModel?.willBeAddedRequiredFields == true) {
            InitConstants.loginCustomizeSettings?.customize?.forEach { customize ->

                if (customize != null) {
                    Logger.d(TAG, "Kayıt sayfası extra checkbox verileri işleniyor.")

                    // A non-empty `settingKey` wins; if `settingKey` is null or "", `contentId` is
                    // used as the id instead.
                    val id = if (customize.settingKey != null && customize.settingKey!!.length > 0) {
                        customize.settingKey!!
                    }
                    else {
                        customize.contentId
                    }

                    val loginCustomize = CustomerFieldModel(
                        id = id,
                        title = customize.translation?.getLocaleValue()?.text ?: "",
                        key = customize.key,
                        type = "CHECK_BOX_CLICKABLE_TEXT",
                        isRequired = customize.isRequired,
                        value = "0",
                        isValid = false,
                        forceRead = customize.forceRead,
                        isSettingKey = customize.settingKey?.let { customize.settingKey!!.length > 0 }
                    )

                    Logger.d(TAG, "loginCustomize: $loginCustomize")

                    // Derives `fieldType` from the type string above; the later filter in
                    // `createCustomerFieldViews` checks `fieldType`, not `type`.
                    loginCustomize.setFieldType()
                    // Writes "0" into the customer under this key and marks the field invalid, so
                    // each extra starts unchecked.
                    update(loginCustomize, loginCustomize.value, false)


                    fieldList.add(loginCustomize)
                }
            }
        }
    }

    private fun observeLiveData() {
        viewModel?.apply {

            // Tied to `viewLifecycleOwner`, so the callback stops when the view is destroyed.
            fieldSettingsResponse?.observe(viewLifecycleOwner) { response ->

                Logger.d(TAG, "View ayarları çekildi.")

                // A null response or null `data` still produces a list, containing only the extra
                // checkboxes.
                val fieldList = mutableListOf<CustomerFieldModel>()
                if (response != null) {
                    val tempList = response.data
                    if (tempList != null) {
                        for (index in tempList.indices) {
                            // set CustomerFieldType
                            tempList[index]?.setFieldType()

                            // dont show fields EMPTY or PASSWORD
                            if (tempList[index]?.fieldType == CustomerFieldType.Empty || tempList[index]?.fieldType == CustomerFieldType.Password) {
                                continue
                            }


                            // add to fieldList item in tempList
                            tempList[index]?.let {
                                fieldList.add(it)
                            }

                        }
                    }
                }

                // Extras are appended after the server fields, so they appear last in the list.
                fillExtraCheckBox(fieldList)
                viewModel?.fieldList = fieldList


                createCustomerFieldViews()
            }

        }
    }

    private fun setListeners() {
        binding?.apply {

            // Tapping the background, the cancel area or the container closes the screen without
            // confirming.
            rlContainer.setOnClickListener {
                activity?.onBackPressed()
            }

            llIvCancel.setOnClickListener {
                activity?.onBackPressed()
            }

            flContainer.setOnClickListener {
                activity?.onBackPressed()
            }

            btnApply.setOnClickListener {
                // Apply does nothing until the adapter flag is true. The flag is reset to false
                // after a confirmation, so the next display of this screen starts unselected.
                if (LoginKvkkAdapter.selectedKvkkItem == true) {
                    Logger.d(TAG, "Is selected KVKK -> ${LoginKvkkAdapter.selectedKvkkItem}")
                    viewModelKvkk?.confirmKvkk(true)
                    activity?.onBackPressed()
                    Toasty.success(
                        requireContext(),
                        resources.getString(R.string.successful)
                    ).show()
                    LoginKvkkAdapter.selectedKvkkItem = false
                }
            }


        }
    }

    private fun setViews() {
        binding?.rvKvkk?.setHasFixedSize(true)
        binding?.rvKvkk?.layoutManager = LinearLayoutManager(context)
        binding?.rvKvkk?.adapter = loginKVKKAdapter
    }

    /**
     * A null argument leaves that part untouched. For example, `update(m, "1")` changes only the
     * value and the customer, while `update(m, null, true)` changes only `isValid`.
     */
    private fun update(
        model: CustomerFieldModel,
        newValue: String? = null,
        isValid: Boolean? = null
    ) {
        isValid?.apply {

            model.isValid = isValid
            Logger.d(TAG, "key : ${model.key} isValid değişti. Son değer : $isValid")
        }

        newValue?.apply {

            // update field new value
            model.value = newValue

            // update customer
            viewModel?.customer?.setValueByKey(model.key ?: "", newValue)


            Logger.d(TAG, "key : ${model.key} değeri değişti. Son değer : $newValue")
        }
    }

    companion object {
        fun newInstance() = LoginKvkkFragment()
    }

    override fun onClick(customerFieldModel: CustomerFieldModel?, position: Int?) {

        var resourceIdKey: String = ""
        var defaultKey: String = ""

        // If `isSettingKey` is true, `id` goes into `settingKey` and `contentId` is ""; otherwise,
        // including for a null model, `id` or "" goes into `contentId`.
        if (customerFieldModel != null && customerFieldModel.isSettingKey == true) resourceIdKey = customerFieldModel.id ?: "" else defaultKey = customerFieldModel?.id ?: ""

        var status: Boolean = false
        // Only the exact value "1" opens the viewer as checked; "0" or "" open it unchecked.
        if (customerFieldModel?.value == "1") status = true

        this.activity?.apply {
            this.supportFragmentManager.addFragment(
                VelvaniaSettingViewerFragment.newInstance(
                    settingKey = resourceIdKey,
                    contentId = defaultKey,
                    returnKey = customerFieldModel?.key ?: "",
                    checkBoxText = customerFieldModel?.title ?: "",
                    isChecked = status,
                    previousPage = PreviousPage.googleOrFacebookLogin
                ), "VelvaniaSettingViewerFragment"
            )
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own `layoutInflater` and no parent container, instead of
        // the passed `inflater`.
        binding = FragmentLoginKvkkBinding.inflate(layoutInflater)

        AnalyticsFunctions.screen("kvkk_mesaj")
        return binding?.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created here, before `onViewCreated`, which calls into both view models.
        viewModel = ViewModelProvider(this)[CustomerInformationManagementViewModel::class.java]
        viewModelKvkk = ViewModelProvider(this)[KvkkApproveWindowViewModel::class.java]
    }


    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared in `onDestroy` rather than `onDestroyView`, so it outlives the
        // view between those two callbacks.
        binding = null
    }
}
