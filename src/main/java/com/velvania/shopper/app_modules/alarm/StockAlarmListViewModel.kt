/*
 * Holds the stock alarm screen's two results as LiveData and starts each request through a new
 * repository instance, which writes its outcome into the matching LiveData for the observing
 * screen.
 */
package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.FetchAlarmListResponseItem

class StockAlarmListViewModel : ViewModel() {
    var alarmResponseData: MutableLiveData<Result<FetchAlarmListResponseItem>> = MutableLiveData()
    var deleteResponseData: MutableLiveData<Result<ClassicResponseItem>> = MutableLiveData()

    /**
     * The "Stock" argument selects back-in-stock alarms from the shared alarm list endpoint.
     */
    fun fetchStockAlarmList() {
        FetchAlarmListRepository().fetchAlarmList(alarmResponseData, "Stock")
    }

    /**
     * This method does not reload the list; its result arrives only in deleteResponseData.
     */
    fun deleteStockAlarm(alarmId: String) {
        DeleteAlarmRepository().deleteAlarm(alarmId, deleteResponseData)
    }
}
