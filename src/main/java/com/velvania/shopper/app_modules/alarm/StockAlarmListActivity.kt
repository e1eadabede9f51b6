/*
 * The back-in-stock version of AlarmListActivity: it passes its layouts and title up and routes
 * the fetch, the delete and both streams to StockAlarmListViewModel.
 */
package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.ViewModelProvider
import com.velvania.shopper.R

/**
 * The customer's back-in-stock alarms, each with its delete button; opened from the profile menu.
 */
class StockAlarmListActivity : AlarmListActivity(
    R.layout.activity_stock_alarm_list, R.layout.empty_stock_alarm_list, R.string.stock_alarm_list_title
) {

    /**
     * Lazy, because the activity must be attached before ViewModelProvider can use it. The base
     * class first reads the streams in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this)[StockAlarmListViewModel::class.java] }
    override val adapter = StockAlarmListAdapter(items)
    override val alarmResponseData get() = viewModel.alarmResponseData
    override val deleteResponseData get() = viewModel.deleteResponseData

    override fun fetchAlarmList() = viewModel.fetchStockAlarmList()

    override fun deleteAlarm(alarmId: String) = viewModel.deleteStockAlarm(alarmId)
}
