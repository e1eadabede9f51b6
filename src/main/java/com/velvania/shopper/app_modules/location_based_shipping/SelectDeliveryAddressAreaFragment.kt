/*
 * Lets the user pick a delivery city, a town and, where the town has them, a district from three
 * chained spinners, then sends the choice to the server. Setting the country code starts the
 * chain. Each code observer asks the view model for the next level's list, each response observer
 * fills the matching spinner, and each spinner selection writes the next code back. Saving checks
 * the codes and calls setLocation. On success it stores the codes and names in CustomerValues,
 * publishes an RxBus event, and after a short delay either opens the delivery time screen or goes
 * back.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentSelectDeliveryAddressAreaBinding
import com.velvania.shopper.model.ResponseStates
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.CityModel
import com.velvania.shopper.model.data.DistrictModel
import com.velvania.shopper.model.data.TownModel
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.withTypeFace

import es.dmoral.toasty.Toasty

class SelectDeliveryAddressAreaFragment : BaseFragment() {
    companion object {
        fun newInstance() = SelectDeliveryAddressAreaFragment()
    }

    private val TAG = SelectDeliveryAddressAreaFragment::class.java.simpleName
    private lateinit var binding: FragmentSelectDeliveryAddressAreaBinding
    private lateinit var model: SelectDeliveryAddressAreaViewModel
    // Whether the selected town has districts to choose from
    private var districtAvailable = false

    /**
     * The observers are registered before the country code is assigned, so that assignment reaches
     * the countryCode observer and loading cities begins.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_select_delivery_address_area, container, false
        )
        model = ViewModelProvider(this).get(SelectDeliveryAddressAreaViewModel::class.java)
        AnalyticsFunctions.screen("teslimat_bolgesi_secim")
        setTitle(getString(R.string.select_delivery_area))
        setObservers()
        setListener()
        // This is the only place the cascade is started: country code, then cities, then the city
        // spinner's selection, then towns, then districts.
        model.countryCode.value = CustomerValues.getCountryGeoCode()
        return setChildFragmentView(binding.root)
    }

    private fun setListener() {
        binding.saveButton.setOnClickListener {
            saveButtonClicked()
        }
    }

    /**
     * Validates in order city, then town, then district, stopping at the first missing one with an
     * error toast. The shared "addressAreaVisibility" flag is set true when city or town is
     * missing and false once each passes; a missing district leaves it at false. For example, with
     * a city and a town chosen and a town that has no districts, this ends in the two-argument
     * setLocation call.
     */
    private fun saveButtonClicked() {
        if (model.cityCode.value.isNullOrBlank()) {
            Logger.d(TAG, "city code seçilmemiş")
            Toasty.error(requireContext(), getString(R.string.select_city)).show()
            Share.put("addressAreaVisibility",true)
            return
        } else Share.put("addressAreaVisibility",false)
        if (model.townCode.value.isNullOrBlank()) {
            Logger.d(TAG, "town code seçilmemiş")
            Toasty.error(requireContext(), getString(R.string.select_town)).show()
            Share.put("addressAreaVisibility",true)

            return
        }else Share.put("addressAreaVisibility",false)
        // A blank district only blocks saving when the last district response had entries; towns
        // without districts save without one.
        if (model.districtCode.value.isNullOrBlank() && districtAvailable) {
            Logger.d(TAG, "district code seçilmemiş")
            Toasty.error(requireContext(), getString(R.string.select_district)).show()
            return
        }
        Logger.d(TAG, "set Location servisi çağrılacak.")
        // The district argument is passed only when districts exist; otherwise it is left out of
        // the call entirely.
        if (districtAvailable) {
            model.setLocation(
                    cityCode = model.cityCode.value ?: "", townCode = model.townCode.value ?: "",
                    districtCode = model.districtCode.value ?: ""
            )
        } else {
            model.setLocation(cityCode = model.cityCode.value ?: "", townCode = model.townCode.value ?: "")
        }
    }

    private fun setObservers() {
        model.loading.observe(viewLifecycleOwner) {
            if (it) {
                showLoadingWithVisibleContent()
            } else hideLoading()
        }
        // Every change of country, city or town clears the stored delivery time description. An
        // empty country code loads nothing.
        model.countryCode.observe(viewLifecycleOwner) {
            CustomerValues.setDeliveryTimeDesc("")
            if (it.isNotEmpty()) {
                model.getCities(it)
            }
        }
        // A blank city code blanks the town code, and that assignment fires the town observer
        // below, which in turn clears the district. So choosing the city prompt resets both lower
        // levels to prompt-only spinners.
        model.cityCode.observe(viewLifecycleOwner) {
            CustomerValues.setDeliveryTimeDesc("")
                if (it.isNotEmpty()) {
                    model.getTowns(it)
                } else {
                    model.townCode.value = ""
                    model.townName = ""
                    setTownSpinner(arrayListOf())
                }
        }

        model.townCode.observe(viewLifecycleOwner) {
            CustomerValues.setDeliveryTimeDesc("")
                if (it.isNotEmpty()) {
                    model.getDistricts(it)
                } else {
                    model.districtCode.value = ""
                    model.districtName = ""
                    setDistrictSpinner(arrayListOf())
                }
        }

        // Each list response turns the loading indicator off whatever its outcome. City failures
        // show the server's message, while town and district failures show a generic not-found
        // text.
        model.getCitiesResponse.observe(viewLifecycleOwner) {
            model.loading.value = false
            if (it.responseState == ResponseStates.success) {
                Logger.d(TAG, "Şehirler çekildi : ${it.cities}")
                setCitySpinner(it.cities)
            } else {
                Logger.d(TAG, "Şehirler çekilemedi : ${it.responseMessage}")
                Toasty.error(requireContext(), it.responseMessage).show()
            }
        }
        model.getTownsResponse.observe(viewLifecycleOwner) {
            model.loading.value = false
            if (it.responseState == ResponseStates.success) {
                Logger.d(TAG, "İlçeler çekildi : ${it.towns}")
                setTownSpinner(it.towns)
            } else {
                Logger.d(TAG, "İlçeler çekilemedi : ${it.responseMessage}")
                Toasty.error(requireContext(), getString(R.string.not_found)).show()
            }
        }
        model.getDistrictsResponse.observe(viewLifecycleOwner) {
            model.loading.value = false
            if (it.responseState == ResponseStates.success) {
                Logger.d(TAG, "mahalleler çekildi : ${it.data}")
                // An empty district list hides the district controls, clears any chosen district
                // and marks the district as not required for saving.
                if (it.data.isNullOrEmpty()) {
                    districtAvailable = false
                    model.districtCode.value = ""
                    model.districtName = ""
                    binding.selectDistrictSpinner.visibility = View.GONE
                    binding.selectDistrictTitle.visibility = View.GONE
                } else {
                    districtAvailable = true
                    setDistrictSpinner(it.data)
                    binding.selectDistrictSpinner.visibility = View.VISIBLE
                    binding.selectDistrictTitle.visibility = View.VISIBLE
                }
            } else if (districtAvailable) {
                Logger.d(TAG, "mahalleler çekilemedi : ${it.responseMessage}")
                Toasty.error(requireContext(), getString(R.string.not_found)).show()
            }
        }
        // Only Result.Success is acted on; any other result is ignored. A success whose payload
        // flag is not true is shown as an error.
        model.setLocationResponse.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    when {
                        it.data?.success == true -> {
                            Toasty.success(
                                requireContext(), it.data?.message.getApiMessage()
                            ).show()
                            // Codes are read from the model at response time, so they reflect the
                            // spinners' current selection, with null stored as an empty string.
                            CustomerValues.setSelectedCityCode(model.cityCode.value ?: "")
                            CustomerValues.setSelectedTownCode(model.townCode.value ?: "")
                            CustomerValues.setSelectedDistrictCode(
                                    model.districtCode.value ?: ""
                            )
                            CustomerValues.setSelectedCityName(model.cityName)
                            CustomerValues.setSelectedTownName(model.townName)
                            CustomerValues.setSelectedDistrictName(model.districtName)
                            // A non-empty data payload in the response means a delivery time must
                            // still be chosen; this flag drives the branch in the delayed block
                            // below.
                            Config.showDeliveryTimeCardView = it.data?.data.isNullOrEmpty().not()
                            RxBus.publish(
                                    Events.UpdateDeliveryAddressArea(
                                            model.cityName, model.townName, model.districtName
                                    )
                            )
                            // After 300 ms this either adds the delivery time fragment or goes
                            // back. The activity is null-checked because the fragment may have
                            // left its activity by then, in which case nothing happens.
                            Handler().postDelayed({
                                if (Config.showDeliveryTimeCardView) {
                                    activity?.supportFragmentManager?.let { supportFragmentManager ->
                                        supportFragmentManager.addFragment(
                                                SelectDeliveryTimeFragment.newInstance(),
                                                "SelectDeliveryTimeFragment"
                                        )
                                    }
                                } else activity?.onBackPressed()
                            }, 300)
                        }
                        else -> {
                            // Falls back to a generic retry message when the API message is blank.
                            Toasty.error(
                                    requireContext(),
                                    if (it.data?.message.getApiMessage()
                                                    .isBlank()
                                    ) getString(
                                            R.string.something_went_wrong_try_again
                                    ) else it.data?.message.getApiMessage()
                            ).show()
                        }
                    }

                }
                else -> {

                }
            }
        }
    }

    /**
     * Prepends a prompt entry so that spinner positions match list indexes one to one. The
     * listener captures this list, so each rebuild replaces both the adapter and the list it reads
     * from.
     */
    private fun setCitySpinner(cityList: List<CityModel>?) {
        // The first entry is a prompt item without a code
        val list = arrayListOf<CityModel>()
        list.add(CityModel().also {
            it.title = getString(R.string.select_city)
        })
        list.addAll(cityList ?: arrayListOf())
        val adapter: ArrayAdapter<SpannableStringBuilder> = ArrayAdapter(
                requireContext(), R.layout.item_spinner_address, list.map { it.title?.withTypeFace(TypeFace.getMedium()) }.toTypedArray()
        )
        // Finds the previously saved city among the entries. Because of the prompt at index 0, the
        // third server city sits at index 3. The result is -1 when no entry matches.
        val indexOfCheckedMarket =
                list.indexOfFirst { it.code == CustomerValues.getSelectedCityCode() }

        binding.selectCitySpinner.adapter = adapter
        binding.selectCitySpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?, position: Int, id: Long
                    ) {
                        Logger.d(TAG, "onItemSelected : $position")
                        // Writing the code fires the cityCode observer, which loads the towns for
                        // this city or clears the lower levels if the code is blank.
                        model.cityCode.value = list[position].code
                        model.cityName = list[position].title
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Logger.d(TAG, "onNothingSelected")
                    }
                }

        // When the spinner reports this selection, the listener pushes the saved city into the
        // model. Its towns then load, and the town spinner can preselect the saved town the same
        // way.
        binding.selectCitySpinner.setSelection(indexOfCheckedMarket)
    }

    /**
     * Mirrors setCitySpinner for towns. It is also called with an empty list when the city is
     * cleared, leaving only the prompt.
     */
    private fun setTownSpinner(townList: List<TownModel>?) {
        val list = arrayListOf<TownModel>()
        list.add(TownModel().also {
            it.title = getString(R.string.select_town)
        })
        list.addAll(townList ?: arrayListOf())
        val adapter: ArrayAdapter<SpannableStringBuilder> = ArrayAdapter(
                requireContext(), R.layout.item_spinner_address, list.map { it.title.withTypeFace(TypeFace.getMedium()) }.toTypedArray()
        )
        // Matches against the saved town code, with the same one-position shift caused by the
        // prompt entry.
        val indexOfCheckedMarket =
                list.indexOfFirst { it.code == CustomerValues.getSelectedTownCode() }

        binding.selectTownSpinner.adapter = adapter
        binding.selectTownSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>?, view: View?, position: Int, id: Long
                    ) {
                        Logger.d(TAG, "onItemSelected : $position")
                        // Writing the town code fires the townCode observer, which fetches
                        // districts and so decides whether the district controls are shown.
                        model.townCode.value = list[position].code
                        model.townName = list[position].title
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Logger.d(TAG, "onNothingSelected")
                    }
                }
        // Restoring the saved town here is what lets the saved district be preselected once
        // districts arrive.
        binding.selectTownSpinner.setSelection(indexOfCheckedMarket)
    }

    /**
     * Mirrors the other spinner builders for districts. An empty list yields a prompt-only
     * spinner, used when the town is cleared.
     */
    private fun setDistrictSpinner(districtList: List<DistrictModel>?) {
        val list = arrayListOf<DistrictModel>()
        list.add(DistrictModel().also {
            it.title = getString(R.string.select_district)
        })
        list.addAll(districtList ?: arrayListOf())
        val adapter: ArrayAdapter<SpannableStringBuilder> =
                ArrayAdapter(
                        requireContext(),
                        R.layout.item_spinner_address,
                        list.map { it.title.withTypeFace(TypeFace.getMedium()) }.toTypedArray()
                )
        val indexOfCheckedMarket =
                list.indexOfFirst { it.code == CustomerValues.getSelectedDistrictCode() }

        binding.selectDistrictSpinner.adapter = adapter
        binding.selectDistrictSpinner.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                    ) {
                        Logger.d(TAG, "onItemSelected : $position")
                        // Nothing in this screen observes the district code; it is only read when
                        // saving and when storing the result.
                        model.districtCode.value = list[position].code
                        model.districtName = list[position].title
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        Logger.d(TAG, "onNothingSelected")
                    }
                }
        binding.selectDistrictSpinner.setSelection(indexOfCheckedMarket)
    }
}
