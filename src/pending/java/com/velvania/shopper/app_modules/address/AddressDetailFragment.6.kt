package com.velvania.shopper.app_modules.address

import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.lifecycle.Observer
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.FragmentAddressDetailBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.StateModel
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.getApiMessage
import es.dmoral.toasty.Toasty

class AddressDetailFragment : BaseFragment(), AddressAddMapsFragment.AddressAddMapsInterface {

    private var binding: FragmentAddressDetailBinding? = null
    private var viewModel: AddressDetailViewModel? = null
    private var mAutoProvinceName: String? = null

    // Wires the view model's LiveData to the screen and maps API error fields onto the matching form inputs.
    private fun setObservers() {
        viewModel?.setAddressResponse?.observe(
            this,
            Observer {
                when (it) {
                    is Result.Success -> {
                        context?.let { context ->
                            val customDialog = CustomDialog(context)
                            customDialog.setPositiveButtonText(context.getString(R.string.ok))
                            customDialog.setPositiveButtonClick {
                                onSetAddressDialogOk(customDialog, this)
                            }

                            customDialog.setMyTitle(context.getString(R.string.successful))
                            customDialog.setContent(
                                getApiMessage(
                                    (it.data as ClassicResponseItem?)?.message
                                )
                            )
                            // The dialog cannot be dismissed without pressing OK, so
                            // onSetAddressDialogOk always runs once it is shown.
                            customDialog.setCancelable(false)
                            customDialog.show()
                        }

                        // A blank id means the address was newly created; otherwise subscribers
                        // get the edited data.
                        if (viewModel?.addressData?.id.isNullOrEmpty()) {
                            RxBus.publish(Events.AddressAdded())
                        } else {
                            RxBus.publish(Events.AddressUpdated(viewModel?.addressData))
                        }
                    }
                    is Result.Error -> {
                        // Only the first error field of the first message item is used; any other
                        // reported fields get no inline error.
                        var errorFieldName: String? = null
                        it.messageItem?.firstOrNull()?.errorField?.firstOrNull()?.let { field ->
                            errorFieldName = field
                        }

                        val msg = it.message
                        if (errorFieldName != null) {
                            // Several API field names map to one input: "district_code" and
                            // "district" both flag the district layout, as do "town_code" and
                            // "town" for the town layout. The phone fields are set on the edit
                            // texts themselves, not on layouts.
                            when (errorFieldName) {
                                "fullname" -> {
                                    binding?.fullNameLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "title" -> {
                                    binding?.titleLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "company" -> {
                                    binding?.companyLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "home_phone" -> {
                                    binding?.homePhoneEditText?.let { editText ->
                                        editText.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "mobile_phone" -> {
                                    binding?.mobilePhoneEditText?.let { editText ->
                                        editText.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "country_code" -> {
                                    binding?.countryLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "address" -> {
                                    binding?.addressLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "post_code" -> {
                                    binding?.postCodeLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "city_code" -> {
                                    binding?.cityLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "district_code" -> {
                                    binding?.districtLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "district" -> {
                                    binding?.districtLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "town_code" -> {
                                    binding?.townLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "town" -> {
                                    binding?.townLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "identity_number" -> {
                                    binding?.identityNumberLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "tax_office" -> {
                                    binding?.taxOfficeLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "tax_number" -> {
                                    binding?.taxNumberLayout?.let { textInputLayout ->
                                        textInputLayout.setErrorFromApi(
                                            msg
                                        )
                                    }
                                }
                                "province"->{
                                    context?.let { it1 -> Toasty.error(it1, it.message).show() }
                                }
                                else -> context?.let { it1 -> Toasty.error(it1, it.message).show() }
                            }
                        } else {
                            context?.let { it1 ->
                                Toasty.error(
                                    it1,
                                    it.message
                                ).show()
                            }
                        }
                    }
                }
            })

        viewModel?.deleteAddressResponse?.observe(
            this,
            Observer {
                when (it) {
                    is Result.Success -> {
                        // The screen is popped before the toast; the toast uses the activity,
                        // which survives the pop.
                        activity?.onBackPressed()
                        activity?.let { activity ->
                            val msg = (it.data as? ClassicResponseItem)?.message
                            Toasty.success(activity, getApiMessage(msg)).show()
                        }

                        // After a delete, the updated event carries null rather than the removed
                        // address.
                        if (viewModel?.addressData?.id.isNullOrEmpty()) {
                            RxBus.publish(Events.AddressAdded())
                        } else {
                            RxBus.publish(Events.AddressUpdated(null))
                        }
                    }
                    is Result.Error -> {
                        activity?.let { it1 -> Toasty.error(it1, it.message).show() }
                    }
                }
            })

        viewModel?.getCountriesResponse?.observe(
            this,
            Observer {
                it?.countries?.let { countries ->

                    if (countries.isEmpty()) {
                        // An empty list hides the country input entirely; a null list leaves
                        // visibility untouched.
                        binding?.countryLayout?.visibility = View.GONE
                    } else {
                        // firstOrNull only guards the branch; the first country is used as the
                        // default only when addressData has no countryCode yet.
                        countries.firstOrNull()?.let { country ->
                            if (viewModel?.addressData?.countryCode?.isNotEmpty() == true) {
                                context?.let { cxt ->
                                    binding?.countryEditText?.setText(
                                        countries.find {
                                            // A stored code missing from the list leaves the field
                                            // empty but keeps countryCode unchanged, unlike the
                                            // city, town and district handlers.
                                            it.code == viewModel?.addressData?.countryCode
                                        }?.title ?: ""
                                    )
                                }
                            } else {
                                viewModel?.addressData?.countryCode = country.code
                                binding?.countryEditText?.setText(country.title)
                                viewModel?.addressData?.country = country.title ?: ""
                            }
                        }

                        binding?.countryLayout?.visibility = View.VISIBLE
                    }
                }
            })

        // Unlike most observers here, this one is bound to viewLifecycleOwner, so it is removed
        // when the view is destroyed while the fragment lives on.
        viewModel?.getStatesResponse?.observe(
            viewLifecycleOwner,
            Observer {

                fun fillUI(model: StateModel?) {
                    viewModel?.addressData?.provinceCode = model?.code
                    viewModel?.addressData?.province = model?.title

                    binding?.stateEditText?.setText(model?.title ?: "")

                    // Selecting a province always reloads cities, so the city list follows the
                    // province shown.
                    viewModel?.getCities(model?.code ?: "")
                }

                if (it.states?.isEmpty() == true) {
                    binding?.stateLayout?.visibility = View.GONE
                } else {
                    binding?.stateLayout?.visibility = View.VISIBLE

                    // Preference order for the province: an already stored provinceCode, then a
                    // title match on mAutoProvinceName, otherwise nothing is selected and the
                    // cities are not requested.
                    val model =
                        if (viewModel?.addressData?.provinceCode.isNullOrEmpty().not()) {
                            it.states?.firstOrNull {
                                it?.code == viewModel?.addressData?.provinceCode
                            }
                        } else {
                            // The field is cleared before the auto-name lookup, so a failed title
                            // match leaves it empty instead of showing a stale province.
                            binding?.stateEditText?.setText("")

                            if (mAutoProvinceName.isNullOrEmpty().not()) {
                                it.states?.firstOrNull {
                                    it?.title == mAutoProvinceName
                                }
                            } else {
                                // With neither a stored code nor an auto-filled name there is
                                // nothing to match, so the user picks manually and getCities is
                                // not triggered.
                                return@Observer
                            }
                        }

                    // A null model (stored code or name not in the list) still runs fillUI, which
                    // nulls provinceCode and province and calls getCities with an empty code.
                    fillUI(model)
                }
            })

        viewModel?.getCitiesResponse?.observe(
            this,
            Observer {
                it?.cities?.let { cities ->

                    if (cities.isEmpty()) {
                        binding?.cityLayout?.visibility = View.GONE
                        binding?.cityEditText?.setText("")

                        // An empty list stores the sentinel "0" with a blank title instead of
                        // null, keeping the "no choice available" case apart from "not yet
                        // chosen".
                        viewModel?.addressData?.cityCode = "0"
                        viewModel?.addressData?.city = ""
                    } else {
                        binding?.cityLayout?.visibility = View.VISIBLE

                        // "0" marks "no city" (set when the city list is empty), so it is treated
                        // like an unset code and falls through to picking the first city.
                        if (viewModel?.addressData?.cityCode.isNullOrEmpty().not() &&
                            viewModel?.addressData?.cityCode != "0"
                        ) {
                            context?.let { _ ->
                                val city = cities.find {
                                    it.code == viewModel?.addressData?.cityCode
                                }

                                // If the stored code is not in the new list, find returns null and
                                // the code and title are both cleared rather than keeping a value
                                // from another province.
                                viewModel?.addressData?.cityCode = city?.code
                                binding?.cityEditText?.setText(city?.title ?: "")

                                viewModel?.addressData?.city = city?.title ?: ""
                            }
                        } else {
                            // No prior selection: the first city is preselected, so addressData
                            // never stays without a city while a list exists.
                            cities.firstOrNull()?.let { city ->
                                viewModel?.addressData?.cityCode = city.code
                                binding?.cityEditText?.setText(city.title)

                                viewModel?.addressData?.city = city.title ?: ""
                            }
                        }
                    }
                }
            })

        viewModel?.getTownsResponse?.observe(
            this,
            Observer {
                it?.towns?.let { towns ->

                    if (towns.isEmpty()) {
                        binding?.townLayout?.visibility = View.GONE
                        binding?.townEditText?.setText("")

                        // Same sentinel scheme as cities: "0" with a blank title when there are no
                        // towns.
                        viewModel?.addressData?.townCode = "0"
                        viewModel?.addressData?.town = ""
                    } else {
                        binding?.townLayout?.visibility = View.VISIBLE

                        if (viewModel?.addressData?.townCode.isNullOrEmpty().not() &&
                            viewModel?.addressData?.townCode != "0"
                        ) {
                            context?.let { _ ->
                                val town = towns.find {
                                    it.code == viewModel?.addressData?.townCode
                                }

                                viewModel?.addressData?.townCode = town?.code
                                binding?.townEditText?.setText(town?.title ?: "")

                                viewModel?.addressData?.town = town?.title ?: ""
                            }
                        } else {
                            towns.firstOrNull()?.let { town ->
                                viewModel?.addressData?.townCode = town.code
                                binding?.townEditText?.setText(town.title)

                                viewModel?.addressData?.town = town.title ?: ""
                            }
                        }
                    }
                }
            })

        viewModel?.getDistrictsResponse?.observe(
            this,
            Observer {
                it?.districts?.let { districts ->

                    if (districts.isEmpty()) {
                        binding?.districtLayout?.visibility = View.GONE
                        binding?.districtEditText?.setText("")

                        // Same sentinel scheme for districts; the check below treats "0" as no
                        // selection.
                        viewModel?.addressData?.districtCode = "0"
                        viewModel?.addressData?.district = ""
                    } else {
                        binding?.districtLayout?.visibility = View.VISIBLE

                        if (viewModel?.addressData?.districtCode.isNullOrEmpty().not() && viewModel?.addressData?.districtCode != "0") {
                            context?.let { _ ->
                                val district = districts.firstOrNull {
                                    it?.code == viewModel?.addressData?.districtCode
                                }

                                viewModel?.addressData?.districtCode = district?.code
                                binding?.districtEditText?.setText(district?.title ?: "")

                                viewModel?.addressData?.district = district?.title ?: ""
                            }
                        } else {
                            districts.firstOrNull()?.let { district ->
                                viewModel?.addressData?.districtCode = district.code
                                binding?.districtEditText?.setText(district.title)

                                viewModel?.addressData?.district = district.title ?: ""
                            }
                        }
                    }
                }
            })

        viewModel?.getAddressFieldsResponse?.observe(
            this,
            Observer { response ->
                if (viewModel?.isNewOrder == false) {
                    response.addressFieldConfigs?.forEach { field ->
                        if (field?.type == POSTCODE && field.isEnable == true) {
                            binding?.postCodeLayout?.visibility = View.VISIBLE
                            binding?.postCodeLayout?.hint = field.displayName
                        }

                        if (field?.type == COUNTRY && field.isEnable == true) {
                            binding?.countryLayout?.visibility = View.VISIBLE
                            binding?.countryLayout?.hint = field.displayName
                        }

                        // Cities get visibility only; their hint is not taken from the config.
                        if (field?.type == CITY && field.isEnable == true) {
                            binding?.cityLayout?.visibility = View.VISIBLE
                        }

                        if (field?.type == DISTRICT && field.isEnable == true) {
                            binding?.districtLayout?.visibility = View.VISIBLE
                            binding?.districtLayout?.hint = field.displayName
                        }

                        if (field?.type == TOWN && field.isEnable == true) {
                            binding?.townLayout?.visibility = View.VISIBLE
                            binding?.townLayout?.hint = field.displayName
                        }
                    }
                }
            })

        viewModel?.isAddressTypeCompany?.observe(
            this,
            Observer {
                // Company addresses show the tax fields and hide the identity number; otherwise
                // the tax number layout's visibility is left as it was.
                if (it == true) {
                    binding?.taxOfficeLayout?.visibility = View.VISIBLE
                    binding?.taxNumberLayout?.visibility = View.VISIBLE
                    binding?.identityNumberLayout?.visibility = View.GONE
                } else {
                    binding?.taxOfficeLayout?.visibility = View.GONE
                    binding?.identityNumberLayout?.visibility = View.VISIBLE
                }
            })

        viewModel?.loading?.observe(
            this,
            Observer {
                if (it == true) {
                    activity?.showProgress()
                } else {
                    activity?.hideProgress()
                }
            })

        viewModel?.getCustomerGetTax()

        // Results arrive only after this observer registers; the fetch is requested one line
        // earlier, so a value posted synchronously is still delivered because LiveData replays its
        // latest value to a new active observer.
        viewModel?.getTaxResponse?.observe(viewLifecycleOwner){ respons ->
            if (respons.data.isNotEmpty()) {

                // Without a context the adapter is null and the dropdown gets no suggestions.
                val adapter: ArrayAdapter<String>? =
                    context?.let { cxt ->
                        ArrayAdapter<String>(
                            cxt,
                            android.R.layout.simple_dropdown_item_1line, respons.data)
                    }

                binding?.taxOfficeEditText?.setAdapter(adapter)


                // The chosen tax office is stored under the "selectedTag" key on item click.
                binding?.taxOfficeEditText?.setOnItemClickListener(AdapterView.OnItemClickListener { adapterView: AdapterView<*>, view1: View?, position: Int, id: Long ->
                    val selectedTag: String=adapterView.getItemAtPosition(position).toString().trim()
                    Share.put("selectedTag", selectedTag)
                })

                // The text is also stored on dismiss, so typed text that matches no item is kept
                // too; the later write overwrites the one from the click.
                binding?.taxOfficeEditText?.setOnDismissListener({
                val selectedTag: String=binding?.taxOfficeEditText?.getText().toString().trim()
                    Share.put("selectedTag", selectedTag)
                })




            }
        }
    }

}
