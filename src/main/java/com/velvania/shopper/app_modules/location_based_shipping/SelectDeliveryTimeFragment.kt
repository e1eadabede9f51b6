/*
 * Lets the user pick a delivery day and time slot for location-based shipping. The host fragment
 * asks its view model for the available times and stores the returned days in the companion-level
 * dayList. It then builds one ViewPager2 page and one custom tab per day, and each child page
 * lists that day's slots. Selection lives only in the IsSelected flags inside dayList: a tap
 * clears them all and marks one, and an activity-scoped SharedViewModel tells the pages to redraw.
 * Save reads the marked day and slot and sends them through setDeliveryTime; on success it stores
 * them in CustomerValues, publishes an RxBus event and navigates back.
 */
package com.velvania.shopper.app_modules.location_based_shipping

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.custom_views.TypeFace
import com.velvania.shopper.databinding.FragmentSelectDeliveryTimeBinding
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.data.LocationBasedDayModel
import com.velvania.shopper.model.data.LocationBasedOperationModel
import com.velvania.shopper.model.response.BaseResponse
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.withTypeFace
import es.dmoral.toasty.Toasty
import java.text.SimpleDateFormat
import java.util.Locale

class SelectDeliveryTimeFragment : BaseFragment()
{
    companion object
    {
        fun newInstance(): SelectDeliveryTimeFragment
        {
            return SelectDeliveryTimeFragment()
        }

        // Shared by the host, its pager adapter and every child page, because it is held in the
        // companion and not per instance. It is replaced on each successful load, and child pages
        // index into it by their page position.
        var dayList: List<LocationBasedDayModel?> = arrayListOf()
    }

    private val TAG = this::class.java.simpleName
    /**
     * Produces a two-line tab title: the date on the first line and the weekday name, in the
     * default locale, on the second.
     */
    private val sdf = SimpleDateFormat("dd.MM.yyyy\nEEEE", Locale.getDefault())

    private lateinit var model: SelectDeliveryTimeViewModel
    private lateinit var binding: FragmentSelectDeliveryTimeBinding

    /**
     * Returns the first day that has any slot with IsSelected true, or null when nothing is
     * marked. The click handler clears all flags before setting one, so taps leave at most one
     * slot marked.
     */
    private fun getSelectedDay(): LocationBasedDayModel?
    {
        for (day in dayList)
        {
            day?.Items?.forEach {
                if (it?.IsSelected == true)
                {
                    return day
                }
            }
        }
        return null
    }

    private fun getSelectedOperation(): LocationBasedOperationModel?
    {
        // Looks only inside the day found by getSelectedDay, so the slot and day it returns always
        // belong together.
        return getSelectedDay()?.Items?.find { it?.IsSelected == true }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_select_delivery_time, container, false
        )

        // Scoped to this fragment, unlike SharedViewModel, which child pages take from the
        // activity.
        model =
            ViewModelProvider(this).get(SelectDeliveryTimeViewModel::class.java)

        AnalyticsFunctions.screen("teslimat_zamani")

        setTitle(getString(R.string.delivery_time))
        setListeners()
        setObservers()

        model.getAvailableDeliveryTimes()

        return setChildFragmentView(binding.root)
    }

    private fun setListeners()
    {
        binding.saveButton.setOnClickListener {
            Logger.d(TAG, "saveButton clicked")
            val selectedDay = getSelectedDay()
            val selectedOperation = getSelectedOperation()
            Logger.d(TAG, "selectedDay: $selectedDay, date: ${selectedDay?.Date}")
            Logger.d(TAG, "selectedOperation: $selectedOperation, Id: ${selectedOperation?.Id}")

            // Both a day date and a slot Id must be present; otherwise no request is sent and only
            // a warning is shown.
            if (selectedDay?.Date != null && selectedOperation?.Id != null)
            {
                model.setDeliveryTime(selectedDay.Date, selectedOperation.Id)
            }
            else
            {
                Toasty.warning(
                    requireContext(), getString(R.string.please_select_delivery_time)
                ).show()
            }
        }
    }

    private fun setObservers()
    {
        // Captured by the tab configuration lambda so that only the first available day triggers
        // an automatic page change. It is created once per setObservers call and is never reset to
        // false.
        var availableTimeSelected = false

        model.availableDeliveryTimesResponse.observe(viewLifecycleOwner, {
            when (it)
            {
                is Result.Success ->
                {
                    val baseResponse: BaseResponse? = it.data
                    if (baseResponse?.success == true)
                    {
                        // A null data field gives an empty list, so the pager gets zero pages and
                        // zero tabs.
                        dayList = it.data?.data ?: arrayListOf()

                        val viewPagerAdapter = MyFragmentStateAdapter(this)

                        binding.viewPager.adapter = viewPagerAdapter

                        // The mediator runs this lambda once per position when attached. For
                        // example, a Time of 86400 seconds is formatted from 86,400,000
                        // milliseconds.
                        TabLayoutMediator(
                            binding.tabLayout, binding.viewPager
                        ) { tab, position ->
                            val tabView =
                                LayoutInflater.from(context).inflate(
                                    R.layout.tab_text_view_layout, binding.tabLayout, false
                                )

                            // Day time comes in seconds
                            val title = sdf.format((dayList[position]?.Time ?: 0L) * 1000)
                                .withTypeFace(TypeFace.getSemiBold())

                            val textView = tabView.findViewById<AppCompatTextView>(R.id.textView)
                            textView.text = title

                            // Only an explicit Status of false greys a tab out; true or null
                            // counts as available. This reads the same response list that was just
                            // copied into dayList.
                            if (it.data?.data?.get(position)?.Status == false)
                            {
                                textView.setTextColor(Color.parseColor("#C8C8C8"))
                                tabView.setBackgroundColor(Color.parseColor("#F0F0F0"))
                            }
                            else
                            {
                                if (!availableTimeSelected)
                                {
                                    availableTimeSelected = true
                                    // If days 0 and 1 have Status false and day 2 is available,
                                    // the pager opens on day 2.
                                    binding.viewPager.setCurrentItem(position, true)
                                }
                                context?.let { context ->
                                    tabView.setBackgroundColor(
                                        ContextCompat.getColor(
                                            context, R.color.app_main_color
                                        )
                                    )
                                }
                            }

                            if (context != null)
                            {
                                binding.tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#757575"))
                            }

                            tab.customView = tabView

                        }.attach()

                        // Runs after attach, so a slot already marked in the server data moves the
                        // pager to that day, overriding the jump to the first available day.
                        swipeViewPagerIfNeed()

                    }
                    else
                    {
                        val message = baseResponse?.message?.getApiMessage()
                            ?: getString(R.string.something_went_wrong_try_again)
                        Toasty.error(requireContext(), message).show()
                        // A failed load shows the error and leaves the screen, since there is
                        // nothing to choose from.
                        activity?.onBackPressed()
                    }
                }
                else -> {}
            }
        })

        model.setDeliveryTimeResponse.observe(viewLifecycleOwner, {
            when (it)
            {
                is Result.Success ->
                {
                    val baseResponse: BaseResponse? = it.data
                    if (baseResponse?.success == true)
                    {
                        // Reads the selection again at response time. A missing date becomes ""
                        // and a missing slot Id becomes 0.
                        CustomerValues.deliveryTimeDate = getSelectedDay()?.Date ?: ""
                        val locationBasedOperationModel = getSelectedOperation()
                        CustomerValues.deliveryTimeOperationId =
                            locationBasedOperationModel?.Id ?: 0
                        // Start and end are joined with a newline, e.g. "10:00" and "12:00" give
                        // "10:00\n12:00".
                        CustomerValues.deliveryTimeDesc =
                            "${locationBasedOperationModel?.TimeStart}\n${locationBasedOperationModel?.TimeEnd}"

                        Logger.d(TAG, "setLocationResponse başarılı.")
                        val message = it.data?.message?.getApiMessage()
                            ?: getString(R.string.successful)
                        Toasty.success(requireContext(), message).show()

                        // Listeners receive the same three values that were just written to
                        // CustomerValues.
                        RxBus.publish(
                            Events.DeliveryTimeSelected(
                                CustomerValues.deliveryTimeOperationId,
                                CustomerValues.deliveryTimeDate,
                                CustomerValues.deliveryTimeDesc
                            )
                        )

                        activity?.onBackPressed()

                    }
                    else
                    {
                        // Unlike a failed load, this failure keeps the screen open, so another
                        // slot can be chosen and saved.
                        CustomerValues.clearLocationBasedShippingDeliveryTimeSelections()
                        Logger.d(TAG, "setLocationResponse başarısız")
                        val message = baseResponse?.message?.getApiMessage()
                            ?: getString(R.string.something_went_wrong_try_again)
                        Toasty.error(requireContext(), message).show()
                    }
                }
                else -> {}
            }
        })

        model.loading.observe(viewLifecycleOwner) {
            if (it) showLoadingWithVisibleContent()
            else hideLoading()
        }
    }

    /**
     * The item count is read from dayList each time it is asked for, and each page receives only
     * its index; the page's data is taken from dayList when its view is created.
     */
    inner class MyFragmentStateAdapter(fragment: Fragment) : FragmentStateAdapter(fragment)
    {
        override fun getItemCount(): Int
        {
            return dayList.size
        }

        override fun createFragment(position: Int): Fragment
        {
            return SelectDeliveryTimeChildFragment.newInstance(
                position,
            )
        }
    }

    /**
     * Moves to the index of the day holding the marked slot. When nothing is marked, the current
     * page is left as it is.
     */
    private fun swipeViewPagerIfNeed()
    {
        val selectedDay = getSelectedDay()
        if (selectedDay != null)
        {
            val position = dayList.indexOf(selectedDay)
            binding.viewPager.setCurrentItem(position, true)
        }
    }


    /**
     * A nested class rather than an inner one, so it reaches the host's data only through the
     * companion dayList and its position argument.
     */
    class SelectDeliveryTimeChildFragment : Fragment()
    {

        private val TAG = this::class.java.simpleName
        companion object
        {
            fun newInstance(position: Int): SelectDeliveryTimeChildFragment
            {
                val fragment = SelectDeliveryTimeChildFragment()
                val bundle = Bundle()
                bundle.putInt("position", position)
                fragment.arguments = bundle
                return fragment
            }
        }

        private var positionInList: Int = 0
        private lateinit var list: List<LocationBasedOperationModel?>

        override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
        ): View
        {
            // Inflate the layout for this fragment
            val view = inflater.inflate(
                R.layout.fragment_select_delivery_time_child, container, false
            )
            // Falls back to the first day when no arguments were set.
            positionInList = arguments?.getInt("position") ?: 0

            // getOrNull turns an out-of-range position into an empty slot list instead of
            // throwing.
            list = dayList.getOrNull(positionInList)?.Items ?: arrayListOf()

            val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
            val adapter = SelectDeliveryTimeAdapter(list)
            // Taken from the activity so that all day pages share one instance and one change
            // signal.
            val sharedViewModel = ViewModelProvider(requireActivity())[SharedViewModel::class.java]

            recyclerView.layoutManager = LinearLayoutManager(requireContext())
            recyclerView.adapter = adapter
            // Clears IsSelected on every slot of every day, then toggles the tapped slot. Because
            // that slot was just cleared, the toggle always sets it to true, so tapping an already
            // marked slot keeps it marked.
            adapter.setOnItemClickListener { _, _, position ->
                dayList.forEach {
                    it?.Items?.forEach { locationBasedOperationModel ->
                        locationBasedOperationModel?.IsSelected = false
                    }
                }

                Logger.d(TAG, "teslimat saatine tıklandı. Tüm seçimler kaldırılıyor.")

                dayList[positionInList]?.Items?.get(position)?.IsSelected =
                    dayList[positionInList]?.Items?.get(position)?.IsSelected != true

                Logger.d(TAG, "data : $dayList")

                // Observers ignore the posted index and use it only as a signal; posting the same
                // index again still notifies them.
                sharedViewModel.selectedTime.postValue(position)
            }

            sharedViewModel.selectedTime.observe(viewLifecycleOwner, {
                Logger.d(TAG, "selectedTime in observer")
                // The whole list is redrawn because a tap on another day's page may have cleared a
                // mark shown on this one.
                adapter.notifyDataSetChanged()
            })

            return view
        }
    }

    /**
     * Holds only the redraw signal; the selection itself stays in dayList.
     */
    class SharedViewModel : ViewModel()
    {
        val selectedTime = MutableLiveData<Int>()
    }
}
