/*
 * Holds the LiveData that the price alarm screen observes. Each call builds a new repository that
 * posts its result into the matching LiveData.
 */
package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.ClassicResponseItem
import com.velvania.shopper.model.response.FetchAlarmListResponseItem

class PriceAlarmListViewModel : ViewModel() {
    var alarmResponseData: MutableLiveData<Result<FetchAlarmListResponseItem>> = MutableLiveData()
    var deleteResponseData:MutableLiveData<Result<ClassicResponseItem>> = MutableLiveData()

    fun fetchPriceAlarmList(){
        val repository = FetchAlarmListRepository()
        // "Price" selects which alarm type the repository fetches.
        repository.fetchAlarmList(alarmResponseData, "Price")
    }
    fun deletePriceAlarm(alarmId:String){
        val repository = DeleteAlarmRepository()
        repository.deleteAlarm(alarmId, deleteResponseData)
    }
}
