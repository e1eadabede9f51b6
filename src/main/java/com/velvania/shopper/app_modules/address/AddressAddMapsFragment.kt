/*
 * Lets the user pick a point on a Google map, reverse-geocodes it and returns the address parts to
 * a caller through AddressAddMapsInterface. onCreateView asks for the map, builds the location
 * listener and wires the buttons. onMapReady then checks permissions, registers that listener with
 * GPS, falls back to the network provider, and centres the camera on the last known fix. Map taps
 * and the user-location button call selectedLocation, which shows a short neighbourhood/district
 * label. The send button geocodes the camera centre in estimationLocation and opens a confirmation
 * dialog; confirming calls the callback and leaves the screen. A "notFirstTime" preference lets
 * the listener recentre the camera only once, and onDestroy resets it.
 */
package com.velvania.shopper.app_modules.address

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.IntentSender
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentAddressAddMapsBinding
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool

import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddressAddMapsFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * Last known fix from GPS, or from the network when GPS has none. Read in onMapReady and used
     * again in goToLocationInformation to recentre the camera.
     */
    private var lastLocation: Location? = null
    /**
     * Both are rebuilt by each setAutoLocation call. The listener is registered with the manager
     * only inside onMapReady.
     */
    private var locationManager: LocationManager? = null
    private var locationListener: LocationListener? = null

    /**
     * Nulled in onDestroy. Every view access goes through ?., so coroutines finishing after
     * destroy touch no views.
     */
    private var binding: FragmentAddressAddMapsBinding? = null

    private val TAG = AddressAddMapsFragment::class.java.simpleName

    /**
     * Set only through newInstance. It receives the confirmed address when the dialog's Yes button
     * is pressed.
     */
    private var mAddressAddMapsInterface: AddressAddMapsInterface? = null

    interface AddressAddMapsInterface {
        fun addressAddMapsInterface(
            newOpenAddress: String, postCode: String, autoCountryName: String, autoProvinceName: String,
            autoDistrictName: String, autoNeighborhoodName: String, autoCountryCode: String, autoTownList: HashMap<Int, String>
        )
    }

    private var mMap: GoogleMap? = null
    private var sharedPreferences: SharedPreferences? = null

    /**
     * Device position. It starts at 0.0, so until a fix arrives the location button and geocoding
     * use latitude 0, longitude 0.
     */
    private var autoLatitude: Double? = 0.0
    private var autoLongitude: Double? = 0.0
    /**
     * Map-centre coordinates. They are overwritten from the camera target when the send button is
     * pressed and are what estimationLocation geocodes.
     */
    private var centerAutoLatitude: Double? = 0.0
    private var centerAutoLongitude: Double? = 0.0

    private var autoCountryCode: String? = null
    private var autoCountryName: String? = null
    private var autoProvinceName: String? = null
    private var autoDistrictName: String? = null
    private var autoNeighborhoodName: String? = null

    /**
     * Cleared after the first onProviderDisabled, so the location-settings request starts at most
     * once per fragment instance.
     */
    private var onProviderDisabledCheck = true

    /**
     * Keyed by geocoder result index with that result's subAdminArea as the value. The same map
     * instance is handed to the callback, so a later estimation clears what the caller received.
     */
    private var autoTownList: HashMap<Int, String> = HashMap()

    companion object {
        // The callback must be supplied here, because no other code shown assigns
        // mAddressAddMapsInterface.
        fun newInstance(addMapsInterface: AddressAddMapsInterface) =
            AddressAddMapsFragment().apply {
                mAddressAddMapsInterface = addMapsInterface

            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        // Inflate the layout for this fragment

        binding = FragmentAddressAddMapsBinding.inflate(layoutInflater)

        // Loading stays visible until onMapReady finds both location permissions granted and calls
        // hideLoading.
        showLoadingWithVisibleContent()

        // setViews only requests the map asynchronously. setAutoLocation builds the listener that
        // onMapReady later registers, and setListener wires the buttons that read mMap and the
        // coordinates.
        setViews()
        setAutoLocation()
        setListener()

        return binding?.root?.let { setChildFragmentView(it) }

    }

    /**
     * Views and map references are dropped here, and the location listener's updates are removed
     * before its reference is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding = null
        mMap = null
        locationListener?.let { locationManager?.removeUpdates(it) }
        locationManager = null
        locationListener = null

        // Resetting the flag lets the first fix recentre the camera the next time this screen is
        // opened.
        sharedPreferences?.edit()?.putBoolean("notFirstTime", false)?.apply()

    }

    /**
     * Reverse-geocodes the given point into up to 15 candidates, proposes an open address and
     * district in a dialog, and on confirmation passes every part to the callback. Geocoding runs
     * on the IO dispatcher; the rest runs on the main thread.
     */
    private fun estimationLocation(estimatedLat: Double, estimatedLng: Double) {

        val geoCoder = Geocoder(requireContext(), Locale.getDefault())

        // Any exception in the block, including requireContext on a detached fragment, is caught
        // below and only printed.
        activityScope.launch {
        try {

            val addressList: List<Address>? = withContext(Dispatchers.IO) { geoCoder.getFromLocation(estimatedLat, estimatedLng, 15) }

            Logger.d(TAG, "estimationLocation gelen addressList: " + addressList?.getOrNull(0))

            // Clearing first keeps towns from an earlier press from mixing with this result set.
            autoTownList.clear()

            if (addressList != null && addressList.isNotEmpty()) {

                // This pass stores only results that have a subAdminArea. The two later loops
                // overwrite every index regardless.
                for (i in addressList.indices) {

                    val subAdminArea = addressList[i].subAdminArea

                    if (subAdminArea != null) {

                        val bulunanIlce = "GeoCoder'un bulduğun [$i]. ilçe bilgisi $subAdminArea"

                        println(bulunanIlce)

                        autoTownList[i] = addressList[i].subAdminArea

                    }

                }

                // All single-value fields come from the first, closest result; the other
                // candidates feed only the street, house number and district choices.
                autoNeighborhoodName = addressList[0].subLocality

                autoDistrictName = addressList[0].subAdminArea

                autoProvinceName = addressList[0].adminArea

                autoCountryName = addressList[0].countryName

                val autoPostalCode = addressList[0].postalCode

                autoCountryCode = addressList[0].countryCode

                Logger.d(TAG, "Country name $autoCountryName, Country code: $autoCountryCode")

                var newOpenAddress: String? = null

                // The first candidate that has a street supplies the street for every proposed
                // address below, whichever candidate gives the number.
                val thoroughfareFilter = addressList.firstOrNull { null != it.thoroughfare }

                // Proposes the first candidate whose text contains a digit. For example,
                // featureName "12" gives "… No: 12", which matches, and the loop stops. If no
                // candidate has a digit, newOpenAddress stays null.
                for (i in addressList.indices) {

                    val estimatedAddressWithoutStreet =
                        "$autoNeighborhoodName Mah. ${thoroughfareFilter?.thoroughfare} No: ${addressList[i].featureName}"
                    autoTownList[i] = "" + addressList[i].subAdminArea

                    Logger.d(
                        TAG,
                        "Bulunan adresler $i. Tahmini açık adres: $estimatedAddressWithoutStreet"
                    )

                    val containsNumber = "[0-9]".toRegex().containsMatchIn(estimatedAddressWithoutStreet)

                    if(containsNumber) {

                        Logger.d(TAG, "NUMARA VAR $i. Tahmini açık adres: $estimatedAddressWithoutStreet")
                        newOpenAddress = estimatedAddressWithoutStreet
                        break

                    } else {

                        Logger.d(TAG, "NUMARA YOK $i. Tahmini açık adres: $estimatedAddressWithoutStreet, Size ${addressList.size}")
                        continue

                    }

                }

                // This pass only logs the per-candidate street forms and rewrites autoTownList. It
                // does not change the proposed address.
                for (i in addressList.indices) {

                    val estimatedAddress =
                        "$autoNeighborhoodName Mah. ${addressList[i].thoroughfare}. Sk. No: ${addressList[i].featureName}"
                    autoTownList[i] = "" + addressList[i].subAdminArea

                    Logger.d(
                        TAG,
                        "Bulunan $i. Tahmini açık adres bilgisi: $estimatedAddress"
                    )

                }

                val dialog = Dialog(requireContext())
                dialog.setContentView(R.layout.estimated_location_dialog_layout)

                val tvProvinceDistrict = dialog.findViewById(R.id.tv_province_district) as TextView
                val etEstimatedOpenAddress =
                    dialog.findViewById(R.id.et_estimated_open_address) as TextInputEditText
                val btnYes = dialog.findViewById(R.id.btn_yes) as Button
                val btnNo = dialog.findViewById(R.id.btn_no) as Button

                btnNo.setBackgroundColor(resources.getColor(R.color.auto_location_no_btn))

                val window: Window? = dialog.window
                // A transparent window background lets the layout's own shape show around the
                // dialog.
                window?.setBackgroundDrawableResource(android.R.color.transparent)

                // The dialog is shown only when some result has a subAdminArea without "Merkez".
                // The first such one is labelled with the first result's province. If none
                // qualifies, the fields are filled but the dialog never appears.
                for (k in addressList.indices) {

                    if (addressList[k].subAdminArea != null && !addressList[k].subAdminArea.contains(
                            "Merkez"
                        )
                    ) {

                        Logger.d(
                            TAG,
                            "Aslında bu adresin geoCoderdaki karsigili $autoDistrictName, içerisinde Merkez olmayan ilk ilçe : ${addressList[k].subAdminArea}"
                        )

                        tvProvinceDistrict.text =
                            addressList[k].subAdminArea + "/" + autoProvinceName
                        dialog.show()

                        break

                    }

                }

                etEstimatedOpenAddress.setText(newOpenAddress)

                // The keyboard is opened and the cursor placed at the end of the proposed address
                // so the user can edit it at once.
                Tool.showKeyboard(context)

                etEstimatedOpenAddress.requestFocus()
                etEstimatedOpenAddress.setSelection(etEstimatedOpenAddress.length())

                // The edited text replaces the proposal. Null parts are sent as empty strings, and
                // the dialog closes before the screen is left via back.
                btnYes.setOnClickListener {

                    newOpenAddress = etEstimatedOpenAddress.text.toString()

                    mAddressAddMapsInterface?.addressAddMapsInterface(
                        newOpenAddress ?: "",
                        autoPostalCode ?: "",
                        autoCountryName ?: "",
                        autoProvinceName ?: "",
                        autoDistrictName ?: "",
                        autoNeighborhoodName ?: "",
                        autoCountryCode ?: "",
                        autoTownList
                    )

                    dialog.dismiss()

                    this@AddressAddMapsFragment.activity?.onBackPressed()

                }

                // No only closes the dialog. The fields stay filled until the next send press
                // overwrites them.
                btnNo.setOnClickListener {

                    dialog.dismiss()

                }

            } else {

                // With a null or empty result list, nothing is shown and the fields keep their
                // previous values.
                val bulunanAdresYok = "Seçilen konumun adres bilgisi bulunamadı."
                Logger.d(TAG, bulunanAdresYok)

            }

        } catch (e: Exception) {

            e.printStackTrace()

        }
        }

    }

    /**
     * Checks the device location settings against a high-accuracy request (10 s interval, 1 s
     * fastest). setAlwaysShow asks the system to show its enable-location prompt when a change can
     * resolve the problem.
     */
    private fun goToLocationInformation() {

        Logger.d(TAG, "Konum bilgisi açık değil.")

        val locationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            .setInterval(10000)
            .setFastestInterval(1000)

        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        builder.setAlwaysShow(true)

        val locationSettings =
            LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
        locationSettings.addOnCompleteListener { task ->
            try {
                // getResult throws ApiException when the settings are not satisfied. On success
                // the response is only printed.
                val response = task.getResult(ApiException::class.java)
                println(response)
            } catch (exception: ApiException) {
                when (exception.statusCode) {
                    LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> {
                        Logger.d(TAG, "Start - SETTINGS_CHANGE_UNAVAILABLE")
                    }
                    // Starts the system prompt with request code 1000 and then continues at once,
                    // without waiting for the user's answer.
                    LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                        val resolvable: ResolvableApiException =
                            exception as ResolvableApiException
                        val fragmentActivity = activity
                        if (fragmentActivity != null) {
                            resolvable.startResolutionForResult(
                                fragmentActivity,
                                1000
                            )
                        }

                        // Recentres on the fix already read in onMapReady, if there was one.
                        if (lastLocation != null) {

                            val location = LatLng(lastLocation?.latitude ?: 0.0, lastLocation?.longitude ?: 0.0)
                            mMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))

                        }

                        // Builds a fresh manager and listener, replacing the registered listener's
                        // reference. Registration itself happens only in onMapReady.
                        setAutoLocation()


                    } catch (e: IntentSender.SendIntentException) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * A plain scope on the main dispatcher, separate from the fragment lifecycle. The coroutines
     * launched here therefore reach views only through the nullable binding.
     */
    private val activityScope = CoroutineScope(Dispatchers.Main)

    /**
     * Shows a short place label for a tapped or current point in the slide card. It waits 500 ms,
     * geocodes a single result off the main thread, then hides the progress bar and shows the icon
     * in every outcome.
     */
    private fun selectedLocation(lat: Double, lng: Double) {

        val geoCoder = Geocoder(requireContext(), Locale.getDefault())

        // This try covers only the launch. Geocoder failures inside the coroutine are caught on
        // the geocoding line and treated as no result.
        try {

            activityScope.launch {

                delay(500)
                val addresses: List<Address>? = try { withContext(Dispatchers.IO) { geoCoder.getFromLocation(lat, lng, 1) } } catch (e: Exception) { e.printStackTrace(); null }

                if (addresses != null && addresses.isNotEmpty()) {

                    val autoNeighborhoodName = addresses[0].subLocality
                    val autoDistrictName = addresses[0].subAdminArea

                    // With both names the label reads "Neighbourhood / District". With only one,
                    // that name is shown. With neither, the previous text stays.
                    when {
                        autoNeighborhoodName != null && autoDistrictName != null -> {

                            binding?.tvSlide?.text =
                                "$autoNeighborhoodName / $autoDistrictName"

                        }
                        autoNeighborhoodName != null -> {

                            binding?.tvSlide?.text =
                                autoNeighborhoodName

                        }
                        autoDistrictName != null -> {

                            binding?.tvSlide?.text =
                                autoDistrictName

                        }
                    }

                } else {

                    // No address, or a geocoder exception, hides the whole card.
                    binding?.cvSlide?.visibility = View.GONE

                }
                    binding?.pbSlide?.visibility = View.GONE
                binding?.ivSlide?.visibility = View.VISIBLE
            }

        } catch (e: Exception) {

            e.printStackTrace()

        }

    }

    /**
     * Only builds the manager and listener. Nothing here requests updates; onMapReady does that
     * once permissions are confirmed.
     */
    private fun setAutoLocation() {

        locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        locationListener = object : LocationListener {

            override fun onLocationChanged(location: Location) {

                // Preferences live in a private file named after the package and hold the one-time
                // recentre flag.
                sharedPreferences = context?.getSharedPreferences(context?.packageName, Context.MODE_PRIVATE)

                // Only the first fix after the flag is reset moves the camera and sets the device
                // position. For example, fixes at A and then B leave autoLatitude at A, because B
                // is ignored once the flag is true.
                if (sharedPreferences?.getBoolean("notFirstTime", false) != true) {

                    centerAutoLatitude = location.latitude
                    centerAutoLongitude = location.longitude
                    autoLatitude = location.latitude
                    autoLongitude = location.longitude

                    val location = LatLng(autoLatitude ?: 0.0, autoLongitude ?: 0.0)

                    mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(location, 15f))

                    sharedPreferences?.edit()?.putBoolean("notFirstTime", true)?.apply()

                }

            }

            // Reacts to a disabled provider only once, by starting the location-settings check.
            override fun onProviderDisabled(provider: String) {
                super.onProviderDisabled(provider)

                if (onProviderDisabledCheck) {

                    goToLocationInformation()

                    onProviderDisabledCheck = false

                }

            }
        }

    }

    /**
     * Send geocodes whatever point is under the fixed centre marker. The location button returns
     * to the stored device position and shows its label.
     */
    private fun setListener() {

        binding?.sendInformation?.setOnClickListener {

            val target: LatLng? = mMap?.cameraPosition?.target

            if (target != null) {

                centerAutoLatitude = target.latitude
                centerAutoLongitude = target.longitude

                Logger.d(TAG, "Center marker Lat: $autoLatitude, Lng: $autoLongitude")

                // The check is on the device position, but the estimation below uses the
                // camera-centre values just stored.
                if (autoLatitude != null && autoLongitude != null) {

                    estimationLocation(
                        centerAutoLatitude ?: 0.0,
                        centerAutoLongitude ?: 0.0
                    )

                }

            }

        }

        binding?.fabUserLocation?.setOnClickListener {

            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        autoLatitude ?: 0.0,
                        autoLongitude ?: 0.0
                    ), 15f
                )
            )

            // The card is made visible here so selectedLocation's label or hide has something to
            // act on.
            binding?.cvSlide?.visibility = View.VISIBLE

            selectedLocation(autoLatitude ?: 0.0, autoLongitude ?: 0.0)

        }

    }

    /**
     * getMapAsync(this) leads to onMapReady, which owns all map and permission setup.
     */
    private fun setViews() {

        (childFragmentManager.findFragmentById(R.id.auto_map_view) as SupportMapFragment).getMapAsync(this)

        val titleText = resources.getString(R.string.add_location)

        setTitle(titleText)

    }

    /**
     * Installs the tap handler, then, only when both fine and coarse permission are granted,
     * registers for updates and centres on the best last known fix.
     */
    override fun onMapReady(googleMap: GoogleMap) {

        mMap = googleMap

        // A tap shows the card with the progress bar, animates to the point at zoom 15, and
        // geocodes it for the label.
        mMap?.setOnMapClickListener { latLng ->

            binding?.cvSlide?.visibility = View.VISIBLE
            binding?.pbSlide?.visibility = View.VISIBLE
            binding?.ivSlide?.visibility = View.GONE

            mMap?.animateCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        latLng.latitude,
                        latLng.longitude
                    ), 15f
                )
            )

            selectedLocation(latLng.latitude, latLng.longitude)

        }

        val fineLocation = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        val coarseLocation =
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_COARSE_LOCATION
            )

        if ( fineLocation == PackageManager.PERMISSION_GRANTED &&
            coarseLocation == PackageManager.PERMISSION_GRANTED
        ) {

            Logger.d(TAG, "START -> PERMISSION_GRANTED")

            // Loading is hidden before any fix is looked up, so the map becomes usable even when
            // no position is known yet.
            hideLoading()

            binding?.ivCenterPosition?.visibility = View.VISIBLE

            locationListener?.let {

                // Updates come at most every 2 ms and for movements of at least 2 m, but the
                // listener acts only on the first one.
                locationManager?.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER,
                    2L,
                    2.0f,
                    it
                )

            }

            lastLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)

            // With no cached GPS fix, the network provider is registered as well and its cached
            // fix is tried.
            if (lastLocation == null) {

                Logger.d(TAG, "Konum için Network kullanılıyor")

                locationListener?.let {

                    locationManager?.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER,
                        2L,
                        2.0f,
                        it
                    )

                }

                lastLocation = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)

                // A network fix only recentres the camera. Unlike the GPS branch, it does not show
                // the card or geocode a label.
                if (lastLocation != null) {

                    autoLatitude = lastLocation?.latitude
                    autoLongitude = lastLocation?.longitude

                    mMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                autoLatitude ?: 0.0,
                                autoLongitude ?: 0.0
                            ), 15f
                        )
                    )

                    hideLoading()

                    binding?.ivCenterPosition?.visibility = View.VISIBLE

                    Logger.d(TAG, "animateCamera-3")

                }

            } else {

                Logger.d(TAG, "Konum için GPS kullanılıyor")

                // A cached GPS fix recentres the camera and immediately shows its label, with the
                // progress bar visible until selectedLocation finishes.
                if (lastLocation != null) {

                    autoLatitude = lastLocation?.latitude
                    autoLongitude = lastLocation?.longitude

                    mMap?.animateCamera(
                        CameraUpdateFactory.newLatLngZoom(
                            LatLng(
                                autoLatitude ?: 0.0,
                                autoLongitude ?: 0.0
                            ), 15f
                        )
                    )

                    hideLoading()

                    binding?.cvSlide?.visibility = View.VISIBLE
                    binding?.ivCenterPosition?.visibility = View.VISIBLE
                    binding?.pbSlide?.visibility = View.VISIBLE
                    binding?.ivSlide?.visibility = View.GONE

                    selectedLocation(autoLatitude ?: 0.0, autoLongitude ?: 0.0)

                    Logger.d(TAG, "animateCamera-4")

                }

            }

        }

    }

}
