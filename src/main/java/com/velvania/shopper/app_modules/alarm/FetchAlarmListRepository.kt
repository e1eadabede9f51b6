package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.MutableLiveData
import com.velvania.shopper.Config
import com.velvania.shopper.api.old.VelvaniaService
import com.velvania.shopper.model.Result
import com.velvania.shopper.model.response.FetchAlarmListResponseItem
import com.velvania.shopper.util.fetchServiceWithErrorHandling

/**
 * Posts the customer's alarms of one type ("Price" or "Stock"), or the failure, to the LiveData.
 */
class FetchAlarmListRepository {

    fun fetchAlarmList(liveData: MutableLiveData<Result<FetchAlarmListResponseItem>>, alarmType: String) {
        val params = Config.getDefaultParams()
        // The type is the only filter added to the default params, for example "Price" or "Stock".
        params["AlarmType"] = alarmType

        // Both Success and Error are posted as they come. The !! requires fetchAlarmList to return
        // a call.
        fetchServiceWithErrorHandling(service = VelvaniaService.on().fetchAlarmList(params)!!) {
            liveData.postValue(it)
        }
    }
}
