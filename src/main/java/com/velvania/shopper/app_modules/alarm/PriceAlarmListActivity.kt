/*
 * The price-alarm version of AlarmListActivity: it passes its layouts and title up and routes the
 * fetch, the delete and both streams to PriceAlarmListViewModel.
 */
package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.R

/**
 * The customer's price alarms, each with its delete button; opened from the profile menu.
 */
class PriceAlarmListActivity : AlarmListActivity(
    R.layout.activity_price_alarm_list, R.layout.empty_price_alarm_list, R.string.price_alarm_list_title
) {

    /**
     * Lazy, because the activity must be attached before ViewModelProvider can use it. The base
     * class first reads the streams in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[PriceAlarmListViewModel::class.java] }
    override val adapter = PriceAlarmListAdapter(items)
    override val alarmResponseData get() = viewModel.alarmResponseData
    override val deleteResponseData get() = viewModel.deleteResponseData

    override fun fetchAlarmList() = viewModel.fetchPriceAlarmList()

    override fun deleteAlarm(alarmId: String) = viewModel.deletePriceAlarm(alarmId)
}
