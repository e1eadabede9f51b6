package com.velvania.shopper.app_modules.address

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.data.AddressFieldModel
import com.velvania.shopper.model.data.AddressModel
import com.velvania.shopper.model.enum_.AddressDetailPageType
import com.velvania.shopper.model.enum_.AddressFieldType
import com.velvania.shopper.model.enum_.TagPosition
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.extensions.setSoftInputModeAdjustPan
import com.velvania.shopper.util.extensions.setSoftInputModeResizable
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.setEmojiDisableFilter
import com.velvania.shopper.util.toHtmlSpanned
import java.util.HashMap

/**
 * Receives the address found on the maps screen through AddressAddMapsInterface and fills the open
 * address and postcode fields with it.
 */
class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {
    val TAG = AddressDetailFragment::class.java.simpleName

    private var viewModel: AddressDetailViewModel? = null
    private var binding: FragmentAddressDetailBinding? = null

    private var mAutoCountryName: String? = null
    private var mAutoProvinceName: String? = null
    private var mAutoDistrictName: String? = null
    private var mAutoNeighborhoodName: String? = null
    private var mAutoCountryCode: String? = null
    private var mAutoTownList = hashMapOf<Int, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(AddressDetailViewModel::class.java)

        // A copy is stored so edits made on this page change the view model's instance, not the
        // object held in the arguments bundle, until the user saves.
        if (arguments?.containsKey("address") == true) {
            viewModel?.addressData = (arguments?.getSerializable("address") as AddressModel).copy()
        }

        // A missing type becomes an empty string, and setPageType receives it unchanged; only
        // newInstance guarantees that one of the Add or Edit page names is present.
        val type = arguments?.getString("address_detail_type") ?: ""
        viewModel?.setPageType(type)

        Logger.d(
            TAG,
            "\ntitle: ${viewModel?.addressData?.title}, fullName: ${viewModel?.addressData?.fullName}\n, type: $type"
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        AnalyticsFunctions.screen("adres_detay")

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_address_detail,
            container,
            false
        )

        binding?.viewModel = viewModel

        // initialize view
        setViews()

        // set observers
        setObservers()

        // set listeners
        setListeners()

        // get address fields
        viewModel?.getAddressFields()

        binding?.saveButton?.setBackgroundColor(ColorsAndBackgrounds.appMainColor)

        // emoji engelleme
        binding?.addressEditText?.filters = arrayOf<InputFilter>(setEmojiDisableFilter())

        // The inflated root goes through setChildFragmentView, and whatever that returns is the
        // view Android shows; a null binding makes the method return null.
        return binding?.root?.let { setChildFragmentView(it) }
    }


    private fun setViews() {
        val mAlertMessageObj = InitConstants.addressAlertMessageTagData

        val titleString = getString(
            if (viewModel?.detailPageType == AddressDetailPageType.Add) {
                R.string.add_address
            } else {
                R.string.edit_address
            }
        )

        setTitle(titleString)



        // The find-my-address entry shows only when the config value is exactly "1"; any other
        // value, null included, hides it.
        if (InitConstants.myAddressesUseLocation == "1") {
            binding?.letUsFindYourAddress?.visibility = View.VISIBLE
        } else {
            binding?.letUsFindYourAddress?.visibility = View.GONE
        }

        // The warning stays hidden when the tag data or its position list is missing, or when the
        // position equals the hide tag's name.
        if (mAlertMessageObj?.positionList == null || mAlertMessageObj.positionList == TagPosition.hide.toString()) {
            binding?.tvWarningText?.visibility = View.GONE
        } else {
            binding?.tvWarningText?.visibility = View.VISIBLE
            binding?.tvWarningText?.text =
                mAlertMessageObj?.translation?.getLocaleValue()?.text?.toHtmlSpanned()
        }

    }

    /**
     * A field that is GONE is made visible first, so the error and the focus request land on a
     * view the user can see.
     */
    private fun setErrorFromApi(editText: EditText, message: String) {
        if (editText.visibility == View.GONE) editText.visibility = View.VISIBLE
        editText.error = message
        editText.requestFocus()
    }

    /**
     * Only a showMobile value of exactly "1" makes a field visible; null or any other value hides
     * it.
     */
    private fun visibility(addressField: AddressFieldModel): Int {
        if (addressField.showMobile == "1") {
            return View.VISIBLE
        }
        return View.GONE
    }

    private fun setVisibilityForBeginning() {
        viewModel?.addressFields?.forEach {
            when (it?.fieldName) {
                AddressFieldType.IsCompanyActive.addressFieldName -> {
                    binding?.addressTypeLayout?.visibility = visibility(it)
                }

                AddressFieldType.Title.addressFieldName -> {
                    binding?.titleLayoutContainer?.visibility = visibility(it)
                }

                AddressFieldType.Country.addressFieldName -> {
                    binding?.homePhoneLayout?.visibility = visibility(it)
                }

                AddressFieldType.HomePhone.addressFieldName -> {
                    binding?.homePhoneLayout?.visibility = visibility(it)
                }

                AddressFieldType.MobilePhone.addressFieldName -> {
                    binding?.homePhoneLayout?.visibility = visibility(it)
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        viewModel = null
        binding = null
    }

    companion object {
        /**
         * A non-null address opens the page in Edit mode and travels with it; null opens it in Add
         * mode with no address key, so onCreate leaves addressData as it is.
         */
        fun newInstance(address: AddressModel?): AddressDetailFragment {
            val bundle = Bundle()
            if (address != null) {
                bundle.putString(
                    "address_detail_type",
                    AddressDetailPageType.Edit.pageName
                )
                bundle.putSerializable("address", address)
            } else {
                bundle.putString(
                    "address_detail_type",
                    AddressDetailPageType.Add.pageName
                )
            }

            val fragment = AddressDetailFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The picked location parts are kept in fields, and the town list replaces the previous one
     * rather than being merged into it.
     */
    override fun addressAddMapsInterface(
        newOpenAddress: String,
        postCode: String,
        autoCountryName: String,
        autoProvinceName: String,
        autoDistrictName: String,
        autoNeighborhoodName: String,
        autoCountryCode: String,
        autoTownList: HashMap<Int, String>
    ) {
        mAutoCountryName = autoCountryName
        mAutoProvinceName = autoProvinceName
        mAutoDistrictName = autoDistrictName
        mAutoNeighborhoodName = autoNeighborhoodName
        mAutoCountryCode = autoCountryCode
        mAutoTownList = autoTownList

        binding?.addressEditText?.text = newOpenAddress

        binding?.postCodeEditText?.text = postCode


        // The cast throws if the binding or llContainer is null, so the view must still exist when
        // this callback arrives.
        Snackbar.make(
            binding?.llContainer as LinearLayout,
            resources.getString(R.string.please_check_your_address_information),
            Snackbar.LENGTH_LONG
        ).show()
        // Called after the fields are stored, because it works from the values just saved.
        autoCountry()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Request code 1 is taken as the location request. Granting is judged by checking the
        // permission again, not by reading grantResults, so only an empty result array is ignored.
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                allowed()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Resize mode is set while this page is attached so the keyboard shrinks the form, and
        // onDetach switches the activity back to adjust-pan.
        activity?.setSoftInputModeResizable()
    }

    override fun onDetach() {
        super.onDetach()

        activity?.setSoftInputModeAdjustPan()
    }


    override fun onResume() {
        Logger.d(TAG, "onResume methodu çalıştı...")
        // The keyboard is hidden each time the page returns, so it does not stay open over the
        // form.
        Tool.hideKeyboard(activity)
        super.onResume()
    }
}
